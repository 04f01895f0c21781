/* Stand-in for WorkManager ExecutionListener: only the members the library-residue files call. */
package d1;

public interface c_2 {
    void a(l1.i_2 id, boolean needsReschedule);
}
