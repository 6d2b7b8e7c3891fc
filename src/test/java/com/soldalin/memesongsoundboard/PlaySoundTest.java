/*
 * Taps grid buttons and watches the shadow MediaPlayers that SoundboardTest records, checking the
 * pressed art, the resource each player plays and when players are released.
 */
package com.soldalin.memesongsoundboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

public class PlaySoundTest extends SoundboardTest {

    @Test
    public void aTapShowsThePressedArtAndPlaysOneSoundAtATime() throws Exception {
        launch();
        RecyclerView grid = showTab(1, "tab2RecyclerView");
        View first = button(grid, 0);
        first.performClick();
        assertEquals(R.drawable.button2010_1x, art(first));
        MediaPlayer playing = awaitPlaying(1);
        assertEquals(R.raw.sound2010_1, shadowOf(playing).getSourceResId());
        // After 500 ms of main-looper time the posted runnable restores the normal art.
        idle(Duration.ofMillis(500));
        assertEquals(R.drawable.button2010_1, art(first));

        button(grid, 1).performClick();
        MediaPlayer next = awaitPlaying(2);
        // Starting the second sound stops and releases the first, and a released shadow player
        // reports END.
        assertEquals(State.END, shadowOf(playing).getState());
        assertEquals(R.raw.sound2010_2, shadowOf(next).getSourceResId());
    }

    @Test
    public void aFinishedSoundOrADestroyedTabReleasesThePlayer() throws Exception {
        launch();
        button(showTab(0, "tab1RecyclerView"), 16).performClick();
        MediaPlayer finished = awaitPlaying(1);
        assertEquals(R.raw.sound2000_38, shadowOf(finished).getSourceResId());
        // Sounds last one second under the test setup, so after a second the completion listener
        // has released the player.
        idle(Duration.ofSeconds(1));
        assertEquals(State.END, shadowOf(finished).getState());

        button(showTab(0, "tab1RecyclerView"), 0).performClick();
        MediaPlayer cut = awaitPlaying(2);
        // Destroying the activity has to release a player that is still playing.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(cut).getState());
        // mediaPlayer is static, so it is released again to keep this player out of later tests.
        EventHandlerClass.releaseMediaPlayer();
    }
}
