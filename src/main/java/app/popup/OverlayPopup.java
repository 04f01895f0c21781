/* The popup the edge stripe opens: only its type so far; the overlay issue builds it. */
package app.popup;

public final class OverlayPopup {
}
