/*
 * app.storage.StorageHelper: coerceInInt = kotlin.ranges coerceAtMost; readFontTable = emoji2
 * MetadataListReader.read (library residue, no app job reaches it).
 */
package app.storage;

import java.nio.MappedByteBuffer;

public final class StorageHelper {
    private StorageHelper() {
    }

    public static int coerceInInt(int value, int maximumValue) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue);
    }

    public static Object readFontTable(MappedByteBuffer buffer) {
        throw new UnsupportedOperationException("emoji2 MetadataListReader.read");
    }
}
