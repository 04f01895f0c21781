/*
 * Reacts to a premium-status boolean. When the value is false, it shows a single
 * PremiumUpgradeDialog whose texts mix the caller's strings with a randomly picked preset. When
 * the value is true, it does nothing and returns Unit.
 */
package app.launcher.coroutines;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.ralbevio.launcher.MainActivity;

import java.util.Collection;

import functions.Consumer;
import premium.PremiumCopy;
import kotlin.Unit;
import premium.PremiumUpgradeDialog;

public final class PremiumDialogCallback implements Consumer {
    public final MainActivity activity;
    public final OpenStatsAction callback;
    public final String feature;
    public final String message;
    public final String title;

    /**
     * The second, third and fourth constructor strings become title, message and feature, in that
     * order.
     */
    public PremiumDialogCallback(MainActivity mainActivity, String str, String str2, String str3, OpenStatsAction openStatsAction) {
        this.activity = mainActivity;
        this.title = str;
        this.message = str2;
        this.feature = str3;
        this.callback = openStatsAction;
    }

    @Override
    public final Object accept(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity activity = this.activity;
        if (!booleanValue) {
            // The dialog is shown only while the activity is at least resumed and no fragment with
            // this tag exists yet, so repeated calls do not stack dialogs.
            if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0
                    && activity.getSupportFragmentManager().findFragmentByTag("PremiumUpgradeDialog") == null) {
                // Four presets, each a title, message and feature string resource; one is chosen
                // at random for this showing.
                Collection collection = (Collection) kotlin.collections.ArraysKt.asList(new PremiumCopy[]{new PremiumCopy(activity.getString(2132017973), activity.getString(2132017968), activity.getString(2132017964)), new PremiumCopy(activity.getString(2132017974), activity.getString(2132017969), activity.getString(2132017965)), new PremiumCopy(activity.getString(2132017975), activity.getString(2132017970), activity.getString(2132017966)), new PremiumCopy(activity.getString(2132017976), activity.getString(2132017971), activity.getString(2132017967))});
                PremiumCopy premiumCopy = (PremiumCopy) kotlin.collections.CollectionsKt.random(collection, kotlin.random.Random.Default);
                // Each text independently takes the caller's value with a 50% chance and otherwise
                // the preset's, and a null caller value also falls back, so one dialog can mix a
                // caller title with preset message and feature.
                String str = Math.random() < 0.5d ? this.title : null;
                if (str == null) {
                    str = premiumCopy.title;
                }
                String str2 = Math.random() < 0.5d ? this.message : null;
                if (str2 == null) {
                    str2 = premiumCopy.message;
                }
                String str3 = Math.random() < 0.5d ? this.feature : null;
                if (str3 == null) {
                    str3 = premiumCopy.feature;
                }
                PremiumUpgradeDialog premiumUpgradeDialog2 = new PremiumUpgradeDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", str);
                bundle.putString("message", str2);
                bundle.putString("feature", str3);
                premiumUpgradeDialog2.setArguments(bundle);
                premiumUpgradeDialog2.show(activity.getSupportFragmentManager(), "PremiumUpgradeDialog");
                // The result callback is attached after show(): once the dialog is gone the action
                // lets the fragment offer it again.
                premiumUpgradeDialog2.resultCallback = this.callback;
            }
        }
        return Unit.INSTANCE;
    }
}
