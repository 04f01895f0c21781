// app.storage.Lists: kotlin.collections EmptyList; EMPTY = emptyList().
package app.storage;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private Lists() {
    }
}
