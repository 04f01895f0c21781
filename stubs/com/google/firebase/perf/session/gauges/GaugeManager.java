/* Stand-in for Firebase Perf GaugeManager: only the members the library-residue files call. */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    public static void a(GaugeManager manager, String sessionId, perf.AppState state) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void d(GaugeManager manager, String sessionId, r5.i_2 state) {
        throw new UnsupportedOperationException("stand-in");
    }
}
