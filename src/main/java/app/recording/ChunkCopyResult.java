/*
 * Result of copying one chunk into the muxer: whether the copy succeeded, and the chunk's
 * duration, which is added to the time offset for the next chunk.
 */
package app.recording;

public final class ChunkCopyResult {
    public final boolean success;
    public final long duration;

    /**
     * The constructor takes duration first, the reverse of the field order.
     */
    public ChunkCopyResult(long duration, boolean success) {
        this.success = success;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkCopyResult)) {
            return false;
        }
        ChunkCopyResult chunkCopyResult = (ChunkCopyResult) obj;
        if (this.success != chunkCopyResult.success) {
            return false;
        }
        return this.duration == chunkCopyResult.duration;
    }

    @Override
    public final int hashCode() {
        // Example: success true with duration 5 gives 1231*31 + 5 = 38166.
        return Long.hashCode(this.duration) + (Boolean.hashCode(this.success) * 31);
    }

    @Override
    public final String toString() {
        return "ChunkCopyResult(success=" + this.success + ", duration=" + this.duration + ")";
    }
}
