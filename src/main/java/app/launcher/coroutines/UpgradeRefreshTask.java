/*
 * Runnable that calls UpgradeActivity.refreshUi. Variant 0 and every other variant do exactly the
 * same thing, and BillingPurchaseListener runs variant 1 after a successful billing result.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.UpgradeActivity;

public final class UpgradeRefreshTask implements Runnable {
    public final UpgradeActivity activity;
    public final int variant;

    public UpgradeRefreshTask(UpgradeActivity upgradeActivity, int i) {
        this.variant = i;
        this.activity = upgradeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UpgradeActivity upgradeActivity = this.activity;
        // Any variant value, negative ones included, ends in a single refreshUi call.
        switch (this.variant) {
            case 0: {
                int defaultValue = UpgradeActivity.DEFAULT_VALUE;
                upgradeActivity.refreshUi();
                break;
            }
            default: {
                int defaultValue = UpgradeActivity.DEFAULT_VALUE;
                upgradeActivity.refreshUi();
                break;
            }
        }
    }
}
