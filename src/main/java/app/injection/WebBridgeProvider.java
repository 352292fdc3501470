/*
 * Builds a new WebBridge on every provide() call, from the AppContext, the main-thread Handler and
 * a fresh BridgeCallbacks. settingsProvider must be an AppComponentProvider, or the cast throws at
 * provide time.
 */
package app.injection;

import android.os.Handler;

public final class WebBridgeProvider implements BaseProvider {
    public final Provider contextProvider;
    public final Provider settingsProvider;

    public WebBridgeProvider(Provider contextProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object provide() {
        AppContext application = (AppContext) this.contextProvider.provide();
        Handler handler = AppExecutors.mainHandler;
        HttpFetcher.checkNotNull(handler);
        return new WebBridge(application, handler, ((AppComponentProvider) this.settingsProvider).provide());
    }
}
