/*
 * Click listener that dismisses the dialog it belongs to, whichever button was pressed.
 */
package app.launcher.coroutines;

import android.content.DialogInterface;

import com.ralbevio.launcher.MainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
