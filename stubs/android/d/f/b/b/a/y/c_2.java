/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a.y;

/** OnInitializationCompleteListener. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
