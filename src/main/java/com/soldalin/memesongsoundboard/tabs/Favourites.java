/*
 * Shows the saved favourites in a four-column grid and keeps it current. onCreateView loads the
 * list through EventHandlerClass.getFavourites and registers a preferences listener that reloads
 * on every change to the favourites file, such as a popup choice made on any tab. onDestroyView
 * removes that listener, and onDestroy releases the shared media player.
 */
package com.soldalin.memesongsoundboard.tabs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldalin.memesongsoundboard.EventHandlerClass;
import com.soldalin.memesongsoundboard.R;
import com.soldalin.memesongsoundboard.adapters.FavouritesAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved favourites as a grid of sound buttons, shown again whenever they change.
 */
public class Favourites extends Fragment {
    RecyclerView soundview;
    RecyclerView.LayoutManager SoundLayoutManager;

    ArrayList<HashMap<String, Object>> favouriteList = new ArrayList<>();
    /**
     * Built once around favouriteList; showFavourites refills that list in place instead of giving
     * the adapter a new one.
     */
    public FavouritesAdapter SoundAdapter = new FavouritesAdapter(favouriteList);

    // Held in a field, since SharedPreferences keeps its listeners only weakly.
    SharedPreferences.OnSharedPreferenceChangeListener favouritesChanged =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    // Any key change reloads the whole list; EventHandlerClass writes only the
                    // favourites key into this file.
                    showFavourites();
                }
            };

    public Favourites() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.favourites_layout, container, false);

        soundview = rootView.findViewById(R.id.favouritesRecyclerView);
        SoundLayoutManager = new GridLayoutManager(getContext(), 4); //4==column number
        soundview.setLayoutManager(SoundLayoutManager);
        soundview.setAdapter(SoundAdapter);
        // Loads once now, because the listener fires only on later changes.
        showFavourites();
        EventHandlerClass.preferences(getActivity()).registerOnSharedPreferenceChangeListener(favouritesChanged);
        return rootView;
    }

    private void showFavourites() {
        // Clearing before addAll avoids duplicating rows, since each reload returns the full
        // stored list.
        favouriteList.clear();
        favouriteList.addAll(EventHandlerClass.getFavourites(getActivity()));
        SoundAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it the listener would keep
        // reloading a list for a view that is gone.
        EventHandlerClass.preferences(getActivity()).unregisterOnSharedPreferenceChangeListener(favouritesChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHandlerClass.releaseMediaPlayer();
    }
}
