/* Stand-in for WorkManager Processor: only the members the library-residue files call. */
package jobs;

public class JobProcessor {
    public final Object lock = new Object();
    public final java.util.ArrayList<JobListener> listeners = new java.util.ArrayList<>();

    public JobRunner getRunner(String workSpecId) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void removeRunner(String workSpecId) {
        throw new UnsupportedOperationException("stand-in");
    }
}
