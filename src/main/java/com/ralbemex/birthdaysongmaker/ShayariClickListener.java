package com.ralbemex.birthdaysongmaker;

import android.os.Handler;
import android.view.View;

import app.shayari.ui.listener.ItemClickTouchListener;

/**
 * Helper class to launch the full shayari screen with the selected shayari
 * after some delay is triggered. This will also trigger interstitials if they are available
 * at that moment.
 */
public class ShayariClickListener implements ItemClickTouchListener.ItemClickCallback {

    /**
     * The activity is kept for as long as this listener and any pending DelayedLaunchTask live.
     */
    public final HindiShayariActivity activity;

    public ShayariClickListener(HindiShayariActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view,final int position) {

        // Launch is delayed 400 ms; the position is captured now, so a later list change does not
        // alter it.
        new Handler().postDelayed(
                new DelayedLaunchTask(this, position),
                400);

    }

}
