/*
 * Click handler that dismisses an AppDialog. Every mode passes the same argument 3 to dismiss, so
 * the mode value does not change the outcome.
 */
package app.launcher.coroutines;

import android.view.View;

import app.ui.AppDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppDialog dialog;

    public ActionClickListener(final AppDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch(mode){
            case 0 -> {
                dialog.dismiss(3);
            }
            case 1 -> {
                dialog.dismiss(3);
            }
            default -> {
                dialog.dismiss(3);
            }
        }
    }
}
