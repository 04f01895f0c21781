// com.google.android.gms.internal.measurement.H1: an R8-merged holder class under a Play-services
// name. The app uses it as the pair of recent replay chunks (x the latest, y the one before).
package com.google.android.gms.internal.measurement;

public final class H1 {
    public Object x;
    public Object y;

    public H1(int kind, boolean flag) {
    }
}
