/*
 * Keeps one object from a_2 in appOpenAd and offers it to the foreground activity when the whole
 * app returns to the foreground. loadAd passes loadCallback to a_2.a, and that callback's b stores
 * the result and stamps loadTime. isAdAvailable then treats the stored object as usable for four
 * hours. The activity callbacks keep currentActivity pointing at the latest started or resumed
 * activity. The process-level onStart reads that activity's class name: it skips
 * SplashScreenActivity and calls showAdIfAvailable for any other. The static isShowingAd flag, set
 * and cleared by the j callback, blocks a second show while one is up.
 */
package com.ralbemex.birthdaysongmaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import d.f.b.b.a.f_2;
import d.f.b.b.a.j;
import d.f.b.b.a.k;
import d.f.b.b.a.u.a_2;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so every instance shares it; only the j callback changes it, setting it in d() and
     * clearing it in a().
     */
    public static boolean isShowingAd = false;
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final GlobalClass application;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last store into appOpenAd. It is 0 until then, and isAdAvailable
     * also requires a non-null appOpenAd.
     */
    public long loadTime = 0;
    /**
     * Constructor
     */
    public AppOpenManager(GlobalClass myApplication)
    {
        this.application = myApplication;
        // Registering here lets the started, resumed and destroyed callbacks keep currentActivity
        // current for showAdIfAvailable.
        this.application.registerActivityLifecycleCallbacks(this);
        // Registered on the process lifecycle, so onStart runs when the whole app returns to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Skips the request while the stored object is under four hours old, so calls from onStart
        // or the dismiss path never replace a usable one.
        if (isAdAvailable()) {
            return;
        }
        // Each request builds a new callback. a() ignores failures, so appOpenAd stays null and
        // the next foreground return tries again through showAdIfAvailable.
        loadCallback =
             new a_2.a_3() {
                        @Override
                        public void a(@NonNull k loadAdError) {
                        }

                        @Override
                        public void b(a_2 ad) {
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                        }
                    };
             f_2 request = createAdRequest();
                a_2.a(
                        application,
                        application.getString(R.string.openad_id),
                        request,
                        1,
                        loadCallback);
    }

    /** ad request.*/
    public final f_2 createAdRequest() {
        return new f_2.a_2().c();
    }

    /** Check if ad exists and can be shown.*/
    public boolean isAdAvailable() {
        // Example: an object stored three hours ago passes; one stored five hours ago fails
        // wasLoadedWithin(4), so the next call requests a new one.
        return appOpenAd != null && wasLoadedWithin(4L);
    }

    /** Shows the ad if one isn't already showing. */

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            j fullScreenContentCallback =
                    new j() {
                        @Override
                        public void a() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.e("addissmissed","1111111");

                            // Requests a replacement as soon as the current one is dismissed.
                            loadAd();
                            super.a();
                        }
                        @Override
                        public void b(@NonNull d.f.b.b.a.a_2 fullScreenAdError)
                        {
                            Log.e("addissmissed","3333333");
                            // Called when fullscreen content failed to show.
                            super.b(fullScreenAdError);
                        }
                        @Override
                        public void d() {
                            isShowingAd = true;
                            super.d();

                        }
                    };
            // The callback is attached before c(currentActivity) is called, so its d(), a() and
            // b() hooks are in place for that call.
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);

        }
        else
        {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
            // Three seconds after a failed show, currentActivity is cleared on the main thread.
            // The next activity start or resume sets it again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    currentActivity=null;
                }
            },3000);

        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    public final boolean wasLoadedWithin(long numHours) {
        // Example: with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. A difference of
        // 18,000,000 ms (five hours) gives false, and because the test is strict, exactly four
        // hours also gives false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }










    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
currentActivity=activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity=activity;

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.e("addissmissed","222222222");

        // Clears the reference whichever activity is destroyed, even when it is not the one held.
        currentActivity=null;
    }
    /**
     * Called through AppOpenManager_LifecycleAdapter when the process lifecycle reaches ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
       // Keeps the text after the last dot, so "ui.SplashScreenActivity" becomes
       // "SplashScreenActivity". With no dot, lastIndexOf gives -1 and substring(0) keeps the
       // whole name.
       String activityName= currentActivity.getLocalClassName().substring(currentActivity.getLocalClassName().lastIndexOf(".")+1);
Log.d(LOG_TAG,activityName+"="+SplashScreenActivity.class.getSimpleName());

        // On a return to SplashScreenActivity nothing is shown or loaded here.
        if (activityName.equals(SplashScreenActivity.class.getSimpleName())){
            Log.d(LOG_TAG,"onStartSplash");
        }
         else{
            showAdIfAvailable();
            Log.d(LOG_TAG, "onStart");
            Log.d(LOG_TAG,"onStartNotSplash");
        }

        }

}
