/* Mapping class: K0.a_2 is Room's Migration; a = migrate, given the database as O0.c_2. */
package K0;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(O0.c_2 db);

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        a(new O0.c_2(db));
    }
}
