// app.coroutines.internal.MainDispatcherLoader: kotlinx.coroutines MainDispatcherLoader; dispatcher = Dispatchers.Main.
package app.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherLoader() {
    }
}
