/*
 * Shows a scrollable list of 103 English quotes with a banner in a bottom container sized from the
 * screen width. onCreate loads the strings from resources and wraps each in a ShayariItem in the
 * static shayariItems list. It hands that list to a ShayariAdapter and publishes the same array
 * through GlobalClass.setShayariArray. Taps go through ItemClickTouchListener to an
 * ItemClickHandler bound to this activity, which later runs DelayedShowTask; that task reads
 * globals, nextIntent and scheduleAdReset from here. The order in onCreate matters: the container
 * must be found before loadBannerAd, and the texts and the list view must exist before
 * populateAdapter.
 */
package com.ralbemex.birthdaysongmaker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import d.f.b.b.a.f_2;
import d.f.b.b.a.g;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.b_2;
import d.f.b.b.a.y.c_2;

import app.shayari.ui.adapter.ShayariAdapter;
import app.shayari.ui.listener.ItemClickTouchListener;
import app.shayari.ui.model.ShayariItem;

import java.util.ArrayList;
import java.util.Objects;

public class EnglishShayariActivity extends AppCompatActivity {
    public Context context;
    public RecyclerView categoryList;
    public ShayariAdapter shayariAdapter;
    public String[] shayariTexts;
    /**
     * Static, so one list object is shared by every instance of this activity. onCreate clears the
     * current list and then replaces it with a new one, so repeated launches do not add the quotes
     * twice.
     */
    public static ArrayList<ShayariItem> shayariItems = new ArrayList<>();

    public GlobalClass globals;

    public FrameLayout adContainer;
    public AdView bannerAd;

    // Next activity intent
    public Intent nextIntent;

    /**
     * Appends one ShayariItem per text in array order, so adapter position i holds
     * shayariTexts[i]; this match lets the tapped position be sent with the raw array. It needs
     * shayariTexts and categoryList set first. It appends rather than resets, so a second call
     * without clearing would list every quote twice.
     */
    public final void populateAdapter() {
        // Populate the array with all the shayaris.
        for (int i=0;i<shayariTexts.length;i++) {
            ShayariItem item = new ShayariItem();
            item.setShayari(shayariTexts[i]);
            shayariItems.add(item);
        }
        shayariAdapter = new ShayariAdapter(shayariItems, context);
        categoryList.setAdapter(shayariAdapter);
    }

    public void loadShayariTexts() {

        // The array has 103 entries, english_cat5_s1 to english_cat5_s103 in order, so index i
        // holds resource s(i+1): position 0 shows s1 and position 102 shows s103.
        shayariTexts = new String[]{
                getString(R.string.english_cat5_s1),
                getString(R.string.english_cat5_s2),
                getString(R.string.english_cat5_s3),
                getString(R.string.english_cat5_s4),
                getString(R.string.english_cat5_s5),
                getString(R.string.english_cat5_s6),
                getString(R.string.english_cat5_s7),
                getString(R.string.english_cat5_s8),
                getString(R.string.english_cat5_s9),
                getString(R.string.english_cat5_s10),
                getString(R.string.english_cat5_s11),
                getString(R.string.english_cat5_s12),
                getString(R.string.english_cat5_s13),
                getString(R.string.english_cat5_s14),
                getString(R.string.english_cat5_s15),
                getString(R.string.english_cat5_s16),
                getString(R.string.english_cat5_s17),
                getString(R.string.english_cat5_s18),
                getString(R.string.english_cat5_s19),
                getString(R.string.english_cat5_s20),
                getString(R.string.english_cat5_s21),
                getString(R.string.english_cat5_s22),
                getString(R.string.english_cat5_s23),
                getString(R.string.english_cat5_s24),
                getString(R.string.english_cat5_s25),
                getString(R.string.english_cat5_s26),
                getString(R.string.english_cat5_s27),
                getString(R.string.english_cat5_s28),
                getString(R.string.english_cat5_s29),
                getString(R.string.english_cat5_s30),
                getString(R.string.english_cat5_s31),
                getString(R.string.english_cat5_s32),
                getString(R.string.english_cat5_s33),
                getString(R.string.english_cat5_s34),
                getString(R.string.english_cat5_s35),
                getString(R.string.english_cat5_s36),
                getString(R.string.english_cat5_s37),
                getString(R.string.english_cat5_s38),
                getString(R.string.english_cat5_s39),
                getString(R.string.english_cat5_s40),
                getString(R.string.english_cat5_s41),
                getString(R.string.english_cat5_s42),
                getString(R.string.english_cat5_s43),
                getString(R.string.english_cat5_s44),
                getString(R.string.english_cat5_s45),
                getString(R.string.english_cat5_s46),
                getString(R.string.english_cat5_s47),
                getString(R.string.english_cat5_s48),
                getString(R.string.english_cat5_s49),
                getString(R.string.english_cat5_s50),
                getString(R.string.english_cat5_s51),
                getString(R.string.english_cat5_s52),
                getString(R.string.english_cat5_s53),
                getString(R.string.english_cat5_s54),
                getString(R.string.english_cat5_s55),
                getString(R.string.english_cat5_s56),
                getString(R.string.english_cat5_s57),
                getString(R.string.english_cat5_s58),
                getString(R.string.english_cat5_s59),
                getString(R.string.english_cat5_s60),
                getString(R.string.english_cat5_s61),
                getString(R.string.english_cat5_s62),
                getString(R.string.english_cat5_s63),
                getString(R.string.english_cat5_s64),
                getString(R.string.english_cat5_s65),
                getString(R.string.english_cat5_s66),
                getString(R.string.english_cat5_s67),
                getString(R.string.english_cat5_s68),
                getString(R.string.english_cat5_s69),
                getString(R.string.english_cat5_s70),
                getString(R.string.english_cat5_s71),
                getString(R.string.english_cat5_s72),
                getString(R.string.english_cat5_s73),
                getString(R.string.english_cat5_s74),
                getString(R.string.english_cat5_s75),
                getString(R.string.english_cat5_s76),
                getString(R.string.english_cat5_s77),
                getString(R.string.english_cat5_s78),
                getString(R.string.english_cat5_s79),
                getString(R.string.english_cat5_s80),
                getString(R.string.english_cat5_s81),
                getString(R.string.english_cat5_s82),
                getString(R.string.english_cat5_s83),
                getString(R.string.english_cat5_s84),
                getString(R.string.english_cat5_s85),
                getString(R.string.english_cat5_s86),
                getString(R.string.english_cat5_s87),
                getString(R.string.english_cat5_s88),
                getString(R.string.english_cat5_s89),
                getString(R.string.english_cat5_s90),
                getString(R.string.english_cat5_s91),
                getString(R.string.english_cat5_s92),
                getString(R.string.english_cat5_s93),
                getString(R.string.english_cat5_s94),
                getString(R.string.english_cat5_s95),
                getString(R.string.english_cat5_s96),
                getString(R.string.english_cat5_s97),
                getString(R.string.english_cat5_s98),
                getString(R.string.english_cat5_s99),
                getString(R.string.english_cat5_s100),
                getString(R.string.english_cat5_s101),
                getString(R.string.english_cat5_s102),
                getString(R.string.english_cat5_s103),
        };
    }

