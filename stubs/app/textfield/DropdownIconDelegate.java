/* Stand-in for Material DropdownMenuEndIconDelegate: only the members the library-residue files call. */
package app.textfield;

public class DropdownIconDelegate {
    public android.widget.AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public void updatePopupState(boolean isPopupShowing) {
        throw new UnsupportedOperationException("stand-in");
    }
}
