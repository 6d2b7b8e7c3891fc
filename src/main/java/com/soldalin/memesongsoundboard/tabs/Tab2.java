/*
 * Builds the largest soundboard tab: onCreateView reads the tab2 titles from the host activity's
 * resources, pairs each of the first 90 with the raw resource at the same index, and refills
 * soundList with those SoundObject items. The view then gets a four-column GridLayoutManager and
 * Tab2Adapter, which was built from soundList when the fragment was constructed. onDestroy calls
 * super.onDestroy and then the static EventHandlerClass.releaseMediaPlayer, the same release call
 * every tab here makes.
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
import com.soldalin.memesongsoundboard.adapters.Tab2Adapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab2 extends Fragment {

    Context context;

    /**
     * There is one list per fragment instance, passed to the adapter at construction; onCreateView
     * refills it in place instead of assigning a new list.
     */
    ArrayList<SoundObject> soundList = new ArrayList<>();
    Tab2Adapter SoundAdapter = new Tab2Adapter(soundList);
    View mLayout;
    RecyclerView SoundView;
    RecyclerView.LayoutManager SoundLayoutManager;

    public Tab2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tab2_layout, container, false);

        mLayout = rootView.findViewById(R.id.tab2);

        // Reading through getActivity needs the fragment attached to its activity, which holds
        // while onCreateView runs in the normal lifecycle.
        String[] tab2Mp3Titles = getActivity().getResources().getStringArray(R.array.tab2);

        // Entry i is sound2010_(i+1), so title 0 pairs with sound2010_1 and title 89 with
        // sound2010_90.
        Integer [] tab2SoundIds = {
                R.raw.sound2010_1,
                R.raw.sound2010_2,
                R.raw.sound2010_3,
                R.raw.sound2010_4,
                R.raw.sound2010_5,
                R.raw.sound2010_6,
                R.raw.sound2010_7,
                R.raw.sound2010_8,
                R.raw.sound2010_9,
                R.raw.sound2010_10,
                R.raw.sound2010_11,
                R.raw.sound2010_12,
                R.raw.sound2010_13,
                R.raw.sound2010_14,
                R.raw.sound2010_15,
                R.raw.sound2010_16,
                R.raw.sound2010_17,
                R.raw.sound2010_18,
                R.raw.sound2010_19,
                R.raw.sound2010_20,
                R.raw.sound2010_21,
                R.raw.sound2010_22,
                R.raw.sound2010_23,
                R.raw.sound2010_24,
                R.raw.sound2010_25,
                R.raw.sound2010_26,
                R.raw.sound2010_27,
                R.raw.sound2010_28,
                R.raw.sound2010_29,
                R.raw.sound2010_30,
                R.raw.sound2010_31,
                R.raw.sound2010_32,
                R.raw.sound2010_33,
                R.raw.sound2010_34,
                R.raw.sound2010_35,
                R.raw.sound2010_36,
                R.raw.sound2010_37,
                R.raw.sound2010_38,
                R.raw.sound2010_39,
                R.raw.sound2010_40,
                R.raw.sound2010_41,
                R.raw.sound2010_42,
                R.raw.sound2010_43,
                R.raw.sound2010_44,
                R.raw.sound2010_45,
                R.raw.sound2010_46,
                R.raw.sound2010_47,
                R.raw.sound2010_48,
                R.raw.sound2010_49,
                R.raw.sound2010_50,
                R.raw.sound2010_51,
                R.raw.sound2010_52,
                R.raw.sound2010_53,
                R.raw.sound2010_54,
                R.raw.sound2010_55,
                R.raw.sound2010_56,
                R.raw.sound2010_57,
                R.raw.sound2010_58,
                R.raw.sound2010_59,
                R.raw.sound2010_60,
                R.raw.sound2010_61,
                R.raw.sound2010_62,
                R.raw.sound2010_63,
                R.raw.sound2010_64,
                R.raw.sound2010_65,
                R.raw.sound2010_66,
                R.raw.sound2010_67,
                R.raw.sound2010_68,
                R.raw.sound2010_69,
                R.raw.sound2010_70,
                R.raw.sound2010_71,
                R.raw.sound2010_72,
                R.raw.sound2010_73,
                R.raw.sound2010_74,
                R.raw.sound2010_75,
                R.raw.sound2010_76,
                R.raw.sound2010_77,
                R.raw.sound2010_78,
                R.raw.sound2010_79,
                R.raw.sound2010_80,
                R.raw.sound2010_81,
                R.raw.sound2010_82,
                R.raw.sound2010_83,
                R.raw.sound2010_84,
                R.raw.sound2010_85,
                R.raw.sound2010_86,
                R.raw.sound2010_87,
                R.raw.sound2010_88,
                R.raw.sound2010_89,
                R.raw.sound2010_90

        };

        // Cleared first, so a view rebuilt for the same fragment shows 90 items, not 180.
        soundList.clear();
        // The bound 90 equals the resource count; the tab2 array needs at least 90 titles, and any
        // titles past the ninetieth are not shown.
        for (int Tab2Pos = 0; Tab2Pos < 90; Tab2Pos++) {
            soundList.add(new SoundObject(tab2Mp3Titles[Tab2Pos], tab2SoundIds[Tab2Pos]));
        }

        SoundView = rootView.findViewById(R.id.tab2RecyclerView);
        // 90 items over 4 columns give 22 full rows and 2 items on a 23rd row.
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
        // Runs after the framework teardown; the call is static, so it goes to EventHandlerClass
        // rather than to this fragment's state.
        EventHandlerClass.releaseMediaPlayer();
    }

}
