/*
 * Shows a four-column grid of two sounds, matching each name from the tab8 string array with a raw
 * audio resource by index. onCreateView refills the list given to Tab8Adapter and installs the
 * adapter on the RecyclerView, and onDestroy calls the static player release in EventHandlerClass.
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
import com.soldalin.memesongsoundboard.adapters.Tab8Adapter;

import java.util.ArrayList;

public class Tab8 extends Fragment {
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab8Adapter SoundAdapter = new Tab8Adapter(soundList);
    Context context;
    View mLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab8_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab8);

        String[] trackNames = getActivity().getResources().getStringArray(R.array.tab8);
        Integer[] trackSources = {R.raw.sound1950_1, R.raw.sound1950_2};
        // The field list survives view recreation, so clearing keeps the count at two instead of
        // growing by two each time.
        soundList.clear();
        // The bound is the id count, so the tab8 array needs at least two names.
        for (int i = 0; i < trackSources.length; i++) {
            soundList.add(new SoundObject(trackNames[i], trackSources[i]));
        }

        SoundView = rootView.findViewById(R.id.tab8RecyclerView);

        // With only two items, one row is used and two columns stay empty.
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
