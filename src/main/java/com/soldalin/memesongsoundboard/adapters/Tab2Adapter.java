/*
 * Feeds a RecyclerView with sound buttons. Each row takes its name and sound ID from the
 * SoundObject list at the same index, and its normal and pressed drawables from two parallel
 * arrays. A tap swaps in the pressed image and plays the row's sound ID through EventHandlerClass
 * on a new thread. The normal image comes back after 500 ms if the holder still shows that row. A
 * long press stores the row's ID, name and both drawables in EventHandlerClass's static favourite
 * field, then opens its popup. Every later bind and callback loads resources from the context
 * captured when the first holder is created.
 */
package com.soldalin.memesongsoundboard.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldalin.memesongsoundboard.EventHandlerClass;
import com.soldalin.memesongsoundboard.R;
import com.soldalin.memesongsoundboard.SoundObject;
import com.soldalin.memesongsoundboard.imagefixer;

import java.util.ArrayList;
import java.util.HashMap;

public class Tab2Adapter extends RecyclerView.Adapter<Tab2Adapter.SoundboardViewHolder> {

        /**
         * The caller's list, held by reference. Row i reads element i, so the list must hold at
         * least as many entries as getItemCount reports, or get throws IndexOutOfBoundsException.
         */
        private ArrayList<SoundObject> soundObjects;
        /**
         * Set in onCreateViewHolder from the parent view and null until then. Binds and click
         * callbacks call getResources on it, so they rely on RecyclerView creating a holder before
         * binding one.
         */
        Context context;

        /**
         * Normal-state drawables indexed by row position: entry i is the image for row i, with 90
         * entries to match getItemCount. A new sound needs an entry here, in the pressed array and
         * in the list, all at the same index.
         */
        private Integer[] imageResources = {
                R.drawable.button2010_1,
                R.drawable.button2010_2,
                R.drawable.button2010_3,
                R.drawable.button2010_4,
                R.drawable.button2010_5,
                R.drawable.button2010_6,
                R.drawable.button2010_7,
                R.drawable.button2010_8,
                R.drawable.button2010_9,
                R.drawable.button2010_10,
                R.drawable.button2010_11,
                R.drawable.button2010_12,
                R.drawable.button2010_13,
                R.drawable.button2010_14,
                R.drawable.button2010_15,
                R.drawable.button2010_16,
                R.drawable.button2010_17,
                R.drawable.button2010_18,
                R.drawable.button2010_19,
                R.drawable.button2010_20,
                R.drawable.button2010_21,
                R.drawable.button2010_22,
                R.drawable.button2010_23,
                R.drawable.button2010_24,
                R.drawable.button2010_25,
                R.drawable.button2010_26,
                R.drawable.button2010_27,
                R.drawable.button2010_28,
                R.drawable.button2010_29,
                R.drawable.button2010_30,
                R.drawable.button2010_31,
                R.drawable.button2010_32,
                R.drawable.button2010_33,
                R.drawable.button2010_34,
                R.drawable.button2010_35,
                R.drawable.button2010_36,
                R.drawable.button2010_37,
                R.drawable.button2010_38,
                R.drawable.button2010_39,
                R.drawable.button2010_40,
                R.drawable.button2010_41,
                R.drawable.button2010_42,
                R.drawable.button2010_43,
                R.drawable.button2010_44,
                R.drawable.button2010_45,
                R.drawable.button2010_46,
                R.drawable.button2010_47,
                R.drawable.button2010_48,
                R.drawable.button2010_49,
                R.drawable.button2010_50,
                R.drawable.button2010_51,
                R.drawable.button2010_52,
                R.drawable.button2010_53,
                R.drawable.button2010_54,
                R.drawable.button2010_55,
                R.drawable.button2010_56,
                R.drawable.button2010_57,
                R.drawable.button2010_58,
                R.drawable.button2010_59,
                R.drawable.button2010_60,
                R.drawable.button2010_61,
                R.drawable.button2010_62,
                R.drawable.button2010_63,
                R.drawable.button2010_64,
                R.drawable.button2010_65,
                R.drawable.button2010_66,
                R.drawable.button2010_67,
                R.drawable.button2010_68,
                R.drawable.button2010_69,
                R.drawable.button2010_70,
                R.drawable.button2010_71,
                R.drawable.button2010_72,
                R.drawable.button2010_73,
                R.drawable.button2010_74,
                R.drawable.button2010_75,
                R.drawable.button2010_76,
                R.drawable.button2010_77,
                R.drawable.button2010_78,
                R.drawable.button2010_79,
                R.drawable.button2010_80,
                R.drawable.button2010_81,
                R.drawable.button2010_82,
                R.drawable.button2010_83,
                R.drawable.button2010_84,
                R.drawable.button2010_85,
                R.drawable.button2010_86,
                R.drawable.button2010_87,
                R.drawable.button2010_88,
                R.drawable.button2010_89,
                R.drawable.button2010_90

        };

