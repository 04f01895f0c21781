/* Stand-in for Play Billing (not served here): answer to a product details query; each PlanProduct is one subscription plan. */
package com.android.billingclient.api;

import app.billing.PlanProduct;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<PlanProduct> plans);
}
