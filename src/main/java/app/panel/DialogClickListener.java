/*
 * Handles the buttons of a dialog tied to a StripeIndicator, and every button dismisses the
 * dialog. Action 0 opens the app whose package is in the indicator's launchPackage, and any other
 * action opens MainActivity. Activities are started from the indicator's service context.
 */
package app.panel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbevio.launcher.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final StripeIndicator overlay;

    public final Dialog dialog;

    public final int action;

    public DialogClickListener(StripeIndicator overlay, Dialog dialog, int action) {
        this.action = action;
        this.overlay = overlay;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                // With no launch package, or a package without a launcher activity, only the
                // dialog is dismissed.
                String launchPackage = overlay.launchPackage;
                if (launchPackage != null) {
                    Context context = overlay.service;
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(launchPackage);
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(launchIntent);
                    }
                }
                dialog.dismiss();
                break;
            }
            default: {
                // Starting an activity from a Service context is why the new-task flag must be set
                // before startActivity.
                Intent intent = new Intent(overlay.service, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                overlay.service.startActivity(intent);
                dialog.dismiss();
                break;
            }
        }
    }
}
