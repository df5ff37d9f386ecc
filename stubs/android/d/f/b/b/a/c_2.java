/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a;

/** AdListener: m(k) failed to load, p() loaded. */
public abstract class c_2 {
    public void E() {
    }

    public void k() {
    }

    public void m(k loadAdError) {
    }

    public void p() {
    }

    public void q() {
    }
}
