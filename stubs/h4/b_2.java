/* Stand-in for Play Billing (not served here): BillingClient.Builder; c = purchases listener, b() = enablePendingPurchases, a() = build. */
package h4;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class b_2 {
    private final Context context;
    public PurchasesUpdatedListener c;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 b() {
        return this;
    }

    public q1.b_2 a() {
        if (c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        return new q1.b_2(context, c);
    }
}
