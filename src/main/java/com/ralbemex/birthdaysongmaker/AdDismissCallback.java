package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import d.f.b.b.a.a_2;
import d.f.b.b.a.j;

/**
 * Finishes the row-tap flow once the interstitial closes or fails. It opens the full page for the
 * stored position.
 */
public class AdDismissCallback extends j {

    public final DelayedShowTask task;

    public AdDismissCallback(final DelayedShowTask task){
        this.task = task;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        task.handler.activity.globals.interstitialAd = null;

        // The reference is cleared first so the used ad is never shown again, then a fresh one is
        // loaded for the next allowed tap.
        task.handler.activity.globals.loadInterstitialAd();
        Bundle bundle = new Bundle();
        bundle.putStringArray("shayari_array", task.handler.activity.globals.getShayariArray());

        // The intent is built from the global array and the captured position. These match the
        // values the ad-free path would have used.
        task.handler.activity.nextIntent = new Intent(task.handler.activity, FullShayariPageActivity.class);
        task.handler.activity.nextIntent.putExtras(bundle);
        task.handler.activity.nextIntent.putExtra("position", task.position);
        task.handler.activity.nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        task.handler.activity.startActivity( task.handler.activity.nextIntent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void d() {
        // Called when fullscreen content is shown.
        task.handler.activity.globals.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    /**
     * A failed show still navigates, so the user always reaches the page they tapped.
     */
    @Override
    public void b(final a_2 adError) {
        // Called when fullscreen content fails to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        task.handler.activity.globals.interstitialAd = null;

        task.handler.activity.globals.loadInterstitialAd();

        Bundle bundle = new Bundle();
        bundle.putStringArray("shayari_array", task.handler.activity.globals.getShayariArray());

        task.handler.activity.nextIntent = new Intent( task.handler.activity, FullShayariPageActivity.class);
        task.handler.activity.nextIntent.putExtras(bundle);
        task.handler.activity.nextIntent.putExtra("position", task.position);
        task.handler.activity.nextIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        task.handler.activity.startActivity( task.handler.activity.nextIntent);
        Log.d("TAG", "The ad failed to show.");
    }
}
