/*
 * Action whose kind 0 does nothing but return kotlin.Unit.INSTANCE, which is how the interstitial requests use
 * it as a follow-up; any other kind returns a new VideoMuxerHelper on every call.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.service.InstantReplayService;

import app.recording.VideoMuxerHelper;

public final class ReplayOrNoOpAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ReplayOrNoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                final boolean isActive = InstantReplayService.DEBUG;
                return new VideoMuxerHelper();
        }
    }
}
