/* Stand-in for Play Billing (not served here): one base plan of a subscription product (ProductDetails' offer details). */
package app.billing;

import app.pricing.PlanPricing;

public final class PlanProduct {
    private final String productId;
    private final String basePlanId;
    private final PlanPricing pricing;

    public PlanProduct(String productId, String basePlanId, PlanPricing pricing) {
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.pricing = pricing;
    }

    public String getProductId() {
        return productId;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public PlanPricing getPricing() {
        return pricing;
    }
}
