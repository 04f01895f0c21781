// K6.m_2: kotlin.collections.CollectionsKt (Iterables); y = collectionSizeOrDefault(10).
package K6;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static int y(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
