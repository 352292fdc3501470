/*
 * Opens the private "consent" preferences file once, through the given context, and keeps that
 * handle.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences that keep the consent status. */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
