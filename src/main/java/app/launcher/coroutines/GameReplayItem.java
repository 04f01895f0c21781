/*
 * Holds one game's replay section in final fields: the app, a count, the recordings list and an
 * optional last-modified time, with equality and hashing over all four.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import java.util.List;

public final class GameReplayItem {
    public final ApplicationInfo appInfo;
    public final int replayCount;
    public final List recordings;

    /**
     * Null means no time is known; GameReplayAdapter then shows not_played_yet.
     */
    public final Long lastModified;

    public GameReplayItem(ApplicationInfo appInfo, int replayCount, List recordings, Long lastModified) {
        this.appInfo = appInfo;
        this.replayCount = replayCount;
        this.recordings = recordings;
        this.lastModified = lastModified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameReplayItem)) {
            return false;
        }
        GameReplayItem gameReplayItem = (GameReplayItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appInfo, gameReplayItem.appInfo) || this.replayCount != gameReplayItem.replayCount || !kotlin.jvm.internal.Intrinsics.areEqual(this.recordings, gameReplayItem.recordings)) {
            return false;
        }
        Long time = this.lastModified;
        Long otherTime = gameReplayItem.lastModified;
        // Null-aware comparison: two nulls match, a null against a value fails, and otherwise the
        // long values decide, e.g. 5L against null returns false.
        if (time != null ? otherTime == null || time.longValue() != otherTime.longValue() : otherTime != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null lastModified adds 0; recordings must be non-null here because its hashCode is
        // called directly.
        int hashCode = (this.recordings.hashCode() + com.google.android.gms.internal.measurement.E0_2.w(this.replayCount, this.appInfo.hashCode() * 31, 31)) * 31;
        Long time = this.lastModified;
        return hashCode + (time == null ? 0 : time.hashCode());
    }

    @Override
    public final String toString() {
        return "GameReplayItem(appInfo=" + this.appInfo + ", replayCount=" + this.replayCount + ", recordings=" + this.recordings + ", lastModified=" + this.lastModified + ")";
    }
}
