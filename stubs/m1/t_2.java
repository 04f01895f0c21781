/* Stand-in for WorkManager WorkForegroundRunnable: only the members the library-residue files call. */
package m1;

public class t_2 {
    public n1.j w;
    public androidx.work.ListenableWorker z;
}
