/*
 * Orders the replay screen newest first: kind 2 compares clip files by last-modified time, kind 3
 * compares game sections by their latest clip (sections without clips last).
 */
package app.ordering;

import java.io.File;
import java.util.Comparator;

import app.launcher.coroutines.GameReplayItem;
import app.sorting.FileComparator;

public final class ReplayOrderComparator implements Comparator<Object> {
    public final int kind;

    public ReplayOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 2) {
            return new FileComparator(2).compare((File) first, (File) second);
        }
        Long a = ((GameReplayItem) first).lastModified;
        Long b = ((GameReplayItem) second).lastModified;
        return Long.compare(b == null ? Long.MIN_VALUE : b, a == null ? Long.MIN_VALUE : a);
    }
}
