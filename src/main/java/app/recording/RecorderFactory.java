/*
 * Manages one MediaRecorder per chunk. prepare configures and prepares a recorder that writes to
 * the given file and stores it with its input surface and output path; the caller then starts it.
 * stopRecorder finishes the file and always ends in releaseRecorder, which drops both references
 * so the next prepare starts fresh.
 */
package app.recording;

import app.launcher.coroutines.PlatformApiHelper;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;

public final class RecorderFactory {
    public final Context context;
    public MediaRecorder recorder;
    public Surface surface;
    public String outputPath;

    public RecorderFactory(Context context) {
        this.context = context;
    }

    /**
     * outputPath is updated before anything can throw. After a failed prepare it therefore names
     * the failed chunk, while recorder and surface keep their earlier values and the new recorder
     * is released.
     */
    public final MediaRecorder prepare(int width, int height, int bitRate, int frameRate, String path) throws IOException {
        this.outputPath = path;
        MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PlatformApiHelper.createMediaRecorder(this.context) : new MediaRecorder();
        // MediaRecorder requires this order: sources first, then output format, then encoders and
        // their parameters, then output file and prepare. Reordering the calls makes the setters
        // throw IllegalStateException.
        try {
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioChannels(2);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Takes bits per second. ReplayPipeline passes megabits times 1,000,000, so 8 becomes
            // 8,000,000.
            mediaRecorder.setVideoEncodingBitRate(bitRate);
            mediaRecorder.setVideoFrameRate(frameRate);
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
        } catch (IOException | RuntimeException e) {
            // Nothing else holds a recorder that failed to prepare, so it is released here.
            mediaRecorder.release();
            throw e;
        }
        this.recorder = mediaRecorder;
        this.surface = mediaRecorder.getSurface();
        return mediaRecorder;
    }

    public final void releaseRecorder() {
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            this.recorder = null;
            this.surface = null;
        } catch (Exception unused) {
        }
    }

    public final void stopRecorder() {
        try {
            try {
                MediaRecorder mediaRecorder = this.recorder;
                if (mediaRecorder != null) {
                    // stop throws RuntimeException when no data was recorded. That exception is
                    // ignored here so that release still runs.
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                }
            } catch (RuntimeException unused) {
            }
            releaseRecorder();
        } catch (Throwable th) {
            releaseRecorder();
            throw th;
        }
    }
}
