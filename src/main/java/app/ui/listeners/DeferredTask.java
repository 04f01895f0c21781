/*
 * A single Runnable type holds an int kind and a target object, and run() performs a different
 * deferred step for each kind, casting target to the class that kind expects, so a mismatched pair
 * fails with ClassCastException. The steps include resetting view state (slider thumb, popup flag,
 * scroll position, overlay panel) and computing subscription discount labels with a default plan
 * selection. Others emit lifecycle pause and stop events, finish an emoji font load, flush pending
 * keys to storage, and restore a fragment's saved state. Kinds 0 to 12 each have their own case,
 * and every other value runs the fragment-restore default. The target is held rather than copied,
 * so each step reads and writes that object's fields as they are when run() executes.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.I_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.card.MaterialCardView;
import hidden.material.Slider;
import hidden.material.TextInputLayout;
import com.ralbevio.launcher.LoadingFragment;
import com.ralbevio.launcher.UpgradeActivity;
import com.ralbevio.launcher.service.TurboOverlayService;

import app.billing.PlanProduct;
import app.billing.PricePhase;
import app.callback.OverlayAnimator;
import app.emoji.MetadataRepository;
import app.fontload.FontMetadataLoader;
import app.fonts.FontResult;
import app.fragment.FragmentBase;
import app.fragment.FragmentRegistry;
import app.keys.KeysMap;
import app.keys.KeysStore;
import app.launch.OverlayLauncher;
import app.loader.LoadCallback;
import app.metadata.KeysSnapshot;
import app.panel.OverlayPanel;
import app.panel.StripeIndicator;
import app.pricing.PlanPricing;
import app.session.SessionRecorder;
import app.state.ScheduledFlag;
import app.storage.StorageHelper;
import app.tasks.SerialTaskExecutor;
import app.textfield.DropdownIconDelegate;
import app.textfield.QueuedTask;
import app.trace.TraceSupport;
import app.typeface.TypefaceFactory;
import app.work.WorkScheduler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {
    /**
     * Picks the case in run(); 0 to 12 have dedicated steps, and any other value runs the default.
     */
    public final int kind;
    /**
     * The object the chosen step acts on; its required class depends on kind.
     */
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Slider slider = (Slider) this.target;
                // Sets the active thumb index to -1, then invalidate schedules a redraw so the
                // change becomes visible.
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            case 1:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                // The popup state is read once and the same value goes to both updatePopupState
                // and the stored flag, so the two cannot disagree.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.updatePopupState(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            case 2:
                ((TextInputLayout) this.target).A.requestLayout();
                return;
            case 3:
                LoadingFragment loadingFragment = (LoadingFragment) this.target;
                loadingFragment.getClass();
                int overlayState = TurboOverlayService.serviceState;
                Context fragmentContext = loadingFragment.requireContext();
                String launchTarget = loadingFragment.gamePackageName;
                // With no game package name set, nothing is launched.
                if (launchTarget != null) {
                    OverlayLauncher.launch(fragmentContext, launchTarget);
                    return;
                }
                return;
            case 4:
                UpgradeActivity upgradeActivity = (UpgradeActivity) this.target;
                // Each plan's price comes from the micros of its first pricing phase; a missing
                // product, pricing, phase list or an empty list yields null, which the checks
                // below treat like a non-positive price.
                PlanProduct weeklyProduct = upgradeActivity.weeklyProduct;
                PlanPricing weeklyPricing = weeklyProduct != null ? weeklyProduct.getPricing() : null;
                ArrayList weeklyPhases = weeklyPricing != null ? weeklyPricing.getPhases() : null;
                PricePhase weeklyPhase = weeklyPhases != null ? (PricePhase) kotlin.collections.CollectionsKt.firstOrNull(weeklyPhases) : null;
                Long weeklyPrice = weeklyPhase != null ? weeklyPhase.getPriceMicros() : null;
                PlanProduct monthlyProduct = upgradeActivity.monthlyProduct;
                PlanPricing monthlyPricing = monthlyProduct != null ? monthlyProduct.getPricing() : null;
                ArrayList monthlyPhases = monthlyPricing != null ? monthlyPricing.getPhases() : null;
                PricePhase monthlyPhase = monthlyPhases != null ? (PricePhase) kotlin.collections.CollectionsKt.firstOrNull(monthlyPhases) : null;
                Long monthlyPrice = monthlyPhase != null ? monthlyPhase.getPriceMicros() : null;
                PlanProduct yearlyProduct = upgradeActivity.yearlyProduct;
                PlanPricing yearlyPricing = yearlyProduct != null ? yearlyProduct.getPricing() : null;
                ArrayList yearlyPhases = yearlyPricing != null ? yearlyPricing.getPhases() : null;
                PricePhase yearlyPhase = yearlyPhases != null ? (PricePhase) kotlin.collections.CollectionsKt.firstOrNull(yearlyPhases) : null;
                Long yearlyPrice = yearlyPhase != null ? yearlyPhase.getPriceMicros() : null;
                // Both discounts are measured against the weekly price, so without a positive
                // weekly price both discount labels are hidden in the final else.
                if (weeklyPrice != null && weeklyPrice.longValue() > 0) {
                    BigDecimal weeklyAmount = new BigDecimal(weeklyPrice.longValue());
                    if (monthlyPrice != null && monthlyPrice.longValue() > 0) {
                        BigDecimal monthlyAmount = new BigDecimal(monthlyPrice.longValue());
                        // four weekly payments against one monthly payment
                        BigDecimal weeklyPerMonth = weeklyAmount.multiply(new BigDecimal(4));
                        // A monthly discount exists only when four weekly payments cost more than
                        // one month. Example: weekly 2,000,000 and monthly 6,000,000 micros give
                        // 8,000,000, a ratio of 0.750000, and 100 × 0.25 = 25.
                        if (weeklyPerMonth.compareTo(monthlyAmount) > 0) {
                            BigDecimal monthlyRatio = monthlyAmount.divide(weeklyPerMonth, 6, RoundingMode.HALF_UP);
                            // intValue truncates, so a saving under one percent (a ratio above
                            // 0.99) becomes 0, and the label is hidden rather than showing 0.
                            int monthlyDiscount = new BigDecimal(100).multiply(BigDecimal.ONE.subtract(monthlyRatio)).intValue();
                            if (monthlyDiscount > 0) {
                                TextView monthlyText = upgradeActivity.discountMonthlyText;
                                if (monthlyText != null) {
                                    // The monthly and yearly labels format their percentages with
                                    // the same string resource.
                                    monthlyText.setText(upgradeActivity.getString(2132017786, Integer.valueOf(monthlyDiscount)));
                                    TextView shownMonthlyText = upgradeActivity.discountMonthlyText;
                                    if (shownMonthlyText != null) {
                                        shownMonthlyText.setVisibility(0);
                                    } else {
                                        // The Kotlin uninitialized-property exception is thrown
                                        // when the view field was never set; the throw null after
                                        // it is never reached, and every branch below follows the
                                        // same pattern.
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMonthlyText");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMonthlyText");
                                    throw null;
                                }
                            } else {
                                TextView hiddenMonthlyText = upgradeActivity.discountMonthlyText;
                                if (hiddenMonthlyText != null) {
                                    hiddenMonthlyText.setVisibility(8);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMonthlyText");
                                    throw null;
                                }
                            }
                        } else {
                            TextView noMonthlySavingText = upgradeActivity.discountMonthlyText;
                            if (noMonthlySavingText != null) {
                                noMonthlySavingText.setVisibility(8);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMonthlyText");
                                throw null;
                            }
                        }
                    } else {
                        TextView noMonthlyPriceText = upgradeActivity.discountMonthlyText;
                        if (noMonthlyPriceText != null) {
                            noMonthlyPriceText.setVisibility(8);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMonthlyText");
                            throw null;
                        }
                    }
                    if (yearlyPrice != null && yearlyPrice.longValue() > 0) {
                        BigDecimal yearlyAmount = new BigDecimal(yearlyPrice.longValue());
                        // fifty-two weekly payments against one yearly payment
                        BigDecimal weeklyPerYear = weeklyAmount.multiply(new BigDecimal(52));
                        // Same rule over 52 weeks: weekly 2,000,000 × 52 = 104,000,000 against a
                        // yearly price of 52,000,000 gives a ratio of 0.500000 and a label of 50.
                        if (weeklyPerYear.compareTo(yearlyAmount) > 0) {
                            BigDecimal yearlyRatio = yearlyAmount.divide(weeklyPerYear, 6, RoundingMode.HALF_UP);
                            int yearlyDiscount = new BigDecimal(100).multiply(BigDecimal.ONE.subtract(yearlyRatio)).intValue();
                            if (yearlyDiscount > 0) {
                                TextView yearlyText = upgradeActivity.discountYearlyText;
                                if (yearlyText != null) {
                                    yearlyText.setText(upgradeActivity.getString(2132017786, Integer.valueOf(yearlyDiscount)));
                                    TextView shownYearlyText = upgradeActivity.discountYearlyText;
                                    if (shownYearlyText != null) {
                                        shownYearlyText.setVisibility(0);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountYearlyText");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountYearlyText");
                                    throw null;
                                }
                            } else {
                                TextView hiddenYearlyText = upgradeActivity.discountYearlyText;
                                if (hiddenYearlyText != null) {
                                    hiddenYearlyText.setVisibility(8);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountYearlyText");
                                    throw null;
                                }
                            }
                        } else {
                            TextView noYearlySavingText = upgradeActivity.discountYearlyText;
                            if (noYearlySavingText != null) {
                                noYearlySavingText.setVisibility(8);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountYearlyText");
                                throw null;
                            }
                        }
                    } else {
                        TextView noYearlyPriceText = upgradeActivity.discountYearlyText;
                        if (noYearlyPriceText != null) {
                            noYearlyPriceText.setVisibility(8);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountYearlyText");
                            throw null;
                        }
                    }
                } else {
                    TextView monthlyDiscountText = upgradeActivity.discountMonthlyText;
                    if (monthlyDiscountText != null) {
                        monthlyDiscountText.setVisibility(8);
                        TextView yearlyDiscountText = upgradeActivity.discountYearlyText;
                        if (yearlyDiscountText != null) {
                            yearlyDiscountText.setVisibility(8);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountYearlyText");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMonthlyText");
                        throw null;
                    }
                }
                // After the labels are set, one plan is preselected in the order yearly, monthly,
                // weekly, based only on whether the product exists, even if its price was missing.
                if (yearlyProduct != null) {
                    MaterialCardView yearlyCard = upgradeActivity.yearlyPlanCard;
                    if (yearlyCard != null) {
                        upgradeActivity.selectPlan(yearlyCard, yearlyProduct);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanCard");
                        throw null;
                    }
                } else if (monthlyProduct != null) {
                    MaterialCardView monthlyCard = upgradeActivity.monthlyPlanCard;
                    if (monthlyCard != null) {
                        upgradeActivity.selectPlan(monthlyCard, monthlyProduct);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanCard");
                        throw null;
                    }
                } else {
                    kotlin.Unit selected = null;
                    if (weeklyProduct != null) {
                        MaterialCardView weeklyCard = upgradeActivity.weeklyPlanCard;
                        if (weeklyCard != null) {
                            upgradeActivity.selectPlan(weeklyCard, weeklyProduct);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanCard");
                            throw null;
                        }
                        selected = kotlin.Unit.INSTANCE;
                    }
                    // No product of any kind was loaded, so a short toast is shown instead of a
                    // selection.
                    if (selected == null) {
                        Toast.makeText(upgradeActivity, 2132017324, 0).show();
                        return;
                    }
                    return;
                }
            case 5:
                int launchCount = UpgradeActivity.launchCount;
                NestedScrollView nestedScrollView = (NestedScrollView) this.target;
                // Gives the scroll view focus first, then moves it back to the top-left origin.
                nestedScrollView.requestFocus();
                nestedScrollView.scrollTo(0, 0);
                return;
            case 6:
                ScheduledFlag scheduledFlag = (ScheduledFlag) this.target;
                boolean wasArmed = scheduledFlag.armed;
                // The flag stays armed only if it was already armed and has not been cancelled; an
                // unarmed flag is never re-armed here.
                scheduledFlag.armed = wasArmed && !scheduledFlag.cancelled;
                return;
            case 7:
                OverlayPanel overlayPanel = (OverlayPanel) this.target;
                View panelRoot = overlayPanel.rootView;
                if (panelRoot != null) {
                    // The root view may be absent, but both side panels must have been set, or
                    // accessing them throws.
                    panelRoot.setVisibility(View.GONE);
                }
                View leftView = overlayPanel.leftPanel;
                if (leftView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("leftPanel");
                    throw null;
                }
                // Both side panels are reset to zero horizontal offset before the panel is marked
                // not visible.
                leftView.setTranslationX(0.0f);
                View rightView = overlayPanel.rightPanel;
                if (rightView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rightPanel");
                    throw null;
                }
                rightView.setTranslationX(0.0f);
                overlayPanel.visible = false;
                // The optional hide animator runs last, after visibility, offsets and the visible
                // flag have been reset.
                OverlayAnimator overlayAnimator = overlayPanel.hideAnimator;
                if (overlayAnimator != null) {
                    overlayAnimator.run();
                    return;
                }
                return;
            case 8:
                StripeIndicator stripeIndicator = (StripeIndicator) this.target;
                // step() runs only while the indicator is active, so deactivating it before this
                // task runs turns the task into a no-op.
                if (stripeIndicator.active) {
                    stripeIndicator.step();
                    return;
                }
                return;
            case 9:
                I_2 lifecycleOwner = (I_2) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                int resumedCount = lifecycleOwner.x;
                LifecycleRegistry registry = lifecycleOwner.B;
                // ON_PAUSE is sent only when x is 0, and y is set at that point; ON_STOP then also
                // needs w to be 0 and y set, which can come from this run or an earlier one, and z
                // is set after the stop.
                if (resumedCount == 0) {
                    lifecycleOwner.y = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.w == 0 && lifecycleOwner.y) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.z = true;
                    return;
                }
                return;
            case 10:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                scheduler.getClass();
                ((SerialTaskExecutor) scheduler.taskExecutor).execute(new QueuedTask(scheduler, 16));
                return;
            case 11:
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // A null callback means nobody is waiting, so the fetch is skipped; the lock is
                // held only for this check and not during the fetch.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Only result code 0 builds a repository; every other code, 2 included, falls
                    // through to the RuntimeException below and is reported through onFailed.
                    if (resultCode == 0) {
                        MetadataRepository repository;
                        try {
                            int traceLevel = TraceSupport.level;
                            // Each beginSection is matched by exactly one endSection on every
                            // path: on success the inner section closes after the repository is
                            // built and the outer one after that. A failure while creating the
                            // repository closes both in the two catch blocks, and a failure
                            // earlier closes only the outer one.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Typeface typeface = TypefaceFactory.instance.createTypeface(loader.context, new FontResult[]{font}, 0);
                            MappedByteBuffer buffer = OverlayLauncher.mapFile(loader.context, font.uri);
                            // A file that can't be mapped or a typeface that can't be built fails
                            // the whole load through the outer catch.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                repository = new MetadataRepository(typeface, StorageHelper.readFontTable(buffer));
                            } catch (Throwable createError) {
                                int createTraceLevel = TraceSupport.level;
                                Trace.endSection();
                                throw createError;
                            }
                            Trace.endSection();
                        } catch (Throwable buildError) {
                            int buildTraceLevel = TraceSupport.level;
                            Trace.endSection();
                            throw buildError;
                        }
                        Trace.endSection();
                        // The callback is read again under the lock because it may have changed
                        // since the unlocked fetch began; the failure path does the same before
                        // onFailed.
                        synchronized (loader.lock) {
                            LoadCallback callback = loader.callback;
                            if (callback != null) {
                                callback.onLoaded(repository);
                            }
                        }
                        // cleanUp runs after both success and failure, each time after the
                        // callback has been notified.
                        loader.cleanUp();
                        return;
                    }
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                } catch (Throwable error) {
                    synchronized (loader.lock) {
                        LoadCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 12:
                KeysSnapshot snapshot = (KeysSnapshot) this.target;
                ((AtomicReference) snapshot.queuedWrite).set(null);
                Map map = null;
                synchronized (snapshot) {
                    // Only a marked reference has changes to write; the entries are copied under
                    // the map's own lock, and then the mark is cleared while the same map is kept.
                    if (((AtomicMarkableReference) snapshot.pendingKeys).isMarked()) {
                        KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) snapshot.pendingKeys).getReference();
                        synchronized (keysMap) {
                            map = Collections.unmodifiableMap(new HashMap(keysMap.entries));
                        }
                        ((AtomicMarkableReference) snapshot.pendingKeys).set((KeysMap) ((AtomicMarkableReference) snapshot.pendingKeys).getReference(), false);
                    }
                }
                // The write happens outside both locks using the frozen copy; if nothing was
                // marked, nothing is written.
                if (map != null) {
                    SessionRecorder recorder = (SessionRecorder) snapshot.owner;
                    ((KeysStore) recorder.store).writeKeys((String) recorder.sessionId, map, snapshot.scope);
                    return;
                }
                return;
            default:
                FragmentBase fragment = (FragmentBase) this.target;
                FragmentRegistry childManager = fragment.childManager;
                Bundle savedState = fragment.savedState;
                // Restores the saved bundle into the child manager's state store, then nulls it so
                // that a later run cannot restore it a second time.
                childManager.stateStore.restore(savedState);
                fragment.savedState = null;
                return;
        }
    }
}
