/*
 * Receives results on behalf of GfxToolFragment. As an activity-result callback it turns either a
 * picker result (mode 0) or a permission-request map (any other mode) into one call to
 * handleSelectedUri. In mode 0 the flag passed means the activity returned RESULT_OK; otherwise it
 * means every requested permission was granted. onShizukuPermissionResult acts only on request
 * code 9000, and only while the fragment is attached and has a binding. A denial shows a toast,
 * resets a toggle-group choice and clears permissionPending. A grant shows a message, launches a
 * settings update when overlay info exists and rebinds the main button.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralbevio.launcher.GfxToolFragment;
import com.ralbevio.launcher.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.launcher.binding.GfxToolBinding;
import app.overlay2.AppEntry;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;
import app.widget.ClickListenerAdapter;

import java.util.Collection;
import java.util.Map;

public final class GfxToolResultCallback implements ActivityResultCallback {
    public final int mode;
    public final GfxToolFragment fragment;

    public GfxToolResultCallback(GfxToolFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public void onShizukuPermissionResult(int requestCode, int permissionResult) {
        // A result that arrives after the fragment detached is dropped before the binding is
        // touched.
        if (!this.fragment.isAttached()) return;
        GfxToolBinding binding = this.fragment.binding;
        if (binding != null && requestCode == 9000) {
            try {
                // Any result but PERMISSION_GRANTED counts as a denial.
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    this.fragment.showToast("Shizuku permission denied");
                    GfxToolBinding current = this.fragment.binding;
                    // The binding is read again and null-checked, so a view torn down in the
                    // meantime only skips the toggle reset.
                    if (current != null) {
                        ((MaterialButtonToggleGroup) current.modeToggleGroup).check(R.id.gfx_mode_storage_button);
                    }
                    // Cleared only on denial; the grant path leaves permissionPending as it was.
                    this.fragment.permissionPending = false;
                    return;
                } else {
                    Snackbar.make(
                            (RelativeLayout) binding.root,
                            this.fragment.getString(R.string.shizuku_permission_granted),
                            Snackbar.LENGTH_SHORT
                    ).show();

                    // The update task is launched only when the fragment has overlay info; without
                    // it, only the message and the button change.
                    AppEntry item = this.fragment.getSelectedGame();
                    if (item != null) {
                        kotlinx.coroutines.BuildersKt.launch(
                                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new GfxSettingsUpdateTask(this.fragment, item));
                    }

                    GfxToolBinding current = this.fragment.binding;
                    Intrinsics.checkNotNull(current);
                    // The label check keeps this step from repeating: if the button already shows
                    // that string, neither its text nor its listener is replaced.
                    if (!Intrinsics.areEqual(
                            ((MaterialButton) current.button).getText(),
                            this.fragment.getString(R.string.gfx_apply_settings)
                    )) {
                        GfxToolBinding updated = this.fragment.binding;
                        Intrinsics.checkNotNull(updated);
                        ((MaterialButton) updated.button).setText(
                                this.fragment.getString(R.string.gfx_apply_settings)
                        );

                        GfxToolBinding bound = this.fragment.binding;
                        Intrinsics.checkNotNull(bound);
                        ClickListenerAdapter listener = new ClickListenerAdapter(this.fragment,1);
                        ((MaterialButton) bound.button).setOnClickListener(listener);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        switch(mode){
            case 0 -> {
                ActivityResult result = (ActivityResult)value;
                Intrinsics.checkNotNullParameter(result, "result");
                // A cancelled picker still reaches handleSelectedUri, with false.
                boolean fileSelected = (result.getResultCode() == Activity.RESULT_OK);
                Intent data = result.getData();
                // A result that carries no Intent gives a null Uri rather than an exception.
                Uri uri = data != null ? data.getData() : null;
                this.fragment.handleSelectedUri(uri, fileSelected);
            }
            default -> {
                Map permissions = (Map)value;
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Iterable grants = (Iterable)permissions.values();
                // granted only when every requested permission was granted
                boolean allGranted = true;
                // An empty map skips the loop and leaves allGranted true, so a request with no
                // entries counts as granted; the instanceof test lets an iterable that is not a
                // Collection still be scanned.
                if (!(grants instanceof Collection) || !((Collection)grants).isEmpty()) {
                    for (Object grant : grants) {
                        if (!(Boolean) grant) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                // The permission path always passes a null Uri, so handleSelectedUri receives only
                // the grant outcome.
                this.fragment.handleSelectedUri(null, allGranted);
            }
        }

    }
}
