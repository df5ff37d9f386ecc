/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a.u;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.b.a.f_2;
import d.f.b.b.a.k;

/** AppOpenAd: shown like the interstitial, by posting "shown" and then "dismissed". */
public class a_2 extends d.f.b.b.a.a0.a_2 {

    /**
     * The orientation argument is ignored here.
     */
    public static void a(Context context, String adUnitId, f_2 request, int orientation, final a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2());
            }
        });
    }

    public void c(Activity activity) {
        d(activity);
    }

    /** AppOpenAdLoadCallback: a(k) failed, b(a_2) loaded. */
    public abstract static class a_3 {
        public void a(k loadAdError) {
        }

        public void b(a_2 ad) {
        }
    }
}
