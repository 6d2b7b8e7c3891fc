/*
 * Base for the Robolectric interface tests: before each test every MediaPlayer reports a
 * one-second duration and is recorded in players as it is created. launch takes MainActivity
 * through its whole start-up lifecycle, and showTab, button, title and art then reach pages and
 * rows as a user would. awaitPlaying polls for the player that a tap starts on its own thread.
 * idle advances the paused main looper, which is how posted delays such as the 500 ms art restore
 * get run.
 */
package com.soldalin.memesongsoundboard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts MainActivity as the launcher does and reaches its tabs and buttons the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SoundboardTest {
    /** Every MediaPlayer that the app creates, in order. */
    final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ViewPager pager;

    @Before
    public void soundsLastOneSecond() {
        // MediaInfo(1000, 0) gives every source a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players are created on the tap's playing thread while the test thread reads the list,
        // which is why players is a CopyOnWriteArrayList.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    MainActivity launch() {
        // setup runs create, start, resume and makes the activity visible, as a launch would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
        return activity;
    }

    /** Shows the pager's page and returns its grid, found by its id's name. */
    RecyclerView showTab(int page, String gridId) {
        // Switching without smooth scrolling, then idling, lets the page's fragment build its view
        // before the grid is looked up.
        pager.setCurrentItem(page, false);
        idle(Duration.ZERO);
        // Ids are looked up by name so callers can build names such as tab4RecyclerView from a tab
        // number.
        return activity.findViewById(activity.getResources().getIdentifier(gridId, "id", activity.getPackageName()));
    }

    static View button(RecyclerView grid, int position) {
        // Scrolling alone only asks for a layout; measuring and laying out here attaches the row,
        // because findViewHolderForAdapterPosition returns null for rows not laid out.
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(View button) {
        return ((TextView) button.findViewById(R.id.textViewItem)).getText().toString();
    }

    /** The drawable resource that the button's picture was decoded from. */
    static int art(View button) {
        ImageView image = button.findViewById(R.id.imageViewItem);
        // The shadow bitmap remembers the drawable resource it was decoded from, which tells the
        // normal art from the pressed art.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    int drawable(String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Waits for the playing thread that a tap starts to have started the count-th player. */
    MediaPlayer awaitPlaying(int count) throws InterruptedException {
        // Up to 500 tries of 10 ms each, about five seconds, before failing.
        for (int tries = 0; tries < 500; tries++) {
            // The count-th player has to be STARTED and not just created, since create comes
            // before start on the playing thread.
            if (players.size() >= count
                    && shadowOf(players.get(count - 1)).getState() == ShadowMediaPlayer.State.STARTED) {
                return players.get(count - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("player " + count + " did not start");
    }
}
