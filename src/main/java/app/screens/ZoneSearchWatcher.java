/*
 * Re-filters the picker list after each edit: a non-empty query swaps in an adapter over the
 * filtered rows, and an empty one restores the full lists. The owner's flag is set alongside the
 * adapter, so the owner's onItemSelected reads positions from the same lists the adapter shows.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

import adapters.TimeZoneAdapter;

/** The zone dialog's search: kind 2 for the time converter, kind 3 for the world clock. */
public final class ZoneSearchWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public ZoneSearchWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The text is trimmed and lower-cased in the root locale, so " YORK" and "york" match
        // alike, and blank input counts as empty.
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        // Kind 2 means TimeConverterFragment; every other kind is treated as
        // TimeZoneDialogFragment.
        if (kind == 2) {
            TimeConverterFragment f = (TimeConverterFragment) owner;
            f.showAlternate = !query.isEmpty();
            f.zoneList.setAdapter(f.showAlternate
                    ? filter(query, f.zoneLabels, f.zoneIdLabels, f.zoneTimeLabels, f.zoneAltLabels, f.zoneAltIdLabels, f.zoneAltTimeLabels, f)
                    : new TimeZoneAdapter(f.zoneTimeLabels, f.zoneIdLabels, f.zoneLabels, f, 0));
        } else {
            TimeZoneDialogFragment f = (TimeZoneDialogFragment) owner;
            f.searching = !query.isEmpty();
            f.recyclerView.setAdapter(f.searching
                    ? filter(query, f.zoneNames, f.zoneDates, f.zoneTimes, f.zoneAltNames, f.zoneAltDates, f.zoneAltTimes, f)
                    : new TimeZoneAdapter(f.zoneTimes, f.zoneDates, f.zoneNames, f, 0));
        }
    }

    /** Copies the rows whose zone name holds the query into the alternate lists. */
    static TimeZoneAdapter filter(String query, ArrayList names, ArrayList dates, ArrayList times,
                                  ArrayList altNames, ArrayList altDates, ArrayList altTimes, app.list.ItemSelectListener owner) {
        // The alt lists belong to the owner and are refilled in place, so the new adapter and the
        // owner read one set of rows.
        altNames.clear();
        altDates.clear();
        altTimes.clear();
        for (int i = 0; i < names.size(); i++) {
            // A substring match on the lower-cased name: "new" keeps "America/New_York". The date
            // and time at the same index go with it, which keeps the three lists parallel.
            if (((String) names.get(i)).toLowerCase(Locale.ROOT).contains(query)) {
                altNames.add(names.get(i));
                altDates.add(dates.get(i));
                altTimes.add(times.get(i));
            }
        }
        return new TimeZoneAdapter(altTimes, altDates, altNames, owner, 0);
    }
}
