/*
 * Covers two paths. In Select_Category_Activity, the first tile tap waits for the interstitial and
 * a second tap within 25 s opens at once. In Song_play_Activity, the player is checked for the
 * kids data source and for pause and resume. @Before gives every media source a known duration,
 * and @After resets the player's static state.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A category tile opens the song screen behind the shared ad gate; the song screen plays that category's song. */
public class CategorySongTest extends AppTestBase {

    @Before
    public void knowEverySong() {
        // Shadow media players throw on sources they have no info for; this gives every source 800
        // ms of duration and a preparation delay of 0, so prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    @After
    public void forgetSongs() {
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void firstTileWaitsForTheAdAndASecondTileWithin25SecondsOpensAtOnce() {
        Select_Category_Activity select = launch(Select_Category_Activity.class);
        host().clearNextStartedActivities();
        // The flag reads true before any tap, the state in which a tap goes through the
        // interstitial.
        assertEquals("true", app.getAdFlag());

        select.kidsImage.performClick();

        // Nothing is started right after the tap; the screen opens only once the looper runs the
        // ad's tasks.
        assertNull(host().getNextStartedActivity());
        idle();
        Song_play_Activity kids = openNext(Song_play_Activity.class);
        assertEquals("Bdaysong_Kids", kids.getIntent().getStringExtra("Category"));

        // 10 s is inside the 25 s window, so the second tile opens straight away.
        idleFor(10_000);
        select.girlfriendImage.performClick();

        Intent next = assertStarted(Song_play_Activity.class, host().getNextStartedActivity());
        assertEquals("Bdaysong_Girlfriend", next.getStringExtra("Category"));
    }

    @Test
    public void songScreenPlaysTheCategorySongAndTheButtonPausesAndResumes() {
        Intent intent = new Intent(app, Song_play_Activity.class).putExtra("Category", "Bdaysong_Kids");
        Song_play_Activity song = launch(Song_play_Activity.class, intent);
        ShadowMediaPlayer player = shadowOf(song.mediaPlayer);

        // The expected URI uses R.raw.bdaysong_kids, which checks that the lower-cased category
        // found the right raw file.
        Uri kidsSong = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.bdaysong_kids);
        assertEquals(DataSource.toDataSource(app, kidsSong), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(song.mediaPlayer.isPlaying());

        song.playPauseButton.performClick();
        assertFalse(song.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

        song.playPauseButton.performClick();
        assertTrue(song.mediaPlayer.isPlaying());
    }
}
