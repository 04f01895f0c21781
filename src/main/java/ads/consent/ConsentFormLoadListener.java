/*
 * Serves as both the success and the failure listener for UMP form loading. On success it shows
 * the form only if the stored status is still REQUIRED, and hands the dismissal to
 * ConsentFormDismissListener. In every other case, including a load failure, it clears the pending
 * flag and calls refreshConsent.
 */
package ads.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener
        implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {


    public final Context context;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public ConsentFormLoadListener(Context context, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentInformation ci = AdsManager.consentInformation;

        // The status is read again from the shared ConsentInformation rather than taken from the
        // caller's earlier check.
        if (ci != null && ci.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The cast requires the stored context to be an Activity; any other context throws
            // ClassCastException here.
            consentForm.show((Activity) context,
                    new ConsentFormDismissListener(context, lifecycleOwner));
        } else {
            AdsManager.consentFormPending = false;
            AdsManager.refreshConsent(context, lifecycleOwner);
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // A load failure still ends the flow, so ad setup does not wait on a form that never
        // arrives.
        formError.getMessage();
        AdsManager.consentFormPending = false;
        AdsManager.refreshConsent(context, lifecycleOwner);
    }
}
