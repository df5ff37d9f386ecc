/*
 * Robolectric tests for the wish pictures: a tap in the wish grid must pass the tapped drawable to
 * FullImageViewActivity under the "Image" extra, and that screen's buttons must save or share the
 * picture. Before each test Pictures is moved under the external storage root, so files written to
 * Pictures/BirthdaySongMaker fall inside the FileProvider's external-path. Downloads are found by
 * the BirthdayWish-*.jpg pattern, and shares by a PNG named from the activity's imageName. Native
 * graphics mode lets BitmapFactory decode the written bytes for real.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A tapped wish picture opens full screen, where it can be downloaded and shared. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishPictureTest extends AppTestBase {

    /** As on a device, Pictures lies under the external storage root that the FileProvider's external-path uses. */
    @Before
    public void picturesUnderExternalStorage() {
        // Without this, Robolectric resolves public directories apart from the external storage
        // root, and the share URI could not be built from the file.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    private static File wishFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdaySongMaker");
    }

    private static File[] downloads() {
        // Only BirthdayWish-*.jpg files count, so the PNGs that sharing writes to the same folder
        // never change the download count.
        File[] files = wishFolder().listFiles((dir, name) -> name.startsWith("BirthdayWish-") && name.endsWith(".jpg"));
        // listFiles gives null while the folder does not exist yet, as before the first download;
        // that counts as zero files.
        return files == null ? new File[0] : files;
    }

    private FullImageViewActivity openSecondWish() {
        return launch(FullImageViewActivity.class,
                new Intent(app, FullImageViewActivity.class).putExtra("Image", R.drawable.wish_2));
    }

    @Test
    public void tappingTheSecondPictureOpensItFullScreen() {
        WishPhotoActivity wishes = launch(WishPhotoActivity.class);
        idle();

        // Position 1 is the second cell, and the id comes from the adapter, so the click listener
        // gets the same arguments a real tap would.
        wishes.wishGrid.performItemClick(wishes.wishGrid.getChildAt(1), 1, wishes.wishGrid.getAdapter().getItemId(1));

        FullImageViewActivity full = openNext(FullImageViewActivity.class);
        assertEquals(R.drawable.wish_2, full.getIntent().getIntExtra("Image", 0));
    }

    @Test
    public void downloadAfterTheAdWritesOnePictureAndReportsProgress() throws IOException {
        FullImageViewActivity full = openSecondWish();
        // The later check is against this count, so files already in the folder don't matter.
        int before = downloads().length;
        // The interstitial must already be loaded, since the download is expected to follow the
        // ad.
        assertNotNull(app.interstitialAd);

        full.downloadButton.performClick();
        idle();

        File[] after = downloads();
        assertEquals(before + 1, after.length);
        byte[] jpeg = Files.readAllBytes(after[0].toPath());
        // A null bitmap here would mean the file holds no decodable image.
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        assertEquals("Downloading..", ShadowToast.getTextOfLatestToast());

        // Advances the clock past the activity's progress updates, so the bar is hidden and the
        // final toast has replaced "Downloading..".
        idleFor(4100);
        assertEquals(View.GONE, full.progressBar.getVisibility());
        assertEquals("Download Complet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() {
        FullImageViewActivity full = openSecondWish();

        full.shareButton.performClick();

        Intent chooser = host().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // This authority must match the FileProvider's, or the content URI could not have been
        // made.
        assertEquals("com.ralbemex.birthdaysongmaker.provider", stream.getAuthority());
        assertTrue(new File(wishFolder(), "BirthdayWish" + full.imageName + ".PNG").isFile());
    }
}
