/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** MobileAds: initialization completes later on the main looper. */
public class m {
    public static void a(Context context, final d.f.b.b.a.y.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new d.f.b.b.a.y.b_2());
                }
            }
        });
    }
}
