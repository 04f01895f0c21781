// l7.p_2: kotlinx.coroutines MainDispatcherLoader; a = dispatcher (Dispatchers.Main).
package l7;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class p_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private p_2() {
    }
}
