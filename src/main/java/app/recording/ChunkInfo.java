/*
 * Describes one finished chunk: its file path, when it was registered, and whether a successful
 * replay merge has already included it.
 */
package app.recording;

public final class ChunkInfo {
    public final String path;
    public final long timestamp;
    public boolean used;

    public ChunkInfo(String path, long timestamp) {
        this.path = path;
        this.timestamp = timestamp;
        this.used = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkInfo)) {
            return false;
        }
        ChunkInfo chunkInfo = (ChunkInfo) obj;
        // The mutable used flag takes part in equals and hashCode, so marking a chunk used after a
        // merge changes both. Don't rely on an instance as a hash key across that change.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, chunkInfo.path) && this.timestamp == chunkInfo.timestamp && this.used == chunkInfo.used;
    }

    @Override
    public final int hashCode() {
        int result = this.path.hashCode() * 31;
        result = (Long.hashCode(this.timestamp) + result) * 31;
        return Boolean.hashCode(this.used) + result;
    }

    @Override
    public final String toString() {
        return "ChunkInfo(path=" + this.path + ", timestamp=" + this.timestamp + ", used=" + this.used + ")";
    }
}
