/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Native ad template view: a plain "Ad" placeholder once an ad is set. */
public class TemplateViewMain extends TextView {
    public d.f.b.b.a.c0.a_2 nativeAd;

    public TemplateViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setNativeAd(d.f.b.b.a.c0.a_2 nativeAd) {
        this.nativeAd = nativeAd;
        setText("Ad");
    }
}
