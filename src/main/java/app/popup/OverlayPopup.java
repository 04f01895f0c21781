/* The type of the edge stripe's popup field; it has no members and nothing creates one. */
package app.popup;

public final class OverlayPopup {
}
