/*
 * Builds every provider the injection graph exposes, once, in the constructor. Each binding comes
 * from a factory that receives the module it draws from, the earlier providers it depends on, and
 * an integer that picks one variant of that factory. The result is then passed through I4.a_2.a
 * before it is stored. The fields are public finals that SwitchingProvider later reads, casts and
 * returns.
 */
package app.inject;

import app.bindings.ConstantFactory;
import app.core.CompositeFactory;
import app.core.FeatureFlagsFactory;
import app.core.ProviderFactory;
import app.database.AppDatabaseHolder;
import app.dependencies.DependencyModule;
import app.factories.DependencyFactory;
import app.factories.ModuleFactory;
import app.factories.ServiceFactory;
import app.factories.SettingsFactory;
import app.factories.SettingsStoreFactory;
import app.modules.AppModule;
import app.providers.ModuleProviderFactory;
import app.services.ServiceModule;
import app.settings.RecordingSettings;
import app.settings.SettingsStoreModule;
import app.storage.StorageModule;

public final class ServiceContainer {
    public final javax.inject.Provider application;
    public final javax.inject.Provider repository;
    public final javax.inject.Provider settingsStore;
    public final javax.inject.Provider networkClient;
    public final javax.inject.Provider cacheClient;
    public final javax.inject.Provider overlayManager;
    public final javax.inject.Provider permissionChecker;
    public final javax.inject.Provider notificationHelper;
    public final javax.inject.Provider platformBridge;
    public final javax.inject.Provider dataSource;
    public final javax.inject.Provider localStore;
    public final javax.inject.Provider preferenceReader;
    public final ModuleFactory clockProvider;
    public final javax.inject.Provider syncScheduler;
    public final javax.inject.Provider eventBus;
    public final javax.inject.Provider featureFlags;
    public final javax.inject.Provider taskRunner;
    public final javax.inject.Provider backgroundExecutor;
    public final javax.inject.Provider mainExecutor;

    /**
     * The statements run in dependency order. A provider must be assigned before a later factory
     * receives it, because reading a field such as this.application ahead of its assignment passes
     * null.
     */
    public ServiceContainer(AppModule appModule, AppModule networkModule, StorageModule storageModule, AppDatabaseHolder appDatabaseHolder, ServiceModule serviceModule, DependencyModule adapterDependencies, DependencyModule schedulerDependencies, DependencyModule prefsDependencies, AppDatabaseHolder dbDependencies, RecordingSettings recordingSettingsProvider, SettingsStoreModule settingsStoreProvider) {
        this.application = I4.a_2.a(new ModuleProviderFactory(storageModule, 2));
        this.repository = I4.a_2.a(new ProviderFactory(this.application, 2));
        javax.inject.Provider appContextProvider = I4.a_2.a(new ModuleProviderFactory(appModule, 3));
        // appModule feeds two bindings: variant 3 of ModuleProviderFactory gives
        // appContextProvider, which then goes with appModule itself into the settings store
        // factory.
        this.settingsStore = I4.a_2.a(new ProviderFactory(appModule, appContextProvider, 7));
        // networkModule supplies variants 1, 0 and 2. All three feed the overlay manager, and the
        // first two are also kept as fields.
        this.networkClient = I4.a_2.a(new ModuleFactory(networkModule, 1));
        this.cacheClient = I4.a_2.a(new ModuleFactory(networkModule, 0));
        javax.inject.Provider networkExtraProvider = I4.a_2.a(new ModuleFactory(networkModule, 2));
        this.overlayManager = I4.a_2.a(new CompositeFactory(this.networkClient, this.cacheClient, networkExtraProvider, 1));
        this.permissionChecker = I4.a_2.a(new ProviderFactory(appDatabaseHolder, this.application, 6));
        this.notificationHelper = I4.a_2.a(new ServiceFactory(serviceModule, 0));
        this.platformBridge = I4.a_2.a(new ServiceFactory(serviceModule, 1));
        this.dataSource = I4.a_2.a(new SettingsFactory(recordingSettingsProvider, 0));
        this.localStore = I4.a_2.a(new ProviderFactory(adapterDependencies, this.dataSource, 4));
        I4.a_2.a(new ProviderFactory(adapterDependencies, this.localStore, 3));
        this.preferenceReader = I4.a_2.a(new SettingsFactory(recordingSettingsProvider, 1));
        // schedulerDependencies gives variants 0, 1 and 2, each paired with the application
        // provider. They back the sync scheduler, the event bus and the feature flags, in that
        // order.
        javax.inject.Provider syncSourceProvider = I4.a_2.a(new DependencyFactory(schedulerDependencies, this.application, 0));
        // clockProvider is a plain ModuleFactory that is not passed through I4.a_2.a, and both the
        // sync scheduler and the feature flags bindings share it.
        this.clockProvider = new ModuleFactory(prefsDependencies, 3);
        this.syncScheduler = I4.a_2.a(new CompositeFactory(syncSourceProvider, this.application, this.clockProvider, 0));
        javax.inject.Provider eventSourceProvider = I4.a_2.a(new DependencyFactory(schedulerDependencies, this.application, 1));
        this.eventBus = I4.a_2.a(new ProviderFactory(eventSourceProvider, 1));
        I4.a_2.a(ConstantFactory.INSTANCE);
        javax.inject.Provider flagSourceProvider = I4.a_2.a(new DependencyFactory(schedulerDependencies, this.application, 2));
        this.featureFlags = I4.a_2.a(new FeatureFlagsFactory(flagSourceProvider, this.clockProvider));
        // settingsStoreProvider yields variant 0 as the task runner's source, variant 2 as the
        // background executor and variant 1 as the main executor.
        javax.inject.Provider settingsSourceProvider = I4.a_2.a(new SettingsStoreFactory(settingsStoreProvider, 0));
        this.taskRunner = I4.a_2.a(new ProviderFactory(storageModule, settingsSourceProvider, 5));
        this.backgroundExecutor = I4.a_2.a(new SettingsStoreFactory(settingsStoreProvider, 2));
        this.mainExecutor = I4.a_2.a(new SettingsStoreFactory(settingsStoreProvider, 1));
    }
}
