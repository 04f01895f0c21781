/*
 * The premium check's billing connection listener. Once the client is connected it queries the
 * subscriptions; the user is premium when one of them is purchased and holds the premium product.
 * The callback gets that Boolean (false when the connection or query fails), and the connection
 * is then ended.
 */
package l1;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class k implements BillingClientStateListener {
    public final q1.b_2 client;
    public final kotlin.jvm.functions.Function1 callback;

    public k(q1.b_2 client, kotlin.jvm.functions.Function1 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a != 0) {
            callback.invoke(Boolean.FALSE);
            client.b();
            return;
        }
        client.queryPurchasesAsync("subs", (result, purchases) -> {
            boolean premium = false;
            if (result.a == 0) {
                for (Object item : purchases) {
                    Purchase purchase = (Purchase) item;
                    if (purchase.b() == 1 && purchase.a().contains("skuza_game_booster_premium")) {
                        premium = true;
                    }
                }
            }
            callback.invoke(Boolean.valueOf(premium));
            client.b();
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
