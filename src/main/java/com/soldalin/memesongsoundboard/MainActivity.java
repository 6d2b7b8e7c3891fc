/*
 * Builds the launcher screen: onCreate inflates activity_main, finds the ViewPager with id pager
 * and gives it a TabsAdapter fed with the string array tab_titles. The adapter turns each page
 * position into a new fragment, positions 0 to 11 into Tab1 to Tab12 and any other position into
 * Favourites. The page count and the strip titles come from the titles array alone, so that
 * array's length decides how many pages exist.
 */
package com.soldalin.memesongsoundboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldalin.memesongsoundboard.tabs.Favourites;
import com.soldalin.memesongsoundboard.tabs.Tab1;
import com.soldalin.memesongsoundboard.tabs.Tab10;
import com.soldalin.memesongsoundboard.tabs.Tab11;
import com.soldalin.memesongsoundboard.tabs.Tab12;
import com.soldalin.memesongsoundboard.tabs.Tab2;
import com.soldalin.memesongsoundboard.tabs.Tab3;
import com.soldalin.memesongsoundboard.tabs.Tab4;
import com.soldalin.memesongsoundboard.tabs.Tab5;
import com.soldalin.memesongsoundboard.tabs.Tab6;
import com.soldalin.memesongsoundboard.tabs.Tab7;
import com.soldalin.memesongsoundboard.tabs.Tab8;
import com.soldalin.memesongsoundboard.tabs.Tab9;

/**
 * The launcher activity: a swipeable pager of the tabs under a strip of their titles.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first because it restores the fragments that the FragmentManager
        // saved, before the pager asks the adapter for any.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter from androidx needs the support FragmentManager, not the platform
        // one.
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.tab_titles)));
    }

    /**
     * Gives Tab1 to Tab12, then Favourites, titled by R.array.tab_titles.
     */
    static class TabsAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        TabsAdapter(FragmentManager fm, String[] titles) {
            // With this behaviour only the visible page's fragment reaches RESUMED; the
            // neighbouring pages that the pager keeps built stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager holds no fragment for that position yet;
            // position 12, the thirteenth title, falls to default and yields Favourites.
            switch (position) {
                case 0: return new Tab1();
                case 1: return new Tab2();
                case 2: return new Tab3();
                case 3: return new Tab4();
                case 4: return new Tab5();
                case 5: return new Tab6();
                case 6: return new Tab7();
                case 7: return new Tab8();
                case 8: return new Tab9();
                case 9: return new Tab10();
                case 10: return new Tab11();
                case 11: return new Tab12();
                default: return new Favourites();
            }
        }

        @Override
        public int getCount() {
            // The count comes from the titles, not from the switch: with 13 titles the pages are 0
            // to 12, and any extra title would get another Favourites page.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions below getCount, so the index stays inside the
            // array.
            return titles[position];
        }
    }
}
