/* Mapping class: O0.c_2 is androidx.sqlite's SupportSQLiteDatabase; h = execSQL. */
package O0;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void h(String sql) {
        database.execSQL(sql);
    }
}
