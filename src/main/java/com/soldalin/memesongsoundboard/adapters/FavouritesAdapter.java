/*
 * Binds each saved favourite map to a sound_item row: the name and raw ID become a SoundObject,
 * and the Image and Pressed_Image drawables are decoded at 100 by 100 through imagefixer. A tap
 * shows the pressed art, puts the normal art back after 500 ms on the main thread and plays the
 * sound on a new thread through EventHandlerClass.startMediaPlayer. A long press hands the map to
 * EventHandlerClass with toRemove set and opens the popup, whose choice rewrites the stored
 * favourites. The list is the one the Favourites fragment refills in place.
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

/**
 * Adapter for the favourites: row i shows the saved map i, with the keys that the tab adapters
 * write into EventHandlerClass.favourite.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.SoundboardViewHolder> {
    /**
     * Kept as the caller's list object; Favourites clears and refills that same list and then
     * calls notifyDataSetChanged, so the adapter sees the new rows.
     */
    private ArrayList<HashMap<String, Object>> favourites;
    private Context context;

    public FavouritesAdapter(ArrayList<HashMap<String, Object>> favourites) {
        this.favourites = favourites;
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sound_item,null);
        // Captured here for onBindViewHolder, which RecyclerView calls only after it has created a
        // holder.
        context = viewGroup.getContext();
        return new SoundboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, final int position) {
        HashMap<String, Object> favourite = favourites.get(position);
        // The casts need Sound_Name to be a String and the other three keys to be Integers; any
        // other stored type throws ClassCastException when the row is bound.
        SoundObject soundObject = new SoundObject((String) favourite.get("Sound_Name"), (Integer) favourite.get("Sound_ID"));
        Integer soundID = soundObject.getItemID();
        Integer image = (Integer) favourite.get("Image");
        Integer pressedImage = (Integer) favourite.get("Pressed_Image");
        holder.itemTextView.setText(soundObject.getItemName());
        holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),image,100,100));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),pressedImage,100,100));
                //after set time goes back
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Within the 500 ms the holder may be recycled for another row; comparing
                        // with the captured position keeps this row's art off that row.
                        if (holder.getAdapterPosition() == position) {
                            holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),image,100,100));
                        }
                    }
                }, 500);
                // Playback starts off the main thread; startMediaPlayer is synchronized, so two
                // quick taps stop and replace in turn instead of overlapping.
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
                // The popup then offers to remove this favourite.
                EventHandlerClass.favourite = favourite;
                EventHandlerClass.toRemove = true;
                // popupManager copies favourite and toRemove when it is called, so a later long
                // press elsewhere cannot change what this popup does.
                EventHandlerClass.popupManager(v, soundObject);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the shared list, so it changes only when Favourites refills it and notifies.
        return favourites.size();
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
