/*
 * Drives Main2Activity's stopwatch, time converter and world clock screens by clicking their
 * navigation views. open clicks a navigation view, drains the main looper so the fragment change
 * is applied, and returns whatever fragment now sits in the container. tick advances the stopwatch
 * one display update, and rows reads the list inside a picker dialog. Every test starts from a new
 * activity built in openMainScreen. The world clock and the widget both use the "TimeAndWeather"
 * preferences, where each picked zone id is stored as both key and value.
 */
package app.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.activities.Main2Activity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Main2Activity main;

    @Before
    public void openMainScreen() {
        // setup() carries the activity through create, start and resume, so its views and
        // navigation exist before any test clicks.
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    <T> T open(int navId) {
        main.findViewById(navId).performClick();
        // Fragment changes are committed asynchronously on the main looper. Without this idle,
        // findFragmentById could still return the previous fragment, or null.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked: the caller's variable type picks T, and a wrong type only fails
        // at that assignment.
        return (T) main.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    static ViewGroup rows(Dialog dialog) {
        // The child count of this rows group is what the tests treat as the number of zones
        // listed.
        return ((RecyclerView) dialog.findViewById(R.id.recycler_view)).rows;
    }

    /** Runs queued tasks until the stopwatch shows a new time; its tick reposts itself at once. */
    static String tick(StopwatchFragment watch) {
        String before = text(watch.timerView);
        // At most ten queued tasks are run. A display that never changes therefore ends the loop
        // instead of hanging, and the caller's pattern check then fails.
        for (int i = 0; i < 10 && before.equals(text(watch.timerView)); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return text(watch.timerView);
    }

    @Test
    public void stopwatchStartsLapsPausesResumesAndResets() {
        StopwatchFragment watch = open(R.id.nav_stopwatch);
        watch.startButton.performClick();
        assertEquals("Pause", text(watch.startButton));
        assertTrue(watch.lapButton.isEnabled() && !watch.resetButton.isEnabled());
        // 125432 ms is 2 min 5 s 432 ms, so the next tick should show 02:05 followed by three
        // millisecond digits.
        ShadowSystemClock.advanceBy(Duration.ofMillis(125432));
        assertTrue(tick(watch).matches("02:05:\\d{3}"));
        // A lap is recorded first, and then the start button, now labelled Pause, pauses the
        // watch.
        watch.lapButton.performClick();
        watch.startButton.performClick();
        assertEquals("Start", text(watch.startButton));
        assertTrue(watch.resetButton.isEnabled() && !watch.lapButton.isEnabled());

        watch.startButton.performClick();
        // Resuming keeps the 125 s already counted, so one more second reads 02:06.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertTrue(tick(watch).matches("02:06:\\d{3}"));
        // Reset is only enabled while paused, so the watch is paused before reset is clicked.
        watch.startButton.performClick();
        watch.resetButton.performClick();
        assertEquals("00:00:00", text(watch.timerView));
        assertTrue(watch.lapTimes.isEmpty() && watch.lapAdapter.isEmpty());
        assertFalse(watch.resetButton.isEnabled() || watch.lapButton.isEnabled());
        assertEquals(0, watch.accumulatedTime + watch.totalElapsed);

        watch.startButton.performClick();
        // This leaves the stopwatch screen while the watch is running.
        main.findViewById(R.id.nav_converter).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        // The clock moves on by a second, but the running watch left behind no longer updates its
        // view, so the ten tasks run out and the text stays at zero.
        assertEquals("a stopwatch left running stops ticking", "00:00:00", tick(watch));
    }

    @Test
    public void converterListsEveryZoneFiltersAndShowsThePickedOne() {
        TimeConverterFragment converter = open(R.id.nav_converter);
        // The converter opens on the device's default zone id and shows its time as two-digit
        // hours and minutes.
        assertEquals(TimeZone.getDefault().getID(), text(converter.currentZoneName));
        assertTrue(text(converter.currentTime).matches("\\d\\d:\\d\\d"));
        converter.convertBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any search, the picker shows one row for every available zone id.
        assertEquals(TimeZone.getAvailableIDs().length, rows(dialog).getChildCount());

        ((EditText) dialog.findViewById(R.id.search_currency)).setText("tokyo");
        // The lowercase text "tokyo" leaves exactly one row, so the filter ignores case; picking
        // that row shows Asia/Tokyo and closes the dialog.
        assertEquals(1, rows(dialog).getChildCount());
        rows(dialog).getChildAt(0).performClick();
        assertEquals("Asia/Tokyo", text(converter.newZoneName));
        assertEquals(converter.zoneAltTimeLabels.get(0), text(converter.newTime));
        assertFalse(dialog.isShowing());

        converter.convertBtn.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Tapping the dialog's root layout closes it without picking a zone.
        dialog.findViewById(R.id.constMain).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void worldClockAddsZonesStoresThemAndRefreshesEvery30Seconds() {
        TimeZoneDialogFragment clock = open(R.id.nav_world_clock);
        RecyclerView list = clock.clockList;
        // Nothing is stored yet, so the clock list is empty.
        assertEquals(0, list.rows.getChildCount());
        main.findViewById(R.id.add_zone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search_currency)).setText("Tokyo");
        rows(dialog).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.add_zone).performClick();
        // The second picker opens unfiltered, so London is found at its index in the full zoneIds
        // array rather than through the search box.
        int london = Arrays.asList(clock.zoneIds).indexOf("Europe/London");
        rows(ShadowDialog.getLatestDialog()).getChildAt(london).performClick();
        SharedPreferences prefs = main.getSharedPreferences("TimeAndWeather", 0);
        assertEquals("Asia/Tokyo", prefs.getString("Asia/Tokyo", ""));
        assertEquals("Europe/London", prefs.getString("Europe/London", ""));
        assertEquals(2, list.rows.getChildCount());
        assertEquals("Asia/Tokyo", text(list.rows.getChildAt(0).findViewById(R.id.zone_name)));

        // This zone is written straight into the preferences, bypassing the dialog, so only the
        // periodic refresh can bring it onto the screen.
        prefs.edit().putString("Europe/Paris", "Europe/Paris").commit();
        // idleFor runs every task due within the next 30 s, which includes the refresh that
        // rereads the stored zones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(3, list.rows.getChildCount());
        // A newly opened world clock builds its list from the three stored zones.
        TimeZoneDialogFragment reopened = open(R.id.nav_world_clock);
        assertEquals(3, reopened.clockList.rows.getChildCount());
    }
}
