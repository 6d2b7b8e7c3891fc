package com.soldalin.memesongsoundboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Plays the sounds, one at a time, and keeps the favourites.
 */
public class EventHandlerClass {
    /**
     * Name of the preferences file that holds the favourites, and of the key in it.
     */
    public static final String FAVOURITES = "favourites";

    /**
     * The button of the last long press, under the keys Sound_ID, Sound_Name, Image and
     * Pressed_Image.
     */
    public static HashMap<String, Object> favourite;
    /**
     * True when the popup for favourite removes it from the favourites, false when it adds it.
     */
    public static boolean toRemove;

    private static MediaPlayer mediaPlayer;

    /**
     * Stops the sound that plays, if any, and plays soundID. Its player is released when it ends.
     */
    public static synchronized void startMediaPlayer(View view, Integer soundID) {
        releaseMediaPlayer();
        mediaPlayer = MediaPlayer.create(view.getContext(), soundID);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer finished) {
                synchronized (EventHandlerClass.class) {
                    if (finished == mediaPlayer) {
                        releaseMediaPlayer();
                    }
                }
            }
        });
        mediaPlayer.start();
    }

    public static synchronized void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Opens a popup on view that adds favourite to the favourites, or removes it when toRemove is
     * set.
     */
    public static void popupManager(View view, final SoundObject soundObject) {
        final Context context = view.getContext();
        final HashMap<String, Object> chosen = favourite;
        final boolean remove = toRemove;
        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenu().add(remove ? R.string.remove_favourite : R.string.add_favourite);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ArrayList<HashMap<String, Object>> favourites = getFavourites(context);
                HashMap<String, Object> saved = null;
                for (HashMap<String, Object> each : favourites) {
                    if (soundObject.getItemID().equals(each.get("Sound_ID"))) {
                        saved = each;
                    }
                }
                if (remove) {
                    favourites.remove(saved);
                } else if (saved == null) {
                    favourites.add(chosen);
                }
                preferences(context).edit()
                        .putString(FAVOURITES, new JSONArray(favourites).toString()).apply();
                return true;
            }
        });
        popup.show();
    }

    /**
     * The saved favourites, in the order they were added, each with the keys of favourite.
     */
    public static ArrayList<HashMap<String, Object>> getFavourites(Context context) {
        ArrayList<HashMap<String, Object>> favourites = new ArrayList<>();
        try {
            JSONArray saved = new JSONArray(preferences(context).getString(FAVOURITES, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject item = saved.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, item.get(key));
                }
                favourites.add(map);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Saved favourites are unreadable", e);
        }
        return favourites;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FAVOURITES, Context.MODE_PRIVATE);
    }
}
