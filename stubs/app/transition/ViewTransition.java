/* Stand-in for androidx.transition Transition: only the members the library-residue files call. */
package app.transition;

public interface ViewTransition {
    void end();
}
