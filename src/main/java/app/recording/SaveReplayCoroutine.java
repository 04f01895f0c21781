/*
 * Coroutine that saves a replay. It stops the current chunk and merges the previous and latest
 * chunks tracked by ChunkManager into one MP4 under the public Movies directory. It then
 * marks both chunks used, has the media scanner index the file, and invokes the callback. a builds
 * a fresh instance for each run, h runs it at once, and l does all the work without suspending.
 * recordingState.isProcessing keeps a second save from starting while one is running.
 */
package app.recording;

import V6.p_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;
import P6.i_2;

import app.overlay.ReplayComponentFactory;

import com.google.android.gms.internal.measurement.H1;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class SaveReplayCoroutine extends i_2 implements p_2 {
    public final RecordingState recordingState;
    public final ReplayController controller;
    public final ReplayComponentFactory callback;

    public SaveReplayCoroutine(RecordingState recordingState, ReplayController controller, ReplayComponentFactory callback, Continuation completion) {
        super(2, completion);
        this.recordingState = recordingState;
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * Returns a new instance carrying the same captured references and the given completion; the
     * value argument is not used.
     */
    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new SaveReplayCoroutine(this.recordingState, this.controller, this.callback, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        CoroutineScope scopeRef = (CoroutineScope) scope;
        SaveReplayCoroutine coroutine = (SaveReplayCoroutine) a((Continuation) completion, scopeRef);

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    /** Stops recording and merges the last two chunks into one replay file. */
    @Override
    public final Object l(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        RecordingState recordingState = this.recordingState;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // If a save is already in progress, this call returns without doing anything, not even
        // invoking callback.
        if (recordingState.isProcessing) {
            return unit;
        }
        recordingState.isProcessing = true;
        ReplayController controller = this.controller;
        Context context = controller.context;
        // Stopping first closes the current chunk and registers it as the latest one, so the merge
        // includes footage up to this moment.
        controller.recordingLifecycleManager.stopRecording();
        // Only while recording does this post MainThreadAction with 3 to the main thread.
        // The merge itself continues on the current thread.
        if (recordingState.isRecording) {
            new Handler(Looper.getMainLooper()).post(new app.support.MainThreadAction(controller, 3));
        }

        ChunkManager chunkManager = controller.chunkManager;
        H1 recentChunksTracker = chunkManager.recentChunks;
        ChunkInfo latestChunk = (ChunkInfo) recentChunksTracker.x;
        String latestPath = latestChunk != null ? latestChunk.path : null;
        ChunkInfo previousChunk = (ChunkInfo) recentChunksTracker.y;
        String previousPath = null;
        if (previousChunk != null) {
            previousPath = previousChunk.path;
        }
        // Older chunk first, so the replay plays in order.
        String[] arrayOfStrings = {previousPath, latestPath};
        // Null entries are dropped. With one chunk so far the list holds just that path; with
        // none, the save ends early.
        ArrayList<String> destinationList = new ArrayList<>();
        for (String s : arrayOfStrings) {
            if (s != null) {
                destinationList.add(s);
            }
        }

        // When nothing has been recorded yet, the flag is still cleared and callback still runs,
        // so the caller gets a completion either way.
        if (destinationList.isEmpty()) {
            recordingState.isProcessing = false;
            this.callback.invoke();
            return unit;
        }

        String packageNameToCapture = recordingState.packageName;
        // The timestamp goes down to the second, so two saves within the same second produce the
        // same output path.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        String formattedDate = formatter.format(new Date());
        String outputFileName = "SKUZA_Replay_" + formattedDate + ".mp4";

        try {
            // The folder is named after the app's visible label when it can be resolved. A lookup
            // failure or an empty label falls back to the raw package name.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageNameToCapture, 0);
            String appLabel = pm.getApplicationLabel(appInfo).toString();
            if (!appLabel.isEmpty()) {
                packageNameToCapture = appLabel;
            }
        } catch (Exception e) {
        }

        // If the folders cannot be created, the MediaMuxer constructor below fails and the
        // exception path skips the save.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "SKUZA Replays/".concat(packageNameToCapture));
        directory.mkdirs();
        File file = new File(directory, outputFileName);
        String outputFilePath = file.getAbsolutePath();

        // Files that are missing or empty are left out. The list stays in order, older chunk
        // first.
        ArrayList<File> mappedFiles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(destinationList, 10));
        for (String path : destinationList) {
            mappedFiles.add(new File(path));
        }
        ArrayList<File> validFiles = new ArrayList<>();
        for (File element : mappedFiles) {
            if (element.exists() && element.length() > 0) {
                validFiles.add(element);
            }
        }

        // If no chunk file has content, the merge is skipped, but the flag reset and callback
        // below still run.
        if (!validFiles.isEmpty()) {
            File outputFile = new File(outputFilePath);
            VideoMuxerHelper muxerHelper = controller.videoMuxerHelper;

            MediaMuxer mediaMuxer = null;
            // Set once the muxer has started, so cleanup knows whether it must be stopped.
            boolean muxerStarted = false;
            merge:
            {
                // Cleared when any chunk fails to copy, so the result is then neither marked used
                // nor scanned.
                boolean copied = true;
                try {
                    if (validFiles.isEmpty()) {
                        break merge;
                    }
                    Iterator<File> it = validFiles.iterator();
                    // Files are checked again right before muxing. If one has vanished or become
                    // empty since filtering, the save stops before any output file is opened.
                    while (it.hasNext()) {
                        File checkFile = it.next();
                        if (!checkFile.exists() || checkFile.length() == 0L) {
                            break merge;
                        }
                    }
                    mediaMuxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    if (validFiles.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    File firstFile = validFiles.get(0);
                    // Tracks are defined from the first chunk's formats only, and every later
                    // chunk is copied into the same track indices.
                    kotlin.Pair formats = muxerHelper.readTrackFormats(firstFile);
                    if (formats == null) {
                        try {
                            mediaMuxer.release();
                        } catch (Exception ignored) {
                        }
                        // When readTrackFormats returns null, the muxer is released without being
                        // started and nothing is saved.
                        break merge;
                    }
                    int videoTrackIndex = mediaMuxer.addTrack((MediaFormat) formats.getFirst());
                    MediaFormat audioFormat = (MediaFormat) formats.getSecond();
                    // Stays -1 when the first chunk has no audio format, and is passed to
                    // copyChunk as -1.
                    int audioTrackIndex = -1;
                    if (audioFormat != null) {
                        audioTrackIndex = mediaMuxer.addTrack(audioFormat);
                    }
                    mediaMuxer.start();
                    muxerStarted = true;
                    // Each chunk is shifted by the summed durations of the chunks before it, so
                    // the chunks play back to back. If the first returns a duration of 30,000,000,
                    // the second is copied at offset 30,000,000.
                    long timeOffset = 0;
                    Iterator<File> copyIt = validFiles.iterator();
                    while (copyIt.hasNext()) {
                        File chunkFile = copyIt.next();
                        ChunkCopyResult result = muxerHelper.copyChunk(chunkFile, mediaMuxer, videoTrackIndex, audioTrackIndex, timeOffset);
                        if (!result.success) {
                            copied = false;
                            // Stops at the first failed chunk; later chunks are not tried.
                            break;
                        }
                        timeOffset += result.duration;
                    }
                } catch (Exception e) {
                    // On an exception, the muxer is stopped only if it was started, then released,
                    // and the save ends without marking or scanning. Cleanup errors are dropped so
                    // callback still runs.
                    try {
                        if (muxerStarted && mediaMuxer != null) {
                            mediaMuxer.stop();
                        }
                        if (mediaMuxer != null) {
                            mediaMuxer.release();
                        }
                    } catch (Exception ignored) {
                    }
                    break merge;
                } catch (Throwable t) {
                    try {
                        if (muxerStarted && mediaMuxer != null) {
                            mediaMuxer.stop();
                        }
                        if (mediaMuxer != null) {
                            mediaMuxer.release();
                        }
                    } catch (Exception ignored) {
                    }
                    throw t;
                }
                if (!copied) {
                    // The muxer was started by this point, so it is stopped before release. The
                    // partial output file stays on disk. A throwing stop (no samples written) is
                    // dropped and the muxer still released, so isProcessing is cleared below.
                    try {
                        mediaMuxer.stop();
                    } catch (Exception ignored) {
                    } finally {
                        mediaMuxer.release();
                    }
                    break merge;
                }
                try {
                    mediaMuxer.stop();
                } catch (Exception ignored) {
                } finally {
                    mediaMuxer.release();
                }
                // Both chunks are marked used only after every chunk has been copied.
                ChunkInfo latest = (ChunkInfo) recentChunksTracker.x;
                if (latest != null) {
                    latest.used = true;
                }
                ChunkInfo prev = (ChunkInfo) recentChunksTracker.y;
                if (prev != null) {
                    prev.used = true;
                }
                // Scanning adds the file to the media store, after which ScanCompletedListener
                // broadcasts the saved path.
                MediaScannerConnection.scanFile(context, new String[]{outputFilePath}, new String[]{"video/mp4"}, new ScanCompletedListener(controller));
            }
        }

        // Reached on every path past the early guard that does not throw, so each started save
        // clears isProcessing and invokes callback once.
        recordingState.isProcessing = false;
        this.callback.invoke();
        return unit;
    }
}
