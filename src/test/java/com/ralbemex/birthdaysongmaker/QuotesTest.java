/*
 * Exercises the quotes screens: BirthdayWishActivity with its native ad and its English and Hindi
 * buttons, and the two quote lists, whose row taps go through the interstitial to
 * FullShayariPageActivity. It also covers that page's next, previous, copy and share buttons.
 * tapRow sends a real down-up pair to a list, and assertFullPage checks the started page intent
 * before opening it.
 */
package com.ralbemex.birthdaysongmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import d.f.b.b.a.a0.a_2;

/** The quotes part: wish menu, English and Hindi lists, and the full quote pager. */
public class QuotesTest extends AppTestBase {

    @Test
    public void wishMenuShowsNativeAdAndGatesEnglishBehindInterstitialThenHindiOpensAtOnce() {
        BirthdayWishActivity wish = launch(BirthdayWishActivity.class);
        idle();
        // idle lets the native ad load finish before the card is checked, and the app already
        // holds an interstitial at this point.
        assertEquals(View.VISIBLE, wish.nativeAdCard.getVisibility());
        assertNotNull(app.interstitialAd);

        wish.englishView.performClick();
        // The flag reads false right after the tap, while nothing has been started yet.
        assertEquals("false", app.getAdFlag());
        assertNull(host().peekNextStartedActivity());
        idle();
        assertStarted(EnglishShayariActivity.class, host().getNextStartedActivity());

        // With the flag now false, Hindi opens at once without another ad.
        wish.hindiView.performClick();
        assertStarted(HindiShayariActivity.class, host().getNextStartedActivity());
    }

    @Test
    public void englishRowTapShowsInterstitialThenOpensFullPageAtThatQuote() {
        EnglishShayariActivity english = launch(EnglishShayariActivity.class);
        // The English list is expected to hold 103 quotes and the Hindi one 56, and the row tapped
        // in each test must fall inside that range.
        assertEquals(103, english.categoryList.getAdapter().getItemCount());
        a_2 ad = app.interstitialAd;
        assertNotNull(ad);

        tapRow(english.categoryList, 2);
        // The row's fade runs on Choreographer frames, which move the paused clock along, so
        // idling at all reaches the 400 ms task; only "not yet, right after the tap" is checkable.
        assertNull(host().peekNextStartedActivity());
        idleFor(400);

        // The English list leaves an AdDismissCallback on the shared interstitial and the Hindi
        // list an InterstitialAdCallback, which shows which path each row tap took.
        assertTrue(ad.callback instanceof AdDismissCallback);
        assertEquals("false", app.getAdFlag());
        assertFullPage(english.shayariTexts, 2);
    }

    @Test
    public void hindiRowTapShowsInterstitialThenOpensFullPageAtThatQuote() {
        HindiShayariActivity hindi = launch(HindiShayariActivity.class);
        assertEquals(56, hindi.recyclerView.getAdapter().getItemCount());
        a_2 ad = app.interstitialAd;
        assertNotNull(ad);

        tapRow(hindi.recyclerView, 4);
        idleFor(400);

        assertTrue(ad.callback instanceof InterstitialAdCallback);
        assertEquals("false", app.getAdFlag());
        assertFullPage(hindi.shayariTexts, 4);
    }

    @Test
    public void fullPageMovesBetweenQuotesAndCopiesAndSharesTheShownOne() {
        // Four English quotes, opened at position 1 so that both next and previous have a page to
        // move to.
        String[] quotes = {
                app.getString(R.string.english_cat5_s1),
                app.getString(R.string.english_cat5_s2),
                app.getString(R.string.english_cat5_s3),
                app.getString(R.string.english_cat5_s4),
        };
        Intent intent = new Intent(app, FullShayariPageActivity.class)
                .putExtra("shayari_array", quotes)
                .putExtra("position", 1);
        FullShayariPageActivity page = launch(FullShayariPageActivity.class, intent);
        assertEquals(1, page.viewPager.getCurrentItem());

        page.next.performClick();
        // 300 ms lets the pager's move and the click handling finish before the position is read.
        idleFor(300);
        assertEquals(2, page.viewPager.getCurrentItem());

        page.copy.performClick();
        idleFor(300);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // After next the pager is at 2, so copy has to take quotes[2], the shown quote, not the
        // one at the intent's position.
        assertEquals(quotes[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copy", ShadowToast.getTextOfLatestToast());

        page.prev.performClick();
        idleFor(300);
        assertEquals(1, page.viewPager.getCurrentItem());

        page.share.performClick();
        idleFor(300);
        Intent chooser = host().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // After prev the pager is back at 1, so the shared text is quotes[1].
        assertEquals(quotes[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A finger tap (down, then up) at the centre of the row showing the given position. */
    private static void tapRow(RecyclerView list, int position) {
        // idle runs any pending layout first, so the row has a holder and real bounds.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        View row = holder.itemView;
        // Finds the centre of the row in list coordinates: a row at left 0, width 320, top 200 and
        // height 100 gives x = 160 and y = 250.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Same point, 50 ms after the down, which is short enough to count as a tap rather than a
        // long press or a drag.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching to the list itself lets its item-touch listeners see the events, as a finger
        // would.
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Obtained events come from a shared pool and are handed back once used.
        down.recycle();
        up.recycle();
    }

    private void assertFullPage(String[] quotes, int position) {
        // peek leaves the intent queued, so openNext below can still take and open it.
        Intent next = host().peekNextStartedActivity();
        assertStarted(FullShayariPageActivity.class, next);
        assertEquals(position, next.getIntExtra("position", -1));
        assertArrayEquals(quotes, next.getStringArrayExtra("shayari_array"));
        // The opened page has to show the tapped quote, not the first one.
        assertEquals(position, openNext(FullShayariPageActivity.class).viewPager.getCurrentItem());
    }
}
