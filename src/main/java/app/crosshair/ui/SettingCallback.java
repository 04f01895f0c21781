/*
 * The crosshair playground's setting callback as the colour row uses it (i = the picked colour);
 * the overlay issue brings back its own class.
 */
package app.crosshair.ui;

public interface SettingCallback extends V6.l_2 {
}
