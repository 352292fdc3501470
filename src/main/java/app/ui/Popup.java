package app.ui;

import androidx.appcompat.widget.z1_2;

/**
 * Popup shown and dismissed by its owner, exposing its list view.
 */
public interface Popup {
    void dismiss();

    z1_2 getListView();

    boolean isShowing();

    void show();
}
