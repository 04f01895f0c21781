/* Stand-in for FIAM BindingWrapper: only the members the library-residue files call. */
package M4;

public abstract class c_2 {
    public final V4.h_2 a;
    public final L4.k b;
    public final android.view.LayoutInflater c;

    public c_2(L4.k config, android.view.LayoutInflater inflater, V4.h_2 message) {
        this.b = config;
        this.c = inflater;
        this.a = message;
    }

    public abstract L4.k a();

    public abstract android.view.View b();

    public abstract android.widget.ImageView d();

    public abstract android.view.ViewGroup e();

    public abstract android.view.ViewTreeObserver.OnGlobalLayoutListener f(java.util.HashMap actionListeners, a2.a_2 dismissListener);

    /**
     * Both static helpers throw here, unlike the real wrapper, which styles the given view.
     */
    public static void h(android.widget.Button button, V4.a_2.Button model) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void g(android.view.View view, String hexColor) {
        throw new UnsupportedOperationException("stand-in");
    }
}
