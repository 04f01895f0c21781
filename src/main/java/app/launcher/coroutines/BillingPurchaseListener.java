/*
 * Handles two billing results for UpgradeActivity. A purchase list is scanned for the premium
 * product and the outcome is reported with a toast. A single result triggers a UI refresh through
 * UpgradeRefreshTask on success. Every path ends either in a toast or in a refreshUi call.
 */
package app.launcher.coroutines;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralbevio.launcher.UpgradeActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPurchaseListener implements q1.j, q1.a_2 {
    public final UpgradeActivity activity;

    public BillingPurchaseListener(UpgradeActivity upgradeActivity) {
        this.activity = upgradeActivity;
    }

    @Override
    public void a(BillingResult billingResult, List purchasesList) {
        int defaultValue = UpgradeActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        int responseCode = billingResult.a;
        UpgradeActivity upgradeActivity = this.activity;
        // Any nonzero responseCode stops here with a short toast that has billingResult.b
        // formatted into its text, and the purchase list is never read.
        if (responseCode != 0) {
            Toast.makeText(upgradeActivity, upgradeActivity.getString(2132017851, new Object[]{billingResult.b}), 0).show();
            return;
        }
        if (purchasesList.isEmpty()) {
            Toast.makeText(upgradeActivity, 2132017853, 0).show();
            return;
        }
        Iterator it = purchasesList.iterator();
        boolean restored = false;
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // A purchase counts only when b() returns 1 and a() contains the premium product id.
            // If several purchases match, handlePurchase runs once for each of them, but only one
            // toast is shown.
            if (purchase.b() == 1 && purchase.a().contains("skuza_game_booster_premium")) {
                upgradeActivity.handlePurchase(purchase);
                restored = true;
            }
        }
        if (restored) {
            Toast.makeText(upgradeActivity, 2132017855, 0).show();
        } else {
            Toast.makeText(upgradeActivity, 2132017852, 0).show();
        }
    }

    @Override
    public void c(BillingResult billingResult) {
        int defaultValue = UpgradeActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        UpgradeActivity upgradeActivity = this.activity;
        // runOnUiThread runs UpgradeRefreshTask variant 1 at once when already on the main thread
        // and queues it otherwise. A failed result shows a long toast instead.
        if (responseCode == 0) {
            upgradeActivity.runOnUiThread(new UpgradeRefreshTask(upgradeActivity, 1));
        } else {
            Toast.makeText(upgradeActivity, 2132017312, 1).show();
        }
    }
}
