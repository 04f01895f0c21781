/* Stand-in for Play Billing (com.android.billingclient.api, not served here): a result; a = response code (0 OK), b = debug message. */
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
