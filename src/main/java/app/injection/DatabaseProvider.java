package app.injection;

import android.app.Application;

import appcontext.ContextProvider;

/**
 * Builds a new AppDatabase on every provide() call, using the Application returned by the context
 * provider, which must be an Application.
 */
public final class DatabaseProvider implements BaseProvider {
    public final Provider contextProvider;

    public DatabaseProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final AppDatabase provide() {
        return new AppDatabase((Application) this.contextProvider.provide());
    }
}
