/*
 * Click handler for the licenses screen: mode 0 acts as a back button for the activity, and any
 * other mode opens the Play Services open-source licenses list.
 */
package app.launcher.coroutines;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.ralbevio.launcher.LicensesActivity;

public final class LicensesClickListener implements View.OnClickListener {
    public final int mode;
    public final LicensesActivity activity;

    public LicensesClickListener(final LicensesActivity activity,final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch(mode){
            case 0 -> {
                activity.onBackPressed();
            }
            default -> {
                // The explicit intent starts from the activity itself, so the licenses list opens
                // on top of the current screen.
                activity.startActivity(
                        new Intent(activity, OssLicensesMenuActivity.class)
                );
            }
        }
    }
}
