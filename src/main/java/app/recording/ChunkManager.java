/*
 * Keeps the number of chunk files on disk bounded. addChunk puts each finished chunk in a pending
 * queue and also makes it the newest of the two tracked recent chunks. deleteStaleChunks trims the
 * queue to two entries, then deletes every other chunk file in the app's external files directory.
 * The two recent chunks are never deleted here, because SaveReplayCoroutine merges exactly
 * those two into a replay.
 */
package app.recording;

import android.content.Context;

import com.google.android.gms.internal.measurement.H1;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class ChunkManager {
    public final Context context;
    /** Holds the latest chunk in x and the one before it in y. */
    public final H1 recentChunks = new H1(18, false);
    public final LinkedList pendingPaths = new LinkedList<>();

    public ChunkManager(Context context) {
        this.context = context;
    }

    /**
     * A path already in the queue is not queued again, but the recent pair still shifts: adding
     * "c" twice after "b" leaves both the latest and the previous entry pointing at "c".
     */
    public final void addChunk(String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        LinkedList pending = this.pendingPaths;
        if (!pending.contains(path)) {
            pending.add(path);
        }
        H1 chunks = this.recentChunks;
        long now = System.currentTimeMillis();
        chunks.y = (ChunkInfo) chunks.x;
        chunks.x = new ChunkInfo(path, now);
    }

    /**
     * Every failure is swallowed. An exception inside the loop ends the cleanup early, and any
     * files not yet handled stay on disk.
     */
    public final void deleteStaleChunks() {
        String path;
        try {
            H1 chunks = this.recentChunks;
            ChunkInfo latest = (ChunkInfo) chunks.x;
            String latestPath = latest != null ? latest.path : null;
            ChunkInfo previous = (ChunkInfo) chunks.y;
            String[] recentPaths = {latestPath, previous != null ? previous.path : null};
            LinkedHashSet keptPaths = new LinkedHashSet<>();
            for (String recentPath : recentPaths) {
                if (recentPath != null) {
                    keptPaths.add(recentPath);
                }
            }
            // Example: pending [a, b, c, d] with recent {d, c} dequeues and deletes a, then b, and
            // stops at size 2 before the directory sweep.
            while (true) {
                LinkedList pending = this.pendingPaths;
                try {
                    if (pending.size() <= 2) {
                        File externalFilesDir = this.context.getExternalFilesDir(null);
                        if (externalFilesDir != null) {
                            File[] listFiles = externalFilesDir.listFiles(new ChunkFileFilter());
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    String absolutePath = file.getAbsolutePath();
                                    // A file survives the sweep if it is one of the recent pair or
                                    // still in the trimmed queue, so at most four chunk files
                                    // remain afterwards.
                                    if (!keptPaths.contains(absolutePath) && !pending.contains(absolutePath)) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        return;
                    }
                    Object removeFirst = pending.removeFirst();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(removeFirst, "removeFirst(...)");
                    path = (String) removeFirst;
                    // A queued path that is also a recent chunk is removed from the queue, but its
                    // file is kept.
                    if (!keptPaths.contains(path)) {
                        new File(path).delete();
                    }
                } catch (Exception unused) {
                    return;
                }
            }
        } catch (Exception unused) {
        }
    }
}
