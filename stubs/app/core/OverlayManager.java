/* Stand-in for FIAM Schedulers: only the members the library-residue files call. */
package app.core;

public interface OverlayManager {
}
