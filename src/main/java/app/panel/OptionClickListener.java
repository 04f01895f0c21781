/*
 * Handles a tap on one option of the overlay panel and picks its behaviour from the action code
 * fixed at construction. Code 1 toggles the game settings popup for the current game. Code 4
 * toggles Do Not Disturb, and code 5 saves or starts an instant replay. Any code above 5 launches
 * a PanelJob on the IO dispatcher, while codes 0, 2 and 3 only hide the panel. Every branch except
 * 4 ends with owner.animateHide(), and all state read or changed lives on the shared OverlayPanel
 * owner.
 */
package app.panel;

import kotlinx.coroutines.Dispatchers;
import app.overlay2.FloatingToast;
import app.popup.GameSettingsPopup;
import app.settings.ReplayHelper;

import com.ralbevio.launcher.R;
import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.service.InstantReplayService;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

public final class OptionClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick. Values 0 to 5 have fixed meanings, and every other value
     * falls to the default branch.
     */
    public final int action;

    public final OverlayPanel owner;

    public OptionClickListener(int action, OverlayPanel owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Starts at ALL so the DND branch turns filtering off unless the current filter is ALL.
        // packageName is scratch storage that both case 1 and case 5 reuse.
        int filter = NotificationManager.INTERRUPTION_FILTER_ALL;
        String packageName = null;
        switch (this.action) {
            case 0:
                owner.animateHide();
                break;
            case 1: {
                GameSettingsPopup popup = owner.gameSettingsPopup;
                Button anchor = owner.optionBottom;
                String gamePackage = owner.gamePackage;
                // A tap while the popup is open closes it instead of reopening it.
                if (popup.isShowing) {
                    popup.dismiss();
                } else {
                    // With no game package on the owner, the package is read from the current_game
                    // preferences. The crosshair fallback runs only if that read throws, so a
                    // missing preference just yields null.
                    if (gamePackage == null) {
                        try {
                            packageName = popup.context.getSharedPreferences("current_game", Context.MODE_PRIVATE)
                                    .getString("package_name", null);
                        } catch (Exception e) {
                            // Fall back to the package the crosshair service was started for
                            try {
                                String crosshairPackage = CrosshairService.currentPackage;
                                if (crosshairPackage == null) {
                                    throw new IllegalStateException("No package name set");
                                }
                                packageName = crosshairPackage;
                            } catch (Exception ignored) { }
                        }
                        // Only the local copy is filled in, so owner.gamePackage is still null on
                        // the next tap.
                        gamePackage = packageName;
                    }
                    try {
                        // The package is assigned even when null. A null package is then turned
                        // into an exception, so it gets the same failure toast as an error from
                        // show.
                        popup.packageName = gamePackage;
                        if (gamePackage == null) {
                            throw new IllegalStateException("No game package name available");
                        }
                        popup.show(anchor);
                    } catch (Exception e) {
                        FloatingToast.showDefault(popup.context, "Failed to load game settings", 3);
                    }
                }
                // Hides the panel whether the popup was just shown or just dismissed.
                owner.animateHide();
                break;
            }
            case 2:
                owner.animateHide();
                break;
            case 3:
                owner.animateHide();
                break;
            case 4: {
                Context context = owner.context;
                try {
                    NotificationManager notificationManager = owner.notificationManager;
                    // Without policy access, the user is sent to the grant screen and nothing is
                    // toggled on this tap.
                    if (!notificationManager.isNotificationPolicyAccessGranted()) {
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FloatingToast.showWithIcon(context, "Please grant Do Not Disturb access permission", 2, R.drawable.ic_dnd);
                        context.startActivity(intent);
                    } else {
                        // ALL becomes PRIORITY, and any other current filter becomes ALL. For
                        // example, with NONE active the tap restores ALL and reports "disabled".
                        if (notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL) {
                            filter = NotificationManager.INTERRUPTION_FILTER_PRIORITY;
                        }
                        notificationManager.setInterruptionFilter(filter);
                        // Updates the owner's DND state after the change. This branch never hides
                        // the panel.
                        owner.refreshDndState();
                        String message = filter == NotificationManager.INTERRUPTION_FILTER_PRIORITY
                                ? "Do Not Disturb enabled" : "Do Not Disturb disabled";
                        FloatingToast.showWithIcon(context, message, 4, R.drawable.ic_dnd);
                    }
                } catch (Exception e) {
                    FloatingToast.showWithIcon(context, "Failed to toggle DND mode", 3, R.drawable.ic_dnd);
                }
                break;
            }
            case 5: {
                // While recording, the tap asks InstantReplayService to save through a SAVE action
                // intent.
                if (ReplayHelper.recording) {
                    Context context = owner.context;
                    try {
                        Intent intent = new Intent(context, InstantReplayService.class);
                        intent.setAction("SAVE");
                        context.startService(intent);
                        FloatingToast.showWithIcon(context, "Replay saved", 1, R.drawable.ic_replay);
                    } catch (Exception e) {
                        FloatingToast.showWithIcon(context, "Failed to save replay", 3, R.drawable.ic_replay);
                    }
                } else {
                    FloatingToast.showWithIcon(owner.context, "Attempting to start recording...", 4, R.drawable.ic_replay);
                    // The owner's game package is what is passed to requestRecordingPermission. When it
                    // is null, no recording is attempted, although the start toast has already been
                    // shown.
                    packageName = owner.gamePackage;
                    if (packageName != null) {
                        ReplayHelper.requestRecordingPermission(owner.context, packageName);
                    }
                }
                owner.animateHide();
                break;
            }
            default:
                // Runs PanelJob for the owner in a coroutine on the IO dispatcher, then hides the
                // panel without waiting for the job.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PanelJob(owner, null));
                owner.animateHide();
                break;
        }
    }
}
