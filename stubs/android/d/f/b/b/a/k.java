/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, every load succeeds later on the main looper. */
package d.f.b.b.a;

/** LoadAdError. */
public class k extends a_2 {
    public final String message;

    public k(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
