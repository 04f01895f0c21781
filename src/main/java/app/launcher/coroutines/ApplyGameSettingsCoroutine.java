/*
 * Coroutine body that stores the chosen settings on a GameSettingsFragment and then reapplies the
 * crosshair overlay at the given position, for the package named in the previous settings. Every
 * value the body needs sits in a final field, and create copies them into a new instance bound to
 * the completion. A launched block therefore always uses the values captured at construction.
 * invoke builds that copy and runs it at once with Unit.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.GameSettingsFragment;
import com.ralbevio.launcher.crosshair.CrosshairService;

import kotlin.coroutines.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.settings.AppSettings;
import kotlin.ResultKt;

public final class ApplyGameSettingsCoroutine extends ContinuationImpl implements Function2 {
    public final GameSettingsFragment fragment;
    public final AppSettings settings;
    public final AppSettings previousSettings;
    public final int posX;
    public final int posY;

    public ApplyGameSettingsCoroutine(GameSettingsFragment fragment, AppSettings settings, AppSettings previousSettings, int posX, int posY, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.settings = settings;
        this.previousSettings = previousSettings;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new ApplyGameSettingsCoroutine(fragment, settings, previousSettings, posX, posY, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ApplyGameSettingsCoroutine)this.create((Continuation)completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        ResultKt.throwOnFailure(resolve);
        GameSettingsFragment fragment = this.fragment;
        // settings is stored before the overlay call, so fragment.appSettings already holds it
        // even if applyCrosshair throws.
        fragment.appSettings = settings;
        // requireContext throws unless the fragment is attached, so this block must only run while
        // it is.
        CrosshairService.applyCrosshair(
                fragment.requireContext(),
                previousSettings.packageName,
                posX,
                posY
        );

        return Unit.INSTANCE;
    }
}
