/* Stand-in for Material CheckableGroup: only the members the library-residue files call. */
package N0;

public abstract class a_2 {
    public boolean b;

    public abstract boolean a(hidden.material.Chip chip);

    public abstract boolean e(hidden.material.Chip chip, boolean selectionRequired);

    public abstract void d();
}
