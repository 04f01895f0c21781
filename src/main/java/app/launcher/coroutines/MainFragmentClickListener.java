/*
 * Routes clicks from MainFragment's controls by kind. Kind 0 shows the all-apps sheet under the
 * tag "AllAppsBottomSheet"; kind 1 requests an interstitial and opens the detailed stats screen
 * through OpenStatsAction; kind 2 switches MainActivity to page 1 and then requests an
 * interstitial. Any other kind builds a q1.b_2 from the fragment's context and hands it an l1.k
 * wrapping an AdsManagerCallback of kind 4.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.view.View;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MainFragment;

import ads.consent.AdsManager;
import app.callbacks.AdsManagerCallback;
import app.sheets.AllAppsSheet;

public final class MainFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final MainFragment fragment;

    // Constructor takes in the fragment and the type each instance will represent
    public MainFragmentClickListener(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AllAppsSheet.newInstance().showSheet(fragment.getChildFragmentManager(), "AllAppsBottomSheet");
                return;
            case 1:
                OpenStatsAction openStats = new OpenStatsAction(fragment, 0);
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                // The ad is requested only while the fragment has an activity; the
                // ReplayOrNoOpAction of kind 0 given as follow-up just returns.
                if (activity != null) {
                    AdsManager.requireConsentThen(activity, new ReplayOrNoOpAction(0));
                }
                // Runs right after loadInterstitial returns, not from the ad's follow-up, so the
                // stats screen opens whether or not an ad was requested.
                openStats.invoke();
                return;
            // requireActivity() is cast to MainActivity, so this kind throws ClassCastException if the fragment
            // sits in another activity.
            case 2:
                ((MainActivity) fragment.requireActivity()).selectPage(1);
                androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    AdsManager.requireConsentThen(activity2, new ReplayOrNoOpAction(0));
                }
                return;
            default:
                Context context = fragment.requireContext();
                AdsManagerCallback callback = new AdsManagerCallback(fragment, 4);
                h4.b_2 builder = new h4.b_2(context);
                builder.b();
                builder.c = new D3.J_2(6);
                q1.b_2 loader = builder.a();
                loader.g(new l1.k(loader, callback));
                return;
        }
    }
}
