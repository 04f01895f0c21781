/* Stand-in for Crashlytics ReportQueue: only the members the library-residue files call. */
package s4;

public class c_2 {
    public Q.c_2 h;
}
