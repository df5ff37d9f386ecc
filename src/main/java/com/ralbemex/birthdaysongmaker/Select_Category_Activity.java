package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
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

import d.f.b.b.a.a_2;
import d.f.b.b.a.f_2;
import d.f.b.b.a.g;
import d.f.b.b.a.j;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.b_2;
import d.f.b.b.a.y.c_2;

import java.util.Objects;

public class Select_Category_Activity extends AppCompatActivity {
    /**
     * These views are assigned in bindViews and stay null until it runs from onCreate.
     */
    public ImageView sisterImage, motherImage, fatherImage, uncleImage, auntImage, girlfriendImage, boyfriendImage, husbandImage, wifeImage, grandmaImage, grandpaImage;
    public Intent nextIntent;
    //==================Banner Ad=========================
    public GlobalClass globalState;
    /**
     * The banner is created in loadBannerAd and released in onDestroy.
     */
    public AdView bannerAd;
    public FrameLayout adContainer;
    public ImageView simpleImage, classicImage, kidsImage, friendImage, sonImage, daughterImage, brotherImage;

    // =============Initialize view===========
    public void bindViews() {
        // Every id must exist in activity_select__category_. A missing view gives null here and a
        // NullPointerException when its listener is set.
        simpleImage = findViewById(R.id.iv_simple);
        classicImage = findViewById(R.id.iv_classic);
        kidsImage = findViewById(R.id.iv_kids);
        friendImage = findViewById(R.id.iv_friend);
        sonImage = findViewById(R.id.iv_son);
        daughterImage = findViewById(R.id.iv_daughter);
        brotherImage = findViewById(R.id.iv_brother);
        sisterImage = findViewById(R.id.iv_sister);
        motherImage = findViewById(R.id.iv_mother);
        fatherImage = findViewById(R.id.iv_father);
        uncleImage = findViewById(R.id.iv_uncle);
        auntImage = findViewById(R.id.iv_aunt);
        // The resource ids are spelled iv_girlfrend and iv_boyfrend in the layout. They have to be
        // kept exactly as the layout declares them, or findViewById returns null and
        // setOnClickListener below throws.
        girlfriendImage = findViewById(R.id.iv_girlfrend);
        boyfriendImage = findViewById(R.id.iv_boyfrend);
        husbandImage = findViewById(R.id.iv_husband);
        wifeImage = findViewById(R.id.iv_wife);
        grandmaImage = findViewById(R.id.iv_grandma);
        grandpaImage = findViewById(R.id.iv_grandpa);

        // Each category tile opens Song_play_Activity with its own "Category" extra. All tiles
        // share the same ad gate: one interstitial at most per 25 second window, across the whole
        // app state held in globalState.
        simpleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nextIntent is one field shared by every category listener. Each tap overwrites
                // it, and the ad callbacks below read it only when they run. So the destination is
                // whatever category was tapped last before the callback fires.
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                // The receiving screen reads this exact "Category" value, so a change to the key
                // or the value has to match what Song_play_Activity expects.
                nextIntent.putExtra("Category", "Bdaysong_Wish");
                // With FLAG_ACTIVITY_NEW_TASK, the song screen is launched in a new task instead
                // of being stacked as a plain child of this activity.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The string "true" is the only value that allows an interstitial here. Any other
                // text, including "false", skips the ad and navigates at once. equals is called on
                // the returned value, so getAdFlag() must not return null.
                if (globalState.getAdFlag().equals("true")) {
                    // The flag is cleared before anything else so that a second tap, made while
                    // the ad is loading or showing, takes the no-ad branch instead of trying to
                    // show the ad again.
                    globalState.setAdFlag("false");
                    // The 25 second cooldown starts on every ad-eligible tap, even when no ad is
                    // loaded in the next branch. So a tap that finds no ad still blocks ads for
                    // the next 25 seconds.
                    enableAdAfterDelay();
                    // When no interstitial is held, the user is sent straight on. The cooldown
                    // already started in the line above.
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                // The held reference is cleared first and a replacement load is
                                // started, so the next eligible tap can show a fresh ad.
                                globalState.loadInterstitialAd();
                                // Navigation is delayed until the ad is closed, so the song screen
                                // never opens underneath a visible ad.
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                // If showing fails, the user still reaches the song screen, the
                                // same way as after a dismissal. Without this, the tap would lead
                                // nowhere.
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        // The ad is not loaded yet, so the tap is not held back. The flag stays
                        // "false" until the delayed reset runs.
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    // This path is taken during the cooldown or whenever the flag holds anything
                    // other than "true".
                    startActivity(nextIntent);
                }
            }
        });


        // Same flow as the first tile. Only the "Category" value differs.
        classicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                // The category value is passed unchanged to Song_play_Activity.
                nextIntent.putExtra("Category", "Bdaysong_Classic");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the kids category.
        kidsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Kids");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the friend category.
        friendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Friend");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the son category.
        sonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Son");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the daughter category.
        daughterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Daughter");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the brother category.
        brotherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Brother");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the sister category.
        sisterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Sister");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the mother category.
        motherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Mother");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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

        // Same ad-gated navigation as the first tile, with the father category.
        fatherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Father");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the uncle category.
        uncleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Uncle");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the aunt category.
        auntImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Aunt");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the girlfriend category.
        girlfriendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Girlfriend");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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

        // Same ad-gated navigation as the first tile, with the boyfriend category.
        boyfriendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Boyfriend");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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

        // Same ad-gated navigation as the first tile, with the husband category.
        husbandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Husband");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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


        // Same ad-gated navigation as the first tile, with the wife category.
        wifeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_Wife");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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

        // Same ad-gated navigation as the first tile. Note the value "Bdaysong_GrandMother", which
        // is spelled differently from the field name.
        grandmaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_GrandMother");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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

        // Same ad-gated navigation as the first tile, with the value "Bdaysong_GrandFather".
        grandpaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(Select_Category_Activity.this, Song_play_Activity.class);
                nextIntent.putExtra("Category", "Bdaysong_GrandFather");
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (globalState.getAdFlag().equals("true")) {
                    globalState.setAdFlag("false");
                    enableAdAfterDelay();
                    if (globalState.interstitialAd != null) {
                        globalState.interstitialAd.d(Select_Category_Activity.this);
                        globalState.interstitialAd.b(new j() {
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void b(a_2 adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                globalState.interstitialAd = null;
                                globalState.loadInterstitialAd();
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globalState.interstitialAd = null;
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
    }
    ///==============BANNER AD================================
    public final g buildAdSize() {
        // The full display width is measured, not the width of adContainer. So the banner is sized
        // for the whole screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The width is converted from pixels to density-independent units by dividing by density,
        // and the cast then truncates. For example, 1080 px at density 2.75 gives 392.7, which
        // becomes 392.
        int adWidth = (int) (widthPixels / density);

        // The banner size is derived from the current screen width, so it is computed per call
        // rather than stored.
        return g.a(this, adWidth);
    }

    ///==============BANNER AD================================
    public void loadBannerAd() {
        // Initialize the Mobile Ads SDK.
        m.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {

            }
        });
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_home_footer));
        // adContainer must already be assigned, which onCreate does before calling this method.
        // Otherwise addView throws a NullPointerException.
        adContainer.addView(bannerAd);
        // Let the ad request builder build a ad request
        f_2 adRequest = new f_2.a_2().c();
        g adSize = buildAdSize();
        // The size is set before the load request just below, because the load needs the size to
        // be known.
        bannerAd.setAdSize(adSize);

        // Start loading the ad.
        bannerAd.b(adRequest);

        // Set the ad listener.
        bannerAd.setAdListener(new d.f.b.b.a.c_2() {
            @Override
            public void p() {
                // The banner is shown only after a successful load, so the space stays usable
                // until there is content.
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void m(k adError) {
                // On a failed load, the banner is removed from the layout entirely with GONE, so
                // it takes no space.
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void k() {

            }

            @Override
            public void q() {

            }

            @Override
            public void E() {

            }
        });
    }

    //==========INTERSTITIAL========
    public void enableAdAfterDelay() {
        // A Handler created with no arguments posts to the current thread's looper, which is the
        // main thread for a click. The runnable is not cancelled in onDestroy, so it still resets
        // the flag after this screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting the flag to "true" makes the next tap eligible for an ad again.
                globalState.setAdFlag("true");
            }
        }, 25000); // 25 sec
    }

    @Override
    public void onBackPressed() {
        // This only defers to the default back behaviour. The home item above routes through this
        // same method.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. Calling it after the content is
        // set throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen is set before the layout is inflated, so the first layout pass already takes
        // the full height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select__category_);
        setTitle("Select Category");
        // Objects.requireNonNull throws at once if this returns null, instead of failing later in
        // the chained call on the next line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // globalState must be set before any tile can be tapped, because every listener
        // dereferences it.
        globalState = GlobalClass.getInstance();
        // The container is looked up before loadBannerAd, which adds the banner view into it.
        adContainer = findViewById(R.id.ad_vcontainer);
        loadBannerAd();
        // Listeners are attached last. By then globalState and the banner are both ready.
        bindViews();
    }

    @Override
    public void onDestroy() {
        // bannerAd is only assigned inside loadBannerAd. The null check covers the case where
        // onCreate stopped before reaching that call.
        if (bannerAd != null) {
            bannerAd.a();
        }
        // The banner is torn down before the superclass destroy runs, while this activity still
        // exists.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home item is handled here. Every other item goes straight to the
        // superclass.
        switch (item.getItemId()) {
            // When the home button is pressed, take the user back
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
