/* Click listener of the GFX tool's main button: kind 1 applies the chosen settings, kind 2 launches the game. */
package app.widget;

import android.view.View;

import com.ralbevio.launcher.GfxToolFragment;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GfxToolFragment fragment = (GfxToolFragment) target;
        if (kind == 1) {
            fragment.applySettings();
        } else {
            fragment.launchGame();
        }
    }
}
