/* Mapping class: J0.t_2 is Room's RoomDatabase under its shrunk name; c/o/j/m hand on to its transaction and query calls. */
package J0;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class t_2 extends RoomDatabase {
    public void c() {
        beginTransaction();
    }

    public void o() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    public Cursor m(SupportSQLiteQuery query) {
        return query(query, null);
    }
}
