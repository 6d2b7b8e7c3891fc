/*
 * Drives a seven-button sound list in a RecyclerView. Each position selects a SoundObject and a
 * normal and a pressed 1960 drawable. The bind step decodes images with the Context saved at
 * holder creation. A tap flashes the pressed image, restores it after 500 ms and starts playback
 * on a new thread. A long press sets EventHandlerClass's shared favourite fields and then opens
 * the popup for that sound.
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

public class Tab7Adapter extends RecyclerView.Adapter<Tab7Adapter.SoundboardViewHolder> {
    /**
     * Saved when a holder is created; binding depends on this, because it has no other source of
     * resources.
     */
    Context context;
    /**
     * Must contain at least seven entries, since positions 0 to 6 are read directly.
     */
    private ArrayList<SoundObject> soundObjects;
    /**
     * Seven normal images indexed by position: position 0 shows button1960_1 and position 6 shows
     * button1960_7.
     */
    private Integer[] imageResources = {
            R.drawable.button1960_1,
            R.drawable.button1960_2,
            R.drawable.button1960_3,
            R.drawable.button1960_4,
            R.drawable.button1960_5,
            R.drawable.button1960_6,
            R.drawable.button1960_7
    };
    /**
     * The pressed variants, in the same order as imageResources.
     */
    private Integer[] pressedResource = {
            R.drawable.button1960_1x,
            R.drawable.button1960_2x,
            R.drawable.button1960_3x,
            R.drawable.button1960_4x,
            R.drawable.button1960_5x,
            R.drawable.button1960_6x,
            R.drawable.button1960_7x
    };

    public Tab7Adapter(ArrayList<SoundObject> soundObjects) {
        this.soundObjects = soundObjects;
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
        context = parent.getContext();
        return new SoundboardViewHolder(view);
    }

    /**
     * The captured final position is reused by the click, restore and long-press code below.
     */
    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SoundObject soundObject = soundObjects.get(position);
        final Integer soundID = soundObject.getItemID();
        holder.itemTextView.setText(soundObject.getItemName());
        // The 100 by 100 request is repeated for the pressed and restored images, so all three
        // states decode alike.
        holder.itemImageView.setImageBitmap(
                imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
        );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemImageView.setImageBitmap(
                        imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100, 100)
                );
                // Posted to the main thread's looper, on which onClick runs, with a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Restores only when the holder still sits at the bound position, so a
                        // recycled holder's new image is left alone.
                        if (holder.getAdapterPosition() == position) {
                            holder.itemImageView.setImageBitmap(
                                    imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
                            );
                        }
                    }
                }, 500);
                // Playback is passed the tapped view and the captured sound ID on a fresh thread.
                new Thread(new Runnable() {
                    public void run() {
                        EventHandlerClass.startMediaPlayer(v, soundID);
                    }
                }).start();
            }
        });
        // Consumes the long press by returning true, so the click listener does not fire for it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);
                return true;
            }
        });
    }

    /**
     * Writes this row's data into the static EventHandlerClass.favourite and clears toRemove,
     * overwriting any earlier favourite.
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
        // Matches the seven entries in each drawable array.
        return 7;
    }

    /**
     * Keeps references to the item's text and image views for reuse across binds.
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
