/*
 * Drives one real app start and records the screen it reaches. The finally block stops the song
 * server even when a step fails. collectTexts builds the printed text list by walking that
 * screen's view tree.
 */
package com.ralbemex.birthdaysongmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import songsite.SongSiteServer;

/**
 * Starts the app as its host does (not part of the test run): the song-site stand-in on
 * 127.0.0.1, the launcher, the splash's hand-on; prints the screen reached and saves its picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        SongSiteServer site = new SongSiteServer(0);
        System.setProperty("birthdaysongmaker.songsite", site.url());
        try {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            launch(SplashScreenActivity.class, launcher);
            idleFor(SplashScreenActivity.SPLASH_TIME_OUT);
            Activity screen = openNext(LaunchActivityN.class);
            idle();

            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            System.out.println("Visible texts: " + texts);

            View decor = screen.getWindow().getDecorView();
            // createBitmap needs a laid-out decor, because a width or height of 0 throws; a 320 x
            // 480 window takes 320*480*4 = 614,400 bytes in ARGB_8888.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode on the class lets this draw real pixels into the bitmap.
            decor.draw(new Canvas(picture));
            // The path is relative to the working directory, and the target folder has to exist or
            // the stream fails to open.
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            site.stop();
        }
    }

    /**
     * Walks the tree depth first, parents before children. A view that is not VISIBLE is skipped
     * along with its whole subtree, and empty texts are left out, so a screen with a Start button
     * and an empty field yields "[Start] ".
     */
    public static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