    public final g computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent pixels and truncates the result. For
        // example, a 1080-pixel-wide display at density 2.625 gives 411.43, cast to 411, which is
        // the width g.a receives.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return g.a(this,adWidth);
    }

    /**
     * Loads the banner ad into the ad container.
     */
    public void loadBannerAd() {
        // m.a gets the activity and a callback whose a() does nothing, so nothing here waits on
        // its result before the banner is built.
        m.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_home_footer));
        // The view is added to the container before its size and request are set; adContainer must
        // already be assigned, which onCreate does just before calling this method.
        adContainer.addView(bannerAd);

        f_2 adRequest = new f_2.a_2().c();

        // The size comes from computeAdSize, so the banner width follows the current screen width
        // in dp.
        g adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.b(adRequest);

        // Only p() and m() act: the banner is shown on p() and set to GONE on m(), which frees its
        // space. q(), E() and k() are empty.
        bannerAd.setAdListener(new d.f.b.b.a.c_2() {
            @Override
            public void p() {
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void m( k adError) {
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void q() {
            }

            @Override
            public void E() {
            }

            @Override
            public void k() {
            }
        });
    }

    // Allows the interstitial to be shown again after 25 seconds.
    public void scheduleAdReset() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                globals.setAdFlag("true");
            }
        }, 25000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, which is why this call comes
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Empties the list the static field currently holds, which an earlier instance passed to
        // its adapter. The field is then pointed at a new list before populateAdapter runs.
        shayariItems.clear();
        // Kept for the adapter, the touch listener and the layout manager, all created below.
        context = this;
        setContentView(R.layout.activity_english_shayari);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        globals = GlobalClass.getInstance();

        adContainer = findViewById(R.id.ad_vcontainer);

        // Runs before the list is built; its listener only changes the banner's visibility, so
        // list setup does not depend on it.
        loadBannerAd();

        shayariItems = new ArrayList<>();
        loadShayariTexts();
        setTitle("Birthday Quotes");
        // Retrieve the listview.
        categoryList = findViewById(R.id.cat_list);
        // Must follow loadShayariTexts and the findViewById above, because it reads both
        // shayariTexts and categoryList.
        populateAdapter();

        // Stores the same array whose order the adapter followed. DelayedShowTask sends
        // getShayariArray() together with the tapped position, so changing the order of one
        // without the other would break the match between position and text.
        globals.setShayariArray(shayariTexts);

        // ItemClickHandler is bound to this activity so the delayed task can reach globals,
        // nextIntent and scheduleAdReset through it.
        categoryList.addOnItemTouchListener(new ItemClickTouchListener(context, new ItemClickHandler(this)));

        categoryList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        categoryList.setLayoutManager(llm);

    }

    @Override
    public void onDestroy() {
        // bannerAd is assigned inside loadBannerAd; the null check covers a destroy before that
        // assignment, and a() is called before super.onDestroy().
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // As in the other screen, the home arrow falls through to super's result.
        return super.onOptionsItemSelected(item);
    }
}
