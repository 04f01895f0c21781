/* Stand-in for core TraceCompat: only the members the library-residue files call. */
package app.trace;

public class TraceSupport {
    public static int level;
}
