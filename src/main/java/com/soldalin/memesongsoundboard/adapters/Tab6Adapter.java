/*
 * Binds 17 sound buttons to a RecyclerView. Each position selects a SoundObject plus a normal and
 * a pressed 1970 drawable from parallel arrays. The Context captured in onCreateViewHolder is used
 * by onBindViewHolder to decode bitmaps. A tap flashes the pressed image for 500 ms and plays the
 * sound on a new thread via EventHandlerClass. A long press stores the row as EventHandlerClass's
 * static favourite and shows its popup.
 */
package com.soldalin.memesongsoundboard.adapters;

import android.annotation.SuppressLint;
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

public class Tab6Adapter extends RecyclerView.Adapter<Tab6Adapter.SoundboardViewHolder> {
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before the first bind, so it
     * is set when onBindViewHolder reads it.
     */
    Context context;
    /**
     * Looked up by adapter position, so it needs at least 17 entries, or get throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<SoundObject> soundObjects;
    /**
     * Indexed by position, not by sound ID: the last valid position, 16, shows button1970_17.
     */
    private Integer[] imageResources = {
            R.drawable.button1970_1,
            R.drawable.button1970_2,
            R.drawable.button1970_3,
            R.drawable.button1970_4,
            R.drawable.button1970_5,
            R.drawable.button1970_6,
            R.drawable.button1970_7,
            R.drawable.button1970_8,
            R.drawable.button1970_9,
            R.drawable.button1970_10,
            R.drawable.button1970_11,
            R.drawable.button1970_12,
            R.drawable.button1970_13,
            R.drawable.button1970_14,
            R.drawable.button1970_15,
            R.drawable.button1970_16,
            R.drawable.button1970_17
    };
    /**
     * Must stay parallel to imageResources, because the same index picks the pressed x variant of
     * that button.
     */
    private Integer[] pressedResource = {
            R.drawable.button1970_1x,
            R.drawable.button1970_2x,
            R.drawable.button1970_3x,
            R.drawable.button1970_4x,
            R.drawable.button1970_5x,
            R.drawable.button1970_6x,
            R.drawable.button1970_7x,
            R.drawable.button1970_8x,
            R.drawable.button1970_9x,
            R.drawable.button1970_10x,
            R.drawable.button1970_11x,
            R.drawable.button1970_12x,
            R.drawable.button1970_13x,
            R.drawable.button1970_14x,
            R.drawable.button1970_15x,
            R.drawable.button1970_16x,
            R.drawable.button1970_17x
    };

    public Tab6Adapter(ArrayList<SoundObject> soundObjects) {
        this.soundObjects = soundObjects;
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
        context = parent.getContext();
        return new SoundboardViewHolder(view);
    }

    /**
     * Listeners capture the bind-time position as final, which the suppressed lint warning refers
     * to.
     */
    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SoundObject soundObject = soundObjects.get(position);
        final Integer soundID = soundObject.getItemID();
        holder.itemTextView.setText(soundObject.getItemName());
        // Every bind decodes a new 100 by 100 bitmap from the resource; no bitmap is reused.
        holder.itemImageView.setImageBitmap(
                imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
        );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemImageView.setImageBitmap(
                        imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100, 100)
                );
                // The Handler is bound to the main looper because onClick runs on the main thread;
                // the restore is posted to run 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // If the holder now shows a different row, it skips the restore so that
                        // row keeps its own image.
                        if (holder.getAdapterPosition() == position) {
                            holder.itemImageView.setImageBitmap(
                                    imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
                            );
                        }
                    }
                }, 500);
                // Each tap spawns its own thread for playback, keeping the main thread free while
                // the sound starts.
                new Thread(new Runnable() {
                    public void run() {
                        EventHandlerClass.startMediaPlayer(v, soundID);
                    }
                }).start();
            }
        });
        // Returning true marks the long press as handled, so no click and no playback follows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Fills the shared favourite fields first, so popupManager runs after they hold
                // this row.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);
                return true;
            }
        });
    }

    /**
     * Replaces EventHandlerClass.favourite with a new map of ID, name, image and pressed image for
     * the row, and resets toRemove to false.
     */
    private void setFavourite(int position) {
        HashMap<String, Object> favourite = new HashMap<>();
        SoundObject soundObject = soundObjects.get(position);
        favourite.put("Sound_ID", soundObject.getItemID());
        favourite.put("Sound_Name", soundObject.getItemName());
        favourite.put("Image", imageResources[position]);
        favourite.put("Pressed_Image", pressedResource[position]);

        EventHandlerClass.favourite = favourite;
        EventHandlerClass.toRemove = false;
    }

    @Override
    public int getItemCount() {
        // Hard-coded to the 17 entries of each drawable array, independent of soundObjects.size().
        return 17;
    }

    /**
     * Caches the two child views found in sound_item when the item is created.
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
