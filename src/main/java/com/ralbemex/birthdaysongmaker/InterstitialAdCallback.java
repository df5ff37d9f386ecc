package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import d.f.b.b.a.a_2;
import d.f.b.b.a.j;

/**
 * Opens the full shayari screen once the interstitial ends, whether it was dismissed or failed to
 * show, and starts loading the next ad.
 */
public class InterstitialAdCallback extends j {

    public final DelayedLaunchTask task;

    public InterstitialAdCallback(DelayedLaunchTask task) {
        this.task = task;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void a() {
        // Set the ad reference to null so you don't show the ad a second time.
        task.listener.activity.globalClass.interstitialAd = null;
        // Begins loading a new ad right away, so one may be ready by the time the 25 s timer sets
        // the flag again.
        task.listener.activity.globalClass.loadInterstitialAd();

        Bundle bundle = new Bundle();
        bundle.putStringArray("shayari_array", task.listener.activity.globalClass.getShayariArray());

        task.listener.activity.intent = new Intent(task.listener.activity, FullShayariPageActivity.class);

        task.listener.activity.intent.putExtras(bundle);
        task.listener.activity.intent.putExtra("position", task.position);

        task.listener.activity.startActivity(task.listener.activity.intent);
        Log.d("TAG", "The ad was dismissed.");
    }


    // Called when fullscreen content failed to show.
    @Override
    public void b(a_2 adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        task.listener.activity.globalClass.interstitialAd = null;
        // A failed show also uses up the ad; the reload gives later taps a new one.
        task.listener.activity.globalClass.loadInterstitialAd();

        Bundle bundle = new Bundle();
        bundle.putStringArray("shayari_array", task.listener.activity.globalClass.getShayariArray());

        task.listener.activity.intent = new Intent(task.listener.activity, FullShayariPageActivity.class);

        task.listener.activity.intent.putExtras(bundle);
        task.listener.activity.intent.putExtra("position", task.position);

        task.listener.activity.startActivity(task.listener.activity.intent);

        Log.d("TAG", "The ad failed to show.");
    }

    // Called when fullscreen content is shown.
    // Make sure to set your reference to null so you don't
    // show it a second time.
    @Override
    public void d() {
        // Cleared on show as well, so a second tap during the ad finds null and does not show it
        // again; dismiss clears it again with no harm.
        task.listener.activity.globalClass.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
