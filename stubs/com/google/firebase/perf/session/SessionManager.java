/* Stand-in for Firebase Perf SessionManager: only the members the library-residue files call. */
package com.google.firebase.perf.session;

public class SessionManager {
    public static void c(SessionManager manager, android.content.Context context, n5.a_2 session) {
        throw new UnsupportedOperationException("stand-in");
    }
}
