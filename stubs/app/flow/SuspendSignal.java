// app.flow.SuspendSignal: stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (internal to kotlinx), thrown by a collector to stop its flow; owner = that collector.
package app.flow;

import java.util.concurrent.CancellationException;

public final class SuspendSignal extends CancellationException {
    public final transient Object owner;

    public SuspendSignal(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
