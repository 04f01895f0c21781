/*
 * Routes a click to one of four MainActivity actions, picked by the action code fixed at
 * construction, so one listener class can serve several buttons. Codes 0, 1 and 2 have their own
 * branches, and every other value opens the permission setup dialog.
 */
package app.launcher.coroutines;

import android.view.View;

import ads.consent.AdsManager;
import app.overlay2.PermissionChecker;
import app.tools.ToolLauncher;

import com.google.android.gms.ads.MobileAds;
import com.ralbevio.launcher.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Any action outside 0 to 2, negative values included, takes the default branch.
        switch (this.action) {
            case 0: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                boolean adsInitialized = AdsManager.consentChecked;
                // Opens the ad inspector with mainActivity as context and hands a new
                // GenericActionHandler(4) to receive its result.
                MobileAds.openAdInspector(mainActivity, new GenericActionHandler(4));
                break;
            }
            case 1: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                mainActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                new ToolLauncher(mainActivity).launch();
                break;
            }
            default: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                String message = mainActivity.getString(2132017779);
                // The string is looked up at click time, and checkNotNullExpressionValue throws if
                // getString returns null, so the dialog never gets a null message.
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                PermissionChecker.showPermissionSetupDialog(mainActivity, message, false, true, new MainStateCallback(mainActivity, 3));
                break;
            }
        }
    }
}
