/*
 * Supplier of bytes: read is given a Buffer and a byteCount and returns a long.
 */
package app.bytes;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);
}
