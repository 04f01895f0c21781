/* Stand-in for Firebase Perf ApplicationProcessState: only the members the library-residue files call. */
package r5;

public enum i_2 {
    FOREGROUND_BACKGROUND
}
