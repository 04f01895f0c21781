/*
 * Four shared instances map an index to a qualifier class. Each passes a key of that class and
 * Executor to the container's f, then adapts the non-null result into a coroutine dispatcher with
 * ExecutorsKt.from.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import d5.o_2;

import f4.p_2;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements f4.d_2 {

    /**
     * Index mapping: BACKGROUND 0 uses c4.a_2, LIGHTWEIGHT 1 uses c4.c_2, BLOCKING 2 uses c4.b_2
     * and LITE 3 uses c4.d_2.
     */
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(2);
    public static final ExecutorProvider LITE = new ExecutorProvider(3);
    public final int index;

    public ExecutorProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object d(o_2 componentContainer) {
        // Any index other than 0, 1 or 2 takes the default branch, not just 3.
        switch (this.index) {
            case 0:
                // Each call fetches the Executor again and wraps it in a new dispatcher.
                Object obj = componentContainer.f(new p_2(c4.a_2.class, Executor.class));
                // Throws NullPointerException if the container returns null, so from never
                // receives null.
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj);
            case 1:
                Object obj2 = componentContainer.f(new p_2(c4.c_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj2);
            case 2:
                Object obj3 = componentContainer.f(new p_2(c4.b_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj3);
            default:
                Object obj4 = componentContainer.f(new p_2(c4.d_2.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj4);
        }
    }
}
