/* Stand-in for WorkManager ConstraintTracker: only the members the library-residue files call. */
package j1;

public class e_2 {
    public Object e;
}
