/*
 * Coroutine body that asks UMP to refresh consent information with the given parameters, using
 * ConsentInfoUpdateListener for both outcomes. It is launched by CheckConsentStatusCoroutine. It
 * passes the context and lifecycle scope down so that each later listener can call
 * AdsManager.refreshConsent. a and h follow the same suspend-lambda pattern as that coroutine.
 */
package ads.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import kotlinx.coroutines.CoroutineScope;

public final class RequestConsentInfoCoroutine extends P6.i_2 implements V6.p_2 {


    public final Context context;
    public final ConsentRequestParameters parameters;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public RequestConsentInfoCoroutine(Context context, ConsentRequestParameters parameters,
                                androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.parameters = parameters;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation completion, Object value) {
        return new RequestConsentInfoCoroutine(
                context, parameters, lifecycleOwner, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        RequestConsentInfoCoroutine coroutine = (RequestConsentInfoCoroutine) a((kotlin.coroutines.Continuation) completion, (CoroutineScope) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        androidx.lifecycle.LifecycleCoroutineScope lifecycle = lifecycleOwner;
        Context ctx = context;
        // A failed resume rethrows here, outside the try, so the fallback below does not catch it.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            ConsentInformation ci = AdsManager.consentInformation;
            // With no ConsentInformation stored, nothing is requested and consentFormPending stays
            // true.
            if (ci != null) {
                // The Activity cast fails for any other context type, and the catch below handles
                // that failure.
                ci.requestConsentInfoUpdate(
                        (Activity) ctx,
                        parameters,
                        new ConsentInfoUpdateListener(ctx, lifecycle),
                        new ConsentInfoUpdateListener(ctx, lifecycle)
                );
            }
        } catch (Exception e) {
            // Any exception here, the cast included, ends the flow by clearing the pending flag
            // and calling refreshConsent.
            e.getMessage();
            AdsManager.consentFormPending = false;
            AdsManager.refreshConsent(ctx, lifecycle);
        }

        return kotlin.Unit.INSTANCE;
    }
}
