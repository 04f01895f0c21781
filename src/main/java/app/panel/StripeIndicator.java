/*
 * Tracks and resizes a small edge stripe shown as an overlay window for TurboOverlayService. It
 * caches screen size, density and orientation from the service's resources and keeps the window's
 * layout params in step with them through the WindowManager. layoutParams, stripeView,
 * stripeContainer and stripeIcon must be set before expand or updatePosition runs. expand
 * dereferences them directly, while updatePosition swallows the failure. The handler runs on the
 * main looper, and cancelHide removes hideTask from it.
 */
package app.panel;

import app.popup.OverlayPopup;
import app.storage.StorageHelper;
import app.ui.listeners.DeferredTask;

import com.ralbevio.launcher.service.TurboOverlayService;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralbevio.launcher.R;

public final class StripeIndicator {
    public final TurboOverlayService service;

    /**
     * expand sets this to false.
     */
    public boolean collapsed;

    public ImageView stripeIcon;

    public final float density;

    public int screenWidth;

    public final Handler handler;

    public int orientation;

    public OverlayPopup popup;

    public WindowManager.LayoutParams layoutParams;

    public View stripeContainer;

    public final WindowManager windowManager;

    public int screenHeight;

    public View stripeView;

    /**
     * When true, expand pins the stripe to the right edge by setting x to screenWidth minus the
     * stripe width.
     */
    public boolean onRightEdge;

    public String launchPackage;

    public int startY;

    public int startX;

    public float touchDownY;

    public long lastTouchTime;

    public float touchDownX;

    public DeferredTask hideTask;

    /** True while a queued hide may still collapse the stripe (DeferredTask kind 8). */
    public boolean active;

    /** The queued hide's step: the stripe thins to 6 dp and fades. */
    public final void step() {
        active = false;
        layoutParams.width = (int) (6 * density);
        if (onRightEdge) layoutParams.x = screenWidth - layoutParams.width;
        try {
            windowManager.updateViewLayout(stripeView, layoutParams);
        } catch (Exception e) { }
        stripeContainer.animate().alpha(0.2f).setDuration(200).start();
        collapsed = true;
    }

    /**
     * Adds the stripe window at the screen edge, vertically centred. A tap expands it and runs
     * onTap; a long press opens the stripe dialog; a drag moves it up and down. It collapses 3 s
     * after each expansion.
     */
    public final void show(Runnable onTap) {
        stripeIcon = new ImageView(service);
        stripeIcon.setImageResource(R.drawable.ic_tab_home);
        FrameLayout container = new FrameLayout(service);
        container.setBackgroundColor(0xFF3D5AFE);
        container.addView(stripeIcon);
        stripeContainer = container;
        stripeView = container;
        layoutParams = new WindowManager.LayoutParams((int) (16 * density), (int) (64 * density),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.y = screenHeight / 2 - layoutParams.height / 2;
        stripeView.setOnClickListener(v -> {
            expand();
            scheduleHide();
            onTap.run();
        });
        stripeView.setOnLongClickListener(v -> {
            showDialog();
            return true;
        });
        stripeView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startY = layoutParams.y;
                touchDownY = event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                layoutParams.y = startY + (int) (event.getRawY() - touchDownY);
                windowManager.updateViewLayout(stripeView, layoutParams);
            }
            return false;
        });
        windowManager.addView(stripeView, layoutParams);
        expand();
        scheduleHide();
    }

    public final void scheduleHide() {
        hideTask = new DeferredTask(this, 8);
        active = true;
        handler.postDelayed(hideTask, 3000L);
    }

    /** Asks whether to open the game or the launcher (DialogClickListener 0 and 1). */
    public final void showDialog() {
        Dialog dialog = new Dialog(new ContextThemeWrapper(service, R.style.Theme_Launcher_Overlay));
        LinearLayout box = new LinearLayout(dialog.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        String[] labels = {"Open game", "Open Game Launcher"};
        for (int action = 0; action < 2; action++) {
            Button button = new Button(dialog.getContext());
            button.setText(labels[action]);
            button.setOnClickListener(new DialogClickListener(this, dialog, action));
            box.addView(button);
        }
        dialog.setContentView(box);
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.show();
    }

    public final void remove() {
        cancelHide();
        windowManager.removeView(stripeView);
    }

    public StripeIndicator(TurboOverlayService owner, WindowManager windowManager) {
        this.service = owner;
        this.windowManager = windowManager;
        this.density = owner.getResources().getDisplayMetrics().density;
        this.handler = new Handler(Looper.getMainLooper());
        this.screenWidth = owner.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = owner.getResources().getDisplayMetrics().heightPixels;
        this.orientation = owner.getResources().getConfiguration().orientation;
    }

    public final void updatePosition() {
        try {
            DisplayMetrics dm = service.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            WindowManager.LayoutParams lp = layoutParams;
            // x is bounded by screenWidth minus the width so the stripe stays on screen after a
            // size change. y is recentred: a screen height of 2000 and a stripe height of 192 give
            // y = 904.
            lp.x = StorageHelper.coerceInInt(lp.x, screenWidth - lp.width);
            layoutParams.y = screenHeight / 2 - layoutParams.height / 2;
            windowManager.updateViewLayout(stripeView, layoutParams);
        } catch (Exception ignored) { }
    }

    public final void expand() {
        // Refreshes the screen size first so the right-edge x uses the current width. It also
        // cancels any pending hide so that hide cannot undo the expansion.
        checkOrientation();
        cancelHide();
        // The stripe is 16 by 64 dp in pixels. At density 3 that is 48 by 192, and on a screen
        // 1080 wide a right-edge stripe gets x = 1032.
        int w = (int) (16 * density);
        int h = (int) (64 * density);
        if (onRightEdge) layoutParams.x = screenWidth - w;
        layoutParams.width = w;
        layoutParams.height = h;
        try {
            windowManager.updateViewLayout(stripeView, layoutParams);
        } catch (Exception e) { }
        // Both views fade to half opacity over 200 ms, and the icon also returns to full scale.
        stripeContainer.animate()
                .alpha(0.5f)
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        stripeIcon.animate()
                .alpha(0.5f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(200)
                .start();
        collapsed = false;
    }

    public final void cancelHide() {
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
            // Cleared so the next cancel does nothing until a new task is set.
            hideTask = null;
        }
    }

    public final void checkOrientation() {
        // Acts only when the orientation has changed since it was last recorded. updatePosition
        // then re-reads the metrics and refits the window.
        if (service.getResources().getConfiguration().orientation == orientation) return;
        try {
            orientation = service.getResources().getConfiguration().orientation;
            DisplayMetrics dm = service.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            updatePosition();
        } catch (Exception ignored) { }
    }
}
