package D3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The purchases listener of the billing clients that only check for premium (kind 6): they start
 * no purchase, so updates need no action.
 */
public final class J_2 implements PurchasesUpdatedListener {
    public final int kind;

    public J_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }
}
