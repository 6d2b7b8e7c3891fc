/*
 * Checks the first screen and every sound tab: the action bar title, the thirteen page titles in
 * order and the strip that shows them, then for each of the twelve sound tabs the grid's column
 * count, its row count and the title and art of its first and last rows.
 */
package com.soldalin.memesongsoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartAndBrowseTest extends SoundboardTest {

    @Test
    public void startShowsTheTabsUnderTheActionBar() {
        launch();
        assertEquals("Soundboard", activity.getActionBar().getTitle().toString());
        List<String> titles = new ArrayList<>();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            titles.add(pager.getAdapter().getPageTitle(page).toString());
        }
        assertEquals(Arrays.asList("Top", "2010s", "2000s", "1990s", "1980s", "1970s", "1960s",
                "1950s", "1940s", "1930s", "1800s", "1700s", "Favourites"), titles);
        ViewGroup strip = activity.findViewById(R.id.pagerTabStrip);
        assertTrue(strip instanceof PagerTabStrip);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            shown.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        // The strip shows only titles near the current page, so at page 0 only Top and 2010s are
        // required.
        assertTrue(shown.toString(), shown.contains("Top") && shown.contains("2010s"));
    }

    @Test
    public void eachTabShowsItsButtonsWithTitlesAndArt() {
        launch();
        // counts[i] is the expected row count of tab i + 1; for example Tab2, the 2010s, has 90
        // rows.
        int[] counts = {17, 90, 47, 28, 28, 17, 7, 2, 1, 2, 11, 4};
        for (int tab = 1; tab <= 12; tab++) {
            RecyclerView grid = showTab(tab - 1, "tab" + tab + "RecyclerView");
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(counts[tab - 1], grid.getAdapter().getItemCount());
            String[] titles = activity.getResources().getStringArray(
                    activity.getResources().getIdentifier("tab" + tab, "array", activity.getPackageName()));
            // Only the first and last rows are checked; for Tab9, with one row, both positions are
            // 0.
            for (int position : new int[] {0, counts[tab - 1] - 1}) {
                View button = button(grid, position);
                assertEquals(titles[position], title(button));
                // A placeholder title such as "2010s #63" names the art button2010_63.
                assertEquals(drawable(titles[position].replaceAll("(\\d+)s #(\\d+)", "button$1_$2")), art(button));
            }
        }
    }
}
