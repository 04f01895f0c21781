// g7.G_2: kotlinx.coroutines.Dispatchers; a = Default, b = IO.
package g7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class G_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private G_2() {
    }
}
