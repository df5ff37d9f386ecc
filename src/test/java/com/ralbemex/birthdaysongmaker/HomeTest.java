/*
 * Drives MainActivity's buttons. The first button waits for the interstitial, buttons pressed soon
 * after open directly, and after 25 s the gate applies again. The cake-shop button starts a map
 * search after a delay.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;

/** Home's buttons and the shared interstitial gate. */
public class HomeTest extends AppTestBase {

    @Test
    public void buttonsOpenTheirScreensBehindTheInterstitialGate() {
        MainActivity home = launch(MainActivity.class);
        idle();
        assertEquals(View.VISIBLE, home.adView.getVisibility());

        home.songButton.performClick();
        assertNull("the interstitial shows first", host().getNextStartedActivity());
        idle();
        openNext(Select_Category_Activity.class);

        // Within the window after the first ad, these two open at once, with no idle in between.
        home.songWithNameButton.performClick();
        openNext(BirthdaySongWithNameActivity2.class);
        home.wishButton.performClick();
        openNext(BirthdayWishActivity.class);

        // After 25000 ms of looper time, the gate shows the interstitial again.
        idleFor(25000);
        home.quotesButton.performClick();
        assertNull("25 s later the interstitial shows again", host().getNextStartedActivity());
        idle();
        openNext(WishPhotoActivity.class);
    }

    @Test
    public void cakeShopOpensMapSearchAfterItsDelay() {
        MainActivity home = launch(MainActivity.class);

        home.cakeShopButton.performClick();
        assertNull(host().getNextStartedActivity());
        // 410 ms covers the delay the button posts before it starts the geo query intent.
        idleFor(410);

        Intent map = host().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals(Uri.parse("geo:0,0?q= Birthday+Cake"), map.getData());
    }
}
