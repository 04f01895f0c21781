/*
 * The game list's row click callback (kind 1, for a GameListFragment). The rows act through their
 * Tune button, so DetectedGameAdapter never calls it.
 */
package app.storage;

import kotlin.Unit;

public final class ItemClickCallback implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;

    public ItemClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return Unit.INSTANCE;
    }
}
