/* Stand-in for WorkManager WorkerWrapper: only the members the library-residue files call. */
package d1;

public class r_2 {
    public n1.j M;
}
