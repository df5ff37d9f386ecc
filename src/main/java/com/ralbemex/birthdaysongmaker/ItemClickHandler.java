/*
 * Links list taps in EnglishShayariActivity to DelayedShowTask. onItemClick animates the tapped
 * view and posts a task carrying this handler and the position, and the task uses the handler to
 * reach the activity's globals, nextIntent and scheduleAdReset.
 */
package com.ralbemex.birthdaysongmaker;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.shayari.ui.listener.ItemClickTouchListener;

public class ItemClickHandler implements ItemClickTouchListener.ItemClickCallback {

    public final EnglishShayariActivity activity;

    public ItemClickHandler( final EnglishShayariActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick( View view, final int position) {
        // Fade the tapped item in, then open it once the animation is done.
        YoYo.with(Techniques.FadeIn)
                .duration(400)
                .repeat(0)
                .playOn(view);

        new Handler().postDelayed(new DelayedShowTask(this, position), 400);
    }
}
