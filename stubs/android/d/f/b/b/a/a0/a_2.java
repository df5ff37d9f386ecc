/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.b.a.f_2;
import d.f.b.b.a.j;

/** InterstitialAd: showing posts "shown" and then "dismissed" to the callback set on it. */
public class a_2 {
    public j callback;

    public static void a(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(j callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.d();
                }
            }
        });
        // Dismissal follows at once here, while in the SDK it waits for the user to close the ad.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }
}
