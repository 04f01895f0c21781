/*
 * The premium upsell dialog: shows the "title", "message" and "feature" arguments; its upgrade
 * button opens UpgradeActivity. resultCallback, when set, runs once the dialog is gone.
 */
package premium;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.UpgradeActivity;

import kotlin.jvm.functions.Function0;

public final class PremiumUpgradeDialog extends DialogFragment {
    /**
     * It is not part of the arguments, so a dialog that the fragment manager recreates starts with
     * this null.
     */
    public Function0<?> resultCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws IllegalStateException when the dialog was shown without arguments.
        Bundle args = requireArguments();
        String message = args.getString("message");
        String feature = args.getString("feature");
        // Message "A" and feature "B" give "A\n\nB"; a null message gives just "B"; a null feature
        // leaves the message as it is, null included.
        if (feature != null) {
            message = message == null ? feature : message + "\n\n" + feature;
        }
        // The cancel button has no listener and only dismisses the dialog.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(message)
                .setPositiveButton(R.string.upgrade_now, (dialog, which) ->
                        startActivity(new Intent(requireContext(), UpgradeActivity.class)))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal: either button, back, or a tap outside the dialog.
        if (resultCallback != null) {
            resultCallback.invoke();
        }
    }
}
