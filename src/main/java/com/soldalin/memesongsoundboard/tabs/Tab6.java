/*
 * Shows a four-column grid of seventeen sounds for one tab, pairing each name from the tab6 string
 * array with a raw audio resource by position. onCreateView fills the list given to Tab6Adapter
 * and attaches that adapter to the RecyclerView, and onDestroy calls the static media player
 * release in EventHandlerClass.
 */
package com.soldalin.memesongsoundboard.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldalin.memesongsoundboard.EventHandlerClass;
import com.soldalin.memesongsoundboard.R;
import com.soldalin.memesongsoundboard.SoundObject;
import com.soldalin.memesongsoundboard.adapters.Tab6Adapter;

import java.util.ArrayList;

public class Tab6 extends Fragment {
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;
    /**
     * Created once per fragment instance, so it outlives each recreation of the view; this same
     * instance is passed to the adapter on the next line and is refilled in place, never
     * reassigned.
     */
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab6Adapter SoundAdapter = new Tab6Adapter(soundList);
    Context context;
    View mLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab6_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab6);

        String[] trackNames = getActivity().getResources().getStringArray(R.array.tab6);
        Integer[] trackSources = {R.raw.sound1970_1, R.raw.sound1970_2, R.raw.sound1970_3, R.raw.sound1970_4, R.raw.sound1970_5, R.raw.sound1970_6, R.raw.sound1970_7, R.raw.sound1970_8, R.raw.sound1970_9, R.raw.sound1970_10, R.raw.sound1970_11, R.raw.sound1970_12, R.raw.sound1970_13, R.raw.sound1970_14, R.raw.sound1970_15, R.raw.sound1970_16, R.raw.sound1970_17};
        // Clearing first stops a second onCreateView on this instance from appending another
        // seventeen entries after the first set.
        soundList.clear();
        // The loop bound comes from the resource ids, so the tab6 array needs at least seventeen
        // names or indexing trackNames throws.
        for (int i = 0; i < trackSources.length; i++) {
            soundList.add(new SoundObject(trackNames[i], trackSources[i]));
        }

        SoundView = rootView.findViewById(R.id.tab6RecyclerView);

        // Seventeen items in four columns give five rows, the last holding one.
        SoundLayoutManager = new GridLayoutManager(getContext(), 4);
        SoundView.setLayoutManager(SoundLayoutManager);
        SoundView.setAdapter(SoundAdapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHandlerClass.releaseMediaPlayer();
    }

}
