// l7.f_2: kotlinx.coroutines ContextScope, the scope CoroutineScope(context) gives; w = coroutineContext.
package l7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class f_2 implements CoroutineScope {
    public final CoroutineContext w;

    public f_2(CoroutineContext context) {
        this.w = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return w;
    }
}
