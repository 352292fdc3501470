/*
 * Widget receiver: onUpdate starts WidgetJobService in the foreground with the widget ids,
 * onDisabled stops it, and onReceive turns each ACTION_TIMES broadcast into text rows on the
 * widget. Each row pairs a time with its zone label, and the city part of each label is collected
 * into cityNames. A kind 2 WeatherTask is started with this provider whenever the "loadagain"
 * preference is absent. A manifest receiver gets a new instance for each broadcast, so these
 * fields last for a single onReceive.
 */
package worldclock.weatherwidget.app.free.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import app.compat.ReceiverCompat;
import app.weather.task.WeatherTask;

import java.util.ArrayList;
import java.util.List;

import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.service.WidgetJobService;

/** The home-screen widget: shows the rows WidgetJobService broadcasts and fetches their cities' weather. */
public class WidgetProvider extends AppWidgetProvider {
    public static final String ACTION_TIMES = "worldclock.weatherwidget.app.free.WIDGET_TIMES";
    public List cityNames = new ArrayList();
    public ArrayList<String> temperatures = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();
    public SharedPreferences preferences;

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        Intent service = new Intent(context, WidgetJobService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        ReceiverCompat.startForegroundServiceCompat(context, service);
    }

    @Override
    public void onDisabled(Context context) {
        context.stopService(new Intent(context, WidgetJobService.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget actions to onUpdate and onDisabled; any other
        // action, including ACTION_TIMES, falls through to the check below.
        super.onReceive(context, intent);
        if (!ACTION_TIMES.equals(intent.getAction())) {
            return;
        }
        // times and labels are parallel lists; the loop indexes labels by the positions in times,
        // so labels must be at least as long as times.
        List<String> times = intent.getStringArrayListExtra("time");
        List<String> labels = intent.getStringArrayListExtra("timezone");
        StringBuilder rows = new StringBuilder();
        cityNames = new ArrayList();
        for (int i = 0; i < times.size(); i++) {
            // The newline goes before every row except the first, so the text has no trailing
            // newline.
            rows.append(i > 0 ? "\n" : "").append(times.get(i));
            String label = labels.get(i);
            // a zone without a region has no label and no city; "Argentina/Buenos_Aires America" gives "Buenos Aires"
            if (label != null) {
                rows.append("  ").append(label.replace('_', ' '));
                // Each non-null label must contain a space, since indexOf would return -1 and
                // substring would throw; a label with no slash keeps its whole first word, so "UTC
                // X" gives "UTC".
                String city = label.substring(0, label.indexOf(' '));
                cityNames.add(city.substring(city.lastIndexOf('/') + 1).replace('_', ' '));
            }
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        views.setTextViewText(R.id.widget_times, rows);
        // AppWidgetManager.EXTRA_APPWIDGET_IDS is this same "appWidgetIds" key, so the update goes
        // to the ids the broadcast carries.
        AppWidgetManager.getInstance(context).updateAppWidget(intent.getIntArrayExtra("appWidgetIds"), views);
        preferences = context.getSharedPreferences("TimeAndWeather", Context.MODE_PRIVATE);
        // weather loads on the first broadcast and again once the service's tenth run removes "loadagain"
        if (!preferences.contains("loadagain")) {
            // The flag is set before the task starts, so later broadcasts do not start another
            // fetch while it stays set.
            preferences.edit().putString("loadagain", "1").apply();
            new WeatherTask(this, 2).execute();
        }
    }
}
