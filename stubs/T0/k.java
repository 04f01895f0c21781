/* Stand-in for androidx.transition Transition.TransitionListener: only the members the library-residue files call. */
package T0;

public interface k {
    void a(n_2 transition);

    void b();

    void c(n_2 transition);

    void f(n_2 transition);
}
