/*
 * The main screen's first-run tutorial, posted by TutorialStarter: scrolls to the first game's
 * Tune button, then shows the steps not yet seen (that button, then the GFX tab) and records both
 * in tutorial_prefs once the last one is tapped away.
 */
package app.overlay2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.ralbevio.launcher.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import tutorial.TutorialStep;
import tutorial.TutorialSequence;

public final class TutorialRunnable implements Runnable {
    public final FragmentActivity activity;
    public final NestedScrollView scrollView;
    public final TutorialHelper helper;
    public final View button;
    public final TabLayout.Tab gfxTab;
    public final TabLayout tabLayout;
    public final Function0 onFinish;
    public final Ref.ObjectRef sequenceRef;

    public TutorialRunnable(FragmentActivity activity, NestedScrollView scrollView, TutorialHelper helper, View button,
            TabLayout.Tab gfxTab, TabLayout tabLayout, Function0 onFinish, Ref.ObjectRef sequenceRef) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.helper = helper;
        this.button = button;
        this.gfxTab = gfxTab;
        this.tabLayout = tabLayout;
        this.onFinish = onFinish;
        this.sequenceRef = sequenceRef;
    }

    @Override
    public final void run() {
        // helper.serviceHandle is cast to SharedPreferences; the seen flags are read from it here
        // and written back to it in the listener.
        SharedPreferences prefs = (SharedPreferences) helper.serviceHandle;
        // The scroll is animated and starts before the sequence, so the first target moves into
        // view as the tutorial begins.
        scrollView.smoothScrollTo(0, button.getTop());
        TutorialSequence sequence = new TutorialSequence(activity);
        if (!prefs.getBoolean("has_seen_boost_tutorial", false)) {
            sequence.steps.add(TutorialHelper.Companion.createTutorialStep(button,
                    activity.getString(R.string.tutorial_boost_title), activity.getString(R.string.tutorial_boost_description)));
        }
        // If both flags are already set, no steps are added and the sequence still starts empty.
        if (!prefs.getBoolean("has_seen_gfx_tutorial", false)) {
            // Without a GFX tab, the whole tab layout is highlighted instead.
            View target = gfxTab != null ? gfxTab.view : tabLayout;
            TutorialStep step = TutorialHelper.Companion.createTutorialStep(target,
                    activity.getString(R.string.tutorial_gfx_mode_title), activity.getString(R.string.tutorial_gfx_mode_description));
            sequence.steps.add(step);
        }
        // Marks both steps seen, including one that was skipped because it was already seen, so
        // neither runs again; onFinish runs after the flags are queued for writing.
        sequence.listener = () -> {
            prefs.edit().putBoolean("has_seen_boost_tutorial", true).putBoolean("has_seen_gfx_tutorial", true).apply();
            onFinish.invoke();
        };
        // Stored in the shared ref before starting, so the caller holding sequenceRef can reach
        // the running sequence.
        sequenceRef.element = sequence;
        sequence.started = true;
        sequence.start();
    }
}
