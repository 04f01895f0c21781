/*
 * Binds and unbinds Android services through one shared instance. It records each plain
 * ServiceConnection in a concurrent map so that unbind can hand the platform the same connection
 * object that was bound. bind supplies the caller's class name and no executor, then delegates to
 * bindInternal. bindInternal refuses packages in the stopped state before calling
 * Context.bindService, and it keeps a map entry only if the bind succeeded. unbind drops the entry
 * whether or not the platform call succeeds and ignores the usual unbind exceptions, while
 * connections that are instances of O bypass the map on both paths.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.pm.PackageManagerWrappers;

import com.google.android.gms.common.internal.D_2;
import com.google.android.gms.common.internal.O;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder {
    public static final Object lock = new Object();
    public static volatile ServiceBinder instance;
    /**
     * Keys and values are ServiceConnections; bindInternal maps each connection to itself, and
     * unbind hands the stored value to unbindService.
     */
    public final ConcurrentHashMap wrappedConnections = new ConcurrentHashMap();

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder serviceBinder = instance;
        D_2.i(serviceBinder);
        return serviceBinder;
    }

    public final boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Only connections that bindInternal recorded take this branch; the finally clause removes
        // the entry even when unbindService throws, so a failed unbind never leaves a stale
        // mapping behind.
        if (!(serviceConnection instanceof O) && this.wrappedConnections.containsKey(serviceConnection)) {
            try {
                ServiceConnection trackedConnection = (ServiceConnection) this.wrappedConnections.get(serviceConnection);
                try {
                    context.unbindService(trackedConnection);
                    return;
                } catch (NoSuchElementException | IllegalArgumentException | IllegalStateException e) {
                    // unbind failures are ignored
                    return;
                }
            } finally {
                this.wrappedConnections.remove(serviceConnection);
            }
        }
        // Connections that were never recorded, and instances of O, are unbound directly, with the
        // same three exceptions ignored.
        try {
            context.unbindService(serviceConnection);
        } catch (NoSuchElementException | IllegalArgumentException | IllegalStateException e) {
            // unbind failures are ignored
        }
    }

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // The stopped-state check needs an explicit component, so an intent that names only an
        // action skips it; if the package isn't found, the exception is swallowed and binding is
        // still attempted.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // the target package is in the stopped state
                if ((PackageManagerWrappers.forContext(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (serviceConnection instanceof O) {
            // The executor overload of bindService exists only from API 29, so older devices, or
            // calls without an executor, use the plain overload.
            return Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
        } else {
            // putIfAbsent leaves an existing entry in place, so binding the same connection twice
            // keeps the first mapping instead of replacing it.
            ServiceConnection existingConnection = (ServiceConnection) this.wrappedConnections.putIfAbsent(serviceConnection, serviceConnection);
            if (existingConnection != null && serviceConnection != existingConnection) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, callerName, intent.getAction()});
            }
            boolean bound = false;
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
                return bound;
            } finally {
                // The two-argument remove deletes the entry only if it still maps to this
                // connection; a bind that returned false or threw therefore leaves nothing
                // tracked, and a later unbind takes the direct path.
                if (!bound) {
                    this.wrappedConnections.remove(serviceConnection, serviceConnection);
                }
            }
        }
    }
}
