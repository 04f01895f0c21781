// e7.i_2: kotlin.text.StringsKt; H = replace(old, new) (ignoreCase false), L = trim.
package e7;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    public static String H(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static CharSequence L(CharSequence text) {
        return StringsKt.trim(text);
    }
}
