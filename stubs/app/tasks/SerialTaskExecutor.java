/* Stand-in for WorkManager SerialExecutor: only the members the library-residue files call. */
package app.tasks;

public interface SerialTaskExecutor {
    void execute(Runnable task);
}
