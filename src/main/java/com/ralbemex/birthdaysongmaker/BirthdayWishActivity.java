/*
 * Shows a full-screen menu with two image buttons that open the English or Hindi quote list, plus
 * a card holding a native ad template. onCreate builds the ad loader, binds whatever its listener
 * delivers into the template inside nativeAdCard, and wires both click listeners. Each click fades
 * the button in, then checks the ad flag held by the shared GlobalClass instance. When the flag
 * reads "true", the click sets it to "false" and calls scheduleAdReset, then either hands off to
 * the stored interstitialAd, whose callback starts the target activity, or starts the target
 * directly. Any other flag value goes straight to the target activity.
 */
package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.ads.nativetemplates.TemplateViewSmall;

import d.f.b.b.a.a_2;
import d.f.b.b.a.c_2;
import d.f.b.b.a.e_2;
import d.f.b.b.a.f_2;
import d.f.b.b.a.j;
import d.f.b.b.a.k;

import java.util.Objects;

public class BirthdayWishActivity extends AppCompatActivity {

    public ImageView englishView, hindiView;
    public GlobalClass globals;

    /**
     * Rebuilt on every navigation from this screen; each click path, including the callbacks
     * registered on globals.interstitialAd, overwrites it just before startActivity.
     */
    public Intent nextIntent;

    public CardView nativeAdCard;

    /**
     * Holds the object the builder's c() listener received while the activity was still alive;
     * onDestroy passes it to a(), and it stays null when nothing arrived or the failure listener
     * ran instead.
     */
    public d.f.b.b.a.c0.a_2 nativeAd;

    // Allows the interstitial to be shown again after 25 seconds.
    public void scheduleAdReset() {
        // The no-argument Handler attaches to the calling thread's Looper, and the click listeners
        // call this on the UI thread. The runnable only touches the shared globals, so the flag
        // returns to "true" 25000 ms later even if this activity has finished. For example, a
        // click at 0 s sets the flag to "false", a click at 10 s goes straight to the target, and
        // a click at 26 s sees "true" again.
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
        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_birthday_wish);

        // requireNonNull throws here if getSupportActionBar() returns null. After that check, the next line calls
        // it again without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Shared singleton that holds the ad flag and interstitialAd read below, so the 25-second
        // lockout also covers list taps handled through DelayedShowTask.
        globals = GlobalClass.getInstance();


        // Only the two listeners below change this card's visibility: VISIBLE when an ad is
        // delivered and GONE on failure.
        nativeAdCard = findViewById(R.id.r1);
        // The builder is keyed by the native_ads string resource. The listeners and options are
        // attached through c(), e() and g() before a() builds the loader, and the request is sent
        // only after that, so both listeners are already in place.
        e_2.a_2 nativeAdLoaderBuilder = new e_2.a_2( this, getString(R.string.native_ads) );

        nativeAdLoaderBuilder.c(new d.f.b.b.a.c0.a_2.c_2() {
            @Override
            public void a(d.f.b.b.a.c0.a_2 nativeAd) {

                // The load finishes asynchronously, so the activity can already be destroyed when
                // it arrives. In that case the ad is passed to nativeAd.a() and never bound to
                // the template.
                if ( isDestroyed() ) {
                    Log.e("isdestroyeddd","true");
                    nativeAd.a();
                    return;
                }
                // The object is stored only after the destroyed check, so onDestroy handles only
                // objects bound while the activity was alive; the destroyed case is handled by the
                // a() call above.
                BirthdayWishActivity.this.nativeAd = nativeAd;

                TemplateViewSmall template = findViewById(R.id.my_template);

                nativeAdCard.setVisibility(View.VISIBLE);
                template.setNativeAd(nativeAd);

            }
        });
        nativeAdLoaderBuilder.e(new c_2() {
            @Override
            public void m( k adError) {

                // On failure the card is set to GONE, so it takes no layout space; the adError
                // argument is not inspected.
                nativeAdCard.setVisibility(View.GONE);
            }
        });
        d.f.b.b.a.c0.b_2 nativeAdOptions = new d.f.b.b.a.c0.b_2.a_2().a();
        nativeAdLoaderBuilder.g(nativeAdOptions);

