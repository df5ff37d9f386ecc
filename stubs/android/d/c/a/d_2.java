/* Stand-in for the obfuscated form-check library that the song screen calls as d.c.a.d_2, which is not served here. */
package d.c.a;

import android.widget.EditText;

/** The name check of the song screen. */
public class d_2 {
    /** True when the field holds a name, that is anything but blanks. */
    public static boolean a(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }
}
