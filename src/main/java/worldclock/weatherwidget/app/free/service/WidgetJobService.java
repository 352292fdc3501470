/*
 * Foreground service that drives the home-screen widget. Each start replaces any running update
 * loop with a new ActionRunnable of kind 11 posted on a main-thread handler; the runnable carries
 * the widget ids and a broadcast intent aimed at WidgetProvider's ACTION_TIMES. The service and
 * the runnable share preferences and the zone ID list.
 */
package worldclock.weatherwidget.app.free.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ui.ActionRunnable;

import java.util.ArrayList;
import java.util.TimeZone;

import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.widget.WidgetProvider;

/** Broadcasts the chosen zones' times and labels to WidgetProvider every 3 s (ActionRunnable's default kind). */
public class WidgetJobService extends Service {
    public ArrayList timeZoneLabels = new ArrayList();
    public int loadCount;
    public SharedPreferences preferences;
    /**
     * Every time zone ID the JVM knows, read once per service instance.
     */
    public String[] timeZoneIds = TimeZone.getAvailableIDs();
    public Runnable updateRunnable;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // WidgetProvider starts this with startForegroundService, which requires a notification
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("widget", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
        // The id passed to startForeground must be non-zero; IMPORTANCE_MIN keeps the required
        // notification as unobtrusive as the platform allows.
        startForeground(1, new Notification.Builder(this, "widget").setSmallIcon(android.R.drawable.ic_menu_recent_history)
                .setContentTitle(getString(R.string.app_name)).build());
        // the runnable's tenth run uses preferences before loading them
        preferences = getSharedPreferences("TimeAndWeather", Context.MODE_PRIVATE);
        // Removing the previous runnable first means a repeated start, such as a second onUpdate,
        // keeps a single loop running; on the first start updateRunnable is still null and there
        // is nothing to remove.
        handler.removeCallbacks(updateRunnable);
        Intent broadcast = new Intent(this, WidgetProvider.class).setAction(WidgetProvider.ACTION_TIMES);
        // Reading extras from intent relies on a non-null start intent; START_NOT_STICKY means the
        // system does not recreate the service with a null intent after killing it.
        updateRunnable = new ActionRunnable(this, broadcast, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS), handler, 11);
        handler.post(updateRunnable);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the loop so nothing more is posted once the service is gone, for example after
        // onDisabled in WidgetProvider stops it.
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: it does not support binding, so it returns null.
        return null;
    }
}
