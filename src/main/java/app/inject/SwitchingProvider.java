/*
 * Hands out one binding from a ServiceContainer as a javax.inject.Provider, chosen by a fixed
 * index. Each get call reads the container's provider for that index, casts the value to the
 * expected type, passes it to C_2.c and returns it. Nothing is cached here, so repeated calls
 * return whatever the container's provider returns.
 */
package app.inject;

import android.app.Application;

import androidx.work.C_2;

import app.core.EventBus;
import app.core.FeatureFlags;
import app.core.LocalStore;
import app.core.OverlayManager;
import app.core.PlatformBridge;
import app.core.Repository;
import app.core.SyncScheduler;
import app.core.TaskRunner;
import app.data.DataSource;
import app.platform.PlatformService;
import app.prefs.PreferenceReader;
import app.store.SettingsStore;

import java.util.concurrent.Executor;

public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Valid indexes run from 0 to 14; any other value, including a negative one, falls through to
     * the overlay manager.
     */
    public final int index;
    /**
     * All bindings are read through this container when get runs, not when the provider is
     * constructed.
     */
    public final ServiceContainer container;

    public SwitchingProvider(ServiceContainer container, int index) {
        this.index = index;
        this.container = container;
    }

    // The index picks one of the container's bindings; each value is null-checked before it is handed out.
    @Override
    public final Object get() {
        // For example, new SwitchingProvider(container, 6).get() reads container.taskRunner and
        // returns it as a TaskRunner.
        switch (this.index) {
            case 0: {
                // The cast throws ClassCastException if the container's provider yields some other
                // type, and every case works this way.
                DataSource dataSource = (DataSource) this.container.dataSource.get();
                C_2.c(dataSource);
                return dataSource;
            }
            case 1: {
                LocalStore localStore = (LocalStore) this.container.localStore.get();
                C_2.c(localStore);
                return localStore;
            }
            case 2: {
                // Index 2 and index 11 both return a PlatformService, from permissionChecker and
                // notificationHelper respectively, so only the index tells them apart.
                PlatformService permissionChecker = (PlatformService) this.container.permissionChecker.get();
                C_2.c(permissionChecker);
                return permissionChecker;
            }
            case 3: {
                Application application = (Application) this.container.application.get();
                C_2.c(application);
                return application;
            }
            case 4: {
                // Index 4 returns the main executor and index 10 the background executor, and both
                // are typed only as Executor.
                Executor mainExecutor = (Executor) this.container.mainExecutor.get();
                C_2.c(mainExecutor);
                return mainExecutor;
            }
            case 5: {
                SyncScheduler syncScheduler = (SyncScheduler) this.container.syncScheduler.get();
                C_2.c(syncScheduler);
                return syncScheduler;
            }
            case 6: {
                TaskRunner taskRunner = (TaskRunner) this.container.taskRunner.get();
                C_2.c(taskRunner);
                return taskRunner;
            }
            case 7: {
                PreferenceReader preferenceReader = (PreferenceReader) this.container.preferenceReader.get();
                C_2.c(preferenceReader);
                return preferenceReader;
            }
            case 8: {
                // Index 8 reads settingsStore, which the container builds from appModule and its
                // application context provider.
                SettingsStore settingsStore = (SettingsStore) this.container.settingsStore.get();
                C_2.c(settingsStore);
                return settingsStore;
            }
            case 9: {
                EventBus eventBus = (EventBus) this.container.eventBus.get();
                C_2.c(eventBus);
                return eventBus;
            }
            case 10: {
                Executor backgroundExecutor = (Executor) this.container.backgroundExecutor.get();
                C_2.c(backgroundExecutor);
                return backgroundExecutor;
            }
            case 11: {
                PlatformService notificationHelper = (PlatformService) this.container.notificationHelper.get();
                C_2.c(notificationHelper);
                return notificationHelper;
            }
            case 12: {
                PlatformBridge platformBridge = (PlatformBridge) this.container.platformBridge.get();
                C_2.c(platformBridge);
                return platformBridge;
            }
            case 13: {
                Repository repository = (Repository) this.container.repository.get();
                C_2.c(repository);
                return repository;
            }
            case 14: {
                FeatureFlags featureFlags = (FeatureFlags) this.container.featureFlags.get();
                C_2.c(featureFlags);
                return featureFlags;
            }
            default: {
                // Reached for index 15 and for any out-of-range index, so a wrong index yields the
                // overlay manager instead of an error.
                OverlayManager overlayManager = (OverlayManager) this.container.overlayManager.get();
                C_2.c(overlayManager);
                return overlayManager;
            }
        }
    }
}
