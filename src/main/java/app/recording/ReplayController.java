/*
 * Bundles what a replay save needs. SaveReplayCoroutine reads its context, chunkManager,
 * recordingLifecycleManager and videoMuxerHelper, and ScanCompletedListener uses its context for
 * the broadcast. Every constructor argument except context is passed to W6.g_2.e with its name,
 * and the notification factory is only checked, not stored.
 */
package app.recording;

import android.content.Context;

public final class ReplayController {
    public final Context context;
    public final ReplayStateProvider chunkManager;
    public final ReplayPipeline recordingLifecycleManager;
    public final ReplayEventSource videoMuxerHelper;

    public ReplayController(Context context, ReplayStateProvider replayStateProvider, ReplayEventSource replayEventSource, ReplayPipeline replayPipeline, RecordingNotificationFactory recordingNotificationFactory) {
        W6.g_2.e(replayStateProvider, "chunkManager");
        W6.g_2.e(replayEventSource, "videoMuxerHelper");
        W6.g_2.e(replayPipeline, "recordingLifecycleManager");
        W6.g_2.e(recordingNotificationFactory, "notificationHelper");
        this.context = context;
        this.chunkManager = replayStateProvider;
        this.videoMuxerHelper = replayEventSource;
        this.recordingLifecycleManager = replayPipeline;
    }
}
