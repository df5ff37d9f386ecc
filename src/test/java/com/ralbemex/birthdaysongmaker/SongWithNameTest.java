/*
 * Checks BirthdaySongWithNameActivity2 against a local song server started for each test. A name
 * is typed and the download button pressed, then the test waits in real time for a toast or the
 * start of Play_Screenview. The file saved under the public Music folder must match the server's
 * bytes for that name. Play_Screenview is also opened directly on a written file to check play and
 * pause, completion, both share buttons and its download button.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import songsite.SongSiteServer;

/** The name-song screen downloads a song from the song site and opens the player on it. */
public class SongWithNameTest extends AppTestBase {
    public SongSiteServer site;

    @Before
    public void startSite() throws Exception {
        site = new SongSiteServer(0);
        // Each test gets its own server, and stopSite clears the property holding its URL so it
        // does not reach later tests.
        System.setProperty("birthdaysongmaker.songsite", site.url());
    }

    @After
    public void stopSite() {
        site.stop();
        System.clearProperty("birthdaysongmaker.songsite");
    }

    public static File songFile(String name) {
        // For Asha this gives Music/BirthdaySongMaker/Asha.mp3 under the public external storage
        // directory.
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        return new File(music, "BirthdaySongMaker/" + name + ".mp3");
    }

    public BirthdaySongWithNameActivity2 tapDownload(BirthdaySongWithNameActivity2 screen, String name) {
        screen.nameEditText.setText(name);
        screen.downloadButton.performClick();
        // idle runs the click's main-thread work; the network part finishes later, which is why
        // callers wait with waitUntil.
        idle();
        return screen;
    }

    public void assertToastAfterTap(String name, String toast) throws Exception {
        tapDownload(launch(BirthdaySongWithNameActivity2.class), name);
        // Waits up to 20 s of real time for the latest toast to have exactly this text; a
        // different toast keeps it waiting until it fails with timed out.
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(20));
    }

    public void assertDownloaded(BirthdaySongWithNameActivity2 screen, String name) throws Exception {
        tapDownload(screen, name);
        // Polling uses peek, so the intent stays queued for the assertStarted line.
        waitUntil(() -> host().peekNextStartedActivity() != null, Duration.ofSeconds(20));
        Intent player = assertStarted(Play_Screenview.class, host().getNextStartedActivity());
        File song = songFile(name);

        assertEquals(song.getPath(), player.getStringExtra("audiopath"));
        assertEquals(name, player.getStringExtra("bdayName"));
        assertTrue(player.getBooleanExtra("isfrommain", false));
        // The file on disk has to hold exactly the bytes the server serves for that name.
        assertArrayEquals(SongSiteServer.songFor(name), Files.readAllBytes(song.toPath()));
    }

    @Test
    public void eachNameDownloadsItsOwnSongAndOpensPlayer() throws Exception {
        BirthdaySongWithNameActivity2 screen = launch(BirthdaySongWithNameActivity2.class);

        // The first download goes through the interstitial, which sets the ad flag to false.
        assertDownloaded(screen, "Asha"); // through the interstitial gate
        assertEquals("false", app.getAdFlag());
        // Ravi follows within 25 s, so it starts without the ad.
        assertDownloaded(screen, "Ravi"); // within 25 s: straight on
    }

    @Test
    public void emptyNameAsksForName() throws Exception {
        assertToastAfterTap("", "Please Type First Name !");
    }

    @Test
    public void noNetworkAsksForConnection() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows the connection toast instead of downloading.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertToastAfterTap("Asha", "Please Check Your Internet Connection");
    }

    @Test
    public void nameWithoutLettersIsNotFound() throws Exception {
        // A name with no letters gets the same not-found toast as a failed download.
        assertToastAfterTap("123", "Sorry name not found Please enter right name!!");
    }

    @Test
    public void failedSongDownloadOpensNoPlayer() throws Exception {
        // With the /songs/ context removed, the server answers song requests with a 404, so the
        // download fails.
        site.server.removeContext("/songs/");

        assertToastAfterTap("Asha", "Sorry name not found Please enter right name!!");
        idle();
        // A failed download must not leave a player intent behind.
        assertNull(host().getNextStartedActivity());
    }

    public Play_Screenview openPlayer(String name) throws Exception {
        File song = songFile(name);
        // The folder may not exist yet; writing the file directly lets the player be tested
        // without a download.
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), SongSiteServer.songFor(name));
        Intent intent = new Intent(app, Play_Screenview.class)
                .putExtra("audiopath", song.getPath())
                .putExtra("bdayName", name)
                .putExtra("isfrommain", true);
        return launch(Play_Screenview.class, intent);
    }

    public static int backgroundRes(View view) {
        // Returns the resource id the background drawable was created from, so a button's state
        // can be read as btn_play or btn_pause.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysPausesAndCompletes() throws Exception {
        Play_Screenview player = openPlayer("Mira");
        assertEquals("Happy Birthday Mira", player.songNameText.getText().toString());

        player.playButton.performClick();
        assertTrue(player.isPlaying);
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.btn_pause, backgroundRes(player.playButton));

        player.playButton.performClick();
        assertFalse(player.isPlaying);
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.btn_play, backgroundRes(player.playButton));

        player.playButton.performClick();
        // Progress is set to 500 before completion so that the reset to 0 can be seen.
        player.seekBar.setProgress(500);
        // Calls the completion listener directly, as the video view would at the end of the song.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertFalse(player.isPlaying);
        assertEquals(0, player.seekBar.getProgress());
    }

    @Test
    public void bothShareButtonsShareTheSong() throws Exception {
        Play_Screenview player = openPlayer("Mira");

        for (View button : new View[] {player.shareButton, player.shareVideoButton}) {
            button.performClick();
            Intent chooser = host().getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // Each button has to share the mp3 as a file URI pointing at the saved song.
            assertEquals("file", stream.getScheme());
            assertEquals(songFile("Mira"), new File(stream.getPath()));
        }
    }

    @Test
    public void downloadButtonEndsDone() throws Exception {
        Play_Screenview player = openPlayer("Mira");

        player.downloadButton.performClick();
        // 4100 ms of looper time lets the button's delayed steps finish, so the checks below read
        // its final state.
        idleFor(4100);

        assertEquals(View.VISIBLE, player.downloadButton.getVisibility());
        assertFalse(player.downloadButton.isClickable());
        assertEquals(R.drawable.btn_done, shadowOf(player.downloadButton.getDrawable()).getCreatedFromResId());
    }
}
