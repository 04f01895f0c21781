package app.launcher.coroutines;

/**
 * Receives a premium-check result. Kind 4 answers AdsManager.checkAdsAllowed: ads are allowed
 * only for a user who is not premium, so the receiver gets the negated result.
 */
public final class InstantReplayPermissionCallback implements kotlin.jvm.functions.Function1 {
    public final Object receiver;
    public final int kind;

    public InstantReplayPermissionCallback(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean premium = ((Boolean) obj).booleanValue();
        ((kotlin.jvm.functions.Function1) this.receiver).invoke(Boolean.valueOf(!premium));
        return kotlin.Unit.INSTANCE;
    }
}
