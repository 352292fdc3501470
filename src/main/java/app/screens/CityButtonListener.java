/*
 * Click handler bound to a WeatherFragment; owner must be one, since onClick casts it. The name is
 * stored on the fragment before the SheetHelper is built and run.
 */
package app.screens;

import android.view.View;

import app.injection.SheetHelper;

import hosts.ActivityContainer;

/** The weather screen's city button (kind 4): keeps the typed name, then runs SheetHelper kind 10. */
public final class CityButtonListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CityButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WeatherFragment fragment = (WeatherFragment) owner;
        String name = fragment.cityNameInput.getText().toString().trim();
        // Blank input stores null rather than an empty name, and surrounding spaces are dropped,
        // e.g. "  Oslo " is stored as "Oslo".
        fragment.cityName = name.isEmpty() ? null : name;
        new SheetHelper(new ActivityContainer(fragment), 10).run();
    }
}
