/* Stand-in for Material CheckableGroup.OnCheckedStateChangeListener: only the members the library-residue files call. */
package chips;

public interface CheckedStateListener {
}
