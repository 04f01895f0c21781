/*
 * Click handler that opens an AutoCompleteTextView's suggestion dropdown, and both modes behave
 * the same. The isPopupShowing check keeps a click on an open list from calling showDropDown
 * again.
 */
package app.launcher.coroutines;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownClickListener implements View.OnClickListener {
    public final int mode;
    public final AutoCompleteTextView view;

    public DropdownClickListener(AutoCompleteTextView view,final int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0 -> {
                if (!this.view.isPopupShowing()) {
                    this.view.showDropDown();
                }
            }
            default -> {
                if (!this.view.isPopupShowing()) {
                    this.view.showDropDown();
                }
            }
        }

    }
}
