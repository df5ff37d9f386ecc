package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Runs on the main thread after the tap delay; either shows an interstitial or opens the full
 * shayari screen directly.
 */
public class DelayedLaunchTask implements Runnable {

    public final ShayariClickListener listener;
    public final int position;

    public DelayedLaunchTask(ShayariClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {

        // Throws a NullPointerException if getAdFlag() returns null, so the flag must be set before
        // the first tap arrives.
        if (listener.activity.globalClass.getAdFlag().equals("true")) {

            // Reset before the ad is shown, so taps in the next 25 s skip ads even if this ad
            // fails.
            listener.activity.globalClass.setAdFlag("false");
            listener.activity.scheduleInterstitial();

            // Null means no ad is loaded or it was already used; in either case the screen opens
            // directly.
            if (listener.activity.globalClass.interstitialAd != null) {
                listener.activity.globalClass.interstitialAd.d(listener.activity);
                // The callback is registered after the show call; the screen opens later from the
                // dismiss or failure callback, not here.
                listener.activity.globalClass.interstitialAd
                        .b(new InterstitialAdCallback(this));
            } else {
                // No Ads to show. Directly open the requested screen
                Bundle bundle = new Bundle();
                bundle.putStringArray("shayari_array", listener.activity.globalClass.getShayariArray());

                listener.activity.intent = new Intent(listener.activity, FullShayariPageActivity.class);

                listener.activity.intent.putExtras(bundle);
                // The position is an index into shayari_array, valid for 0 to 55 with the current
                // list.
                listener.activity.intent.putExtra("position", position);

                listener.activity.startActivity(listener.activity.intent);

                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        } else {
            // Scenario: Ad Timer has not ended. Don't show Ads.

            // No Ads to show. Directly open the requested screen
            Bundle bundle = new Bundle();
            bundle.putStringArray("shayari_array", listener.activity.globalClass.getShayariArray());

            listener.activity.intent = new Intent(listener.activity, FullShayariPageActivity.class);

            listener.activity.intent.putExtras(bundle);
            listener.activity.intent.putExtra("position", position);

            listener.activity.startActivity(listener.activity.intent);
        }
    }
}
