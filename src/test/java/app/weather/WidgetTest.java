/*
 * Places the home-screen widget for zones stored as the world clock stores them, and runs
 * WidgetJobService against the local WeatherServer. The tests then check the widget's rows of
 * times and labels, and the temperatures and descriptions saved in the "TimeAndWeather"
 * preferences under "tempall" and "description". place stores the zones, creates the widget,
 * builds the service from the intent that placing it started, and waits for "tempall" before
 * reading the widget text.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import weather.WeatherServer;
import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.service.WidgetJobService;
import worldclock.weatherwidget.app.free.widget.WidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = app.getSharedPreferences("TimeAndWeather", 0);

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("weather.base.url", WeatherServer.start());
    }

    /** Stores the zones as the world clock does, places the widget, runs its service and checks the widget's rows. */
    void place(Supplier<String> rows, String... zones) throws Exception {
        // The expected rows are computed both before and after the wait, because the minute may
        // change in between; either text is accepted.
        String before = rows.get();
        for (String zone : zones) {
            preferences.edit().putString(zone, zone).apply();
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        // The service is built from the next started service intent and run through create and
        // startCommand.
        Robolectric.buildService(WidgetJobService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // await ends as soon as "tempall" is saved. When it is never saved, as in the last test,
        // the wait runs its full length.
        WeatherTest.await(() -> preferences.contains("tempall"));
        String shown = ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_times)).getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(rows.get()));
    }

    static String time(String zone) {
        // A 12-hour time with minutes and AM/PM, for example "3:07 PM".
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date());
    }

    @Test
    public void showsZonesAndStoresTheirWeather() throws Exception {
        // Each row is a time, two spaces, then the city with underscores turned into spaces,
        // followed by the region before the first slash. The expected row order does not follow
        // the order in which the zones were stored.
        place(() -> time("Asia/Tokyo") + "  Tokyo Asia\n" + time("Europe/London") + "  London Europe", "Europe/London", "Asia/Tokyo");
        assertEquals("[22.22\u00b0C, 12.0\u00b0C]", preferences.getString("tempall", null));
        assertEquals("[few clouds, light rain]", preferences.getString("description", null));
    }

    @Test
    public void zoneWithoutRegionHasNoLabelNorCity() throws Exception {
        // UTC has no slash, so its row is the time alone, and only Buenos Aires adds a
        // temperature. Its label keeps the middle part: "Argentina/Buenos Aires America".
        place(() -> time("America/Argentina/Buenos_Aires") + "  Argentina/Buenos Aires America\n" + time("UTC"), "UTC", "America/Argentina/Buenos_Aires");
        assertEquals("[16.67\u00b0C]", preferences.getString("tempall", null));
    }

    @Test
    public void aLaterCityTheServerDoesNotKnowStoresNoWeather() throws Exception {
        place(() -> time("Asia/Tokyo") + "  Tokyo Asia\n" + time("Europe/Berlin") + "  Berlin Europe", "Asia/Tokyo", "Europe/Berlin");
        // Berlin is unknown to the server, and in that case neither key is saved, even though
        // Tokyo's weather was fetched.
        assertFalse(preferences.contains("tempall") || preferences.contains("description"));
    }
}
