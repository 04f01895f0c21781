/* Stand-in for Play Billing (not served here): AcknowledgePurchaseResponseListener, the answer to acknowledgePurchase. */
package q1;

import com.android.billingclient.api.BillingResult;

public interface a_2 {
    void c(BillingResult result);
}
