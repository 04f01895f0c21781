/*
 * Coroutine body that stores the chosen settings on a GameSettingsFragment and then reapplies the
 * crosshair overlay at the given position, for the package named in the option settings. Every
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
import com.bumptech.glide.d_2;

public final class ApplyGameSettingsCoroutine extends ContinuationImpl implements Function2 {
    public final GameSettingsFragment fragment;
    public final AppSettings item;
    public final AppSettings option;
    public final int posX;
    public final int posY;

    public ApplyGameSettingsCoroutine(GameSettingsFragment fragment, AppSettings item, AppSettings option, int posX, int posY, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
        this.option = option;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new ApplyGameSettingsCoroutine(fragment, item, option, posX, posY, completion);
    }

    @Override
    public final Object invoke(final Object coroutotineScope, final Object completion) {
        return ((ApplyGameSettingsCoroutine)this.create((Continuation)completion, (CoroutineScope)coroutotineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        d_2.l(resolve);
        GameSettingsFragment fragment = this.fragment;
        // item is stored before the overlay call, so fragment.settings already holds it even if
        // applyCrosshair throws.
        fragment.appSettings = item;
        boolean running = CrosshairService.isRunning;
        // requireContext throws unless the fragment is attached, so this block must only run while
        // it is.
        CrosshairService.applyCrosshair(
                fragment.requireContext(),
                option.packageName,
                posX,
                posY
        );

        return Unit.INSTANCE;
    }
}
