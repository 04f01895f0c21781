/* Stand-in for a WorkManager scheduler: only the members the library-residue files call. */
package app.work;

public class WorkScheduler {
    public Object taskExecutor;
}
