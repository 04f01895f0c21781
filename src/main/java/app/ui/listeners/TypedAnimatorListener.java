/*
 * An AnimatorListenerAdapter that, like DeferredTask, picks its behavior from an int kind and
 * casts a held target to the class that kind needs. Most kinds act only when an animation ends:
 * removing slider labels, starting a height collapse, ending a transition, notifying drawable
 * callbacks, hiding a toolbar, clearing a field on a scroll behavior, or settling a sheet. Kind 8
 * also resets on cancel and kind 3 also notifies on start; every other kind falls back to the
 * adapter's empty defaults for those two events.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import hidden.appcompat.ActionBarOverlayLayout;
import androidx.appcompat.widget.Toolbar;

import hidden.material.HideBottomViewOnScrollBehavior;
import hidden.material.HideViewOnScrollBehavior;
import hidden.material.BottomSheetBehavior;
import hidden.material.SideSheetBehavior;

import app.backhandling.SheetBackAnimator;
import app.dismiss.DismissAnimationHelper;
import app.dismiss.DismissEndListener;
import app.dismiss.DismissUpdateListener;
import app.label.LabelDrawable;
import app.overlay.FrameClock;
import app.transition.ViewTransition;
import app.vector.AnimatedDrawable;
import app.vector.DrawableAnimationCallback;
import app.view.ViewHelper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the case in each callback; onAnimationEnd lists 0 to 9, and any other value takes
     * the side-sheet default.
     */
    public final int kind;
    public final Object target;

    public TypedAnimatorListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                Slider2 slider = (Slider2) this.target;
                ViewGroup contentView = ViewHelper.getContentView(slider);
                // Without a content view, frameClock stays null and the loop below never runs.
                FrameClock frameClock = contentView == null ? null : new FrameClock(contentView);
                // Each label is removed from the content view's overlay once the animation ends;
                // a slider no longer attached has no content view, and so no overlay to clear.
                Iterator it = slider.labels.iterator();
                while (frameClock != null && it.hasNext()) {
                    ((ViewOverlay) frameClock.overlay).remove((LabelDrawable) it.next());
                }
                return;
            case 1:
                DismissAnimationHelper dismissHelper = (DismissAnimationHelper) this.target;
                View view = dismissHelper.view;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Animates the height from its current value down to 1 over the helper's duration,
                // e.g. 120 to 1 for a 120-pixel view; the end listener receives the original
                // height, and both listeners share the layout params.
                int[] heights = new int[2];
                heights[0] = view.getHeight();
                heights[1] = 1;
                ValueAnimator duration = ValueAnimator.ofInt(heights).setDuration(dismissHelper.animationDuration);
                duration.addListener(new DismissEndListener(dismissHelper, layoutParams, heights[0]));
                duration.addUpdateListener(new DismissUpdateListener(dismissHelper, layoutParams));
                duration.start();
                return;
            case 2:
                ((ViewTransition) this.target).end();
                // Removing this listener stops a restart of the same animator from ending the
                // transition a second time.
                animator.removeListener(this);
                return;
            case 3:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // The callbacks are copied first so that a callback which adds or removes
                // callbacks during the loop does not disturb the iteration.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((DrawableAnimationCallback) arrayList.get(i)).onAnimationEnd(drawable);
                }
                return;
            case 4:
                ((Toolbar) this.target).setVisibility(View.GONE);
                return;
            case 5:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 6:
                ((HideViewOnScrollBehavior) this.target).i = null;
                return;
            case 7:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Calls J(5) first, then requests layout on the sheet view only if the reference
                // is set and its view still exists.
                bottomSheetBehavior.J(5);
                Reference viewReference = bottomSheetBehavior.W;
                if (viewReference != null && viewReference.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                    return;
                }
                return;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // End and cancel both clear S and F, so either outcome leaves the layout in the
                // same state.
                actionBarOverlayLayout.S = null;
                actionBarOverlayLayout.F = false;
                return;
            case 9:
                SheetBackAnimator backAnimator = (SheetBackAnimator) this.target;
                // Returns both the translation and the applied progress to zero once the animation
                // ends.
                backAnimator.view.setTranslationY(0.0f);
                backAnimator.applyProgress(0.0f);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Follows the same pattern as the bottom-sheet case, through x(5) and the
                // reference p.
                sideSheetBehavior.x(5);
                Reference sideViewReference = sideSheetBehavior.p;
                if (sideViewReference != null && sideViewReference.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.S = null;
                actionBarOverlayLayout.F = false;
                return;
            default:
                // Only kind 8 reacts to cancellation; every other kind gets the adapter's empty
                // default.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 3:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((DrawableAnimationCallback) arrayList.get(i)).onAnimationStart(drawable);
                }
                return;
            default:
                // Only kind 3 reacts to the start; every other kind gets the adapter's empty
                // default.
                super.onAnimationStart(animator);
                return;
        }
    }
}
