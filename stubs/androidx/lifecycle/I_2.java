/* Stand-in for lifecycle ProcessLifecycleOwner (its counters are not public): only the members the library-residue files call. */
package androidx.lifecycle;

public class I_2 {
    public int x;
    public int w;
    public boolean y;
    public boolean z;
    public LifecycleRegistry B;
}
