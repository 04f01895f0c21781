package app.bytes;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncTimeout extends android.support.v4.media.session.a_2 {
    public static final ReentrantLock lock = new ReentrantLock();
    // Head of the queue of pending timeouts: a node that is not itself queued; the queued ones
    // follow it through next.
    public static AsyncTimeout head;
    public boolean inQueue;
    public AsyncTimeout next;

    static {
        ReentrantLock reentrantLock = lock;
        // The condition and the 60-second value computed here are not stored.
        Intrinsics.checkNotNullExpressionValue(reentrantLock.newCondition(), "lock.newCondition()");
        long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60L);
        TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    }

    public AsyncTimeout(Socket socket) {
    }

    /**
     * Runs under the shared static lock. Returns false when this timeout was not queued or is
     * still queued (it is then unlinked); true when it has left the queue, that is, timed out.
     */
    public final boolean exit() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            if (!this.inQueue) {
                return false;
            }
            this.inQueue = false;
            for (AsyncTimeout node = head; node != null; node = node.next) {
                if (node.next == this) {
                    node.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            return true;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Always returns a SocketTimeoutException with message "timeout"; a non-null argument becomes
     * its cause.
     */
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
