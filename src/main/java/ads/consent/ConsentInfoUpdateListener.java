/*
 * Handles the result of the requestConsentInfoUpdate call started by RequestConsentInfoCoroutine.
 * When the refreshed status is REQUIRED, it loads the consent form with ConsentFormLoadListener.
 * For any other status, or when the update fails, it clears the pending flag and calls
 * refreshConsent.
 */
package ads.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoUpdateListener
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {


    public final Context context;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public ConsentInfoUpdateListener(Context context, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation ci = AdsManager.consentInformation;

        if (ci != null && ci.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // Two separate ConsentFormLoadListener instances act as the success and the failure
            // listener; they carry the same context and scope, so either one can continue the
            // flow.
            UserMessagingPlatform.loadConsentForm(
                    context,
                    new ConsentFormLoadListener(context, lifecycleOwner),
                    new ConsentFormLoadListener(context, lifecycleOwner)
            );
        } else {
            AdsManager.consentFormPending = false;
            AdsManager.refreshConsent(context, lifecycleOwner);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // An update failure is handled like a status that needs no form, so refreshConsent reads
        // whatever ConsentInformation already holds.
        formError.getMessage();
        AdsManager.consentFormPending = false;
        AdsManager.refreshConsent(context, lifecycleOwner);
    }
}
