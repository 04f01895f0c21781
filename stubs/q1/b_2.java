/*
 * Stand-in for Play Billing (com.android.billingclient, not served here): BillingClient.
 * g = startConnection, b = endConnection. Its store offers one subscription product with a
 * weekly, a monthly and a yearly plan. The user has paid for nothing: purchase queries answer an
 * empty list, and a purchase flow cannot be completed here (BILLING_UNAVAILABLE). Only test code
 * sets testPaid; then the user owns the subscription and a purchase flow completes.
 * Every answer arrives on the main thread, as the library delivers it.
 */
package q1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.PlanProduct;
import app.billing.PricePhase;
import app.pricing.PlanPricing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final String SUBS = "subs";
    public static final String PREMIUM_PRODUCT = "skuza_game_booster_premium";
    public static final int OK = 0;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int BILLING_UNAVAILABLE = 3;

    /** Set only by test code: the user owns the subscription. */
    public static boolean testPaid;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public b_2(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void g(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    public void b() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(String productType, j listener) {
        main.post(() -> {
            if (!ready) {
                listener.a(disconnected(), Collections.emptyList());
            } else {
                listener.a(new BillingResult(OK, ""), SUBS.equals(productType) ? owned() : Collections.emptyList());
            }
        });
    }

    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onProductDetailsResponse(disconnected(), Collections.emptyList());
                return;
            }
            List<PlanProduct> plans = new ArrayList<>();
            if (productIds.contains(PREMIUM_PRODUCT)) {
                plans.add(plan("weekly", 1_990_000L, "$1.99", "P1W"));
                plans.add(plan("monthly", 4_990_000L, "$4.99", "P1M"));
                plans.add(plan("yearly", 29_990_000L, "$29.99", "P1Y"));
            }
            listener.onProductDetailsResponse(new BillingResult(OK, ""), plans);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, PlanProduct plan) {
        if (!ready) return disconnected();
        if (!testPaid) {
            return new BillingResult(BILLING_UNAVAILABLE, "Purchases cannot be completed in this build.");
        }
        main.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(OK, ""), owned()));
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(String purchaseToken, a_2 listener) {
        main.post(() -> listener.c(ready ? new BillingResult(OK, "") : disconnected()));
    }

    private static List<Purchase> owned() {
        if (!testPaid) return Collections.emptyList();
        return Collections.singletonList(new Purchase(
                Collections.singletonList(PREMIUM_PRODUCT), Purchase.PURCHASED, "token-" + PREMIUM_PRODUCT));
    }

    private static PlanProduct plan(String basePlanId, long priceMicros, String formattedPrice, String period) {
        ArrayList<PricePhase> phases = new ArrayList<>();
        phases.add(new PricePhase(priceMicros, formattedPrice, period));
        return new PlanProduct(PREMIUM_PRODUCT, basePlanId, new PlanPricing(phases));
    }

    private static BillingResult disconnected() {
        return new BillingResult(SERVICE_DISCONNECTED, "Billing service is not connected.");
    }
}
