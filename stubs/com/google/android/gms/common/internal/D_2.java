/* Stand-in for GMS Preconditions / Objects: only the members the library-residue files call. */
package com.google.android.gms.common.internal;

public final class D_2 {
    public static Object i(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String f(String string, Object errorMessage) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static boolean m(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
