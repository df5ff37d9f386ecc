/*
 * Shows a full-screen home menu of five image buttons, loads a banner into a footer container
 * sized to the screen width, and sends each tap to another screen. Four buttons share one gate: a
 * string flag kept by the GlobalClass singleton decides whether the shared interstitial kept there
 * is shown before the next screen starts. Each use of the gate sets the flag to "false" and
 * schedules it back to "true" 25 seconds later, so taps inside that window skip the interstitial.
 * The fifth button opens a map search. The banner is created in loadAd and passed to its method a
 * on back press and on destroy.
 */
package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import d.f.b.b.a.f_2;
import d.f.b.b.a.g;
import d.f.b.b.a.j;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.c_2;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    /**
     * Each of the four navigation clicks sets this just before use, and the interstitial callbacks
     * read it later, so a tap that lands before a callback fires changes the screen that callback
     * opens.
     */
    public Intent nextIntent;
    public AdView adView;
    /**
     * Must be found in onCreate before loadAd runs, because loadAd adds the banner to it.
     */
    public FrameLayout adContainer;
    /**
     * Shared singleton that holds the ad flag string and the interstitial; its state outlives this
     * activity.
     */
    public GlobalClass globalClass;

    public ImageView songButton, songWithNameButton, wishButton, quotesButton, cakeShopButton;


    /**
     * Converts the display width from pixels to density-independent units and passes it to g.a
     * together with this activity. Example: 1080 px at density 2.625 gives 411.43, and the cast
     * truncates it to 411.
     */
    public final g getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return g.a(this, adWidth);
    }

    /**
     * Calls m.a with an empty callback, then builds a new banner with the footer unit id, adds it
     * to adContainer, sets the width-based size and issues b with a freshly built f_2. Each call
     * creates another banner; onCreate calls it once.
     */
    public void loadAd() {
        m.a(this, new c_2() {
            @Override
            public void a(d.f.b.b.a.y.b_2 initializationStatus) {
            }
        });

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adContainer.addView(adView);
        f_2 adRequest = new f_2.a_2().c();

        // The size is set before b issues the request.
        g adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
        // The listener is attached after the request has been issued. Of its five callbacks only m
        // and p act: m hides the banner and p makes it visible. The rest do nothing.
        adView.setAdListener(new d.f.b.b.a.c_2() {
            @Override
            public void E() {
            }

            @Override
            public void k() {
            }

            @Override
            public void m(k loadAdError) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void p() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void q() {
            }
        });
    }

    /**
     * Posts a task to a Handler on the calling thread's looper that sets the flag back to "true"
     * after 25000 ms. Example: an ad-gated tap at 0 s sets the flag to "false", taps until 25 s
     * open screens directly, and the first tap after that takes the ad path again. Nothing cancels
     * the task when the activity finishes, so the flag still resets.
     */
    public void scheduleAdReset() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                globalClass.setAdFlag("true");
            }
        }, 25000);
    }

    /**
     * Passes the banner to a if it exists, then finishes; onOptionsItemSelected also routes the
     * home button here.
     */
    @Override
    public void onBackPressed() {
        if (adView != null)
            adView.a();

        finish();
        super.onBackPressed();
    }

    /**
     * requestWindowFeature has to run before setContentView, otherwise Android throws. Views are
     * looked up before loadAd because loadAd uses adContainer and the click listeners use the
     * buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // requireNonNull throws NullPointerException at once if the theme gives no action bar; the
        // unchecked second call relies on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        globalClass = GlobalClass.getInstance();

        songButton = findViewById(R.id.btn_song);
        songWithNameButton = findViewById(R.id.btn_songwithname);
        wishButton = findViewById(R.id.btn_wish);
        quotesButton = findViewById(R.id.btn_quotes);
        cakeShopButton = findViewById(R.id.btn_cackSope);
        adContainer = findViewById(R.id.ad_vcontainer);

        loadAd();

        Log.e("getadid", "===" + globalClass.getTitle());

        //Initialise button click events
        songButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(MainActivity.this, Select_Category_Activity.class);
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This is the gate shared by the four navigation buttons. When the flag reads
                // "true" it is cleared and its reset is scheduled before anything is shown, so a
                // quick second tap cannot reach a second interstitial. If the flag reads "false"
                // the screen opens at once. getAdFlag must not return null, or equals throws.
                if (globalClass.getAdFlag().equals("true")) {
                    globalClass.setAdFlag("false");
                    scheduleAdReset();

                    // With an interstitial loaded, d is called with this activity first and the j
                    // callback is registered afterwards. Navigation happens inside the callbacks,
                    // not here.
                    if (globalClass.interstitialAd != null) {
                        globalClass.interstitialAd.d(MainActivity.this);
                        // Callbacks a and b each clear the shared reference, ask GlobalClass to
                        // load another interstitial and then start nextIntent. Callback d only
                        // clears the reference and leaves the reload and navigation to a or b.
                        globalClass.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(d.f.b.b.a.a_2 adError) {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                globalClass.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        // The flag stays cleared here too, so for 25 s the next taps also skip any
                        // interstitial that loads in the meantime.
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    startActivity(nextIntent);
                }
            }
        });

        songWithNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the song button, leading to BirthdaySongWithNameActivity2.
                nextIntent = new Intent(MainActivity.this, BirthdaySongWithNameActivity2.class);
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalClass.getAdFlag().equals("true")) {
                    globalClass.setAdFlag("false");
                    scheduleAdReset();

                    if (globalClass.interstitialAd != null) {
                        globalClass.interstitialAd.d(MainActivity.this);
                        globalClass.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(d.f.b.b.a.a_2 adError) {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                globalClass.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    startActivity(nextIntent);
                }
            }
        });

        wishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate, leading to BirthdayWishActivity.
                nextIntent = new Intent(MainActivity.this, BirthdayWishActivity.class);
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalClass.getAdFlag().equals("true")) {
                    globalClass.setAdFlag("false");
                    scheduleAdReset();

                    if (globalClass.interstitialAd != null) {
                        globalClass.interstitialAd.d(MainActivity.this);
                        globalClass.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(d.f.b.b.a.a_2 adError) {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                globalClass.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    startActivity(nextIntent);
                }
            }
        });

        quotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quotes button opens WishPhotoActivity through the same gate.
                nextIntent = new Intent(MainActivity.this, WishPhotoActivity.class);
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalClass.getAdFlag().equals("true")) {
                    globalClass.setAdFlag("false");
                    scheduleAdReset();

                    if (globalClass.interstitialAd != null) {
                        globalClass.interstitialAd.d(MainActivity.this);
                        globalClass.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(d.f.b.b.a.a_2 adError) {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                globalClass.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    startActivity(nextIntent);
                }
            }
        });

        cakeShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Waits 410 ms and then asks for any app that handles a geo: URI with the query
                // Birthday Cake around coordinates 0,0. This button never reads or changes the ad
                // flag.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // If no app handles the intent, startActivity throws and the catch
                        // discards the exception, so the tap does nothing.
                        try {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("geo:0,0?q= Birthday+Cake"));
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                }, 410);
            }
        });
    }

    /**
     * Passes the banner to a before the superclass teardown; this also runs after onBackPressed
     * has already done so.
     */
    @Override
    public void onDestroy() {
        if (adView != null)
            adView.a();

        super.onDestroy();
    }

    /**
     * Home, the up arrow enabled in onCreate, goes through onBackPressed. The superclass result is
     * returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
