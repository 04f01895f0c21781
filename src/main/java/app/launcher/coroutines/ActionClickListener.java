/*
 * Click handler that dismisses a Snackbar. Every mode dismisses it the same way, so the mode value
 * does not change the outcome.
 */
package app.launcher.coroutines;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Snackbar dialog;

    public ActionClickListener(final Snackbar dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch(mode){
            case 0 -> {
                dialog.dismiss();
            }
            case 1 -> {
                dialog.dismiss();
            }
            default -> {
                dialog.dismiss();
            }
        }
    }
}
