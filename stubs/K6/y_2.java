// K6.y_2: kotlin.collections.MapsKt; G = mapCapacity, H = mapOf(pairs).
package K6;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {
    }

    public static int G(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> H(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
