/*
 * Shows a scrollable list of 56 Hindi texts read from string resources, with a width-fitted banner
 * at the bottom and a tap handler that opens a full-page view. onCreate sets the order: it finds
 * the banner container and loads the banner, builds shayariTexts, wraps each text in a ShayariItem
 * and hands the list to the adapter, then publishes the same array to GlobalClass.
 * DelayedLaunchTask reads that array to open the page. The ad flag in GlobalClass forms a gate: a
 * tap that finds it "true" sets it to "false" and calls scheduleInterstitial, which sets it back
 * to "true" 25 seconds later.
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

import app.shayari.ui.adapter.ShayariAdapter;
import app.shayari.ui.model.ShayariItem;
import app.shayari.ui.listener.ItemClickTouchListener;
import d.f.b.b.a.f_2;
import d.f.b.b.a.g;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.b_2;
import d.f.b.b.a.y.c_2;

import java.util.ArrayList;

public class HindiShayariActivity extends AppCompatActivity {
    public GlobalClass globalClass;
    /**
     * Static, so it outlives any one instance of the activity; onCreate clears it and then assigns
     * a fresh list before populateItems fills it.
     */
    public static ArrayList<ShayariItem> shayariItems= new ArrayList<>();
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public AdView adView;
    public ShayariAdapter adapter;
    public Context context;
    /**
     * Holds the launch intent that DelayedLaunchTask and InterstitialAdCallback build and start
     * for FullShayariPageActivity.
     */
    public Intent intent;



    /**
     * Needs loadShayariTexts and the recyclerView lookup to have run first, or it fails with a
     * NullPointerException. It adds items in array order, so adapter position i shows
     * shayariTexts[i]. The tap handler relies on that when it passes the whole array plus the
     * tapped position.
     */
    public final void populateItems() {

        for (int i=0; i<shayariTexts.length; i++)
        {
            ShayariItem item = new ShayariItem();
            item.setShayari( shayariTexts[i]);
            shayariItems.add(item);
        }

         // The adapter is built after the loop, so all 56 items are in the list when it first
         // binds.
         adapter = new ShayariAdapter(shayariItems,context);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Null until loadShayariTexts runs; afterwards it holds 56 entries and is also the array
     * stored in GlobalClass.
     */
    public String[] shayariTexts;

    /**
     * Reads resources s1 to s56 in order into a 56-entry array, so index 0 holds s1 and list
     * position p shows resource s(p+1); for example, position 55 is hindi_cat3_s56.
     */
    public void loadShayariTexts()
    {
        // Language: Hindi


        String hindi_cat3_s1 = getString(R.string.hindi_cat3_s1);
        String hindi_cat3_s2 = getString(R.string.hindi_cat3_s2);
        String hindi_cat3_s3 = getString(R.string.hindi_cat3_s3);
        String hindi_cat3_s4 = getString(R.string.hindi_cat3_s4);
        String hindi_cat3_s5 = getString(R.string.hindi_cat3_s5);
        String hindi_cat3_s6 = getString(R.string.hindi_cat3_s6);
        String hindi_cat3_s7 = getString(R.string.hindi_cat3_s7);
        String hindi_cat3_s8 = getString(R.string.hindi_cat3_s8);
        String hindi_cat3_s9 = getString(R.string.hindi_cat3_s9);
        String hindi_cat3_s10 = getString(R.string.hindi_cat3_s10);
        String hindi_cat3_s11 = getString(R.string.hindi_cat3_s11);
        String hindi_cat3_s12 = getString(R.string.hindi_cat3_s12);
        String hindi_cat3_s13 = getString(R.string.hindi_cat3_s13);
        String hindi_cat3_s14 = getString(R.string.hindi_cat3_s14);
        String hindi_cat3_s15 = getString(R.string.hindi_cat3_s15);
        String hindi_cat3_s16 = getString(R.string.hindi_cat3_s16);
        String hindi_cat3_s17 = getString(R.string.hindi_cat3_s17);
        String hindi_cat3_s18 = getString(R.string.hindi_cat3_s18);
        String hindi_cat3_s19 = getString(R.string.hindi_cat3_s19);
        String hindi_cat3_s20 = getString(R.string.hindi_cat3_s20);
        String hindi_cat3_s21 = getString(R.string.hindi_cat3_s21);
        String hindi_cat3_s22 = getString(R.string.hindi_cat3_s22);
        String hindi_cat3_s23 = getString(R.string.hindi_cat3_s23);
        String hindi_cat3_s24 = getString(R.string.hindi_cat3_s24);
        String hindi_cat3_s25 = getString(R.string.hindi_cat3_s25);
        String hindi_cat3_s26 = getString(R.string.hindi_cat3_s26);
        String hindi_cat3_s27 = getString(R.string.hindi_cat3_s27);
        String hindi_cat3_s28 = getString(R.string.hindi_cat3_s28);
        String hindi_cat3_s29 = getString(R.string.hindi_cat3_s29);
        String hindi_cat3_s30 = getString(R.string.hindi_cat3_s30);
        String hindi_cat3_s31 = getString(R.string.hindi_cat3_s31);
        String hindi_cat3_s32 = getString(R.string.hindi_cat3_s32);
        String hindi_cat3_s33 = getString(R.string.hindi_cat3_s33);
        String hindi_cat3_s34 = getString(R.string.hindi_cat3_s34);
        String hindi_cat3_s35 = getString(R.string.hindi_cat3_s35);
        String hindi_cat3_s36 = getString(R.string.hindi_cat3_s36);
        String hindi_cat3_s37 = getString(R.string.hindi_cat3_s37);
        String hindi_cat3_s38 = getString(R.string.hindi_cat3_s38);
        String hindi_cat3_s39 = getString(R.string.hindi_cat3_s39);
        String hindi_cat3_s40 = getString(R.string.hindi_cat3_s40);
        String hindi_cat3_s41 = getString(R.string.hindi_cat3_s41);
        String hindi_cat3_s42 = getString(R.string.hindi_cat3_s42);
        String hindi_cat3_s43 = getString(R.string.hindi_cat3_s43);
        String hindi_cat3_s44 = getString(R.string.hindi_cat3_s44);
        String hindi_cat3_s45 = getString(R.string.hindi_cat3_s45);
        String hindi_cat3_s46 = getString(R.string.hindi_cat3_s46);
        String hindi_cat3_s47 = getString(R.string.hindi_cat3_s47);
        String hindi_cat3_s48 = getString(R.string.hindi_cat3_s48);
        String hindi_cat3_s49 = getString(R.string.hindi_cat3_s49);
        String hindi_cat3_s50 = getString(R.string.hindi_cat3_s50);
        String hindi_cat3_s51 = getString(R.string.hindi_cat3_s51);
        String hindi_cat3_s52 = getString(R.string.hindi_cat3_s52);
        String hindi_cat3_s53 = getString(R.string.hindi_cat3_s53);
        String hindi_cat3_s54 = getString(R.string.hindi_cat3_s54);
        String hindi_cat3_s55 = getString(R.string.hindi_cat3_s55);
        String hindi_cat3_s56 = getString(R.string.hindi_cat3_s56);


// Store all the strings in an array
        shayariTexts = new String[]{
                hindi_cat3_s1,
                hindi_cat3_s2,
                hindi_cat3_s3,
                hindi_cat3_s4,
                hindi_cat3_s5,
                hindi_cat3_s6,
                hindi_cat3_s7,
                hindi_cat3_s8,
                hindi_cat3_s9,
                hindi_cat3_s10,
                hindi_cat3_s11,
                hindi_cat3_s12,
                hindi_cat3_s13,
                hindi_cat3_s14,
                hindi_cat3_s15,
                hindi_cat3_s16,
                hindi_cat3_s17,
                hindi_cat3_s18,
                hindi_cat3_s19,
                hindi_cat3_s20,
                hindi_cat3_s21,
                hindi_cat3_s22,
                hindi_cat3_s23,
                hindi_cat3_s24,
                hindi_cat3_s25,
                hindi_cat3_s26,
                hindi_cat3_s27,
                hindi_cat3_s28,
                hindi_cat3_s29,
                hindi_cat3_s30,
                hindi_cat3_s31,
                hindi_cat3_s32,
                hindi_cat3_s33,
                hindi_cat3_s34,
                hindi_cat3_s35,
                hindi_cat3_s36,
                hindi_cat3_s37,
                hindi_cat3_s38,
                hindi_cat3_s39,
                hindi_cat3_s40,
                hindi_cat3_s41,
                hindi_cat3_s42,
                hindi_cat3_s43,
                hindi_cat3_s44,
                hindi_cat3_s45,
                hindi_cat3_s46,
                hindi_cat3_s47,
                hindi_cat3_s48,
                hindi_cat3_s49,
                hindi_cat3_s50,
                hindi_cat3_s51,
                hindi_cat3_s52,
                hindi_cat3_s53,
                hindi_cat3_s54,
                hindi_cat3_s55,
                hindi_cat3_s56,
        };
    }


    /**
     * Converts the screen width from pixels to density-independent units, and the int cast drops
     * the fraction; for example, 1080 px at density 2.625 gives 411.4, which becomes 411. That
     * width is what g.a receives.
     */
    public final g getAdSize()
    {// Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return g.a(this, adWidth);
    }

    /**
     * adContainer must already be set, which onCreate does just before the call. The view is
     * created, given its unit id from resources, added to the container and sized from getAdSize
     * before adView.b is called. The listener then toggles visibility: the callback that receives
     * a k hides the banner, and p shows it.
     */
    public void loadBannerAd()
    {
        m.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {

            }
        });
        // Ad Implementation
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adContainer.addView(adView);
        f_2 adRequest = new f_2.a_2().c();

        g adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        adView.b(adRequest);
        adView.setAdListener(new d.f.b.b.a.c_2(){
            @Override
            public void E(){
            }
            @Override
            public void m(k loadAdError){
                // Hide ad view.
                adView.setVisibility(View.GONE);
            }
            @Override
            public void k(){
            }
            @Override
            public void p(){
                // Show ad view.
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void q(){
            }
        });
    }
    /**
     * new Handler() binds to the calling thread's looper, and the runnable sets the flag back to
     * "true" after 25000 ms. Each call posts its own runnable and none cancels an earlier one. The
     * runnable keeps this activity referenced until it fires.
     */
    public void scheduleInterstitial()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                globalClass.setAdFlag("true");
            }
        }, 25000);
    }





    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    /**
     * requestWindowFeature must come before setContentView, which Android enforces by throwing.
     * adContainer is looked up before loadBannerAd uses it. loadShayariTexts must run before
     * populateItems and setShayariArray, because both read shayariTexts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hindi_shayari);
        setTitle("Birthday Quotes");
        shayariItems.clear();
        context = this;
        globalClass = GlobalClass.getInstance();

        // Ad Implementation
        adContainer = findViewById(R.id.ad_vcontainer);
        this.loadBannerAd();

        shayariItems = new ArrayList<>();
        this.loadShayariTexts();

        // Support Action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        globalClass = GlobalClass.getInstance();

        recyclerView = findViewById(R.id.cat_list);
        populateItems();
        // Stores the array where DelayedLaunchTask and InterstitialAdCallback read it to put it
        // into the intent as "shayari_array".
        globalClass.setShayariArray(shayariTexts);
        // A tap reaches ShayariClickListener, which posts a DelayedLaunchTask with the tapped
        // position after 400 ms; that task either shows the interstitial first or opens the full
        // page directly.
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(this,new ShayariClickListener(this)));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * The null check covers the case where the activity is destroyed before loadBannerAd created
     * the banner; a() is called before super.
     */
    @Override
    public void onDestroy() {
        if (adView != null)
            adView.a();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The home case falls through to super after onBackPressed, so the method returns whatever
        // the superclass returns.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
