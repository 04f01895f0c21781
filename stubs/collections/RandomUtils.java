// collections.RandomUtils: kotlin.collections.CollectionsKt; pickRandom = random() (Random.Default).
package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class RandomUtils {
    private RandomUtils() {
    }

    public static <T> T pickRandom(Collection<? extends T> items) {
        return CollectionsKt.random(items, Random.Default);
    }
}
