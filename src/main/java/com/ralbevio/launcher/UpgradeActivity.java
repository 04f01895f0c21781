/*
 * The upgrade screen: the weekly, monthly and yearly plans of the premium subscription with their
 * prices and discount labels, purchase of the selected plan, and restore. A premium check runs at
 * start and after each acknowledged purchase (refreshUi); a user who is not premium gets the
 * plans (finishUpgrade), a premium user sees that premium is active.
 */
package com.ralbevio.launcher;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.billing.PlanProduct;
import app.billing.PricePhase;
import app.launcher.coroutines.BillingPurchaseListener;
import app.launcher.coroutines.DeferredActivityTask;
import app.launcher.coroutines.PriceTextUpdater;
import app.ui.listeners.DeferredTask;
import kotlin.Unit;

public final class UpgradeActivity extends AppCompatActivity {
    public static int DEFAULT_VALUE;
    public static int launchCount;

    /**
     * Built in onCreate and released in onDestroy; restore, product query, purchase and
     * acknowledgment all go through this client.
     */
    public q1.b_2 billingClient;
    public TextView priceWeeklyText;
    public TextView priceMonthlyText;
    public TextView priceYearlyText;
    public TextView discountMonthlyText;
    public TextView discountYearlyText;
    public MaterialCardView weeklyPlanCard;
    public MaterialCardView monthlyPlanCard;
    public MaterialCardView yearlyPlanCard;
    /**
     * The three plan products stay null until finishUpgrade finds their base plan ids, and
     * selectPlan ignores clicks on a card whose product is still null.
     */
    public PlanProduct weeklyProduct;
    public PlanProduct monthlyProduct;
    public PlanProduct yearlyProduct;
    /**
     * Null until a plan is chosen; purchase refuses to start while it is null.
     */
    public PlanProduct selectedProduct;
    public boolean premium;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upgrade);
        this.priceWeeklyText = findViewById(R.id.priceWeeklyText);
        this.priceMonthlyText = findViewById(R.id.priceMonthlyText);
        this.priceYearlyText = findViewById(R.id.priceYearlyText);
        this.discountMonthlyText = findViewById(R.id.discountMonthlyText);
        this.discountYearlyText = findViewById(R.id.discountYearlyText);
        this.weeklyPlanCard = findViewById(R.id.weeklyPlanCard);
        this.monthlyPlanCard = findViewById(R.id.monthlyPlanCard);
        this.yearlyPlanCard = findViewById(R.id.yearlyPlanCard);
        // A card clicked before the products arrive does nothing, because selectPlan returns when
        // its product is null.
        this.weeklyPlanCard.setOnClickListener(view -> selectPlan(this.weeklyPlanCard, this.weeklyProduct));
        this.monthlyPlanCard.setOnClickListener(view -> selectPlan(this.monthlyPlanCard, this.monthlyProduct));
        this.yearlyPlanCard.setOnClickListener(view -> selectPlan(this.yearlyPlanCard, this.yearlyProduct));
        findViewById(R.id.purchaseButton).setOnClickListener(view -> purchase());
        // Restore queries the user's subscription purchases again, with a listener bound to this
        // activity.
        findViewById(R.id.restoreButton).setOnClickListener(view ->
                this.billingClient.queryPurchasesAsync("subs", new BillingPurchaseListener(this)));
        NestedScrollView scrollView = findViewById(R.id.upgradeScrollView);
        // View.post queues the task on the UI thread, so it runs after onCreate has returned and
        // the scroll view is attached.
        scrollView.post(new DeferredTask(scrollView, 5));

        h4.b_2 builder = new h4.b_2(this);
        builder.b();
        // Each purchase goes to handlePurchase only when result.a is 0 and the list is not null;
        // any other result is dropped without a message.
        builder.c = (result, purchases) -> {
            if (result.a == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        };
        this.billingClient = builder.a();
        // The first refresh waits for setup to finish, so no query runs before the client is
        // connected; refreshUi is called whatever result setup reports.
        this.billingClient.g(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                refreshUi();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected final void onDestroy() {
        // Releases the client before the activity goes; nothing may use billingClient after this.
        this.billingClient.b();
        super.onDestroy();
    }

    /** Checks premium with a client of its own; DeferredActivityTask mode 1 applies the answer. */
    public final void refreshUi() {
        // Each call builds a separate client, and the answer reaches DeferredActivityTask through
        // runOnUiThread, so it is applied on the UI thread whatever thread delivers it.
        h4.b_2 builder = new h4.b_2(this);
        builder.b();
        builder.c = new D3.J_2(6);
        q1.b_2 client = builder.a();
        client.g(new l1.k(client, isPremium -> {
            runOnUiThread(new DeferredActivityTask(this, (Boolean) isPremium, 1));
            return Unit.INSTANCE;
        }));
    }

    /**
     * Premium and the purchase controls are exclusive: with true the three cards and both buttons
     * are hidden and the status text shown, and with false the reverse.
     */
    public final void setPremiumState(boolean isPremium) {
        this.premium = isPremium;
        int plans = isPremium ? View.GONE : View.VISIBLE;
        this.weeklyPlanCard.setVisibility(plans);
        this.monthlyPlanCard.setVisibility(plans);
        this.yearlyPlanCard.setVisibility(plans);
        findViewById(R.id.purchaseButton).setVisibility(plans);
        findViewById(R.id.restoreButton).setVisibility(plans);
        findViewById(R.id.premiumStatusText).setVisibility(isPremium ? View.VISIBLE : View.GONE);
    }

    /** Fetches the plans: each price goes to its label, then DeferredTask kind 4 sets discounts and the preselected plan. */
    public final void finishUpgrade() {
        // Asks for the single premium product; the callback sorts its base plans into the three
        // slots.
        this.billingClient.queryProductDetailsAsync(List.of(q1.b_2.PREMIUM_PRODUCT), (result, plans) -> {
            // On a failure code or an empty list only a toast appears; the products and price
            // labels keep whatever they held before.
            if (result.a != 0 || plans.isEmpty()) {
                Toast.makeText(this, R.string.plans_unavailable, Toast.LENGTH_SHORT).show();
                return;
            }
            for (PlanProduct plan : plans) {
                int index;
                // Unknown base plan ids are skipped. If only "monthly" and "yearly" come back,
                // weeklyProduct stays null, the weekly price label is not updated and a click on
                // the weekly card does nothing.
                switch (plan.getBasePlanId()) {
                    case "weekly":
                        this.weeklyProduct = plan;
                        index = 0;
                        break;
                    case "monthly":
                        this.monthlyProduct = plan;
                        index = 1;
                        break;
                    case "yearly":
                        this.yearlyProduct = plan;
                        index = 2;
                        break;
                    default:
                        continue;
                }
                // Only the first pricing phase's price is shown, even for a plan that has several
                // phases.
                PricePhase phase = plan.getPricing().getPhases().get(0);
                // The index picks the label to fill: 0 weekly, 1 monthly, 2 yearly, as set in the
                // switch above.
                runOnUiThread(new PriceTextUpdater(this, phase.getFormattedPrice(), index));
            }
            // Posted after the loop, so it runs after every price update queued above.
            runOnUiThread(new DeferredTask(this, 4));
        });
    }

    public final void selectPlan(MaterialCardView card, PlanProduct product) {
        if (product == null) {
            return;
        }
        this.selectedProduct = product;
        // Cards are matched by reference, so exactly the passed card ends up checked and the other
        // two unchecked.
        this.weeklyPlanCard.setChecked(card == this.weeklyPlanCard);
        this.monthlyPlanCard.setChecked(card == this.monthlyPlanCard);
        this.yearlyPlanCard.setChecked(card == this.yearlyPlanCard);
    }

    private void purchase() {
        // This happens while the products have not loaded or no plan has been selected.
        if (this.selectedProduct == null) {
            Toast.makeText(this, R.string.plans_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        BillingResult result = this.billingClient.launchBillingFlow(this, this.selectedProduct);
        // A non-zero code shows result.b in the failure toast; when the flow starts, the outcome
        // arrives later through the lambda set in onCreate.
        if (result.a != 0) {
            Toast.makeText(this, getString(R.string.purchase_failed, result.b), Toast.LENGTH_SHORT).show();
        }
    }

    /** A purchased premium subscription is acknowledged; BillingPurchaseListener then refreshes the screen. */
    public final void handlePurchase(Purchase purchase) {
        // Only a purchase whose b() is 1 and whose product list contains the premium product is
        // acknowledged; every other purchase is ignored.
        if (purchase.b() == 1 && purchase.a().contains(q1.b_2.PREMIUM_PRODUCT)) {
            this.billingClient.acknowledgePurchase(purchase.getPurchaseToken(), new BillingPurchaseListener(this));
        }
    }
}
