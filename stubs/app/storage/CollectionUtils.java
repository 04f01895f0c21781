// app.storage.CollectionUtils: kotlin.collections.CollectionsKt; sizeOrDefault = collectionSizeOrDefault(10).
package app.storage;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
