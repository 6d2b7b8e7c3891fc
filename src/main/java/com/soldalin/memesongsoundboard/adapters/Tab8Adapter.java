/*
 * Shows two sound buttons in a RecyclerView, pairing each position with a SoundObject and a normal
 * and a pressed 1950 drawable. The holder's Context comes from onCreateViewHolder and is used to
 * decode bitmaps during binding. A tap flashes the pressed image for 500 ms and plays the sound on
 * a new thread. A long press records the row as EventHandlerClass's favourite and opens its popup.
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

public class Tab8Adapter extends RecyclerView.Adapter<Tab8Adapter.SoundboardViewHolder> {
    /**
     * Filled in by onCreateViewHolder, which RecyclerView calls before any bind that uses it.
     */
    Context context;
    /**
     * Must hold at least two entries, since positions 0 and 1 are read.
     */
    private ArrayList<SoundObject> soundObjects;
    /**
     * Indexed by position: position 1 shows button1950_2.
     */
    private Integer[] imageResources = {
            R.drawable.button1950_1,
            R.drawable.button1950_2
    };
    /**
     * Parallel pressed images; index 1 is button1950_2x.
     */
    private Integer[] pressedResource = {
            R.drawable.button1950_1x,
            R.drawable.button1950_2x
    };

    public Tab8Adapter(ArrayList<SoundObject> soundObjects) {
        this.soundObjects = soundObjects;
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
        context = parent.getContext();
        return new SoundboardViewHolder(view);
    }

    /**
     * Position is captured as final for the listeners, with the lint warning suppressed.
     */
    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SoundObject soundObject = soundObjects.get(position);
        final Integer soundID = soundObject.getItemID();
        holder.itemTextView.setText(soundObject.getItemName());
        holder.itemImageView.setImageBitmap(
                imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
        );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the pressed bitmap as soon as the button is tapped.
                holder.itemImageView.setImageBitmap(
                        imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100, 100)
                );
                // Runs on the main looper 500 ms later with no position check, so it draws
                // imageResources[position] into this holder whichever row it shows by then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        holder.itemImageView.setImageBitmap(
                                imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
                        );
                    }
                }, 500);
                // Playback for the captured sound ID runs on a newly started thread.
                new Thread(new Runnable() {
                    public void run() {
                        EventHandlerClass.startMediaPlayer(v, soundID);
                    }
                }).start();
            }
        });
        // Returning true ends the long press there, without a following click.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Sets the favourite fields before popupManager receives the view and sound.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);
                return true;
            }
        });
    }

    /**
     * Puts ID, name and both drawable IDs into a new map, assigns it to
     * EventHandlerClass.favourite and sets toRemove to false.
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
        // Fixed at the two entries of each drawable array.
        return 2;
    }

    /**
     * Holds the views looked up once from sound_item.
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
