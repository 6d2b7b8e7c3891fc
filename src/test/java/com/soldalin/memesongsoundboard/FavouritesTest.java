/*
 * Checks favourites end to end through the interface: a long press opens the popup, choosing its
 * one item saves or removes the sound, and the Favourites tab at page 12 shows the stored list.
 * longPress and choose both act on the latest Robolectric popup, so each long press has to be
 * followed by its choice before the next one. The restart case relies on the stored favourites
 * outliving the destroyed activity.
 */
package com.soldalin.memesongsoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class FavouritesTest extends SoundboardTest {

    /** Long-presses the button and returns the popup's one item, checking its title. */
    static MenuItem longPress(View button, String offer) {
        button.performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertEquals(1, popup.getMenu().size());
        MenuItem item = popup.getMenu().getItem(0);
        assertEquals(offer, item.getTitle().toString());
        return item;
    }

    static void choose(MenuItem item) {
        // performIdentifierAction runs the popup's click listener as a tap on the item would, so
        // the favourites are written synchronously.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item.getItemId(), 0);
    }

    RecyclerView favourites() {
        return showTab(12, "favouritesRecyclerView");
    }

    @Test
    public void addedFavouriteIsShownAndSurvivesARestart() throws Exception {
        launch();
        View button = button(showTab(3, "tab4RecyclerView"), 27);
        // Position 27 of the 1990s grid is its twenty-eighth button, hence the title 1990s #28
        // checked after the restart.
        choose(longPress(button, "Add to favourites"));
        assertEquals(1, favourites().getAdapter().getItemCount());

        // After destroying and relaunching, the row can only come from the stored preferences, not
        // from anything kept in memory.
        controller.pause().stop().destroy();
        launch();
        View favourite = button(favourites(), 0);
        assertEquals("1990s #28", title(favourite));
        assertEquals(R.drawable.button1990_28, art(favourite));
        favourite.performClick();
        // Checked straight after the click, before the 500 ms delay puts the normal art back.
        assertEquals(R.drawable.button1990_28x, art(favourite));
        assertEquals(R.raw.sound1990_28, shadowOf(awaitPlaying(1)).getSourceResId());
    }

    @Test
    public void dismissingAddsNothingAndASoundIsAddedOnce() {
        launch();
        RecyclerView grid = showTab(0, "tab1RecyclerView");
        longPress(button(grid, 2), "Add to favourites");
        // Dismissing never runs onMenuItemClick, so nothing is stored.
        ShadowPopupMenu.getLatestPopupMenu().dismiss();
        assertEquals(0, favourites().getAdapter().getItemCount());

        grid = showTab(0, "tab1RecyclerView");
        choose(longPress(button(grid, 2), "Add to favourites"));
        // The second add finds a saved entry with the same Sound_ID and skips it.
        choose(longPress(button(grid, 2), "Add to favourites"));
        // Expects this 2010s button to play the same raw sound as the Top button, so it counts as
        // a duplicate and the count stays 1.
        choose(longPress(button(showTab(1, "tab2RecyclerView"), 84), "Add to favourites"));
        assertEquals(1, favourites().getAdapter().getItemCount());
    }

    @Test
    public void removingAFavouriteTakesItOffTheTab() {
        launch();
        choose(longPress(button(showTab(2, "tab3RecyclerView"), 0), "Add to favourites"));
        choose(longPress(button(showTab(2, "tab3RecyclerView"), 1), "Add to favourites"));
        RecyclerView grid = favourites();
        assertEquals(2, grid.getAdapter().getItemCount());

        // Row 0 is the first sound added, since favourites keep the order of adding.
        choose(longPress(button(grid, 0), "Remove from favourites"));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("2000s #2", title(button(grid, 0)));
        // The stored list agrees with the grid, so the removal was written and not only shown.
        assertEquals(1, EventHandlerClass.getFavourites(activity).size());
    }
}
