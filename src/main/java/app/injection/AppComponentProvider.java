/*
 * Builds a BridgeCallbacks by combining objects pulled from injected providers with the shared
 * main-thread Handler and background TaskExecutor from AppExecutors. Each provide() call asks
 * every provider again, so a new AppDatabase and a new BridgeCallbacks are made on every call.
 * WebBridgeProvider uses this class to supply the callbacks for each WebBridge it builds.
 */
package app.injection;

import android.app.Application;
import android.os.Handler;

import appcontext.ContextProvider;

import bridge.BridgeCallbacks;

public final class AppComponentProvider implements BaseProvider {
    public final Provider applicationProvider;
    public final Provider contextProvider;
    /**
     * Declared as Provider, but the constructor only accepts a DatabaseProvider, so the cast in
     * provide() holds.
     */
    public final Provider dbProvider;
    public final Provider prefsProvider;
    public final Provider serviceProvider;
    public final Provider storageProvider;

    /**
     * dbProvider is cast back to DatabaseProvider in provide(), so that type is required.
     */
    public AppComponentProvider(ContextProvider applicationProvider, Provider contextProvider, Provider prefsProvider, DatabaseProvider dbProvider, Provider storageProvider, Provider serviceProvider) {
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.dbProvider = dbProvider;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final BridgeCallbacks provide() {
        // The application provider must yield an Application, and the context provider must yield
        // an AppContext, or these casts throw ClassCastException.
        Application app = (Application) this.applicationProvider.provide();
        AppContext appContext = (AppContext) this.contextProvider.provide();
        Handler handler = AppExecutors.mainHandler;
        HttpFetcher.checkNotNull(handler);
        TaskExecutor executor = AppExecutors.backgroundExecutor;
        HttpFetcher.checkNotNull(executor);
        // The prefs, storage and service providers must return PrefsHolder, StorageHolder and
        // ServiceHolder respectively for these casts to succeed.
        return new BridgeCallbacks(app, appContext, handler, executor, (PrefsHolder) this.prefsProvider.provide(), ((DatabaseProvider) this.dbProvider).provide(), (StorageHolder) this.storageProvider.provide(), (ServiceHolder) this.serviceProvider.provide());
    }
}
