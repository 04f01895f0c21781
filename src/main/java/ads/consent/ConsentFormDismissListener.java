/*
 * Called when the consent form shown by ConsentFormLoadListener closes; with or without an error,
 * it clears the pending flag and lets refreshConsent read the new consent state.
 */
package ads.consent;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {


    public final Context context;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public ConsentFormDismissListener(Context context, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The message is read and dropped, so an error is handled the same way as a normal
        // dismissal.
        if (formError != null) formError.getMessage();
        AdsManager.consentFormPending = false;
        AdsManager.refreshConsent(context, lifecycleOwner);
    }
}
