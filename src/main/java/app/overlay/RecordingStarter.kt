/*
 * Starts screen recording for the host service. It loads settings, which set the video size, shows
 * the foreground notification, and gets or reuses a media projection. It then prepares the
 * recorder and display, sets the recording flags and schedules the first chunk. It returns early,
 * with no recording, when no projection data is held or a recording is already running, and also
 * on any failure, leaving the recording flags unset.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.recording.ProjectionCallback
import com.ralbevio.launcher.service.InstantReplayService
import app.support.SupportUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordingStarter(
    private val hostService: InstantReplayService,
) {
    suspend fun start() {
        // Loading runs on the IO dispatcher because it queries the database, and it must finish
        // before videoWidth and videoHeight are read below.
        withContext(Dispatchers.IO) {
            RecordingSettingsLoader(hostService).load()
        }

        val notificationFactory = hostService.notificationFactoryLazy.value
        val state = hostService.recordingState
        // Processing takes precedence over recording, and recording takes precedence over ready.
        val statusText = if (state.isProcessing) "Processing Replay..." else if (state.isRecording) "Recording Screen" else "Ready"

        val builder = SupportUtils.buildOverlayNotification(notificationFactory.context, false, true)
        builder.setContentTitle(statusText)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        val notification = builder.build()
        // startForeground runs before any early return, so the service is in the foreground even
        // when no recording starts.
        hostService.startForeground(1, notification)

        val mediaProjectionData = hostService.projectionData
        if (mediaProjectionData == null || state.isRecording) return

        val pipeline = hostService.screenRecorder()
        val resultCode = hostService.projectionResultCode
        val onProjectionStopped = ReplayComponentFactory(hostService, 0)
        try {
            // An existing projection is reused, and a new one is requested only when none is held.
            // When the system gives none, the start is abandoned as on a failure, so the next
            // start asks again.
            if (!pipeline.hasProjection) {
                val projectionManager =
                    pipeline.context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                val mediaProjection = projectionManager.getMediaProjection(resultCode, mediaProjectionData) ?: return
                // The callback is posted on the main looper and receives the pipeline, so it can
                // act on that pipeline when the projection ends.
                mediaProjection.registerCallback(
                    ProjectionCallback(pipeline, onProjectionStopped),
                    Handler(Looper.getMainLooper()),
                )
                pipeline.mediaProjection = mediaProjection
                pipeline.hasProjection = true
            }
        } catch (e: Exception) {
            return
        }

        val capture = hostService.screenRecorder()
        val width = hostService.videoWidth
        val height = hostService.videoHeight
        val settings = hostService.recordingSettings
        try {
            capture.videoWidth = width
            capture.videoHeight = height
            capture.settings = settings
            // settings.quality is scaled by 1,000,000, so 8 becomes 8,000,000.
            capture.mediaRecorder = capture.mediaRecordingManager.prepare(
                width,
                height,
                1000000 * settings.quality,
                settings.fps,
                capture.fileManager.createChunkPath(),
            )
            capture.inputSurface = capture.mediaRecordingManager.surface
            val surface = capture.inputSurface
            val display = capture.virtualDisplay
            // A virtual display is created only once; later starts point the existing one at the
            // new recorder surface instead.
            if (display == null) {
                capture.virtualDisplay = capture.mediaProjection?.createVirtualDisplay(
                    "ScreenCapture",
                    width,
                    height,
                    capture.context.resources.displayMetrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    capture.inputSurface,
                    null,
                    null,
                )
            } else {
                display.setSurface(surface)
            }
            // The recorder starts only after its surface is attached to the display, so capture
            // has a target from its first frame.
            capture.mediaRecorder?.start()
            capture.recording = true
        } catch (e: Exception) {
            // The recorder prepared for this start is released; a display already made is kept
            // for the next start, which points it at its new surface.
            capture.mediaRecordingManager.releaseRecorder()
            capture.mediaRecorder = null
            capture.inputSurface = null
            return
        }

        // The state flags and the broadcast are set only after the recorder started without
        // throwing.
        state.isRecording = true
        InstantReplayService.isRecording = true
        hostService.sendBroadcast(Intent("RECORDING_STARTED"))

        val handler = hostService.chunkHandler
        // The first chunk fires after clipLength seconds, so 30 gives 30,000 ms.
        handler.postDelayed(hostService.chunkRunnable, hostService.recordingSettings.clipLength * 1000L)
    }
}
