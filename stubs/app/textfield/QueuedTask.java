/* Stand-in for a queued WorkManager task: only the members the library-residue files call. */
package app.textfield;

public final class QueuedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public QueuedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("stand-in");
    }
}
