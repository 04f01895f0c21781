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
    public final ChunkManager chunkManager;
    public final ReplayPipeline recordingLifecycleManager;
    public final VideoMuxerHelper videoMuxerHelper;

    public ReplayController(Context context, ChunkManager chunkManager, VideoMuxerHelper videoMuxerHelper, ReplayPipeline replayPipeline, RecordingNotificationFactory recordingNotificationFactory) {
        W6.g_2.e(chunkManager, "chunkManager");
        W6.g_2.e(videoMuxerHelper, "videoMuxerHelper");
        W6.g_2.e(replayPipeline, "recordingLifecycleManager");
        W6.g_2.e(recordingNotificationFactory, "notificationHelper");
        this.context = context;
        this.chunkManager = chunkManager;
        this.videoMuxerHelper = videoMuxerHelper;
        this.recordingLifecycleManager = replayPipeline;
    }
}
