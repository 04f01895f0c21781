/*
 * Bundles what a replay save needs. SaveReplayCoroutine reads its context, chunkManager,
 * recordingLifecycleManager and videoMuxerHelper, and ScanCompletedListener uses its context for
 * the broadcast. Every constructor argument except context is passed to Intrinsics.checkNotNullParameter with its name,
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chunkManager, "chunkManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoMuxerHelper, "videoMuxerHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replayPipeline, "recordingLifecycleManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordingNotificationFactory, "notificationHelper");
        this.context = context;
        this.chunkManager = chunkManager;
        this.videoMuxerHelper = videoMuxerHelper;
        this.recordingLifecycleManager = replayPipeline;
    }
}
