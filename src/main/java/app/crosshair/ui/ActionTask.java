/*
 * A no-argument callback that refreshes the overlay owner it holds when invoked, returning Unit so
 * it fits Kotlin's Function0.
 */
package app.crosshair.ui;

import app.overlay.OverlayOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask implements Function0<Object> {
    public final int kind;
    public final OverlayOwner owner;

    public ActionTask(OverlayOwner overlayOwner, int kind) {
        this.kind = kind;
        this.owner = overlayOwner;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or any other, ends in the same refresh call.
        switch (this.kind) {
            case 0:
                this.owner.refresh();
                return Unit.INSTANCE;
            default:
                this.owner.refresh();
                return Unit.INSTANCE;
        }
    }
}
