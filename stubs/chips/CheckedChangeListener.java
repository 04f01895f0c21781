/* Stand-in for Material ChipGroup.OnCheckedChangeListener: only the members the library-residue files call. */
package chips;

public interface CheckedChangeListener {
    void onCheckedChanged(hidden.material.ChipGroup group, int checkedId);
}
