/*
 * Builds a soundboard tab of eleven entries: onCreateView reads the tab11 titles and pairs each of
 * the first eleven with the raw resource at the same index. It refills soundList with those
 * SoundObject items and attaches Tab11Adapter and a four-column grid to the RecyclerView.
 * onDestroy calls the static EventHandlerClass.releaseMediaPlayer after super.onDestroy.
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
import com.soldalin.memesongsoundboard.adapters.Tab11Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab11 extends Fragment {

    Context context;

    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab11Adapter SoundAdapter = new Tab11Adapter(soundList);
    View mLayout;
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;


    public Tab11() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tab11_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab11);

        String[] tab11Mp3Titles = getActivity().getResources().getStringArray(R.array.tab11);

        // Entry i is sound1800_(i+1), so title 0 pairs with sound1800_1 and title 10 with
        // sound1800_11.
        Integer [] tab11SoundIds = { R.raw.sound1800_1,
                R.raw.sound1800_2,
                R.raw.sound1800_3,
                R.raw.sound1800_4,
                R.raw.sound1800_5,
                R.raw.sound1800_6,
                R.raw.sound1800_7,
                R.raw.sound1800_8,
                R.raw.sound1800_9,
                R.raw.sound1800_10,
                R.raw.sound1800_11,

        };

        // Cleared so a rebuilt view starts from an empty list rather than doubling it.
        soundList.clear();
        // The tab11 array must hold at least eleven titles, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int Tab11Pos = 0; Tab11Pos < 11; Tab11Pos++) {
            soundList.add(new SoundObject(tab11Mp3Titles[Tab11Pos], tab11SoundIds[Tab11Pos]));
        }

        SoundView = rootView.findViewById(R.id.tab11RecyclerView);
        // Eleven items over four columns give two full rows and three items on a third.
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
