/*
 * Exposes a SqliteDatabase, toggles write-ahead logging, and is Closeable.
 */
package app.data;

import java.io.Closeable;

import sqlite.SqliteDatabase;

public interface OpenHelper extends Closeable {
    SqliteDatabase getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
