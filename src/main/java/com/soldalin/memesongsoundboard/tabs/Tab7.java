/*
 * Shows a four-column grid of seven sounds, pairing each name from the tab7 string array with a
 * raw audio resource by index. onCreateView refills the list handed to Tab7Adapter and sets the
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
import com.soldalin.memesongsoundboard.adapters.Tab7Adapter;

import java.util.ArrayList;

public class Tab7 extends Fragment {
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab7Adapter SoundAdapter = new Tab7Adapter(soundList);
    Context context;
    View mLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab7_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab7);

        String[] trackNames = getActivity().getResources().getStringArray(R.array.tab7);
        Integer[] trackSources = {R.raw.sound1960_1, R.raw.sound1960_2, R.raw.sound1960_3, R.raw.sound1960_4, R.raw.sound1960_5, R.raw.sound1960_6, R.raw.sound1960_7};
        // The list field lives as long as the fragment, so without this clear each new view would
        // add seven more entries.
        soundList.clear();
        // Names and ids are matched by position, so the tab7 array must hold at least seven
        // strings.
        for (int i = 0; i < trackSources.length; i++) {
            soundList.add(new SoundObject(trackNames[i], trackSources[i]));
        }

        SoundView = rootView.findViewById(R.id.tab7RecyclerView);

        // Seven items in four columns fill two rows, four then three.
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
