/*
 * Handles two broadcasts for one TurboOverlayService, chosen by index. Index 0 reacts to a locale
 * change by discarding the current OverlayPanel and building a new one through the service's
 * overlayViewManager, then rewiring its panel action and menu button. Any other index stops the
 * overlay when the custom stop action arrives. Other actions, and a null intent, are ignored.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;

import app.crosshair.ui.ActionTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.ralbevio.launcher.R;
import com.ralbevio.launcher.service.TurboOverlayService;

import app.launch.OverlayLauncher;

import app.panel.OverlayPanel;

public final class OverlayReceiver extends BroadcastReceiver {
    /**
     * 0 selects the locale-change handler, and any other value selects the stop handler.
     */
    public final int index;
    public final TurboOverlayService service;

    public OverlayReceiver(TurboOverlayService turboOverlayService, int index) {
        this.index = index;
        this.service = turboOverlayService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        switch (this.index) {
            case 0:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_LOCALE_CHANGED)) {
                    OverlayOwner overlayOwner = this.service.overlayViewManager;
                    if (overlayOwner == null) {
                        // An unset overlayViewManager throws UninitializedPropertyAccessException
                        // instead of continuing.
                        Intrinsics.throwUninitializedPropertyAccessException("overlayViewManager");
                        throw null;
                    }
                    // Rebuild the panel so its views pick up the new locale
                    OverlayPanel oldPanel = (OverlayPanel) overlayOwner.panel;
                    // A missing old panel is skipped, and the new panel is still built.
                    if (oldPanel != null) {
                        oldPanel.removeOverlay();
                    }
                    WindowManager windowManager = (WindowManager) overlayOwner.windowManager;
                    if (windowManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                        throw null;
                    }
                    TurboOverlayService ownerService = (TurboOverlayService) overlayOwner.service;
                    // Built from the owner's stored service and windowManager, not from this
                    // receiver's service field.
                    OverlayPanel newPanel = new OverlayPanel(ownerService, windowManager);
                    overlayOwner.panel = newPanel;
                    // mode is set before any of the setup calls below run.
                    newPanel.mode = ownerService.getResources().getConfiguration().orientation;
                    // Keep this order: add the window, wire the options, set the sliders, then the texts.
                    newPanel.showOverlay();
                    newPanel.setupClickListeners();
                    newPanel.initSliders();
                    newPanel.updateIconAndText();
                    // Re-read from the owner's field rather than reusing the newPanel local.
                    OverlayPanel currentPanel = (OverlayPanel) overlayOwner.panel;
                    if (currentPanel != null) {
                        // ActionTask 0 becomes the panel's panelAction. ActionTask 1 is built once
                        // and run on each menu button click.
                        currentPanel.panelAction = new ActionTask(overlayOwner, 0);
                    }
                    if (currentPanel != null) {
                        ActionTask clickAction = new ActionTask(overlayOwner, 1);
                        View menuView = currentPanel.menuView;
                        // If the menu view or its button is absent, the click handler is simply
                        // not attached.
                        if (menuView != null) {
                            View button = menuView.findViewById(R.id.panel_menu_button);
                            if (button != null) {
                                button.setOnClickListener(v -> clickAction.invoke());
                            }
                        }
                    }
                }
                return;
            default:
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }
                // Only this exact action string stops the overlay; other actions return with no
                // effect.
                if (Intrinsics.areEqual(action, "com.ralbevio.launcher.STOP_OVERLAY")) {
                    OverlayLauncher.stopOverlay(this.service);
                    return;
                }
                return;
        }
    }
}
