/*
 * Binds 47 sound rows to a RecyclerView. Each row shows the name from the SoundObject list and a
 * normal drawable chosen by position. A tap shows the pressed drawable for 500 ms and plays the
 * sound on a new thread through EventHandlerClass. A long press publishes the row as
 * EventHandlerClass's static favourite before opening its popup. The context used for all image
 * decoding is captured when a holder is first created.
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

public class Tab3Adapter extends RecyclerView.Adapter<Tab3Adapter.SoundboardViewHolder> {

        /**
         * Read by index; it must hold at least 47 entries, because getItemCount is fixed at 47 and
         * binding reads every index from 0 to 46.
         */
        private ArrayList<SoundObject> soundObjects;
        /**
         * Null until onCreateViewHolder assigns it. Binding and both click callbacks use it to
         * reach resources.
         */
        Context context;

        /**
         * Row i's normal drawable; 47 entries, one per row, in the same order as the list.
         */
        private Integer[] imageResources = {
                R.drawable.button2000_1,
                R.drawable.button2000_2,
                R.drawable.button2000_3,
                R.drawable.button2000_4,
                R.drawable.button2000_5,
                R.drawable.button2000_6,
                R.drawable.button2000_7,
                R.drawable.button2000_8,
                R.drawable.button2000_9,
                R.drawable.button2000_10,
                R.drawable.button2000_11,
                R.drawable.button2000_12,
                R.drawable.button2000_13,
                R.drawable.button2000_14,
                R.drawable.button2000_15,
                R.drawable.button2000_16,
                R.drawable.button2000_17,
                R.drawable.button2000_18,
                R.drawable.button2000_19,
                R.drawable.button2000_20,
                R.drawable.button2000_21,
                R.drawable.button2000_22,
                R.drawable.button2000_23,
                R.drawable.button2000_24,
                R.drawable.button2000_25,
                R.drawable.button2000_26,
                R.drawable.button2000_27,
                R.drawable.button2000_28,
                R.drawable.button2000_29,
                R.drawable.button2000_30,
                R.drawable.button2000_31,
                R.drawable.button2000_32,
                R.drawable.button2000_33,
                R.drawable.button2000_34,
                R.drawable.button2000_35,
                R.drawable.button2000_36,
                R.drawable.button2000_37,
                R.drawable.button2000_38,
                R.drawable.button2000_39,
                R.drawable.button2000_40,
                R.drawable.button2000_41,
                R.drawable.button2000_42,
                R.drawable.button2000_43,
                R.drawable.button2000_44,
                R.drawable.button2000_45,
                R.drawable.button2000_46,
                R.drawable.button2000_47
        };

        /**
         * Row i's pressed drawable. It must stay the same length and order as imageResources so
         * one index names one button in both states.
         */
        private Integer[] pressedResource = {
                R.drawable.button2000_1x,
                R.drawable.button2000_2x,
                R.drawable.button2000_3x,
                R.drawable.button2000_4x,
                R.drawable.button2000_5x,
                R.drawable.button2000_6x,
                R.drawable.button2000_7x,
                R.drawable.button2000_8x,
                R.drawable.button2000_9x,
                R.drawable.button2000_10x,
                R.drawable.button2000_11x,
                R.drawable.button2000_12x,
                R.drawable.button2000_13x,
                R.drawable.button2000_14x,
                R.drawable.button2000_15x,
                R.drawable.button2000_16x,
                R.drawable.button2000_17x,
                R.drawable.button2000_18x,
                R.drawable.button2000_19x,
                R.drawable.button2000_20x,
                R.drawable.button2000_21x,
                R.drawable.button2000_22x,
                R.drawable.button2000_23x,
                R.drawable.button2000_24x,
                R.drawable.button2000_25x,
                R.drawable.button2000_26x,
                R.drawable.button2000_27x,
                R.drawable.button2000_28x,
                R.drawable.button2000_29x,
                R.drawable.button2000_30x,
                R.drawable.button2000_31x,
                R.drawable.button2000_32x,
                R.drawable.button2000_33x,
                R.drawable.button2000_34x,
                R.drawable.button2000_35x,
                R.drawable.button2000_36x,
                R.drawable.button2000_37x,
                R.drawable.button2000_38x,
                R.drawable.button2000_39x,
                R.drawable.button2000_40x,
                R.drawable.button2000_41x,
                R.drawable.button2000_42x,
                R.drawable.button2000_43x,
                R.drawable.button2000_44x,
                R.drawable.button2000_45x,
                R.drawable.button2000_46x,
                R.drawable.button2000_47x
        };

        public Tab3Adapter(ArrayList<SoundObject> soundObjects) {
            this.soundObjects = soundObjects;
        }

        @Override
        public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A single layout serves every row, so viewType plays no part.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
            context = parent.getContext();
            SoundboardViewHolder holder = new SoundboardViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final SoundboardViewHolder holder, final int position) {
            // The sound comes from the holder's adapter position, while the images use the
            // position argument. Both must name the same row, or the text and image would come
            // from different sounds.
            final SoundObject sound = soundObjects.get(holder.getAdapterPosition());
            final Integer soundID = sound.getItemID();
            holder.itemTextView.setText(sound.getItemName());
            // Loads the normal image at a requested 100 by 100 on each bind, clearing any pressed
            // image a recycled holder still shows.
            holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100,100));


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Immediate visual feedback on the main thread; restoring it is left to the
                    // delayed task below.
                    holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100,100));


                    new Handler().postDelayed(new Runnable() {//This shows normal button after delay
                        @Override
                        public void run() {
                            // Skips the restore when the holder now shows another row. This stops
                            // a late task from painting row 10's normal image over the row the
                            // holder was rebound to.
                            if (holder.getAdapterPosition() == position) {
                                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100,100));
                            }
                        }
                    }, 500);

                    // Runs startMediaPlayer off the main thread so the tap handler finishes
                    // straight away; each tap gets its own thread.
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
                    // Stores the favourite first, so EventHandlerClass already holds this row when
                    // popupManager is called.
                    setFavourite(position);
                    EventHandlerClass.popupManager(view, sound);
                    // Consuming the long press keeps the ordinary click from firing after it.
                    return true;
                }
            });
        }

        /**
         * Builds a fresh map of ID, name and both drawable IDs for one row. It replaces
         * EventHandlerClass.favourite and sets toRemove to false, so only the most recent
         * long-pressed row is held.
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
            // Hard-coded to match the 47 drawables; the list's own size is not consulted.
            return 47;
        }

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