        e_2 nativeAdLoader = nativeAdLoaderBuilder.a();
        // onCreate does not wait for this request, so the buttons below work whether or not the
        // card ever appears.
        nativeAdLoader.a( new f_2.a_2().c() );


        englishView = findViewById(R.id.english);
        hindiView = findViewById(R.id.hindi);
        setTitle("Birthday Quotes");
        englishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(view);


                // The flag is a string compared with "true"; any other value, including "false",
                // takes the direct branch at the bottom. Setting it to "false" first means a
                // second tap within the 25-second window cannot enter this branch again.
                if (globals.getAdFlag().equals("true")) {
                    globals.setAdFlag("false");
                    scheduleAdReset();

                    if (globals.interstitialAd != null) {
                        // Navigation is left to the callback registered next. Its a() and b() both
                        // clear globals.interstitialAd, call loadInterstitialAd and start
                        // EnglishShayariActivity, while d() only clears the field.
                        globals.interstitialAd.d( BirthdayWishActivity.this);

                        // When the ad is dismissed, this callback will be called.
                        globals.interstitialAd.b( new j(){
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                globals.interstitialAd = null;

                                globals.loadInterstitialAd();
                                nextIntent = new Intent(BirthdayWishActivity.this, EnglishShayariActivity.class);
                                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globals.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void b( a_2 adError) {
                                // Called when fullscreen content fails to show.
                                globals.interstitialAd = null;

                                globals.loadInterstitialAd();
                                nextIntent = new Intent(BirthdayWishActivity.this, EnglishShayariActivity.class);
                                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }
                        });
                    } else {
                        // The flag has just been switched to "false" but no interstitial is
                        // stored, so the list opens at once while the 25-second lockout still
                        // runs.
                        nextIntent = new Intent(BirthdayWishActivity.this, EnglishShayariActivity.class);
                        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    // Lockout branch: the flag is not changed and no new reset is scheduled, so
                    // the timer already running decides when the flag returns.
                    nextIntent = new Intent(BirthdayWishActivity.this, EnglishShayariActivity.class);
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(nextIntent);
                }
            }
        });

        hindiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.FadeIn)
                        .duration(400)
                        .repeat(0)
                        .playOn(view);


                // Same flow as the English button, but the target is HindiShayariActivity. Because
                // the flag is shared, a tap on either button starts the lockout for both.
                if (globals.getAdFlag().equals("true")) {
                    globals.setAdFlag("false");
                    scheduleAdReset();

                    if (globals.interstitialAd != null) {
                        globals.interstitialAd.d( BirthdayWishActivity.this);

                        // When the ad is dismissed, this callback will be called.
                        globals.interstitialAd.b( new j(){
                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                globals.interstitialAd = null;

                                globals.loadInterstitialAd();
                                nextIntent = new Intent(BirthdayWishActivity.this, HindiShayariActivity.class);
                                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void d() {
                                // Called when fullscreen content is shown.
                                globals.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void b( a_2 adError) {
                                // Called when fullscreen content fails to show.
                                globals.interstitialAd = null;

                                globals.loadInterstitialAd();
                                nextIntent = new Intent(BirthdayWishActivity.this, HindiShayariActivity.class);
                                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(nextIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }
                        });
                    } else {
                        nextIntent = new Intent(BirthdayWishActivity.this, HindiShayariActivity.class);
                        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(nextIntent);
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    nextIntent = new Intent(BirthdayWishActivity.this, HindiShayariActivity.class);
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(nextIntent);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Objects stored in the field are released here. An object that arrived after destruction
        // was passed to a() inside the listener and never stored.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // close this activity and return to preview activity (if there is any)
        }

        // The method returns super's result even after handling the home arrow, because the home
        // case has no early return.
        return super.onOptionsItemSelected(item);
    }
}
