/* Buttons of the GFX tool's Shizuku setup dialog: kind 1 (install) opens Shizuku's store page and closes the dialog. */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralbevio.launcher.GfxToolFragment;

public final class DialogButtonAction implements View.OnClickListener {
    public final GfxToolFragment fragment;
    public final int kind;
    public final AlertDialog dialog;

    public DialogButtonAction(GfxToolFragment fragment, int kind, AlertDialog dialog) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=moe.shizuku.privileged.api")));
    }
}
