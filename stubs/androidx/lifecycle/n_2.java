/* Stand-in for lifecycle Lifecycle.Event (hands on to it): only the members the library-residue files call. */
package androidx.lifecycle;

public final class n_2 {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
}
