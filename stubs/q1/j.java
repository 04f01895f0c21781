/* Stand-in for Play Billing (not served here): PurchasesResponseListener, the answer to queryPurchasesAsync. */
package q1;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface j {
    void a(BillingResult result, List purchases);
}
