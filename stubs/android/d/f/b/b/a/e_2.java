/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** AdLoader for native ads; a_2 is its Builder. */
public class e_2 {
    public final a_2 builder;

    public e_2(a_2 builder) {
        this.builder = builder;
    }

    /** Loads one native ad and hands it to the listener later on the main looper. */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.nativeListener != null) {
                    builder.nativeListener.a(new d.f.b.b.a.c0.a_2());
                }
                if (builder.adListener != null) {
                    builder.adListener.p();
                }
            }
        });
    }

    public static class a_2 {
        public final Context context;
        public final String adUnitId;
        public d.f.b.b.a.c0.a_2.c_2 nativeListener;
        public c_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 c(d.f.b.b.a.c0.a_2.c_2 listener) {
            nativeListener = listener;
            return this;
        }

        public a_2 e(c_2 listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the SDK applies them to the ads it loads.
         */
        public a_2 g(d.f.b.b.a.c0.b_2 options) {
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
