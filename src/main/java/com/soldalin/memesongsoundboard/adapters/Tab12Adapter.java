/*
 * Binds a four-button sound tab. The parent's Context is saved when a holder is created, and the
 * position picks the SoundObject and its normal and pressed drawables. A click shows the pressed
 * drawable, posts a reset to the normal one 500 ms later and starts playback through
 * EventHandlerClass.startMediaPlayer on a new thread. A long click places the item in
 * EventHandlerClass's static favourite map, sets toRemove to false, then opens popupManager.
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

public class Tab12Adapter extends RecyclerView.Adapter<Tab12Adapter.SoundboardViewHolder> {
    private ArrayList<SoundObject> soundObjects;
    Context context;

    /**
     * Parallel to pressedResource: position 2, for example, shows button1700_3 and switches to
     * button1700_3x while pressed.
     */
    private Integer[] imageResources = {R.drawable.button1700_1, R.drawable.button1700_2, R.drawable.button1700_3,R.drawable.button1700_4};
    private Integer[] pressedResource = {R.drawable.button1700_1x, R.drawable.button1700_2x, R.drawable.button1700_3x,R.drawable.button1700_4x};

    public Tab12Adapter(ArrayList<SoundObject> soundObjects ) {
        this.soundObjects = soundObjects;
    }


    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // No parent is passed, so the view is returned unattached for RecyclerView to add.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sound_item,null);
        // onBindViewHolder reads this field; a holder is always created before it is bound, so
        // context is set by then.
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
                // Shown at once; the posted Runnable below swaps back 500 ms later on the main
                // thread, where this Handler was created.
                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),pressedResource[position],100,100));
                //after set time goes back
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the position captured when this holder was bound.
                        holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),imageResources[position],100,100));
                    }
                }, 500);
                // Playback starts on a separate thread so the UI thread is not held by
                // startMediaPlayer.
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
                // Must come first so EventHandlerClass.favourite matches soundObject when
                // popupManager is called.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);

                // True marks the long press as handled, so the click listener does not also run.
                return true;
            }
        });
    }

    /**
     * For pos 3 this stores Sound_ID and Sound_Name from soundObjects.get(3), Image button1700_4
     * and Pressed_Image button1700_4x, replacing any earlier favourite.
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
        // Fixed at four, the length of both arrays; soundObjects needs at least four entries for
        // binding to succeed.
        return 4;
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
