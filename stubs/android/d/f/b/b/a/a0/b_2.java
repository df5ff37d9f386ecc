/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a.a0;

import d.f.b.b.a.k;

/** InterstitialAdLoadCallback: a(k) failed, b(a_2) loaded. */
public abstract class b_2 {
    public void a(k loadAdError) {
    }

    public void b(a_2 interstitialAd) {
    }
}
