/*
 * Click handler with two roles picked by kind. Kind 0 treats owner as a GameReplayAdapter and view
 * as a GameReplayItem: it requests an interstitial and, when the adapter's context is an
 * AppCompatActivity, opens a GameSettingsFragment for that game's package in MainActivity. Any other kind treats
 * owner as a MainFragment and view as a Button and toggles the crosshair: when CrosshairService
 * reports running it broadcasts a stop intent and hides the button, otherwise it launches the
 * crosshair for CrosshairService.currentPackage. A kind paired with the wrong objects fails with
 * ClassCastException on the first click.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ralbevio.launcher.GameSettingsFragment;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.crosshair.CrosshairService;

import ads.consent.AdsManager;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;

    // Two objects to hold variables required for the click listeners to update states of components
    public final Object owner;
    public final Object view;

    public SettingsClickListener(Object owner, int kind, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final String packageName = ((GameReplayItem) this.view).appInfo.packageName;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                final GameReplayAdapter gameAdapter = (GameReplayAdapter) this.owner;

                ReplayOrNoOpAction afterAd = new ReplayOrNoOpAction(0);
                Context context = gameAdapter.context;
                AdsManager.requireConsentThen(context, afterAd);

                GameSettingsFragment settingsFragment = null;
                androidx.appcompat.app.AppCompatActivity activity = context instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) context : null;
                // A context that is not an activity still gets the ad request but opens no
                // settings screen; an AppCompatActivity that is not MainActivity throws when cast for
                // showFragment.
                if (activity != null) {
                    // Create the settings fragment and pass the game's package name as arguments to the fragment
                    settingsFragment = new GameSettingsFragment();
                    Bundle args = new Bundle();
                    // Any reader of these arguments has to use the same key,
                    // "applicationPackageName".
                    args.putString("applicationPackageName", packageName);
                    settingsFragment.setArguments(args);

                    // Show the settings fragment in activity
                    ((MainActivity) activity).showFragment(settingsFragment, true);
                }

                break;
            default:
                final MainFragment mainFragment = (MainFragment) this.owner;
                final Button button = (Button) this.view;

                if (CrosshairService.isRunning) {
                    // setPackage limits the stop broadcast to receivers inside this app's own
                    // package.
                    Intent intent = new Intent("com.ralbevio.launcher.STOP_CROSSHAIR");
                    intent.setPackage(mainFragment.requireContext().getPackageName());
                    mainFragment.requireContext().sendBroadcast(intent);
                    // Only the stop path hides the button; starting leaves its visibility
                    // unchanged.
                    button.setVisibility(View.GONE);
                } else {
                    try {
                        String name = CrosshairService.currentPackage;
                        // A missing target becomes IllegalStateException so the one catch handles
                        // it together with any IllegalStateException from launch, both ending in
                        // the "select a game" toast.
                        if (name == null) {
                            throw new IllegalStateException("No package name set");
                        }
                        CrosshairService.showCrosshair(mainFragment.requireContext(), name);
                    } catch (IllegalStateException e) {
                        Toast.makeText(mainFragment.requireContext(), "Please select a game first", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }
}
