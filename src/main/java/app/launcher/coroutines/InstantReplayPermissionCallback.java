package app.launcher.coroutines;

/**
 * Receives a premium-check result. Kind 4 answers AdsManager.checkAdsAllowed: ads are allowed
 * only for a user who is not premium, so the receiver gets the negated result.
 */
public final class InstantReplayPermissionCallback implements V6.l_2 {
    public final Object receiver;
    public final int kind;

    public InstantReplayPermissionCallback(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object i(Object obj) {
        boolean premium = ((Boolean) obj).booleanValue();
        ((V6.l_2) this.receiver).i(Boolean.valueOf(!premium));
        return kotlin.Unit.INSTANCE;
    }
}
