/*
 * Keeps listener bookkeeping for one owner: either the main activity (state 0, enabled) or a
 * fragment manager (state 1, disabled). The listeners sit in a copy-on-write list, so iterating it
 * while entries are added or removed does not fail.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

public final class ObserverRegistry extends OnBackPressedCallback {
    public kotlin.jvm.functions.Function0<kotlin.Unit> listener;
    public int state;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public ObserverRegistry(MainActivity mainActivity) {
        this(true);
        this.state = 0;
        this.owner = mainActivity;
    }

    public ObserverRegistry(FragmentManager fragmentManager) {
        this(false);
        this.state = 1;
        this.owner = fragmentManager;
    }

    /**
     * The shared constructor sets only the enabled flag and the list; the other two constructors
     * then fill in state and owner.
     */
    public ObserverRegistry(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * State 0, MainActivity's back: a screen shown over the pages closes first; otherwise the
     * first press asks for a second one within 2 s, and the second one leaves the app.
     */
    @Override
    public void handleOnBackPressed() {
        if (this.state != 0) {
            return;
        }
        MainActivity activity = (MainActivity) this.owner;
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            if (manager.getBackStackEntryCount() == 1) {
                activity.overlayContainer.setVisibility(android.view.View.GONE);
            }
        } else if (activity.exitPending) {
            activity.finish();
        } else {
            activity.exitPending = true;
            Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(activity, 1), 2000L);
        }
    }
}
