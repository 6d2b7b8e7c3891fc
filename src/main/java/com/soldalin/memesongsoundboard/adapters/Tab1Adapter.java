/*
 * Shows a seventeen-button sound tab drawn from several image sets. The position indexes
 * soundObjects and the two parallel drawable arrays. Binding sets the label and normal image. A
 * click swaps to the pressed image and plays the sound via EventHandlerClass.startMediaPlayer on a
 * background thread. It also schedules a 500 ms reset that runs only if the holder still shows
 * that position. A long click writes the item into EventHandlerClass's static favourite map,
 * clears toRemove and then calls popupManager.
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

public class Tab1Adapter extends RecyclerView.Adapter<Tab1Adapter.SoundboardViewHolder> {
    private ArrayList<SoundObject> soundObjects;
    private Context context;

    /**
     * Index i is the normal image for position i; position 4, for example, is button2000_37,
     * pressed as button2000_37x.
     */
    private Integer[] imageResources = {R.drawable.button2010_63,R.drawable.button2010_67,R.drawable.button2010_85,
            R.drawable.button2010_86,R.drawable.button2000_37,R.drawable.button2000_12,R.drawable.button2000_20,
            R.drawable.button1970_15,R.drawable.button1970_16,R.drawable.button1970_3,R.drawable.button1990_17,
            R.drawable.button1990_19,R.drawable.button1990_22,R.drawable.button1990_26,R.drawable.button1980_12,
            R.drawable.button1970_8, R.drawable.button2000_38};

   /**
    * Must keep the same order and length as imageResources.
    */
   private Integer[] pressedResource = {R.drawable.button2010_63x,R.drawable.button2010_67x,R.drawable.button2010_85x,
           R.drawable.button2010_86x,R.drawable.button2000_37x,R.drawable.button2000_12x,R.drawable.button2000_20x,
           R.drawable.button1970_15x,R.drawable.button1970_16x,R.drawable.button1970_3x,R.drawable.button1990_17x,
           R.drawable.button1990_19x,R.drawable.button1990_22x,R.drawable.button1990_26x,R.drawable.button1980_12x,
           R.drawable.button1970_8x, R.drawable.button2000_38x};



    /**
     * Stores the given Context; onCreateViewHolder overwrites it with the parent's Context
     * whenever it creates a holder.
     */
    public Tab1Adapter(Context c) {
        this.context = c;
    }

    public Tab1Adapter(ArrayList<SoundObject> soundObjects ) {
        this.soundObjects = soundObjects;
    }


    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent; RecyclerView attaches the view when it lays it out.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sound_item,null);
        // Set here before any bind, so onBindViewHolder always sees a Context from a created
        // holder.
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


                // Shadows the field with the clicked view's Context; both the pressed image and
                // the delayed reset use this local.
                Context context = v.getContext();
                holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),pressedResource[position],100,100));
                //after set time goes back
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the holder was recycled during the 500 ms, its adapter position no
                        // longer matches the bound position, and the reset is skipped.
                        if (holder.getAdapterPosition() == position) {
                            holder.itemImageView.setImageBitmap(imagefixer.decodeSampledBitmapFromResource(context.getResources(),imageResources[position],100,100));
                        }
                    }
                }, 500);
                // startMediaPlayer runs on its own thread, so the click returns without waiting on
                // playback setup.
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
                // Fills the shared favourite before popupManager runs with the same soundObject.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);

                // Returning true consumes the long press, so no click follows.
                return true;
            }
        });
    }


    /**
     * Creates a new map each time with the id, name and both drawable ids for pos, then replaces
     * EventHandlerClass.favourite with it.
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
        // Fixed at 17, the length of both arrays; soundObjects must hold at least 17 items.
        return 17;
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
