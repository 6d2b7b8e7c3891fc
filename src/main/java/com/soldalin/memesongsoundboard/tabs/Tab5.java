/*
 * Builds a 28-entry soundboard tab: onCreateView pairs each of the first 28 tab5 titles with the
 * sound1980 resource at the same index, refills soundList with those SoundObject items, and
 * attaches Tab5Adapter and a four-column grid layout to the RecyclerView. onDestroy runs
 * super.onDestroy and then the static EventHandlerClass.releaseMediaPlayer.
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
import com.soldalin.memesongsoundboard.adapters.Tab5Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab5 extends Fragment {

    Context context;

    /**
     * There is one list per fragment instance, given to the adapter on the next line and refilled
     * in place by onCreateView.
     */
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab5Adapter SoundAdapter = new Tab5Adapter(soundList);
    View mLayout;
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;

    public Tab5() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab5_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab5);

        String[] tab5Mp3Titles = getActivity().getResources().getStringArray(R.array.tab5);

        // Entry i is sound1980_(i+1), so title 0 pairs with sound1980_1 and title 27 with
        // sound1980_28.
        Integer [] tab5SoundIds = {R.raw.sound1980_1,
                R.raw.sound1980_2,
                R.raw.sound1980_3,
                R.raw.sound1980_4,
                R.raw.sound1980_5,
                R.raw.sound1980_6,
                R.raw.sound1980_7,
                R.raw.sound1980_8,
                R.raw.sound1980_9,
                R.raw.sound1980_10,
                R.raw.sound1980_11,
                R.raw.sound1980_12,
                R.raw.sound1980_13,
                R.raw.sound1980_14,
                R.raw.sound1980_15,
                R.raw.sound1980_16,
                R.raw.sound1980_17,
                R.raw.sound1980_18,
                R.raw.sound1980_19,
                R.raw.sound1980_20,
                R.raw.sound1980_21,
                R.raw.sound1980_22,
                R.raw.sound1980_23,
                R.raw.sound1980_24,
                R.raw.sound1980_25,
                R.raw.sound1980_26,
                R.raw.sound1980_27,
                R.raw.sound1980_28

        };

        // Cleared so a rebuilt view keeps 28 items instead of appending 28 more.
        soundList.clear();
        // The tab5 array must hold at least 28 titles, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int Tab5Pos = 0; Tab5Pos < 28; Tab5Pos++) {
            soundList.add(new SoundObject(tab5Mp3Titles[Tab5Pos], tab5SoundIds[Tab5Pos]));
        }

        SoundView = rootView.findViewById(R.id.tab5RecyclerView);
        // 28 items in 4 columns make exactly 7 full rows.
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
        // Runs after the framework teardown; the static call goes to EventHandlerClass, not to
        // this fragment's state.
        EventHandlerClass.releaseMediaPlayer();
    }

}
