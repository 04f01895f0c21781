/* Stand-in for WorkManager ExecutionListener: only the members the library-residue files call. */
package jobs;

public interface JobListener {
    void onFinished(model.WorkSpecRecord id, boolean needsReschedule);
}
