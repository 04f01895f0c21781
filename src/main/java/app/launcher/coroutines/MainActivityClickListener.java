/*
 * Routes a click to one of four MainActivity actions, picked by the action code fixed at
 * construction, so one listener class can serve several buttons. Codes 0, 1 and 2 have their own
 * branches, and every other value opens the permission setup dialog.
 */
package app.launcher.coroutines;

import android.view.View;

import app.overlay2.PermissionChecker;
import app.tools.ToolLauncher;

import com.google.android.gms.ads.MobileAds;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any action outside 0 to 2, negative values included, takes the default branch.
        switch (this.action) {
            case 0: {
                // Opens the ad inspector with the activity as context and hands a new
                // GenericActionHandler(4) to receive its result.
                MobileAds.openAdInspector(activity, new GenericActionHandler(4));
                break;
            }
            case 1: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                new ToolLauncher(activity).launch();
                break;
            }
            default: {
                String message = activity.getString(R.string.permission_setup_title);
                // The string is looked up at click time, and checkNotNullExpressionValue throws if
                // getString returns null, so the dialog never gets a null message.
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                PermissionChecker.showPermissionSetupDialog(activity, message, false, true, new MainStateCallback(activity, 3));
                break;
            }
        }
    }
}
