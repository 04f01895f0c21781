// K6.k: kotlin.collections.CollectionsKt; A = firstOrNull, D = joinToString$default (mask bits 1, 2, 4: default separator, prefix, postfix).
package K6;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k {
    private k() {
    }

    public static <T> T A(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> String D(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
