/*
 * Shows a four-entry soundboard tab: onCreateView pairs the first four tab12 titles with
 * sound1700_1 through sound1700_4 by index, refills soundList with the resulting SoundObject
 * items, and attaches Tab12Adapter and a four-column grid layout to the RecyclerView. onDestroy
 * calls the static EventHandlerClass.releaseMediaPlayer once the framework teardown has run.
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
import com.soldalin.memesongsoundboard.adapters.Tab12Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab12 extends Fragment {

    Context context;

    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab12Adapter SoundAdapter = new Tab12Adapter(soundList);
    View mLayout;
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;

    public Tab12() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab12_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab12);

        String[] tab12Mp3Titles = getActivity().getResources().getStringArray(R.array.tab12);

        Integer [] tab12SoundIds = {R.raw.sound1700_1,
                R.raw.sound1700_2,
                R.raw.sound1700_3,
                R.raw.sound1700_4,

        };

        // Cleared first, so rebuilding the view for the same fragment does not append a second set
        // of four.
        soundList.clear();
        // Requires at least four tab12 titles; with fewer, the indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int Tab12Pos = 0; Tab12Pos < 4; Tab12Pos++) {
            soundList.add(new SoundObject(tab12Mp3Titles[Tab12Pos], tab12SoundIds[Tab12Pos]));
        }

        SoundView = rootView.findViewById(R.id.tab12RecyclerView);
        // Four items exactly fill one row of four columns.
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
        // This is a static call, so it reaches EventHandlerClass directly rather than anything
        // this fragment holds.
        EventHandlerClass.releaseMediaPlayer();
    }
}
