/*
 * The turbo side panel beside the edge stripe: only the members DeferredTask kind 7 (hide end)
 * uses so far; the overlay issue builds the panel.
 */
package app.panel;

import android.view.View;

import app.callback.OverlayAnimator;

public final class OverlayPanel {
    public View rootView;
    public View leftPanel;
    public View rightPanel;
    public boolean visible;
    public OverlayAnimator hideAnimator;
}
