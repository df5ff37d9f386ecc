/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

/** The small native ad template: the same placeholder as the main one. */
public class TemplateViewSmall extends TemplateViewMain {
    public TemplateViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
