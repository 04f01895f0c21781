// K6.j: kotlin.collections.ArraysKt; y = asList (listOf), B(source, destinationOffset, destination, start, end) = copyInto.
package K6;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j {
    private j() {
    }

    public static <T> List<T> y(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static byte[] B(byte[] source, int destinationOffset, byte[] destination, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
