/*
 * Keeps listener bookkeeping for one owner: either the main activity (state 0, enabled) or a
 * fragment manager (state 1, disabled). The listeners sit in a copy-on-write list, so iterating it
 * while entries are added or removed does not fail.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.FragmentManager;
import intrinsics.ObserverListener;

public final class ObserverRegistry {
    public ObserverListener listener;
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
    public ObserverRegistry(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
