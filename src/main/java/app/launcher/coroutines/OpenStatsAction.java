/*
 * Action whose kind picks what invoke() does: kind 0 has MainActivity show a new DetailedStatsFragment
 * with true as the second argument, and any other kind clears the fragment's statsPending flag.
 * Both return kotlin.Unit.INSTANCE.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.DetailedStatsFragment;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MainFragment;

public final class OpenStatsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final MainFragment fragment;

    public OpenStatsAction(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit;
        switch (this.kind) {
            // requireActivity() is cast to MainActivity, so the fragment must be hosted by that activity.
            case 0:
                ((MainActivity) fragment.requireActivity()).showFragment(new DetailedStatsFragment(), true);
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                fragment.premiumDialogShown = false;
                unit = kotlin.Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
