/*
 * Shows a fixed list of 28 sound buttons in a RecyclerView. Each row pairs one entry of the given
 * SoundObject list with a normal and a pressed drawable, both picked by the same position.
 * onCreateViewHolder inflates sound_item and records the parent's Context, which onBindViewHolder
 * then uses to decode the button bitmaps. A tap shows the pressed image, restores the normal one
 * after 500 ms and plays the row's sound on a new thread through EventHandlerClass. A long press
 * writes the row into EventHandlerClass's shared favourite fields and then opens its popup.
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

public class Tab5Adapter extends RecyclerView.Adapter<Tab5Adapter.SoundboardViewHolder> {
    /**
     * Set on each onCreateViewHolder call and read while binding; this works because RecyclerView
     * creates a holder before it binds one.
     */
    Context context;
    /**
     * Indexed by adapter position, and must hold at least getItemCount() entries, or get throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<SoundObject> soundObjects;
    /**
     * Normal button images, indexed by adapter position rather than by sound ID: position 3 shows
     * button1980_4. Its length matches getItemCount().
     */
    private Integer[] imageResources = {
            R.drawable.button1980_1,
            R.drawable.button1980_2,
            R.drawable.button1980_3,
            R.drawable.button1980_4,
            R.drawable.button1980_5,
            R.drawable.button1980_6,
            R.drawable.button1980_7,
            R.drawable.button1980_8,
            R.drawable.button1980_9,
            R.drawable.button1980_10,
            R.drawable.button1980_11,
            R.drawable.button1980_12,
            R.drawable.button1980_13,
            R.drawable.button1980_14,
            R.drawable.button1980_15,
            R.drawable.button1980_16,
            R.drawable.button1980_17,
            R.drawable.button1980_18,
            R.drawable.button1980_19,
            R.drawable.button1980_20,
            R.drawable.button1980_21,
            R.drawable.button1980_22,
            R.drawable.button1980_23,
            R.drawable.button1980_24,
            R.drawable.button1980_25,
            R.drawable.button1980_26,
            R.drawable.button1980_27,
            R.drawable.button1980_28

    };
    /**
     * Pressed images, parallel to imageResources: the same position picks the matching x variant,
     * so both arrays must keep the same order and length.
     */
    private Integer[] pressedResource = {
            R.drawable.button1980_1x,
            R.drawable.button1980_2x,
            R.drawable.button1980_3x,
            R.drawable.button1980_4x,
            R.drawable.button1980_5x,
            R.drawable.button1980_6x,
            R.drawable.button1980_7x,
            R.drawable.button1980_8x,
            R.drawable.button1980_9x,
            R.drawable.button1980_10x,
            R.drawable.button1980_11x,
            R.drawable.button1980_12x,
            R.drawable.button1980_13x,
            R.drawable.button1980_14x,
            R.drawable.button1980_15x,
            R.drawable.button1980_16x,
            R.drawable.button1980_17x,
            R.drawable.button1980_18x,
            R.drawable.button1980_19x,
            R.drawable.button1980_20x,
            R.drawable.button1980_21x,
            R.drawable.button1980_22x,
            R.drawable.button1980_23x,
            R.drawable.button1980_24x,
            R.drawable.button1980_25x,
            R.drawable.button1980_26x,
            R.drawable.button1980_27x,
            R.drawable.button1980_28x
    };

    /**
     * Keeps the caller's list reference, so later changes to that list show up on the next bind.
     */
    public Tab5Adapter(ArrayList<SoundObject> soundObjects) {
        this.soundObjects = soundObjects;
    }

    @Override
    public SoundboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, null);
        context = parent.getContext();
        return new SoundboardViewHolder(view);
    }

    /**
     * The listeners below capture position as final, so they act on the row as it was when bound;
     * the lint warning about that capture is suppressed on the parameter.
     */
    @Override
    public void onBindViewHolder(SoundboardViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SoundObject soundObject = soundObjects.get(position);
        final Integer soundID = soundObject.getItemID();
        holder.itemTextView.setText(soundObject.getItemName());
        // Decodes a fresh bitmap with a requested size of 100 by 100 on every bind; nothing is
        // cached between binds or clicks.
        holder.itemImageView.setImageBitmap(
                imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
        );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemImageView.setImageBitmap(
                        imagefixer.decodeSampledBitmapFromResource(context.getResources(), pressedResource[position], 100, 100)
                );
                // The no-argument Handler uses the calling thread's looper, and onClick runs on
                // the main thread, so the restore also runs there 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Within those 500 ms the holder may have been recycled for another row;
                        // this check keeps a late restore from drawing this row's image over that
                        // row.
                        if (holder.getAdapterPosition() == position) {
                            holder.itemImageView.setImageBitmap(
                                    imagefixer.decodeSampledBitmapFromResource(context.getResources(), imageResources[position], 100, 100)
                            );
                        }
                    }
                }, 500);
                // Playback starts off the main thread with one new thread per tap, so rapid taps
                // can start overlapping calls.
                new Thread(new Runnable() {
                    public void run() {
                        EventHandlerClass.startMediaPlayer(v, soundID);
                    }
                }).start();
            }
        });
        // Returning true consumes the long press, so no click, and no sound, follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Runs before popupManager, so the shared favourite fields already describe this
                // row when the popup opens.
                setFavourite(position);
                EventHandlerClass.popupManager(v, soundObject);
                return true;
            }
        });
    }

    /**
     * Stores the row's sound ID, name and both drawable IDs under fixed string keys in
     * EventHandlerClass's static favourite field, replacing any earlier map, and sets toRemove to
     * false each time.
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
        // A fixed count tied to the 28 entries of each drawable array, not to the size of
        // soundObjects.
        return 28;
    }

    /**
     * Looks up the row's text and image views once per inflated item, so binding does not search
     * the view tree again.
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
