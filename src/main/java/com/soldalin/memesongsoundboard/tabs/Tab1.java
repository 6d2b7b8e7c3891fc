/*
 * Builds one soundboard tab: onCreateView pairs each of the first 17 tab1 titles with a raw sound
 * resource by index, stores the pairs as SoundObject items in soundList, and shows them through
 * Tab1Adapter in a four-column RecyclerView. Its resources come from several groups, and some are
 * also listed by other tabs, such as sound2010_63 in Tab2. onDestroy calls the static
 * EventHandlerClass.releaseMediaPlayer.
 */
package com.soldalin.memesongsoundboard.tabs;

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
import com.soldalin.memesongsoundboard.adapters.Tab1Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab1 extends Fragment {
    View mLayout;
    RecyclerView soundview;
    RecyclerView.LayoutManager SoundLayoutManager;

    ArrayList<SoundObject> soundList = new ArrayList<>();
    public Tab1Adapter SoundAdapter = new Tab1Adapter(soundList);


    public Tab1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.tab1_layout, container, false);
         mLayout = rootView.findViewById(R.id.tab1);
        String[] tab1Mp3Titles = getActivity().getResources().getStringArray(R.array.tab1);

        // Position i here pairs with title i, so position 0 joins the first title to sound2010_63.
        Integer [] tab1SoundIds = {R.raw.sound2010_63,
                R.raw.sound2010_67,
                R.raw.sound2010_85,
                R.raw.sound2010_86,
                R.raw.sound2000_37,
                R.raw.sound2000_12,
                R.raw.sound2000_20,
                R.raw.sound1970_15,
                R.raw.sound1970_16,
                R.raw.sound1970_3,
                R.raw.sound1990_17,
                R.raw.sound1990_19,
                R.raw.sound1990_22,
                R.raw.sound1990_26,
                R.raw.sound1980_12,
                R.raw.sound1970_8,
                R.raw.sound2000_38



        };

        // Emptying first keeps exactly 17 items when the view is rebuilt for the same fragment,
        // instead of appending another copy.
        soundList.clear();
        // The tab1 array needs at least 17 titles, or the indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int Tab1Pos = 0; Tab1Pos < 17; Tab1Pos++) {
            soundList.add(new SoundObject(tab1Mp3Titles[Tab1Pos], tab1SoundIds[Tab1Pos]));
        }

        soundview = rootView.findViewById(R.id.tab1RecyclerView);
        // 17 items over 4 columns make four full rows and put one item on a fifth row.
        SoundLayoutManager = new GridLayoutManager(getContext(), 4); //4==column number
        soundview.setLayoutManager(SoundLayoutManager);
        soundview.setAdapter(SoundAdapter);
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
