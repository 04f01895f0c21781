/* Stand-in for WorkManager ConstraintTrackingWorker (its lock and future fields are not public): only the members the library-residue files call. */
package hidden.work;

public class ConstraintTrackingWorker {
    public final Object x = new Object();
    public boolean y;
    public n1.j z;
}
