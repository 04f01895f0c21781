/* Stand-in for androidx.sqlite SupportSQLiteDatabase (hands on to it): only the members the library-residue files call. */
package sqlite;

public interface SqliteDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
}
