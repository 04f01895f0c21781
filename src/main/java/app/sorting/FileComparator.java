/* Orders a game's replay clips newest first (by last-modified time). */
package app.sorting;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
