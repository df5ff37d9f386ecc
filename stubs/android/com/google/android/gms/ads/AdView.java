/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import d.f.b.b.a.c_2;
import d.f.b.b.a.f_2;
import d.f.b.b.a.g;

/** Banner view: once loaded it shows a plain "Ad" placeholder. */
public class AdView extends TextView {
    public String adUnitId;
    public g adSize;
    public c_2 adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The SDK throws if the ad size is set a second time, but this stub accepts repeats.
     */
    public void setAdSize(g adSize) {
        this.adSize = adSize;
        setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
                if (adListener != null) {
                    adListener.p();
                }
            }
        });
    }

    public void a() {
        adListener = null;
    }
}
