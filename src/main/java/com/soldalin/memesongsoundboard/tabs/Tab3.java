/*
 * Builds a 47-entry soundboard tab: onCreateView pairs each of the first 47 tab3 titles with the
 * raw resource at the same index and refills soundList with the resulting SoundObject items. It
 * then attaches Tab3Adapter and a four-column grid layout to the RecyclerView found in the
 * inflated layout. onDestroy runs super.onDestroy and then the static
 * EventHandlerClass.releaseMediaPlayer.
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
import com.soldalin.memesongsoundboard.adapters.Tab3Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab3 extends Fragment {

    Context context;

    /**
     * Created with the fragment and passed to the adapter on the next line; later updates change
     * its contents rather than replacing it.
     */
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab3Adapter SoundAdapter = new Tab3Adapter(soundList);
    View mLayout;
    RecyclerView soundView;
    RecyclerView.LayoutManager SoundLayoutManager;

    public Tab3() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tab3_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab3);

        // Reading through getActivity needs the fragment attached to its activity, which holds
        // while onCreateView runs in the normal lifecycle.
        String[] tab3Mp3Titles = getActivity().getResources().getStringArray(R.array.tab3);

        // Entry i is sound2000_(i+1), so title 0 pairs with sound2000_1 and title 46 with
        // sound2000_47.
        Integer [] tab3SoundIds = {R.raw.sound2000_1,
                R.raw.sound2000_2,
                R.raw.sound2000_3,
                R.raw.sound2000_4,
                R.raw.sound2000_5,
                R.raw.sound2000_6,
                R.raw.sound2000_7,
                R.raw.sound2000_8,
                R.raw.sound2000_9,
                R.raw.sound2000_10,
                R.raw.sound2000_11,
                R.raw.sound2000_12,
                R.raw.sound2000_13,
                R.raw.sound2000_14,
                R.raw.sound2000_15,
                R.raw.sound2000_16,
                R.raw.sound2000_17,
                R.raw.sound2000_18,
                R.raw.sound2000_19,
                R.raw.sound2000_20,
                R.raw.sound2000_21,
                R.raw.sound2000_22,
                R.raw.sound2000_23,
                R.raw.sound2000_24,
                R.raw.sound2000_25,
                R.raw.sound2000_26,
                R.raw.sound2000_27,
                R.raw.sound2000_28,
                R.raw.sound2000_29,
                R.raw.sound2000_30,
                R.raw.sound2000_31,
                R.raw.sound2000_32,
                R.raw.sound2000_33,
                R.raw.sound2000_34,
                R.raw.sound2000_35,
                R.raw.sound2000_36,
                R.raw.sound2000_37,
                R.raw.sound2000_38,
                R.raw.sound2000_39,
                R.raw.sound2000_40,
                R.raw.sound2000_41,
                R.raw.sound2000_42,
                R.raw.sound2000_43,
                R.raw.sound2000_44,
                R.raw.sound2000_45,
                R.raw.sound2000_46,
                R.raw.sound2000_47

        };

        // Cleared so rebuilding the view keeps 47 items instead of appending 47 more.
        soundList.clear();
        // The tab3 array must hold at least 47 titles, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int Tab3Pos = 0; Tab3Pos < 47; Tab3Pos++) {
            soundList.add(new SoundObject(tab3Mp3Titles[Tab3Pos], tab3SoundIds[Tab3Pos]));
        }

        soundView = rootView.findViewById(R.id.tab3RecyclerView);
        // 47 items over 4 columns give 11 full rows and 3 items on a twelfth row.
        SoundLayoutManager = new GridLayoutManager(getContext(), 4); //4==column number
        soundView.setLayoutManager(SoundLayoutManager);
        soundView.setAdapter(SoundAdapter);
        return rootView;
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is a static call, so it goes to EventHandlerClass rather than to anything this
        // fragment holds.
        EventHandlerClass.releaseMediaPlayer();
    }

}
