/* Stand-in for WorkManager TimeLimiter: only the members the library-residue files call. */
package e1;

public class d_2 {
    public Launcher b;

    /* WorkManager WorkLauncher */
    public interface Launcher {
        void r(d1.k token, int stopReason);
    }
}
