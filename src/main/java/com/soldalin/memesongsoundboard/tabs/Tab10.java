/*
 * Shows a small soundboard grid: onCreateView pairs the first two tab10 titles with two raw sound
 * resources by index, stores them as SoundObject items in soundList, and attaches Tab10Adapter and
 * a four-column grid layout to the RecyclerView. onDestroy runs the framework teardown and then
 * calls the static EventHandlerClass.releaseMediaPlayer.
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
import com.soldalin.memesongsoundboard.adapters.Tab10Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab10 extends Fragment {

    Context context;

    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab10Adapter SoundAdapter = new Tab10Adapter(soundList);
    View mLayout;
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;


    public Tab10() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tab10_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab10);
        String[] tab10Mp3Titles = getActivity().getResources().getStringArray(R.array.tab10);
        Integer [] tab10SoundIds = {R.raw.sound1930_1,
                R.raw.sound1930_2,
        };

        // Emptied before refilling, so a rebuilt view of the same fragment does not hold duplicate
        // entries.
        soundList.clear();
        // Needs at least two tab10 titles; title 0 goes with sound1930_1 and title 1 with
        // sound1930_2.
        for (int Tab10Pos = 0; Tab10Pos < 2; Tab10Pos++) {
            soundList.add(new SoundObject(tab10Mp3Titles[Tab10Pos], tab10SoundIds[Tab10Pos]));
        }

        SoundView = rootView.findViewById(R.id.tab10RecyclerView);
        // Two items in four columns fill half of a single row.
        SoundLayoutManager = new GridLayoutManager(getContext(), 4); //4==column number
        SoundView.setLayoutManager(SoundLayoutManager);
        SoundView.setAdapter(SoundAdapter);
        return rootView;
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHandlerClass.releaseMediaPlayer();
    }
}
