/*
 * Application subclass that holds process-wide state: a static instance assigned at the end of
 * onCreate, the interstitial object most recently delivered to loadInterstitialAd's callback, and
 * a few shared values with accessors. Activities read interstitialAd, clear it when they use it,
 * and call loadInterstitialAd to request the next one.
 */
package com.ralbemex.birthdaysongmaker;

import android.app.Application;
import android.util.Log;

import d.f.b.b.a.a0.a_2;
import d.f.b.b.a.a0.b_2;
import d.f.b.b.a.f_2;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.c_2;

public class GlobalClass extends Application {
    /**
     * Null until the last line of onCreate, so getInstance returns null to anything that calls it
     * earlier.
     */
    public static GlobalClass instance;
    public a_2 interstitialAd;

    /**
     * The shared interstitial gate: "true" lets the next gated tap show an interstitial, "false"
     * holds ads back until a screen's 25 s reset sets it again.
     */
    public String adFlag = "true";
    public String[] shayariArray;

    public String title;

    public static GlobalClass getInstance() {
        return instance;
    }

    public String getTitle() {
        return title;
    }

    public String[] getShayariArray() {
        return shayariArray;
    }

    public String getAdFlag() {
        return adFlag;
    }

    public void loadInterstitialAd() {

        f_2 adRequest = new f_2.a_2().c();



        a_2.a(this, getResources().getString(R.string.interstitial_full_screen), adRequest,
                new b_2() {
                    public void a(k loadAdError) {
                        // A failed load leaves the field null, so activities skip the ad and act
                        // directly.
                        GlobalClass.this.interstitialAd = null;
                        Log.i("TAG", loadAdError.c());
                    }

                    public void b(a_2 interstitialAd) {
                        // The result arrives through this callback, so the field stays null for a
                        // while after each request.
                        GlobalClass.this.interstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }
                });
    }

    public void setShayariArray(String[] shayariArray) {
        this.shayariArray = shayariArray;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public void onCreate() {
        super.onCreate();
        m.a(this, new c_2() {
            @Override
            public void a(d.f.b.b.a.y.b_2 initializationStatus) {

            }
        });
        new AppOpenManager(this);
        this.loadInterstitialAd();
        // Assigned after the other setup calls, so code they run cannot yet reach the instance
        // through getInstance.
        instance = this;
    }
}
