/* An animation step of the turbo side panel (its hide animator). */
package app.callback;

public interface OverlayAnimator {
    void run();
}
