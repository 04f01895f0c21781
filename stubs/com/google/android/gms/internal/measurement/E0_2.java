// com.google.android.gms.internal.measurement.E0_2 (not Play services): the shrinker's hash outline; w(value, hash, 31) = (hash + value) * 31.
package com.google.android.gms.internal.measurement;

public final class E0_2 {
    private E0_2() {
    }

    public static int w(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
