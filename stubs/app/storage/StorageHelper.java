/*
 * app.storage.StorageHelper: coerceInInt = kotlin.ranges coerceAtMost; coerceInFloat = coerceIn; readFontTable = emoji2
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

    public static float coerceInFloat(float value, float minimumValue, float maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static Object readFontTable(MappedByteBuffer buffer) {
        throw new UnsupportedOperationException("emoji2 MetadataListReader.read");
    }
}
