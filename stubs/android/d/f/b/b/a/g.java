/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a;

import android.content.Context;

/** AdSize: a banner as wide as asked, 50 dp high. */
public class g {
    public final int widthDp;
    public final int heightDp;

    public g(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static g a(Context context, int widthDp) {
        return new g(widthDp, 50);
    }
}
