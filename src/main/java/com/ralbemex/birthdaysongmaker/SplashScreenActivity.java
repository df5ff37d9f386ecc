/*
 * Shows the splash layout full screen with the title and action bar hidden, then after
 * SPLASH_TIME_OUT milliseconds starts LaunchActivityN and finishes itself.
 */
package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the app name for a moment, then hands on to LaunchActivityN. AppOpenManager
 * shows no app-open ad over this screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * The value is in milliseconds; tests advance the main looper by this value to reach the
     * hand-on.
     */
    public static final int SPLASH_TIME_OUT = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, LaunchActivityN.class));
                // finish removes the splash from the back stack, so Back from LaunchActivityN does
                // not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
