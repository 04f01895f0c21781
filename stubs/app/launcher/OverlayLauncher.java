// app.launcher.OverlayLauncher: Kotlin stdlib's kotlin.io.CloseableKt (closeFinally closes a Closeable after a failure).
package app.launcher;

import java.io.Closeable;

public final class OverlayLauncher {
    private OverlayLauncher() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
