/*
 * The turbo side panel beside the edge stripe, an overlay window of TurboOverlayService: the FPS
 * and ping HUD in the left half (statsView); the game row, quick actions and the brightness and
 * music volume sliders in the right half (menuView). It is added hidden; the stripe toggles it
 * (crosshair DeferredTask kind 0) and animateHide hides it again.
 */
package app.panel;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.slider.Slider;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.service.TurboOverlayService;

import app.callback.OverlayAnimator;
import app.popup.GameSettingsPopup;
import app.ui.listeners.DeferredTask;
import kotlin.jvm.functions.Function0;

public final class OverlayPanel {
    public final Context service;
    public final Context context;
    public final WindowManager windowManager;
    public final float density;
    public final NotificationManager notificationManager;
    public final AudioManager audioManager;
    public final GameSettingsPopup gameSettingsPopup;
    public final String gamePackage;
    public CharSequence gameName;
    /** The orientation the views were built for. */
    public int mode;
    public View rootView;
    public View leftPanel;
    public View rightPanel;
    public View statsView;
    public View menuView;
    public Button optionBottom;
    public boolean visible;
    public OverlayAnimator hideAnimator;
    public Function0<Object> panelAction;

    public OverlayPanel(TurboOverlayService service, WindowManager windowManager) {
        this.service = service;
        this.windowManager = windowManager;
        this.density = service.getResources().getDisplayMetrics().density;
        this.mode = service.getResources().getConfiguration().orientation;
        this.gamePackage = service.gamePackage;
        this.context = new ContextThemeWrapper(service, service.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("use_material_you", false)
                ? R.style.Theme_Launcher_Overlay_MaterialYou : R.style.Theme_Launcher_Overlay);
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        this.audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        this.gameSettingsPopup = new GameSettingsPopup(this.context);
    }

    /** Inflates the panel and adds it, hidden, as an overlay window. */
    public final void showOverlay() {
        rootView = LayoutInflater.from(context).inflate(R.layout.overlay_turbo_panel, null);
        leftPanel = rootView.findViewById(R.id.panel_left);
        rightPanel = rootView.findViewById(R.id.panel_right);
        statsView = leftPanel;
        menuView = rightPanel;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = mode == Configuration.ORIENTATION_PORTRAIT ? Gravity.TOP | Gravity.START : Gravity.CENTER;
        rootView.setVisibility(View.GONE);
        windowManager.addView(rootView, params);
    }

    /** Option codes: 0 close, 1 game settings popup, 4 DND, 5 instant replay, 6 crosshair playground. */
    public final void setupClickListeners() {
        optionBottom = rootView.findViewById(R.id.panel_option_game_settings);
        int[] ids = {R.id.panel_option_close, R.id.panel_option_game_settings, R.id.panel_option_dnd, R.id.panel_option_replay, R.id.panel_option_crosshair};
        int[] codes = {0, 1, 4, 5, 6};
        for (int i = 0; i < ids.length; i++) {
            rootView.findViewById(ids[i]).setOnClickListener(new OptionClickListener(codes[i], this));
        }
    }

    /** Sets the sliders to the present brightness (0-100) and music volume, then listens to them. */
    public final void initSliders() {
        Slider brightness = rootView.findViewById(R.id.panel_brightness_slider);
        int current = Settings.System.getInt(service.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        brightness.setValue(Math.round(current * 100f / 255f));
        brightness.addOnChangeListener(new BrightnessChangeListener(brightness, this));
        Slider volume = rootView.findViewById(R.id.panel_volume_slider);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume.setValueTo(maxVolume);
        volume.setValue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.addOnChangeListener(new VolumeChangeListener(maxVolume, this));
    }

    /** The game row (the game's label, or its package) and the DND state. */
    public final void updateIconAndText() {
        try {
            gameName = service.getPackageManager().getApplicationLabel(service.getPackageManager().getApplicationInfo(gamePackage, 0));
        } catch (Exception e) {
            gameName = gamePackage;
        }
        ((TextView) rootView.findViewById(R.id.panel_game_name)).setText(gameName);
        refreshDndState();
    }

    public final void refreshDndState() {
        boolean on = notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL;
        ((Button) rootView.findViewById(R.id.panel_option_dnd)).setText(on ? "Do not disturb: on" : "Do not disturb: off");
    }

    public final void removeOverlay() {
        gameSettingsPopup.dismiss();
        if (rootView != null && rootView.getParent() != null) {
            windowManager.removeView(rootView);
        }
        visible = false;
    }

    /** Fades the panel out (portrait) or slides its halves out (landscape); DeferredTask kind 7 ends it. */
    public final void animateHide() {
        DeferredTask end = new DeferredTask(this, 7);
        if (mode == Configuration.ORIENTATION_PORTRAIT) {
            rootView.animate().alpha(0.0f).translationX(100.0f).setDuration(300L).withEndAction(end).start();
        } else {
            leftPanel.animate().translationX(-leftPanel.getWidth()).setDuration(300L).start();
            rightPanel.animate().translationX(rightPanel.getWidth()).setDuration(300L).withEndAction(end).start();
        }
    }
}
