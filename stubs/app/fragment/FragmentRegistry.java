/* Stand-in for a child registry with a saved-state store: only the members the library-residue files call. */
package app.fragment;

public class FragmentRegistry {
    public StateStore stateStore;

    /* the registry's saved-state store */
    public interface StateStore {
        void restore(android.os.Bundle savedState);
    }
}
