/*
 * Dismisses the dialog it was built with, then asks the owning WeatherFragment for fine and coarse
 * location in one request. The single result for code 120 therefore covers both permissions, and
 * owner must be a WeatherFragment because of the cast.
 */
package app.screens;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

/** The OK button of the weather screen's location-permission dialog (kind 3). */
public final class PermissionOkListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Dialog dialog;

    public PermissionOkListener(Object owner, int kind, Dialog dialog) {
        this.owner = owner;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // WeatherFragment.onRequestPermissionsResult answers request code 120
        ((WeatherFragment) owner).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 120);
    }
}
