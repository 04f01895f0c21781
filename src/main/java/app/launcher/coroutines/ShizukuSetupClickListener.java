/*
 * Action button of the Shizuku setup dialog: with the Shizuku server down it opens the Shizuku app;
 * with the server up but no permission it asks Shizuku for the permission (result code 9000).
 */
package app.launcher.coroutines;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralbevio.launcher.GfxToolFragment;

import app.overlay2.ShellExecutor;

public final class ShizukuSetupClickListener implements View.OnClickListener {
    public final boolean binderAlive;
    public final GfxToolFragment fragment;
    public final boolean hasPermission;
    public final AlertDialog dialog;

    public ShizukuSetupClickListener(boolean binderAlive, GfxToolFragment fragment, boolean hasPermission, AlertDialog dialog) {
        this.binderAlive = binderAlive;
        this.fragment = fragment;
        this.hasPermission = hasPermission;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!binderAlive) {
            Intent intent = fragment.requireContext().getPackageManager().getLaunchIntentForPackage("moe.shizuku.privileged.api");
            if (intent != null) {
                fragment.startActivity(intent);
            }
        } else if (!hasPermission) {
            fragment.permissionPending = true;
            ShellExecutor.requestPermission();
        }
    }
}
