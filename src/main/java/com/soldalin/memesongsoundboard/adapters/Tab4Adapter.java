/*
 * Backs a RecyclerView of 28 sound buttons. Row i draws its text and sound ID from the list and
 * its images from two parallel drawable arrays. Tapping swaps to the pressed image, starts the
 * sound on a new thread via EventHandlerClass, and reverts the image after 500 ms unless the
 * holder has moved to another row. Long-pressing writes the row into EventHandlerClass's static
 * favourite and then shows its popup. Resources come from the context saved in onCreateViewHolder.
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

public class Tab4Adapter extends RecyclerView.Adapter<Tab4Adapter.SoundboardViewHolder> {

        /**
         * Indexed directly by position, so at least 28 entries are needed for the fixed item
         * count.
         */
        private ArrayList<SoundObject> soundObjects;
        /**
         * Assigned when the first holder is made; until then it is null, and binding relies on
         * that having happened.
         */
        Context context;

        /**
         * Normal images, one per row in list order, 28 in all.
         */
        private Integer[] imageResources = {
                R.drawable.button1990_1,
                R.drawable.button1990_2,
                R.drawable.button1990_3,
                R.drawable.button1990_4,
                R.drawable.button1990_5,
                R.drawable.button1990_6,
                R.drawable.button1990_7,
                R.drawable.button1990_8,
                R.drawable.button1990_9,
                R.drawable.button1990_10,
                R.drawable.button1990_11,
                R.drawable.button1990_12,
                R.drawable.button1990_13,
                R.drawable.button1990_14,
                R.drawable.button1990_15,
                R.drawable.button1990_16,
                R.drawable.button1990_17,
                R.drawable.button1990_18,
                R.drawable.button1990_19,
                R.drawable.button1990_20,
                R.drawable.button1990_21,
                R.drawable.button1990_22,
                R.drawable.button1990_23,
                R.drawable.button1990_24,
                R.drawable.button1990_25,
                R.drawable.button1990_26,
                R.drawable.button1990_27,
                R.drawable.button1990_28
        };

        /**
         * Pressed images aligned index for index with imageResources; the two arrays change
         * together.
         */
        private Integer[] pressedResource = {
                R.drawable.button1990_1x,
                R.drawable.button1990_2x,
                R.drawable.button1990_3x,
                R.drawable.button1990_4x,
                R.drawable.button1990_5x,
                R.drawable.button1990_6x,
                R.drawable.button1990_7x,
                R.drawable.button1990_8x,
                R.drawable.button1990_9x,
                R.drawable.button1990_10x,
                R.drawable.button1990_11x,
                R.drawable.button1990_12x,
                R.drawable.button1990_13x,
                R.drawable.button1990_14x,
                R.drawable.button1990_15x,
                R.drawable.button1990_16x,
                R.drawable.button1990_17x,
                R.drawable.button1990_18x,
                R.drawable.button1990_19x,
                R.drawable.button1990_20x,
                R.drawable.button1990_21x,
                R.drawable.button1990_22x,
                R.drawable.button1990_23x,
                R.drawable.button1990_24x,
                R.drawable.button1990_25x,
                R.drawable.button1990_26x,
                R.drawable.button1990_27x,
                R.drawable.button1990_28x
        };

        public Tab4Adapter(ArrayList<SoundObject> soundObjects) {
            this.soundObjects = soundObjects;
        }

        @Override
        public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
            context = parent.getContext();
            SoundboardViewHolder holder = new SoundboardViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final SoundboardViewHolder holder, final int position) {
            // The same position selects the list entry and both drawables; for example, position 0
            // uses button1990_1 and its pressed twin button1990_1x.
            final SoundObject sound = soundObjects.get(position);
            final Integer soundID = sound.getItemID();
            holder.itemTextView.setText(sound.getItemName());
            // Every bind sets the normal image, so a holder recycled mid-press shows the right
            // state.
            holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100,100));

            // Rebinding replaces this listener, so its captured position always matches the
            // current row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100,100));

                    // Posted to the main thread's looper, which onClick runs on, so the restore
                    // may safely update the ImageView after 500 ms.
                    new Handler().postDelayed(new Runnable() {//This shows normal button after delay
                        @Override
                        public void run() {
                            // Restores only if the holder still sits at the tapped position, so a
                            // recycled holder keeps its new row's image.
                            if (holder.getAdapterPosition() == position) {
                                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100,100));
                            }
                        }
                    }, 500);

                    // A new thread per tap keeps the click handler from blocking while
                    // startMediaPlayer runs.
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
                    // Sets the shared favourite before the popup opens.
                    setFavourite(position);
                    EventHandlerClass.popupManager(view, sound);
                    // Returns true so the long press is not followed by a click and playback.
                    return true;
                }
            });
        }

        /**
         * Overwrites EventHandlerClass.favourite with this row's ID, name, normal and pressed
         * drawables, and resets toRemove to false.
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
            // Fixed at 28 to match the drawable arrays rather than the list size.
            return 28;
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
