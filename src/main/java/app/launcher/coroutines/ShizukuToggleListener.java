/*
 * Reacts to the GFX tool's execution-mode toggle: checking the Shizuku button sets useShizuku, and
 * a fresh switch to it checks whether the Shizuku binder is alive. When the binder is down, a
 * setup dialog explains whether the Shizuku app is missing or not running. The toggle is then
 * moved back to another button and useShizuku is cleared.
 */
package app.launcher.coroutines;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.actions.DialogButtonAction;
import app.overlay2.ShellExecutor;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralbevio.launcher.GfxToolFragment;
import com.ralbevio.launcher.R;

public final class ShizukuToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final GfxToolFragment fragment;

    public ShizukuToggleListener(GfxToolFragment gfxToolFragment) {
        this.fragment = gfxToolFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        boolean shizukuSelected;
        // Uncheck events are ignored; only the button that has just been checked matters.
        if (isChecked) {
            GfxToolFragment gfxToolFragment = this.fragment;
            boolean wasShizukuSelected = gfxToolFragment.useShizuku;
            if (checkedId == R.id.gfx_mode_shizuku_button) {
                shizukuSelected = true;
            } else {
                shizukuSelected = false;
            }
            gfxToolFragment.useShizuku = shizukuSelected;
            // Nothing more happens when a non-Shizuku button is chosen or when Shizuku was already
            // selected, so re-checking it never reopens the dialog.
            if (!shizukuSelected || wasShizukuSelected) {
                return;
            }
            if (ShellExecutor.isBinderAlive()) {
                // With a live binder and permission, Shizuku simply stays selected. With a live
                // binder but no permission, stopShizukuServer is called and useShizuku still stays
                // true.
                if (ShellExecutor.hasShizukuPermission()) {
                    return;
                }
                ShellExecutor.stopShizukuServer();
                return;
            }
            View dialogView = LayoutInflater.from(gfxToolFragment.requireContext()).inflate(R.layout.dialog_shizuku_setup, (ViewGroup) null);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(gfxToolFragment.requireContext());
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);
            AlertDialog dialog = dialogBuilder.create();
            // Tells a missing Shizuku install apart from a stopped or unauthorized one
            boolean shizukuInstalled = false;
            try {
                gfxToolFragment.requireContext().getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
                shizukuInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // binderAlive and hasShizukuPermission are read again here and then captured by
            // ShizukuSetupClickListener, so its button acts on the state at dialog creation, not
            // at click time.
            boolean binderAlive = ShellExecutor.isBinderAlive();
            boolean hasShizukuPermission = ShellExecutor.hasShizukuPermission();
            TextView textView = (TextView) dialogView.findViewById(R.id.shizuku_status_text);
            MaterialButton installButton = (MaterialButton) dialogView.findViewById(R.id.shizuku_install_button);
            MaterialButton actionButton = (MaterialButton) dialogView.findViewById(R.id.shizuku_action_button);
            // Example: with the package installed but the binder down, the second branch runs,
            // hiding installButton and showing actionButton with its layout text unchanged.
            if (!shizukuInstalled) {
                textView.setText(gfxToolFragment.getString(R.string.shizuku_not_installed));
                installButton.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
            } else if (!binderAlive) {
                textView.setText(gfxToolFragment.getString(R.string.shizuku_not_running));
                installButton.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
            } else if (!hasShizukuPermission) {
                textView.setText(gfxToolFragment.getString(R.string.shizuku_permission_required));
                installButton.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(gfxToolFragment.getString(R.string.shizuku_grant_permission));
            }
            installButton.setOnClickListener(new DialogButtonAction(gfxToolFragment, 1, dialog));
            actionButton.setOnClickListener(new ShizukuSetupClickListener(binderAlive, gfxToolFragment, hasShizukuPermission, dialog));
            dialog.show();
            // Checking the other button fires this listener again with a different checkedId,
            // which sets useShizuku false and returns early. The next line then clears it once
            // more.
            group.check(R.id.gfx_mode_storage_button);
            gfxToolFragment.useShizuku = false;
        }
    }
}
