/*
 * Starts the main screen's guided tutorial once the list and tabs exist. Any non-zero kind only
 * posts a kind-0 TutorialStarter to the fragment's RecyclerView, so the real work runs in a later
 * main-thread message rather than in the current call. Kind 0 gathers the action button of the row
 * at position 0, MainActivity's mainNavigation TabLayout and the fragment's scroll view, and,
 * while either tutorial flag in the helper's SharedPreferences is still false, posts a
 * TutorialRunnable carrying them to the scroll view. Any missing view quietly skips the tutorial,
 * but a null recyclerView or tutorialManager ends the call in a throw.
 */
package app.launcher.coroutines;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.R;

import app.overlay2.TutorialHelper;
import app.overlay2.TutorialRunnable;

public final class TutorialStarter implements Runnable {
    public final int kind;
    public final MainFragment fragment;

    public TutorialStarter(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                // When no holder comes back for position 0, or it has no item view, button stays
                // null and nothing further happens.
                RecyclerView.ViewHolder firstRow = recyclerView.findViewHolderForAdapterPosition(0);
                View button = null;
                if (firstRow != null && firstRow.itemView != null) {
                    button = firstRow.itemView.findViewById(R.id.action_button);
                }
                if (button != null) {
                    androidx.fragment.app.FragmentActivity fragmentActivity = fragment.getActivity();
                    // A host that is not MainActivity gives no TabLayout, which also skips the
                    // tutorial.
                    MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
                    TabLayout tabLayout = mainActivity != null ? (TabLayout) mainActivity.findViewById(R.id.mainNavigation) : null;
                    View view = fragment.getView();
                    NestedScrollView scrollView = view != null ? (NestedScrollView) view.findViewById(R.id.main_scroll_view) : null;
                    if (tabLayout != null) {
                        TutorialHelper tutorialHelper = fragment.tutorialManager;
                        if (tutorialHelper == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tutorialManager");
                            throw null;
                        }
                        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                        RecyclerView recyclerView2 = fragment.recyclerView;
                        if (recyclerView2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                        ResultSupplier resultSupplier = new ResultSupplier(1);
                        SharedPreferences sharedPreferences = (SharedPreferences) tutorialHelper.serviceHandle;
                        // Both flags default to false, so on a first run the tutorial is due; it
                        // is skipped only once both the boost and the GFX flags are true.
                        if (!sharedPreferences.getBoolean("has_seen_boost_tutorial", false) || !sharedPreferences.getBoolean("has_seen_gfx_tutorial", false)) {
                            TabLayout.Tab gfxStep = tabLayout.getTabAt(1);
                            kotlin.jvm.internal.Ref.ObjectRef stepRef = new kotlin.jvm.internal.Ref.ObjectRef();
                            // Without the scroll view the runnable is never posted, even when the
                            // flags say the tutorial is due.
                            if (scrollView != null) {
                                scrollView.post(new TutorialRunnable(activity, scrollView, tutorialHelper, button, gfxStep, tabLayout, resultSupplier, stepRef));
                            }
                        }
                    }
                }
                return;
            default:
                MainFragment fragment = this.fragment;
                RecyclerView recyclerView3 = fragment.recyclerView;
                // The posted starter has kind 0, so this branch posts only once per run and cannot
                // loop back into itself.
                if (recyclerView3 != null) {
                    recyclerView3.post(new TutorialStarter(fragment, 0));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
        }
    }
}
