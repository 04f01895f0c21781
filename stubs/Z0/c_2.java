/* Stand-in for ViewPager2 FragmentStateAdapter.FragmentMaxLifecycleEnforcer: only the members the library-residue files call. */
package Z0;

public class c_2 {
    public void c(boolean dataSetChanged) {
        throw new UnsupportedOperationException("stand-in");
    }
}
