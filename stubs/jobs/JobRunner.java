/* Stand-in for WorkManager WorkerWrapper: only the members the library-residue files call. */
package jobs;

public class JobRunner {
    public Object spec;
}
