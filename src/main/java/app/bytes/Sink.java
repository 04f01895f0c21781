/*
 * Destination for bytes: write takes byteCount bytes from a Buffer, and it can also be flushed and
 * closed.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush() throws IOException;

    void write(Buffer buffer, long byteCount);
}
