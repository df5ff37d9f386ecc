/*
 * Follows the launcher intent through the splash to LaunchActivityN and checks that screen. It
 * asks for storage when it opens, and Start opens MainActivity only once storage is granted. Back
 * uses a two-press rule that leads to a rate dialog, whose outcome is kept in the MyPref
 * preferences.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;

/** The launcher hands on to LaunchActivityN; its Start button and its back flow. */
public class LaunchTest extends AppTestBase {

    @Test
    public void launcherReachesLaunchScreenAndAsksForStorage() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be the splash for the rest of this path to hold.
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        SplashScreenActivity splash = launch(SplashScreenActivity.class, launcher);

        idleFor(SplashScreenActivity.SPLASH_TIME_OUT);
        assertTrue(splash.isFinishing());
        LaunchActivityN launch = openNext(LaunchActivityN.class);

        // Request code 112 comes from the screen opening; a Start press without permission asks
        // with code 0 instead.
        assertEquals(112, shadowOf(launch).getLastRequestedPermission().requestCode);
    }

    @Test
    public void startWithoutStoragePermissionAsksAndStays() {
        LaunchActivityN launch = launch(LaunchActivityN.class);
        // Clears any intent queued during launch, so the null check below sees only what Start
        // would start.
        host().getNextStartedActivity();

        launch.startButton.performClick();

        assertEquals(0, shadowOf(launch).getLastRequestedPermission().requestCode);
        assertNull(host().getNextStartedActivity());
    }

    @Test
    public void startWithStoragePermissionOpensHome() {
        host().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivityN launch = launch(LaunchActivityN.class);

        launch.startButton.performClick();

        openNext(MainActivity.class);
    }

    @Test
    public void backTwiceWithin2sShowsRateDialogWhoseRatingOpensStoreAndIsRemembered() {
        LaunchActivityN launch = launch(LaunchActivityN.class);

        launch.onBackPressed();
        // The first press only shows this toast.
        assertEquals("Please Click AGAIN", ShadowToast.getTextOfLatestToast());
        // 2001 ms is just past the 2 s window, so the next press counts as a first press again.
        idleFor(2001);
        launch.onBackPressed();
        assertNull("a press after 2 s counts as a first press", ShadowDialog.getLatestDialog());

        // This press comes within 2 s of the previous one, so the rate dialog opens.
        launch.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratUs)).setRating(4);

        // A rating of 4 opens the store page, finishes the screen and saves rateThisApp under the
        // rate key.
        Intent store = host().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.ralbemex.birthdaysongmaker"), store.getData());
        assertTrue(launch.isFinishing());
        assertEquals("rateThisApp", launch.getSharedPreferences("MyPref", 0).getString("rate", null));

        // With rate saved, a new screen finishes on the second press without a new dialog, so the
        // latest dialog is still the earlier one.
        LaunchActivityN again = launch(LaunchActivityN.class);
        again.onBackPressed();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogLaterClosesTheAppWithoutSaving() {
        host().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LaunchActivityN launch = launch(LaunchActivityN.class);
        launch.onBackPressed();
        launch.onBackPressed();

        // Later finishes the screen without starting anything and without writing the rate key.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLater).performClick();

        assertTrue(launch.isFinishing());
        assertNull(host().getNextStartedActivity());
        assertNull(launch.getSharedPreferences("MyPref", 0).getString("rate", null));
    }
}
