/*
 * Shows the chosen zones and lets a picker dialog add more. onResume posts ticker to the
 * main-looper handler and onPause removes it, so ticks run only while the fragment is resumed.
 * refreshTimes rebuilds the list from preferences, and onItemSelected saves the tapped zone,
 * closes the dialog and refreshes at once. The searching flag and the alt lists are shared with
 * ZoneSearchWatcher.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import adapters.TimeZoneAdapter;
import app.list.ItemSelectListener;
import worldclock.weatherwidget.app.free.R;

/**
 * The world clock: the zones chosen in its dialog, kept in "TimeAndWeather" under their ids (where the
 * widget reads them), with their time and date refreshed every 30 seconds while shown.
 */
public class TimeZoneDialogFragment extends Fragment implements ItemSelectListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TickRunnable ticker = new TickRunnable(1, this);
    /**
     * refreshTimes walks this array in its own order, so chosen zones are listed in that order,
     * not in the order they were picked.
     */
    public final String[] zoneIds = TimeZone.getAvailableIDs();
    public SharedPreferences preferences;
    public RecyclerView clockList;
    public Dialog dialog;
    public RecyclerView recyclerView;
    public boolean searching;
    public ArrayList zoneNames, zoneDates, zoneTimes;
    /**
     * Filtered rows that ZoneSearchWatcher refills on each edit; onItemSelected reads them while
     * searching is true.
     */
    public final ArrayList zoneAltNames = new ArrayList(), zoneAltDates = new ArrayList(), zoneAltTimes = new ArrayList();
    public String[][] zoneTable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_world_clock, container, false);
        preferences = getContext().getSharedPreferences("TimeAndWeather", Context.MODE_PRIVATE);
        clockList = rootView.findViewById(R.id.clock_list);
        clockList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        rootView.findViewById(R.id.add_zone).setOnClickListener(new WeatherClickListener(this, 0));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(ticker);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(ticker);
    }

    public void refreshTimes() {
        ArrayList names = new ArrayList(), dates = new ArrayList(), times = new ArrayList();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
        Date now = new Date();
        for (String id : zoneIds) {
            // A chosen zone is stored with its own id as the value, so any non-empty value marks
            // it chosen; an absent id gets the empty default.
            if (!preferences.getString(id, "").isEmpty()) {
                // The two formatters are reused for every zone, so each zone is set again before
                // it is formatted.
                dateFormat.setTimeZone(TimeZone.getTimeZone(id));
                timeFormat.setTimeZone(TimeZone.getTimeZone(id));
                names.add(id);
                dates.add(dateFormat.format(now));
                times.add(timeFormat.format(now));
            }
        }
        // Kind 1 makes the clock rows not clickable, and every refresh replaces the whole adapter.
        clockList.setAdapter(new TimeZoneAdapter(times, dates, names, this, 1));
    }

    @Override
    public void onItemSelected(int position) {
        // Positions index whichever list the dialog shows: with a search for "york" open, position
        // 0 is the first match, not the first zone.
        String id = (String) (searching ? zoneAltNames : zoneNames).get(position);
        // Putting the same id again leaves one entry, so a zone chosen twice is listed once.
        preferences.edit().putString(id, id).apply();
        dialog.dismiss();
        refreshTimes();
    }
}
