// app.coroutines.internal.IoDispatcher: kotlinx.coroutines DefaultIoScheduler; dispatcher = Dispatchers.IO.
package app.coroutines.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
