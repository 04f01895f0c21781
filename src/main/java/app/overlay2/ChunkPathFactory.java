/*
 * Names the instant-replay chunk files: chunk_<time>.mp4 in the app's external files directory,
 * where ChunkManager's cleanup (ChunkFileFilter) looks for them.
 */
package app.overlay2;

import android.content.Context;

import java.io.File;

public final class ChunkPathFactory {
    public final Context context;

    public ChunkPathFactory(Context context) {
        this.context = context;
    }

    public final String createChunkPath() {
        return new File(this.context.getExternalFilesDir(null), "chunk_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
