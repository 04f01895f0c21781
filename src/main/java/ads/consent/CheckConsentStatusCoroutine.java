/*
 * Coroutine body that starts the consent flow. It fetches the UMP ConsentInformation and stores it
 * in AdsManager. When ads may already be requested it goes straight to refreshConsent; otherwise
 * it launches RequestConsentInfoCoroutine on the main dispatcher. a and h follow the Kotlin
 * suspend-lambda pattern: a new instance is bound to the completion and l is run on it.
 */
package ads.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlinx.coroutines.CoroutineScope;

public final class CheckConsentStatusCoroutine extends P6.i_2 implements V6.p_2 {


    public final Context context;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public CheckConsentStatusCoroutine(Context context, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation completion, Object value) {
        return new CheckConsentStatusCoroutine(context, lifecycleOwner, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        CheckConsentStatusCoroutine coroutine = (CheckConsentStatusCoroutine) a((kotlin.coroutines.Continuation) completion, (CoroutineScope) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any consent work runs.
        kotlin.ResultKt.throwOnFailure(result);

        ConsentInformation ci = UserMessagingPlatform.getConsentInformation(context);
        // Stored before the branch, so every listener further down the chain reads this same
        // instance.
        AdsManager.consentInformation = ci;

        if (ci != null && ci.canRequestAds()) {
            AdsManager.refreshConsent(context, lifecycleOwner);
        } else {
            // Stays pending until a consent listener or the request's error path clears it.
            AdsManager.consentFormPending = true;

            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            // The update request is launched on the main dispatcher in the same lifecycle scope,
            // so it is cancelled together with that lifecycle.
            kotlinx.coroutines.BuildersKt.launch(lifecycleOwner, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestConsentInfoCoroutine(
                    context, params, lifecycleOwner, null));
        }

        return kotlin.Unit.INSTANCE;
    }
}