        /**
         * Pressed-state drawables, parallel to imageResources: the same index gives the same
         * button's pressed look, so both arrays must keep equal length and order.
         */
        private Integer[] pressedResource = {
                R.drawable.button2010_1x,
                R.drawable.button2010_2x,
                R.drawable.button2010_3x,
                R.drawable.button2010_4x,
                R.drawable.button2010_5x,
                R.drawable.button2010_6x,
                R.drawable.button2010_7x,
                R.drawable.button2010_8x,
                R.drawable.button2010_9x,
                R.drawable.button2010_10x,
                R.drawable.button2010_11x,
                R.drawable.button2010_12x,
                R.drawable.button2010_13x,
                R.drawable.button2010_14x,
                R.drawable.button2010_15x,
                R.drawable.button2010_16x,
                R.drawable.button2010_17x,
                R.drawable.button2010_18x,
                R.drawable.button2010_19x,
                R.drawable.button2010_20x,
                R.drawable.button2010_21x,
                R.drawable.button2010_22x,
                R.drawable.button2010_23x,
                R.drawable.button2010_24x,
                R.drawable.button2010_25x,
                R.drawable.button2010_26x,
                R.drawable.button2010_27x,
                R.drawable.button2010_28x,
                R.drawable.button2010_29x,
                R.drawable.button2010_30x,
                R.drawable.button2010_31x,
                R.drawable.button2010_32x,
                R.drawable.button2010_33x,
                R.drawable.button2010_34x,
                R.drawable.button2010_35x,
                R.drawable.button2010_36x,
                R.drawable.button2010_37x,
                R.drawable.button2010_38x,
                R.drawable.button2010_39x,
                R.drawable.button2010_40x,
                R.drawable.button2010_41x,
                R.drawable.button2010_42x,
                R.drawable.button2010_43x,
                R.drawable.button2010_44x,
                R.drawable.button2010_45x,
                R.drawable.button2010_46x,
                R.drawable.button2010_47x,
                R.drawable.button2010_48x,
                R.drawable.button2010_49x,
                R.drawable.button2010_50x,
                R.drawable.button2010_51x,
                R.drawable.button2010_52x,
                R.drawable.button2010_53x,
                R.drawable.button2010_54x,
                R.drawable.button2010_55x,
                R.drawable.button2010_56x,
                R.drawable.button2010_57x,
                R.drawable.button2010_58x,
                R.drawable.button2010_59x,
                R.drawable.button2010_60x,
                R.drawable.button2010_61x,
                R.drawable.button2010_62x,
                R.drawable.button2010_63x,

                R.drawable.button2010_64x,
                R.drawable.button2010_65x,
                R.drawable.button2010_66x,
                R.drawable.button2010_67x,
                R.drawable.button2010_68x,
                R.drawable.button2010_69x,
                R.drawable.button2010_70x,
                R.drawable.button2010_71x,
                R.drawable.button2010_72x,
                R.drawable.button2010_73x,
                R.drawable.button2010_74x,
                R.drawable.button2010_75x,
                R.drawable.button2010_76x,
                R.drawable.button2010_77x,
                R.drawable.button2010_78x,
                R.drawable.button2010_79x,
                R.drawable.button2010_80x,
                R.drawable.button2010_81x,
                R.drawable.button2010_82x,
                R.drawable.button2010_83x,
                R.drawable.button2010_84x,
                R.drawable.button2010_85x,
                R.drawable.button2010_86x,
                R.drawable.button2010_87x,
                R.drawable.button2010_88x,
                R.drawable.button2010_89x,
                R.drawable.button2010_90x
        };

