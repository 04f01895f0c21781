/* Stand-in for appcompat SearchView (its query state and helpers are not public): only the members the library-residue files call. */
package hidden.appcompat;

public abstract class SearchView {
    public android.widget.EditText L;
    public CharSequence w0;
    public CharSequence v0;
    public boolean u0;
    public boolean n0;
    public android.view.View Q;
    public android.view.View S;
    public QueryListener j0;

    public abstract void x(boolean empty);

    public abstract void t();

    public abstract void w();

    /* appcompat SearchView.OnQueryTextListener */
    public interface QueryListener {
        boolean h(String newText);
    }
}
