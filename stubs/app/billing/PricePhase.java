/* Stand-in for Play Billing (not served here): one pricing phase; price in micros, shown price, ISO 8601 billing period (P1W, P1M, P1Y). */
package app.billing;

public final class PricePhase {
    private final long priceMicros;
    private final String formattedPrice;
    private final String billingPeriod;

    public PricePhase(long priceMicros, String formattedPrice, String billingPeriod) {
        this.priceMicros = priceMicros;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
    }

    public Long getPriceMicros() {
        return priceMicros;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }
}
