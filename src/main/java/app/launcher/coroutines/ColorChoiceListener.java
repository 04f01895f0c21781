/*
 * A pick in the crosshair colour dialog (kind 0): the picked colour becomes the fragment's
 * crosshair colour, paints the colour button and is saved.
 */
package app.launcher.coroutines;

import android.content.DialogInterface;

import com.ralbevio.launcher.GameSettingsFragment;

public final class ColorChoiceListener implements DialogInterface.OnClickListener {
    public final int[] colors;
    public final int kind;
    public final GameSettingsFragment fragment;

    public ColorChoiceListener(int[] colors, int kind, GameSettingsFragment fragment) {
        this.colors = colors;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.crosshairColor = colors[which];
        fragment.crosshairColorButton.setBackgroundColor(colors[which]);
        fragment.updateCrosshairPreview();
        fragment.onSettingsChanged();
    }
}
