/* The "permission required" dialog's OK button (kind 2): opens this app's settings screen. */
package app.launcher.coroutines;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralbevio.launcher.MainActivity;

/**
 * Opens the same screen whatever button index arrives as which.
 */
public final class ShowSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ShowSettingsListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI names this app, so the system opens its own app details page, where the
        // user can change its permissions.
        this.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + this.activity.getPackageName())));
    }
}
