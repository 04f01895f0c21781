/* The main screen's premium button answer (kind 4): a user who is not premium is taken to the upgrade screen. */
package app.callbacks;

import android.content.Intent;

import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.UpgradeActivity;

import kotlin.Unit;

public final class AdsManagerCallback implements kotlin.jvm.functions.Function1 {
    public final MainFragment fragment;
    public final int kind;

    public AdsManagerCallback(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object premium) {
        if (!((Boolean) premium).booleanValue() && fragment.isAdded()) {
            fragment.startActivity(new Intent(fragment.requireContext(), UpgradeActivity.class));
        }
        return Unit.INSTANCE;
    }
}
