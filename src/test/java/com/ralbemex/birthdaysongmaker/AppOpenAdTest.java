/*
 * Checks the app-open ad through the app's first process observer, cast to AppOpenManager.
 * foregroundOnce loads an ad and then stops the only screen. One test brings that screen back and
 * sees the ad shown and then closed. The other starts the splash and sees the loaded ad left as it
 * was.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app-open ad when the app comes back to the foreground, never over the splash. */
public class AppOpenAdTest extends AppTestBase {

    public AppOpenManager manager() {
        return (AppOpenManager) ((TestGlobalClass) app).processObservers.get(0);
    }

    public ActivityController<LaunchActivityN> foregroundOnce() {
        ActivityController<LaunchActivityN> screen = Robolectric.buildActivity(LaunchActivityN.class).setup();
        controllers.add(screen);
        idle();
        assertNotNull("the first foreground loads an ad", manager().appOpenAd);
        // Pausing and stopping the only screen, then letting 1000 ms pass on the main looper,
        // makes the next start count as a return to the foreground.
        screen.pause().stop();
        idleFor(1000);
        return screen;
    }

    @Test
    public void showsWhenTheAppComesBackOverAScreen() {
        ActivityController<LaunchActivityN> screen = foregroundOnce();

        screen.start().resume();
        // runOneTask runs only the first queued task, which catches the ad while it is up; the
        // following idle runs the rest and clears isShowingAd.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AppOpenManager.isShowingAd);

        idle();
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void notShownOverTheSplash() {
        foregroundOnce();
        Object loaded = manager().appOpenAd;

        launch(SplashScreenActivity.class);
        idle();

        assertFalse(AppOpenManager.isShowingAd);
        assertSame(loaded, manager().appOpenAd);
        // The same ad object with no callback set shows that it was neither shown nor replaced.
        assertNull(manager().appOpenAd.callback);
    }
}
