/*
 * The setup dialog's Done button (kind 2): tells the callback whether every listed permission is
 * now granted.
 */
package app.launcher.coroutines;

import android.content.DialogInterface;

import java.util.List;

import app.overlay2.PermissionItem;
import kotlin.jvm.functions.Function1;

public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final List<PermissionItem> items;
    public final int kind;
    public final Function1<Boolean, ?> callback;

    public ConfirmListener(List<PermissionItem> items, int kind, Function1<Boolean, ?> callback) {
        this.items = items;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starting from true means an empty permission list reports everything granted.
        boolean allGranted = true;
        for (PermissionItem item : this.items) {
            // The non-short-circuit &= still calls check() on every item after one fails; with
            // three items and the second missing, all three are checked and the result is false.
            allGranted &= item.check();
        }
        // The callback receives the combined answer, for example FragmentActionCallback, which
        // sets a switch from it.
        this.callback.invoke(allGranted);
    }
}
