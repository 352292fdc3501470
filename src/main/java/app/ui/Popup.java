/*
 * Contract for a showable, dismissable popup backed by a drop-down list.
 */
package app.ui;

import androidx.appcompat.widget.DropDownListView;

public interface Popup {
    void dismiss();

    DropDownListView getListView();

    boolean isShowing();

    void show();
}
