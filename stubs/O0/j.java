/* Mapping class: O0.j is androidx.sqlite's SupportSQLiteStatement; d = bindString, j = bindLong, g = bindDouble, a = executeUpdateDelete. */
package O0;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class j {
    public final SupportSQLiteStatement statement;

    public j(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void d(int index, String value) {
        statement.bindString(index, value);
    }

    public void j(int index, long value) {
        statement.bindLong(index, value);
    }

    public void g(int index, double value) {
        statement.bindDouble(index, value);
    }

    public int a() {
        return statement.executeUpdateDelete();
    }
}
