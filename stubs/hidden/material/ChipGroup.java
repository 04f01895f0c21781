/* Stand-in for Material ChipGroup (its listener and CheckableGroup fields are not public): only the members the library-residue files call. */
package hidden.material;

public abstract class ChipGroup extends android.view.ViewGroup {
    public chips.CheckedStateListener C;
    public app.data.ChipSelectionState D;

    public ChipGroup(android.content.Context context) {
        super(context);
    }

    public abstract int getCheckedChipId();
}