        /**
         * Only stores the list; context is filled in later by onCreateViewHolder.
         */
        public Tab2Adapter(ArrayList<SoundObject> soundObjects) {
            this.soundObjects = soundObjects;
        }

        @Override
        public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is one kind of row, so viewType is ignored and every row inflates sound_item.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
            // Captured here because the constructor receives no view to take a context from.
            context = parent.getContext();
            SoundboardViewHolder holder = new SoundboardViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final SoundboardViewHolder holder, final int position) {
            // One position indexes the list and both drawable arrays alike, so row 3 shows list
            // element 3 with imageResources[3].
            final SoundObject sound = soundObjects.get(position);
            final Integer soundID = sound.getItemID();
            holder.itemTextView.setText(sound.getItemName());
            // Resets the normal image on every bind, so a recycled holder left on a pressed image
            // is restored. Passes 100, 100 as the requested size to imagefixer.
            holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100,100));

            // Each bind replaces the previous listeners, so the captured position, sound and
            // soundID belong to the row currently bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The pressed image is set at once on the UI thread, before playback is
                    // started.
                    holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100,100));


                    // A Handler built with no arguments attaches to the looper of the thread
                    // running onClick, the main thread. The run() therefore executes there after
                    // 500 ms and may touch views.
                    new Handler().postDelayed(new Runnable() {//This shows normal button after delay
                        @Override
                        public void run() {
                            // Guards against recycling. Suppose row 5 is tapped and the holder is
                            // rebound to row 12 within the 500 ms. getAdapterPosition is then 12,
                            // not 5, so row 12's image is left alone.
                            if (holder.getAdapterPosition() == position) {
                                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100,100));
                            }
                        }
                    }, 500);

                    // Playback starts on a fresh thread for each tap, so onClick returns without
                    // waiting for startMediaPlayer. Two quick taps start two threads.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            EventHandlerClass.startMediaPlayer(view, soundID);
                        }
                    }).start();
                }
            });

            //Set button as favourite
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The favourite is stored before popupManager runs, so the shared state
                    // already holds this row when the popup appears.
                    setFavourite(position);
                    EventHandlerClass.popupManager(view, sound);
                    // Returning true marks the long press as handled, so the click listener does
                    // not also fire and no sound plays.
                    return true;
                }
            });

        }

        /**
         * Packs the row into a new map under Sound_ID, Sound_Name, Image and Pressed_Image and
         * publishes it as EventHandlerClass.favourite, replacing any earlier map. Only the latest
         * long-pressed row is kept there, and toRemove is reset to false with each call.
         */
        private void setFavourite(int position){
            HashMap<String, Object> favourite = new HashMap<>();
            SoundObject sound = soundObjects.get(position);

            favourite.put("Sound_ID", sound.getItemID());
            favourite.put("Sound_Name", sound.getItemName());
            favourite.put("Image", imageResources[position]);
            favourite.put("Pressed_Image", pressedResource[position]);

            EventHandlerClass.favourite = favourite;
            EventHandlerClass.toRemove = false;
        }

        @Override
        public int getItemCount() {
            // A fixed count, not soundObjects.size(). RecyclerView binds positions 0 to 89, so the
            // list and both arrays must each cover those indexes.
            return 90;
        }

        /**
         * Holds the two child views, looked up once per inflated row, so binds skip findViewById.
         */
        public class SoundboardViewHolder extends RecyclerView.ViewHolder {
            TextView itemTextView;
            ImageView itemImageView;

            public SoundboardViewHolder(View itemView) {
                super(itemView);
                itemTextView = itemView.findViewById(R.id.textViewItem);
                itemImageView = itemView.findViewById(R.id.imageViewItem);
            }
        }
}
