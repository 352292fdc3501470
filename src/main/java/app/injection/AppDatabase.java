/*
 * Keeps the Application handed in at construction in one final field.
 */
package app.injection;

import android.app.Application;

public final class AppDatabase {
    public final Application application;

    public AppDatabase(Application application) {
        this.application = application;
    }
}
