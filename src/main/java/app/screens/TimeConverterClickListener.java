/*
 * Click handler for the time converter. Action 0 runs ActionGate on the fragment's activity with a
 * SheetHelper. Any other action dismisses the fragment's dialog, and throws NullPointerException
 * if that field is still null.
 */
package app.screens;

import android.view.View;

import app.gate.ActionGate;
import app.injection.SheetHelper;

public final class TimeConverterClickListener implements View.OnClickListener {
    public final int action;
    public final TimeConverterFragment fragment;

    public TimeConverterClickListener(TimeConverterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> new ActionGate().run(fragment.requireActivity(), new SheetHelper(this, 12));
            default -> fragment.dialog.dismiss();
        }
    }
}
