/* Stand-in for a fragment holding saved state for a child registry: only the members the library-residue files call. */
package app.fragment;

public class FragmentBase {
    public FragmentRegistry childManager;
    public android.os.Bundle savedState;
}
