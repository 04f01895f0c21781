/*
 * Runs one deferred action on an untyped target, chosen by kind. Kind 0 toggles the turbo side
 * panel of an OverlayOwner. It hides the panel if it is visible; otherwise it rebuilds the panel
 * if the orientation changed, places it beside the edge stripe in portrait and animates it in.
 * Kinds 1 and 2 refresh the owner. Every other kind treats the target as a LoadingFragment and
 * launches its LoadingCoroutine on the main dispatcher once loading has started.
 */
package app.crosshair.ui;

import kotlinx.coroutines.Dispatchers;
import app.launcher.coroutines.LoadingCoroutine;
import app.overlay.OverlayOwner;
import app.panel.StripeIndicator;
import app.panel.OverlayPanel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ralbevio.launcher.LoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask implements Function0<Object> {
    public final int kind;
    /**
     * Its type must match kind: an OverlayOwner for kinds 0 to 2 and a LoadingFragment otherwise,
     * or the cast throws ClassCastException.
     */
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                OverlayOwner owner = (OverlayOwner) obj;
                StripeIndicator stripeIndicator = (StripeIndicator) owner.stripeIndicator;
                if (stripeIndicator == null) {
                    // stripeIndicator and stripeView are Kotlin lateinit properties. Reading one
                    // that is unset throws UninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("stripeIndicator");
                    throw null;
                }
                int[] location = new int[2];
                View view = stripeIndicator.stripeView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stripeView");
                    throw null;
                }
                // Fills in the stripe's screen coordinates. location[1] is its top edge.
                view.getLocationOnScreen(location);
                View view2 = stripeIndicator.stripeView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stripeView");
                    throw null;
                }
                int width = view2.getWidth();
                int top = location[1];
                View view3 = stripeIndicator.stripeView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stripeView");
                    throw null;
                }
                // The vertical centre of the stripe on screen. Example: a top of 600 and a height
                // of 200 give 700.
                int centerY = (view3.getHeight() / 2) + top;
                OverlayPanel overlayPanel = (OverlayPanel) owner.panel;
                // Without a panel, kind 0 does nothing.
                if (overlayPanel != null) {
                    StripeIndicator stripeIndicator2 = (StripeIndicator) owner.stripeIndicator;
                    if (stripeIndicator2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stripeIndicator");
                        throw null;
                    }
                    boolean onRightEdge = stripeIndicator2.onRightEdge;
                    // A toggle while the panel is shown hides it and returns.
                    if (overlayPanel.visible) {
                        overlayPanel.animateHide();
                        return unit;
                    }
                    Context context = overlayPanel.service;
                    int orientation = context.getResources().getConfiguration().orientation;
                    // mode is the orientation the views were built for, so a change rebuilds them.
                    // mode is set before showOverlay because showOverlay picks the window gravity
                    // from it. Listeners, sliders and the game row must then be set up again on
                    // the new views.
                    if (orientation != overlayPanel.mode) {
                        overlayPanel.removeOverlay();
                        overlayPanel.mode = orientation;
                        overlayPanel.showOverlay();
                        overlayPanel.setupClickListeners();
                        overlayPanel.initSliders();
                        overlayPanel.updateIconAndText();
                    }
                    // Only portrait places the panel next to the stripe. Landscape keeps the
                    // centred gravity set when the window was added.
                    if (overlayPanel.mode == Configuration.ORIENTATION_PORTRAIT) {
                        View view4 = overlayPanel.rootView;
                        if (view4 != null) {
                            // Measuring with zero specs asks for the panel's natural size, because
                            // its window is WRAP_CONTENT and the view may still be GONE and
                            // unlaid-out.
                            view4.measure(0, 0);
                        }
                        View view5 = overlayPanel.rootView;
                        int measuredWidth = view5 != null ? view5.getMeasuredWidth() : 0;
                        View view6 = overlayPanel.rootView;
                        int measuredHeight = view6 != null ? view6.getMeasuredHeight() : 0;
                        View view7 = overlayPanel.rootView;
                        ViewGroup.LayoutParams layoutParams = view7 != null ? view7.getLayoutParams() : null;
                        // Positioning is skipped unless the view carries window layout params, as
                        // it does once it has been added to the window manager.
                        WindowManager.LayoutParams layoutParams2 = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
                        if (layoutParams2 != null) {
                            // Top-start gravity makes x and y offsets from the screen's top-left
                            // corner.
                            layoutParams2.gravity = Gravity.TOP | Gravity.START;
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            int screenWidth = displayMetrics.widthPixels;
                            int screenHeight = displayMetrics.heightPixels;
                            // The panel sits 16 dp from the edge. Example: density 2.75 gives 44 px.
                            // With a 1080 px screen and a 500 px panel, a right-aligned x is
                            // 1080 - 500 - 44 = 536.
                            int margin = (int) (16 * overlayPanel.density);
                            // Centres the panel on the stripe. Example: a centerY of 700 and a 400
                            // px tall panel give y 500.
                            layoutParams2.y = centerY - (measuredHeight / 2);
                            // The panel opens on the same side as the stripe.
                            if (onRightEdge) {
                                layoutParams2.x = (screenWidth - measuredWidth) - margin;
                            } else {
                                layoutParams2.x = margin;
                            }
                            // Clamps to the top edge first, then to the bottom. Example: on a 2000
                            // px tall screen, a 400 px panel at y 1800 moves to 1600. If the panel
                            // is taller than the screen, the bottom clamp runs last and y ends up
                            // negative.
                            int clampedY = layoutParams2.y;
                            if (clampedY < 0) {
                                clampedY = 0;
                            }
                            layoutParams2.y = clampedY;
                            int newY = layoutParams2.y;
                            if (newY + measuredHeight > screenHeight) {
                                layoutParams2.y = screenHeight - measuredHeight;
                            }
                            // The same clamp horizontally: left edge first, then right.
                            int clampedX = layoutParams2.x;
                            if (clampedX < 0) {
                                clampedX = 0;
                            }
                            layoutParams2.x = clampedX;
                            int newX = layoutParams2.x;
                            if (newX + measuredWidth > screenWidth) {
                                layoutParams2.x = screenWidth - measuredWidth;
                            }
                            // A failed update is ignored. The panel keeps its old position and is
                            // still shown below.
                            try {
                                overlayPanel.windowManager.updateViewLayout(overlayPanel.rootView, layoutParams2);
                            } catch (Exception unused) {
                            }
                        }
                    }
                    View view8 = overlayPanel.rootView;
                    if (view8 != null) {
                        // showOverlay adds the view as GONE, so it becomes visible only here.
                        view8.setVisibility(View.VISIBLE);
                    }
                    // Set before the animation runs, so a toggle during the fade-in takes the hide
                    // path above.
                    overlayPanel.visible = true;
                    if (overlayPanel.mode == Configuration.ORIENTATION_PORTRAIT) {
                        View view9 = overlayPanel.rootView;
                        if (view9 != null) {
                            // In portrait the panel starts transparent and 100 px to the right,
                            // then fades and slides into place over 300 ms.
                            view9.setAlpha(0.0f);
                            view9.setTranslationX(100.0f);
                            view9.animate().alpha(1.0f).translationX(0.0f).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                        }
                    } else {
                        View leftPanel = overlayPanel.leftPanel;
                        if (leftPanel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("leftPanel");
                            throw null;
                        }
                        // In landscape the left half enters from the left by its own width, and
                        // the right half from the right. A half that has not been laid out yet has
                        // width 0 and only fades in.
                        leftPanel.setAlpha(0.0f);
                        leftPanel.setTranslationX(-leftPanel.getWidth());
                        leftPanel.animate().alpha(1.0f).translationX(0.0f).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                        View rightPanel = overlayPanel.rightPanel;
                        if (rightPanel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rightPanel");
                            throw null;
                        }
                        rightPanel.setAlpha(0.0f);
                        rightPanel.setTranslationX(rightPanel.getWidth());
                        rightPanel.animate().alpha(1.0f).translationX(0.0f).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    }
                }
                return unit;
            case 1:
                ((OverlayOwner) obj).refresh();
                return unit;
            case 2:
                ((OverlayOwner) obj).refresh();
                return unit;
            default:
                // Every kind other than 0, 1 and 2 lands here.
                LoadingFragment fragment = (LoadingFragment) obj;
                // Nothing is launched before loading has started.
                if (fragment.hasStartedLoading) {
                    // The coroutine is started in the fragment's own loadingScope, so cancelling
                    // that scope cancels it.
                    kotlinx.coroutines.BuildersKt.launch(fragment.loadingScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadingCoroutine(fragment, null));
                }
                return unit;
        }
    }
}
