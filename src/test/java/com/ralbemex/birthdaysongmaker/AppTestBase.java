/*
 * Gives each test a fresh start. resetProcessState clears static launch and ad state, and launch
 * and openNext start activities and record their controllers. tearDown destroys the screens still
 * alive and ends the process. Time moves on the main looper through idle, idleFor and waitUntil.
 */
package com.ralbemex.birthdaysongmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts screens as the host does, hands started intents on, and tears everything down. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Every activity started through launch is kept here so tearDown can reach it.
     */
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public GlobalClass app;

    @Before
    public void resetProcessState() {
        app = (GlobalClass) RuntimeEnvironment.getApplication();
        // Static fields outlive a single test, so they are reset here before any screen runs.
        LaunchActivityN.rateStatus = null;
        LaunchActivityN.laterStatus = null;
        LaunchActivityN.noStatus = null;
        AppOpenManager.isShowingAd = false;
        idle();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : controllers) {
            // Screens that a test already destroyed are left alone.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The 1000 ms lets delayed tasks posted during destruction run before the process is
        // ended.
        idleFor(1000);
        ((TestGlobalClass) app).endProcess();
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible, as a
        // launch by the host would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Starts the screen that the app asked for last, as the host would. */
    public <T extends Activity> T openNext(Class<T> expected) {
        // getNextStartedActivity removes the intent from the host's queue, so each started screen
        // can be opened once; a check that only inspects uses peekNextStartedActivity.
        return launch(expected, assertStarted(expected, shadowOf(app).getNextStartedActivity()));
    }

    /** Fails unless the intent is there and opens the expected screen. */
    public static Intent assertStarted(Class<?> expected, Intent intent) {
        // The null check comes first, so a missing intent fails with this message rather than a
        // NullPointerException.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return intent;
    }

    public ShadowApplication host() {
        return shadowOf(app);
    }

    public static void idle() {
        // Runs the tasks already due without moving the clock; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the main looper clock on by millis and runs each task that comes due on the way;
        // for example, idleFor(2000) reaches the splash's 2000 ms hand-on.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lets background work (Volley, AsyncTask) run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition, Duration limit) throws InterruptedException {
        // Uses wall-clock time, not looper time, because the work being waited on runs on real
        // threads.
        long end = System.currentTimeMillis() + limit.toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle delivers results that background threads posted to the main looper; with a 20 s
            // limit and 10 ms sleeps, this makes about 2000 rounds at most.
            idle();
            Thread.sleep(10);
        }
    }
}
