/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a;

/** FullScreenContentCallback: a() dismissed, b(a_2) failed to show, d() shown. */
public abstract class j {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void d() {
    }
}
