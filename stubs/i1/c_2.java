/* Stand-in for WorkManager ConstraintListener: only the members the library-residue files call. */
package i1;

public interface c_2 {
    void a(Object state);
}
