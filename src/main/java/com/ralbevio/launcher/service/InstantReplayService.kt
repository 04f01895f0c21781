/*
 * Instant replay: a foreground service that records the screen into rolling chunk files while a
 * screen-capture projection is held. "START" (with the capture result in "data" and "resultCode",
 * and the game in "packageName") starts recording; the chunk timer rotates to a new chunk every
 * clipLength seconds; "SAVE" merges the last chunks into a replay; stopping the service ends it.
 */
package com.ralbevio.launcher.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.launcher.coroutines.ReplayOrNoOpAction
import app.overlay.RecordingStarter
import app.overlay.RecordingStopper
import app.overlay.ReplayComponentFactory
import app.overlay.ReplaySaver
import app.overlay2.ChunkPathFactory
import app.recording.RecorderFactory
import app.recording.RecordingNotificationFactory
import app.recording.RecordingState
import app.recording.ReplayController
import app.recording.VideoMuxerHelper
import app.recording.ReplayPipeline
import app.recording.ChunkManager
import app.settings.RecordingSettings
import app.settings.RecordingSettingsDao
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

class InstantReplayService : Service() {
    /**
     * Runs on the main thread; the SupervisorJob keeps one failed start or save from cancelling
     * the other coroutines launched here.
     */
    @JvmField val serviceScope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val recordingMutex = Mutex()
    @JvmField val recordingState = RecordingState()
    /**
     * Lazy, so the database is opened only when code first asks for the settings DAO.
     */
    val recordingSettingsDao: RecordingSettingsDao by lazy { AppDatabase.getInstance(this).recordingSettingsDao() }
    /**
     * Holds defaults until replaced; chunkRunnable reads clipLength from whatever value this holds
     * each time it re-arms.
     */
    @JvmField var recordingSettings = RecordingSettings()
    @JvmField var videoWidth = 1920
    @JvmField var videoHeight = 1080
    /**
     * Both are copied from the START intent before RecordingStarter is launched, so the starter
     * finds them on the service.
     */
    @JvmField var projectionData: Intent? = null
    @JvmField var projectionResultCode = 0

    /**
     * Each component is built on first access by ReplayComponentFactory and cast to the field's
     * type, so a mismatch throws ClassCastException at that first access, not at service creation;
     * after that the same instance is returned.
     */
    @JvmField val replayStateProvider: Lazy<ChunkManager> = lazy { ReplayComponentFactory(this, 1).invoke() as ChunkManager }
    @JvmField val notificationFactoryLazy: Lazy<RecordingNotificationFactory> = lazy { ReplayComponentFactory(this, 2).invoke() as RecordingNotificationFactory }
    @JvmField val recorderFactory: Lazy<RecorderFactory> = lazy { ReplayComponentFactory(this, 3).invoke() as RecorderFactory }
    @JvmField val encoderFactory: Lazy<ChunkPathFactory> = lazy { ReplayComponentFactory(this, 4).invoke() as ChunkPathFactory }
    private val pipeline: Lazy<ReplayPipeline> = lazy { ReplayComponentFactory(this, 5).invoke() as ReplayPipeline }
    @JvmField val replayControllerLazy: Lazy<ReplayController> = lazy { ReplayComponentFactory(this, 6).invoke() as ReplayController }
    @JvmField val eventSource: Lazy<VideoMuxerHelper> = lazy { ReplayOrNoOpAction(1).invoke() as VideoMuxerHelper }

    /**
     * Posts to the main looper, the thread serviceScope also runs on, so a rotation and the
     * coroutines here never run at the same time.
     */
    @JvmField val chunkHandler = Handler(Looper.getMainLooper())

    /** Closes the current chunk, drops all but the last two, starts the next one and re-arms. */
    @JvmField val chunkRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returning without re-posting ends the rotation loop once recording has stopped.
            if (!recordingState.isRecording) return
            val recorder = screenRecorder()
            recorder.stopRecording()
            replayStateProvider.value.deleteStaleChunks()
            recorder.startRecording()
            // Re-arms with the current clipLength: 30 gives 30 * 1000L = 30000 ms, and the Long
            // literal keeps the product in Long arithmetic.
            chunkHandler.postDelayed(this, recordingSettings.clipLength * 1000L)
        }
    }

    /**
     * The pipeline is built on the first call and the same one is returned after that.
     */
    fun screenRecorder(): ReplayPipeline = pipeline.value

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "START" -> {
                // The one-argument getParcelableExtra is deprecated from API 33 on, hence the
                // suppression.
                @Suppress("DEPRECATION")
                projectionData = intent.getParcelableExtra("data")
                projectionResultCode = intent.getIntExtra("resultCode", 0)
                // Null when the extra is missing.
                recordingState.packageName = intent.getStringExtra("packageName")
                serviceScope.launch { RecordingStarter(this@InstantReplayService).start() }
            }
            "SAVE" -> serviceScope.launch { ReplaySaver(this@InstantReplayService).save() }
        }
        // The system does not recreate the service after killing it, so no restart arrives without
        // the capture result.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The pending rotation is cancelled before the flags are cleared, so no new chunk is
        // started after this point.
        chunkHandler.removeCallbacks(chunkRunnable)
        recordingState.isRecording = false
        isRecording = false
        // runBlocking holds the main thread until RecordingStopper finishes, so the stop completes
        // before the service is torn down.
        runBlocking { RecordingStopper(this@InstantReplayService).stop() }
        super.onDestroy()
    }

    companion object {
        @JvmField var DEBUG = false
        /**
         * Process-wide flag, cleared in onDestroy together with recordingState.
         */
        @JvmField var isRecording = false
    }
}
