package app.launcher.coroutines;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.errors.ServiceErrors;
import app.overlay2.BrightnessCallback;
import app.overlay2.FloatingToast;
import app.settings.AppSettings;
import app.settings.ReplayHelper;
import app.settings.SettingsManager;
import app.support.ServiceStarter;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.crosshair.CrosshairService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a Boolean result into one of five follow-up actions, picked by kind: a recording
 * permission request, an AutoGameTurboSync coroutine, a forwarded callback, a crosshair service
 * start, or a brightness change. target and extra change type with kind, and a mismatch fails with
 * ClassCastException. invoke always returns Unit.INSTANCE.
 */
public final class ActionResultCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionResultCallback(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a non-null Boolean, because unboxing null throws NullPointerException before
        // any branch runs.
        boolean result = ((Boolean) p0).booleanValue();
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // For kind 0, target is the MainActivity and extra is the String passed to
                // requestRecordingPermission. A false result shows a debounced floating toast
                // instead.
                if (result) {
                    ReplayHelper.requestRecordingPermission(mainActivity, (String) extra);
                } else {
                    FloatingToast.showWithIcon(mainActivity, "Recording permissions required", 3, R.drawable.ic_replay);
                }
                break;
            case 1:
                MainFragment mainFragment = (MainFragment) target;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(mainFragment);
                // For kind 1, target is a MainFragment and extra is SharedPreferences. The work is
                // handed over with the fragment's lifecycle scope, which is cancelled when the
                // fragment's lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoGameTurboSync(mainFragment, result, (SharedPreferences) extra, null));
                break;
            case 2:
                Function1 callback = (Function1) target;
                // For kind 2, the result is forwarded unchanged as a boxed Boolean to the wrapped
                // Function1. Only after that is b() called on extra, whatever the result was.
                if (result) {
                    callback.invoke(Boolean.TRUE);
                } else {
                    callback.invoke(Boolean.FALSE);
                }
                ((q1.b_2) extra).b();
                break;
            case 3:
                if (result) {
                    Context context = (Context) target;
                    Intent intent = new Intent(context, (Class<?>) CrosshairService.class);
                    intent.putExtra("package_name", (String) extra);
                    try {
                        // From API 26 on, the intent goes through ServiceStarter.startForeground;
                        // older releases use a plain startService. A false result starts nothing.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceStarter.startForeground(context, intent);
                        } else {
                            context.startService(intent);
                        }
                        break;
                    } catch (Exception e) {
                        // On API 34 and later, a start refused according to isStartNotAllowed
                        // shows a long toast. Any other exception is caught and dropped without a
                        // message.
                        if (Build.VERSION.SDK_INT >= 34 && ServiceErrors.isStartNotAllowed(e)) {
                            Toast.makeText(context, "Please interact with the app to enable crosshair overlay", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
                break;
            default:
                if (result) {
                    AppSettings appSettings = (AppSettings) extra;
                    SettingsManager settingsManager = (SettingsManager) target;
                    // Brightness is rounded down to a multiple of five
                    BrightnessCallback brightnessCallback = new BrightnessCallback(appSettings.alternativeBrightness, (appSettings.brightness / 5) * 5, settingsManager);
                    Context settingsContext = (Context) settingsManager.primary;
                    // If the app can already write system settings, the brightness callback gets
                    // TRUE at once. Otherwise the system write-settings screen for this package is
                    // opened, and the callback gets FALSE right away, without waiting for the
                    // user's choice.
                    if (Settings.System.canWrite(settingsContext)) {
                        brightnessCallback.invoke(Boolean.TRUE);
                    } else {
                        Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        settingsIntent.setData(Uri.parse("package:" + settingsContext.getPackageName()));
                        // startActivity needs FLAG_ACTIVITY_NEW_TASK when settingsContext is not
                        // an Activity.
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        settingsContext.startActivity(settingsIntent);
                        brightnessCallback.invoke(Boolean.FALSE);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
