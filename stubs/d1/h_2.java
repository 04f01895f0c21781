/* Stand-in for WorkManager Scheduler: only the members the library-residue files call. */
package d1;

public interface h_2 {
    void b(String workSpecId);
}
