// app.storage.ListHelper: kotlin.collections.CollectionsKt; firstOrNull.
package app.storage;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListHelper {
    private ListHelper() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
