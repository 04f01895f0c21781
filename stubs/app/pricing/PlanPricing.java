/* Stand-in for Play Billing (not served here): the pricing phases of a subscription plan. */
package app.pricing;

import app.billing.PricePhase;

import java.util.ArrayList;

public final class PlanPricing {
    private final ArrayList<PricePhase> phases;

    public PlanPricing(ArrayList<PricePhase> phases) {
        this.phases = phases;
    }

    public ArrayList<PricePhase> getPhases() {
        return phases;
    }
}
