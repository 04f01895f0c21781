/* Mapping class: J0.h_2 is Room's EntityDeletionOrUpdateAdapter; e = createQuery, g = bind, a = acquire, f = release. */
package J0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class h_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public h_2(RoomDatabase database) {
        super(database);
    }

    public abstract String e();

    public abstract void g(O0.j statement, Object entity);

    @Override
    protected String createQuery() {
        return e();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        g(new O0.j(statement), entity);
    }

    public O0.j a() {
        return new O0.j(acquire());
    }

    public void f(O0.j statement) {
        release(statement.statement);
    }
}
