// app.coroutines.CoroutineBuilders: kotlinx.coroutines launch$default (through g7.z_2.l).
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return g7.z_2.l(scope, context, block, mask);
    }
}
