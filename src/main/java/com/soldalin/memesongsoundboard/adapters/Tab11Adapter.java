/*
 * Shows eleven sound buttons in a RecyclerView. The position indexes soundObjects, imageResources
 * and pressedResource together. Binding sets the label and normal image and installs the
 * listeners. A click shows the pressed image, plays the sound through
 * EventHandlerClass.startMediaPlayer on a background thread and restores the normal image after
 * 500 ms, but only if the holder still shows the same position. A long click records the item in
 * EventHandlerClass's static favourite map, clears toRemove, then calls popupManager.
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

public class Tab11Adapter extends RecyclerView.Adapter<Tab11Adapter.SoundboardViewHolder> {
    private ArrayList<SoundObject> soundObjects;
    Context context;

    /**
     * Normal images in display order; index i pairs with pressedResource[i]. For example, position
     * 3 uses button1800_4 and button1800_4x.
     */
    private Integer[] imageResources = {R.drawable.button1800_1,R.drawable.button1800_2,R.drawable.button1800_3,R.drawable.button1800_4,
            R.drawable.button1800_5,R.drawable.button1800_6,R.drawable.button1800_7,R.drawable.button1800_8,R.drawable.button1800_9,
            R.drawable.button1800_10, R.drawable.button1800_11};
    private Integer[] pressedResource = {R.drawable.button1800_1x,R.drawable.button1800_2x,R.drawable.button1800_3x,R.drawable.button1800_4x,
            R.drawable.button1800_5x,R.drawable.button1800_6x,R.drawable.button1800_7x,R.drawable.button1800_8x,R.drawable.button1800_9x,
            R.drawable.button1800_10x, R.drawable.button1800_11x};

    public Tab11Adapter(ArrayList<SoundObject> soundObjects ) {
        this.soundObjects = soundObjects;
    }


    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sound_item,null);
        // Read later by onBindViewHolder, which only runs after a holder has been created, so the
        // field is set first.
        context = viewGroup.getContext();
        return new SoundboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, final int position) {
        SoundObject soundObject = soundObjects.get(position);
        Integer soundID = soundObject.getItemID();
        holder.itemTextView.setText(soundObject.getItemName());
        holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),imageResources[position],100,100));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap happens immediately on the click's thread, before the sound thread
                // starts.
                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),pressedResource[position],100,100));
                //after set time goes back
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The holder can be recycled for another item during the 500 ms wait.
                        // getAdapterPosition then returns a different index or NO_POSITION, and
                        // the reset is skipped so the new item's image is not overwritten.
                        if (holder.getAdapterPosition() == position) {
                            holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),imageResources[position],100,100));
                        }
                    }
                }, 500);
                // startMediaPlayer runs off the main thread, so the click returns at once; soundID
                // was read at bind time.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventHandlerClass.startMediaPlayer(v, soundID);
                    }
                }).start();

            }
        });




        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Called before popupManager, so the shared favourite fields already describe this
                // item when the popup call begins.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);

                // Consuming the long press keeps the click listener from also firing.
                return true;
            }
        });
    }

    /**
     * A new map replaces EventHandlerClass.favourite on each call, holding the id, name and both
     * drawable ids for pos.
     */
    private void setFavourite(int pos) {
        HashMap<String , Object> favourite = new HashMap<>();
        SoundObject soundObject = soundObjects.get(pos);
        favourite.put("Sound_ID", soundObject.getItemID());
        favourite.put("Sound_Name", soundObject.getItemName());
        favourite.put("Image",imageResources[pos]);
        favourite.put("Pressed_Image",pressedResource[pos]);

        EventHandlerClass.favourite = favourite;
        EventHandlerClass.toRemove = false;
    }
    @Override
    public int getItemCount() {
        // Hard-coded to 11, matching the image arrays, so soundObjects must contain at least
        // eleven items.
        return 11;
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
