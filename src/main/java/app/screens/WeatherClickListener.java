/*
 * Click handler for the weather screen. Action 0 runs ActionGate on the fragment's activity with
 * an ActionCallback. Any other action dismisses the fragment's dialog, and throws
 * NullPointerException if that field is still null.
 */
package app.screens;

import android.view.View;

import app.clock.ui.ActionCallback;
import app.gate.ActionGate;

public final class WeatherClickListener implements View.OnClickListener {
    public final int action;
    public final TimeZoneDialogFragment fragment;

    public WeatherClickListener(TimeZoneDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> new ActionGate().run(fragment.requireActivity(), new ActionCallback(this, 8));
            default -> fragment.dialog.dismiss();
        }
    }
}
