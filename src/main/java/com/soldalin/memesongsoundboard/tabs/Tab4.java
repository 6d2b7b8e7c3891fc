/*
 * Builds a 28-entry soundboard tab: onCreateView pairs each of the first 28 tab4 titles with the
 * sound1990 resource at the same index, refills soundList with those SoundObject items, and
 * attaches Tab4Adapter and a four-column grid to the RecyclerView. onDestroy runs super.onDestroy
 * and then the static EventHandlerClass.releaseMediaPlayer.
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
import com.soldalin.memesongsoundboard.adapters.Tab4Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab4 extends Fragment {

    Context context;

    /**
     * There is one list per fragment instance, given to the adapter below at construction and
     * refilled in place by onCreateView.
     */
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab4Adapter SoundAdapter = new Tab4Adapter(soundList);
    View mLayout;
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;


    public Tab4() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tab4_layout, container, false);
        mLayout = rootView.findViewById(R.id.tab4);

        // Reading through getActivity needs the fragment attached to its activity, which holds
        // while onCreateView runs in the normal lifecycle.
        String[] tab4Mp3Titles = getActivity().getResources().getStringArray(R.array.tab4);

        Integer [] tab4SoundIds = {R.raw.sound1990_1, // Tab4Mp3Title[0]
                R.raw.sound1990_2, // Tab4Mp3Title[1]
                R.raw.sound1990_3, // Tab4Mp3Title[2]
                R.raw.sound1990_4, // Tab4Mp3Title[3]
                R.raw.sound1990_5, // Tab4Mp3Title[4]
                R.raw.sound1990_6, // Tab4Mp3Title[5]
                R.raw.sound1990_7, // Tab4Mp3Title[6]
                R.raw.sound1990_8, // Tab4Mp3Title[7]
                R.raw.sound1990_9, // Tab4Mp3Title[8]
                R.raw.sound1990_10, // Tab4Mp3Title[9]
                R.raw.sound1990_11, // Tab4Mp3Title[10]
                R.raw.sound1990_12, // Tab4Mp3Title[11]
                R.raw.sound1990_13, // Tab4Mp3Title[12]
                R.raw.sound1990_14, // Tab4Mp3Title[13]
                R.raw.sound1990_15, // Tab4Mp3Title[14]
                R.raw.sound1990_16, // Tab4Mp3Title[15]
                R.raw.sound1990_17, // Tab4Mp3Title[16]
                R.raw.sound1990_18, // Tab4Mp3Title[17]
                R.raw.sound1990_19, // Tab4Mp3Title[18]
                R.raw.sound1990_20, // Tab4Mp3Title[19]
                R.raw.sound1990_21, // Tab4Mp3Title[20]
                R.raw.sound1990_22, // Tab4Mp3Title[21]
                R.raw.sound1990_23, // Tab4Mp3Title[22]
                R.raw.sound1990_24, // Tab4Mp3Title[23]
                R.raw.sound1990_25, // Tab4Mp3Title[24]
                R.raw.sound1990_26, // Tab4Mp3Title[25]
                R.raw.sound1990_27, // Tab4Mp3Title[26]
                R.raw.sound1990_28 //  Tab4Mp3Title[27]

        };

        // Cleared first, so a view rebuilt for the same fragment shows 28 items rather than 56.
        soundList.clear();
        // The bound 28 matches the 28 resources listed; tab4 needs at least 28 titles, and any
        // later titles stay unused.
        for (int Tab4Pos = 0; Tab4Pos < 28; Tab4Pos++) {
            soundList.add(new SoundObject(tab4Mp3Titles[Tab4Pos], tab4SoundIds[Tab4Pos]));
        }


        SoundView = rootView.findViewById(R.id.tab4RecyclerView);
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
