/*
 * Supplies the Application given at construction through the Provider interface; provide always
 * returns that same instance.
 */
package appcontext;

import android.app.Application;

import app.injection.Provider;

public final class ContextProvider implements Provider {
    public final Application application;

    public ContextProvider(Application application) {
        this.application = application;
    }

    @Override
    public final Application provide() {
        return application;
    }
}
