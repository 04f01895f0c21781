/* Stand-in for androidx.sqlite SupportSQLiteOpenHelper.Callback (hands on to it): only the members the library-residue files call. */
package opener;

public abstract class OpenCallback extends androidx.sqlite.db.SupportSQLiteOpenHelper.Callback {
    public OpenCallback(int version) {
        super(version);
    }
}
