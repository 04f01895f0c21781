/* Stand-in for Firebase Perf AppStartTrace: only the members the library-residue files call. */
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public p5.g_2 x;
}
