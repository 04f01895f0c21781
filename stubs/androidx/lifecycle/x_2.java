/* Stand-in for lifecycle LifecycleRegistry (hands on to it): only the members the library-residue files call. */
package androidx.lifecycle;

public class x_2 extends LifecycleRegistry {
    public x_2(LifecycleOwner provider) {
        super(provider);
    }

    public void d(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
