// app.coroutines.CoroutineLauncher: kotlinx.coroutines launch$default (through g7.z_2.l).
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return g7.z_2.l(scope, context, block, mask);
    }
}
