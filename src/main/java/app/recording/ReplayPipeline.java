/*
 * Drives chunked screen recording. startRecording gets a new chunk path from fileManager, prepares
 * a recorder through mediaRecordingManager, points the virtual display at the recorder's surface
 * and starts it. stopRecording finishes that recorder and passes the file to chunkManager.
 * videoWidth, videoHeight and settings must be set before a start, because prepare reads them.
 * lock and stopping keep stops from overlapping.
 */
package app.recording;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import app.overlay2.ChunkPathFactory;
import app.settings.RecordingSettings;

import java.io.File;

public final class ReplayPipeline {
    public final ChunkManager chunkManager;
    public final Context context;
    public final ChunkPathFactory fileManager;
    public Surface inputSurface;
    /**
     * Used only by stopRecording; startRecording runs without taking it.
     */
    public final Object lock;
    public final RecorderFactory mediaRecordingManager;
    public MediaRecorder mediaRecorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public boolean recording = false;
    public boolean stopping = false;
    public boolean hasProjection = false;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Default settings apply until replaced; quality and fps go straight into prepare.
     */
    public RecordingSettings settings = new RecordingSettings(0, 0, 0, 63, null);

    public ReplayPipeline(Context context, RecorderFactory recorderFactory, ChunkManager chunkManager, ChunkPathFactory chunkPathFactory, kotlinx.coroutines.CoroutineScope scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recorderFactory, "mediaRecordingManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chunkManager, "chunkManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chunkPathFactory, "fileManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        this.context = context;
        this.mediaRecordingManager = recorderFactory;
        this.chunkManager = chunkManager;
        this.fileManager = chunkPathFactory;
        this.lock = new Object();
    }

    /** Stops the current chunk and hands its file to the chunk manager. */
    public final void stopRecording() {
        // This check runs outside the lock, so a call while idle returns at once. Because Java
        // monitors are reentrant, the stopping flag inside the lock is what rejects a nested call
        // on the same thread.
        if (this.recording) {
            synchronized (this.lock) {
                if (this.stopping) {
                    return;
                }
                this.stopping = true;
                try {
                    RecorderFactory recorderFactory = this.mediaRecordingManager;
                    String previousPath = recorderFactory.outputPath;
                    recorderFactory.stopRecorder();
                    this.mediaRecorder = null;
                    // The path is read after stopRecorder. It goes to chunkManager, and recording
                    // is cleared, only when the file exists on disk.
                    String chunkPath = this.mediaRecordingManager.outputPath;
                    if (chunkPath != null && new File(chunkPath).exists()) {
                        this.chunkManager.addChunk(chunkPath);
                        this.recording = false;
                    }
                } catch (Exception unused) {
                } finally {
                    // Reset in finally so that an exception cannot leave every later stop
                    // rejected.
                    this.stopping = false;
                }
            }
        }
    }

    /** Starts a new chunk; on failure retries after half a second. */
    public final void startRecording() {
        try {
            String chunkPath = this.fileManager.createChunkPath();
            RecorderFactory recorderFactory = this.mediaRecordingManager;
            // Converts the bitrate from megabits to bits per second: a quality of 10 gives
            // 10,000,000.
            MediaRecorder mediaRecorderPrepare = recorderFactory.prepare(this.videoWidth, this.videoHeight, this.settings.quality * 1000000, this.settings.fps, chunkPath);
            this.mediaRecorder = mediaRecorderPrepare;
            Surface surface = mediaRecorderPrepare.getSurface();
            this.inputSurface = surface;
            VirtualDisplay virtualDisplay = this.virtualDisplay;
            if (virtualDisplay != null) {
                // The existing display is switched to the new surface before start, so capture
                // continues into the next chunk without building a new display.
                virtualDisplay.setSurface(surface);
            }
            MediaRecorder mediaRecorder = this.mediaRecorder;
            if (mediaRecorder != null) {
                mediaRecorder.start();
            }
            this.recording = true;
            this.settings.getClass();
        } catch (Exception e) {
            // A recorder prepared for this chunk is released, so the retry's prepare leaks none.
            this.mediaRecordingManager.releaseRecorder();
            // Every failure posts another mode-1 retry, so attempts repeat every 500 ms while
            // starts keep failing. A retry is skipped if some start has succeeded in the meantime.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartTask(this, 1), 500L);
        }
    }
}
