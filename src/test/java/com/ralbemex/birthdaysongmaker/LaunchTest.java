package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;

/** Jobs 1 and 2: the launcher hands on to LaunchActivityN, whose Start button opens Home. */
public class LaunchTest extends AppTestBase {

    @Test
    public void launcherReachesLaunchScreenAndAsksForStorage() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        SplashScreenActivity splash = launch(SplashScreenActivity.class, launcher);

        idleFor(SplashScreenActivity.SPLASH_TIME_OUT);
        assertTrue(splash.isFinishing());
        LaunchActivityN launch = openNext(LaunchActivityN.class);

        assertEquals(112, shadowOf(launch).getLastRequestedPermission().requestCode);
    }

    @Test
    public void startWithoutStoragePermissionAsksAndStays() {
        LaunchActivityN launch = launch(LaunchActivityN.class);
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
}
