/*
 * Shows a four-column grid holding a single sound, pairing the first name in the tab9 string array
 * with one raw audio resource. onCreateView refills the list passed to Tab9Adapter and sets the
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
import com.soldalin.memesongsoundboard.adapters.Tab9Adapter;

import java.util.ArrayList;

public class Tab9 extends Fragment {
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab9Adapter SoundAdapter = new Tab9Adapter(soundList);
    Context context;
    View mLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab9_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab9);

        String[] trackNames = getActivity().getResources().getStringArray(R.array.tab9);
        Integer[] trackSources = {R.raw.sound1940_1};
        // Because the list is a field that survives view recreation, clearing keeps it at one
        // entry rather than one more per view.
        soundList.clear();
        // Runs once; the tab9 array must hold at least one name.
        for (int i = 0; i < trackSources.length; i++) {
            soundList.add(new SoundObject(trackNames[i], trackSources[i]));
        }

        SoundView = rootView.findViewById(R.id.tab9RecyclerView);

        SoundLayoutManager = new GridLayoutManager(getContext(), 4);
        SoundView.setLayoutManager(SoundLayoutManager);
        SoundView.setAdapter(SoundAdapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // This runs when the fragment itself is destroyed, not each time only its view is torn
        // down.
        super.onDestroy();
        EventHandlerClass.releaseMediaPlayer();
    }

}
