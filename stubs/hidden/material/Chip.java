/* Stand-in for Material Chip (its internal and user listeners are not public): only the members the library-residue files call. */
package hidden.material;

public abstract class Chip implements widget.CheckableView {
    public q3.f_2 F;
    public android.widget.CompoundButton.OnCheckedChangeListener E;
}
