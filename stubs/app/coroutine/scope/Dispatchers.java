// app.coroutine.scope.Dispatchers: kotlinx.coroutines.Dispatchers; main = Dispatchers.Main.
package app.coroutine.scope;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Dispatchers {
    public static final MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();

    private Dispatchers() {
    }
}
