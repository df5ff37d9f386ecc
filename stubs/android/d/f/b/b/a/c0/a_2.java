/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a.c0;

/** NativeAd; c_2 is its OnNativeAdLoadedListener. */
public class a_2 {
    public boolean destroyed;

    public void a() {
        destroyed = true;
    }

    public interface c_2 {
        void a(a_2 nativeAd);
    }
}
