/*
 * Limits a directory listing to recorded chunk files, so ChunkManager's cleanup sweep only
 * looks at chunk files.
 */
package app.recording;

import java.io.File;
import java.io.FileFilter;

/** Accepts recorded chunk files ("chunk_*.mp4"). */
public final class ChunkFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Both checks are case-sensitive: the name must start with lowercase "chunk_", and K's
        // result must equal "mp4" exactly.
        return name.startsWith("chunk_") && kotlin.io.FilesKt.getExtension(file).equals("mp4");
    }
}
