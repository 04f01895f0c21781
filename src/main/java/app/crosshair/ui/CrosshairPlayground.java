/*
 * Builds a floating crosshair tuning panel as an overlay window of TurboOverlayService and shows
 * it, and tracks the crosshair's X and Y offsets. show inflates the panel once and wires its parts
 * to helper listeners that call back into this object: the switch, direction buttons, lists,
 * sliders, reset buttons and draggable title. It then adds the panel beside an anchor view. hide
 * detaches the panel but keeps the built view for the next show. Offset changes go through
 * moveOffset, which updates the totals, refreshes the two text views through showOffsets and saves
 * them on an IO coroutine.
 */
package app.crosshair.ui;

import kotlinx.coroutines.Dispatchers;
import app.settings.SettingsManager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.database.AppDatabase;
import com.ralbevio.launcher.service.TurboOverlayService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CrosshairPlayground {
    public final TurboOverlayService service;
    public final WindowManager windowManager;
    /**
     * Null until the first show builds it, and kept after hide so a later show reattaches the same
     * view with its listeners.
     */
    public View rootView;

    public final SettingsManager settingsDao;
    public int lastX;
    public int lastY;
    /**
     * Running offset totals shown in the panel's two score text views. In this class only
     * moveOffset changes them.
     */
    public int offsetX;
    public int offsetY;
    public float touchDownX;
    public float touchDownY;
    public String gamePackage;

    /**
     * True from a successful addView in show until the removeView in hide.
     */
    public boolean isShowing;

    /**
     * Only windowManager is null-checked. service is passed to AppDatabase.getInstance right
     * away, so it must not be null either.
     */
    public CrosshairPlayground(TurboOverlayService service, WindowManager windowManager) {
        Intrinsics.checkNotNullParameter(windowManager, "windowManager");
        this.service = service;
        this.windowManager = windowManager;
        this.settingsDao = AppDatabase.Companion.getInstance(service).appSettingsDao();
    }

    public final void show(View anchor) {
        View builtView = this.rootView;
        TurboOverlayService turboOverlayService = this.service;
        // The panel is built only on the first call. Later calls skip straight to attaching the
        // cached view.
        if (builtView == null) {
            // Material You theme when enabled in the app settings
            int theme = turboOverlayService.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("use_material_you", false) ? R.style.Theme_Launcher_Overlay_MaterialYou
                    : R.style.Theme_Launcher_Overlay;
            // Inflating through the themed context lets the layout's Material views resolve their
            // theme attributes.
            Context themedContext = new ContextThemeWrapper(turboOverlayService, theme);
            // No parent is given because the window manager supplies the layout parameters when
            // the view is added.
            View root = LayoutInflater.from(themedContext).inflate(R.layout.overlay_playground, null);
            final MaterialSwitch materialSwitch = root.findViewById(R.id.ms_secure_flag);
            if (materialSwitch != null) {
                // Skips any running drawable animation so the switch shows its current state at
                // once, before CrosshairSwitchLoader runs on a new IO scope.
                materialSwitch.jumpDrawablesToCurrentState();
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CrosshairSwitchLoader(this, materialSwitch).run((Continuation) continuation));
                // this.gamePackage is read each time a toggle fires, not when the listener is set,
                // so the next CrosshairSwitchTask gets the field's latest value. Each toggle
                // launches its own coroutine on a new IO scope.
                materialSwitch.setOnCheckedChangeListener((button, checked) -> kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new CrosshairSwitchTask(this.gamePackage, this, checked, materialSwitch, button).run((Continuation) continuation)));
            }
            MaterialButton mb_up = root.findViewById(R.id.mb_up);
            MaterialButton mb_down = root.findViewById(R.id.mb_down);
            MaterialButton mb_left = root.findViewById(R.id.mb_left);
            MaterialButton mb_right = root.findViewById(R.id.mb_right);
            // One listener instance serves all four direction buttons. These buttons and both
            // sliders are used without null checks, so the layout must contain them.
            DpadTouchListener listener = new DpadTouchListener(this);
            mb_up.setOnTouchListener(listener);
            mb_down.setOnTouchListener(listener);
            mb_left.setOnTouchListener(listener);
            mb_right.setOnTouchListener(listener);
            RecyclerView rvCrosshairs = root.findViewById(R.id.rv_crosshairs);
            if (rvCrosshairs != null) {
                rvCrosshairs.setLayoutManager(new LinearLayoutManager(rvCrosshairs.getContext(), RecyclerView.VERTICAL, false));
                Context context = rvCrosshairs.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The second argument selects the callback's kind: 0 for this vertical crosshair
                // image list, 1 for the horizontal settings list below.
                SettingCallback settingCallback = new SettingCallback(this, 0);
                rvCrosshairs.setAdapter(new ImageOptionAdapter(context, settingCallback));
            }
            RecyclerView rvSettings = root.findViewById(R.id.rv_settings);
            if (rvSettings != null) {
                rvSettings.setLayoutManager(new LinearLayoutManager(rvSettings.getContext(), RecyclerView.HORIZONTAL, false));
                SettingCallback settingCallback = new SettingCallback(this, 1);
                rvSettings.setAdapter(new SettingsAdapter(settingCallback));
            }
            Slider slider_angle = root.findViewById(R.id.slider_angle);
            Slider slider_side = root.findViewById(R.id.slider_side);
            // Kind 0 listens to the angle slider and kind 1 to the side slider.
            slider_angle.addOnChangeListener(new SliderChangeListener(this, 0));
            slider_side.addOnChangeListener(new SliderChangeListener(this, 1));
            MaterialButton mb_reset = root.findViewById(R.id.mb_reset);
            if (mb_reset != null) {
                // Kind 0 serves the single reset button and kind 1 the reset-all button. Either
                // button may be absent from the layout.
                mb_reset.setOnClickListener(new ResetClickListener(this, 0));
            }
            MaterialButton mb_reset_all = root.findViewById(R.id.mb_reset_all);
            if (mb_reset_all != null) {
                mb_reset_all.setOnClickListener(new ResetClickListener(this, 1));
            }
            View titleView = root.findViewById(R.id.floating_title_text);
            if (titleView != null) {
                // Dragging starts only from the title text, and the listener is given the root
                // view it moves.
                titleView.setOnTouchListener(new DragTouchListener(this, root));
            }
            this.rootView = root;
        }
        View panelView = this.rootView;
        if (panelView != null) {
            // A null parent means the view is not attached. Adding an attached view again would
            // throw, so repeated show calls while the panel is showing do nothing.
            if (panelView.getParent() == null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                // A not-focusable window never takes key focus, and touches outside it pass to the
                // windows behind.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.format = PixelFormat.TRANSLUCENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // With top-start gravity, x and y are pixel distances from the screen's top-left
                // corner. Without an anchor both stay 0.
                params.gravity = Gravity.TOP | Gravity.START;
                if (anchor != null) {
                    int[] anchorLocation = new int[2];
                    anchor.getLocationOnScreen(anchorLocation);
                    // params.width is WRAP_CONTENT here, so the panel's own width comes from measuring it
                    panelView.measure(0, 0);
                    // The panel opens to the right of an anchor in the left half of the screen and
                    // to its left otherwise, with a 16 px gap. Example on a 1080 px wide screen:
                    // an anchor at x 40 that is 60 px wide gives 40 + 60 + 16 = 116. An anchor at
                    // x 1000 with a 400 px panel gives 1000 - 400 - 16 = 584.
                    params.x = anchorLocation[0] < turboOverlayService.getResources().getDisplayMetrics().widthPixels / 2 ? anchorLocation[0] + anchor.getWidth() + 16 : anchorLocation[0] - panelView.getMeasuredWidth() - 16;
                    // The panel's top lines up with the anchor's top.
                    params.y = anchorLocation[1];
                }
                windowManager.addView(panelView, params);
                // Set only after addView returns, so an addView that throws leaves the flag false.
                this.isShowing = true;
                // Fills the score views, which are blank on a newly built panel.
                showOffsets();
            }
        }
    }

    /**
     * Totals are plain ints and are not bounded. The text views update synchronously, so this must
     * run on the UI thread. saveCrosshairOffset then runs on a new IO scope each call.
     */
    public final void moveOffset(int dx, int dy) {
        this.offsetX += dx;
        this.offsetY += dy;
        showOffsets();
        // The text views change before the save is launched, so the display never waits on
        // storage.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveCrosshairOffsetKt.saveCrosshairOffset(this, (Continuation) continuation));
    }

    public final void showOffsets() {
        View view = this.rootView;
        // Does nothing before the first show. Each score view is optional in the layout.
        if (view != null) {
            TextView textView = view.findViewById(R.id.tv_score_left);
            if (textView != null) {
                textView.setText(String.valueOf(this.offsetX));
            }
            TextView textView2 = view.findViewById(R.id.tv_score_right);
            if (textView2 != null) {
                textView2.setText(String.valueOf(this.offsetY));
            }
        }
    }

    public final void hide() {
        View view = this.rootView;
        // Only an attached view is removed, so hide before show, or twice in a row, does nothing
        // instead of failing in removeView.
        if (view != null && view.getParent() != null) {
            this.windowManager.removeView(this.rootView);
            this.isShowing = false;
        }
    }
}
