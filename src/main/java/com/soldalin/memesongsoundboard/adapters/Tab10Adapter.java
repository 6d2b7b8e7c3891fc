/*
 * Shows a two-item list of sound buttons. onCreateViewHolder inflates sound_item and saves the
 * parent's Context, and onBindViewHolder uses the position as the index for the label and image.
 * The listeners it installs drive playback and favouriting. A click swaps in the pressed image,
 * restores the normal one 500 ms later and calls EventHandlerClass.startMediaPlayer on a new
 * thread. A long click writes the item into EventHandlerClass's static favourite fields before
 * calling popupManager. The position indexes soundObjects and both image arrays, so the three must
 * stay in the same order.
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

public class Tab10Adapter extends RecyclerView.Adapter<Tab10Adapter.SoundboardViewHolder> {
    private ArrayList<SoundObject> soundObjects;
    Context context;

    /**
     * Entry i is the normal image for position i and pairs with pressedResource[i]. Both arrays
     * need at least getItemCount() entries, or binding throws ArrayIndexOutOfBoundsException.
     */
    private Integer[] imageResources = {R.drawable.button1930_1,R.drawable.button1930_2};
    private Integer[] pressedResource = {R.drawable.button1930_1x, R.drawable.button1930_2x};

    public Tab10Adapter(ArrayList<SoundObject> soundObjects ) {
        this.soundObjects = soundObjects;
    }


    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the view is not attached here; RecyclerView adds it to
        // the list itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sound_item,null);
        // Saved for onBindViewHolder, which only runs on holders already created here, so context
        // is set by the time it is read.
        context = viewGroup.getContext();
        return new SoundboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, final int position) {
        SoundObject soundObject = soundObjects.get(position);
        Integer soundID = soundObject.getItemID();
        holder.itemTextView.setText(soundObject.getItemName());
        holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),imageResources[position],100,100));
        // Each bind replaces the previous listener, so a recycled holder always acts on its latest
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),pressedResource[position],100,100));
                //after set time goes back
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler was made on the click's main thread, so this runs there 500
                        // ms later and restores the image for the position captured at bind time.
                        holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),imageResources[position],100,100));
                    }
                }, 500);
                // startMediaPlayer runs on its own thread, so the click handler returns without
                // waiting for it.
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
                // Runs before popupManager, so EventHandlerClass.favourite already holds this item
                // when that call starts.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Builds a fresh map on every call and replaces the static favourite outright. For example,
     * pos 1 gives Sound_ID and Sound_Name from soundObjects.get(1), Image button1930_2 and
     * Pressed_Image button1930_2x.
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
        // Fixed at 2 rather than taken from soundObjects, so the list passed in must hold at least
        // two items.
        return 2;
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
