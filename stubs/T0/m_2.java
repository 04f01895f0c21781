/* Stand-in for androidx.transition Transition.TransitionNotification: only the members the library-residue files call. */
package T0;

public interface m_2 {
    void a(k receiver, n_2 argument);
}
