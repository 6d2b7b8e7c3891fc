/*
 * Shows a single sound button in a RecyclerView, using the one 1940 normal drawable and its
 * pressed variant. Binding decodes the image with the Context saved when the holder was created. A
 * tap shows the pressed image, restores the normal one after 500 ms and plays the sound on a new
 * thread. A long press stores the sound as EventHandlerClass's favourite and opens its popup.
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

public class Tab9Adapter extends RecyclerView.Adapter<Tab9Adapter.SoundboardViewHolder> {
    /**
     * Set while creating the only holder, before binding reads it.
     */
    Context context;
    /**
     * Only index 0 is read, so the list needs at least one entry.
     */
    private ArrayList<SoundObject> soundObjects;
    /**
     * A single entry, used for position 0, the only position getItemCount() allows.
     */
    private Integer[] imageResources = {
            R.drawable.button1940_1
    };
    /**
     * The pressed variant matching the single normal image.
     */
    private Integer[] pressedResource = {
            R.drawable.button1940_1x
    };

    public Tab9Adapter(ArrayList<SoundObject> soundObjects) {
        this.soundObjects = soundObjects;
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
        context = parent.getContext();
        return new SoundboardViewHolder(view);
    }

    /**
     * Position can only be 0 here, and the listeners capture it as final.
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
                // Shows the pressed bitmap immediately when tapped.
                holder.itemImageView.setImageBitmap(
                        imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100, 100)
                );
                // Restores the normal image on the main looper after 500 ms, without checking the
                // holder's current position.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        holder.itemImageView.setImageBitmap(
                                imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
                        );
                    }
                }, 500);
                // Starts playback of the captured sound ID on a new thread for each tap.
                new Thread(new Runnable() {
                    public void run() {
                        EventHandlerClass.startMediaPlayer(v, soundID);
                    }
                }).start();
            }
        });
        // Consumes the long press so that it triggers no click.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Favourite data is stored before the popup is shown.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);
                return true;
            }
        });
    }

    /**
     * Records ID, name and both drawable IDs in a new map on EventHandlerClass.favourite, and sets
     * toRemove to false.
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
        // One item, matching the single-entry drawable arrays.
        return 1;
    }

    /**
     * Finds the text and image views once when the item is inflated.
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
