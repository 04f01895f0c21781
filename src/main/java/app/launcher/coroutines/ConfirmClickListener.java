/* Positive button of the GFX tool's launch confirmation (kind 2): launches the game with GameLaunchTask. */
package app.launcher.coroutines;

import android.content.DialogInterface;

import com.ralbevio.launcher.GfxToolFragment;

import app.overlay2.AppEntry;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final GfxToolFragment fragment;
    public final AppEntry game;
    public final int kind;

    public ConfirmClickListener(GfxToolFragment fragment, AppEntry game, int kind) {
        this.fragment = fragment;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button index are ignored; GameLaunchTask runs in the
        // fragment's lifecycleScope, so the launch is cancelled if that lifecycle is destroyed
        // before it finishes.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameLaunchTask(fragment, game));
    }
}
