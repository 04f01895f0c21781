/* Stand-in for savedstate SavedStateRegistryOwner (as a view-tree tag): only the members the library-residue files call. */
package M0;

public interface f_2 {
}
