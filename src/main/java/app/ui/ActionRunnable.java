/*
 * Packs an integer kind and up to four untyped arguments into one Runnable, so eleven numbered
 * deferred actions and a default one can share this class. run() switches on kind, casts the
 * fields to the types that branch expects and does the work: closing a cascading menu and opening
 * a submenu, reading on-screen bounds, toggling WorkManager constraint proxy receivers, storing
 * worker progress inside a database transaction, loading several ad formats, logging and reporting
 * ad events, and building and broadcasting a widget time update. Instances share no state; each
 * branch reads only its own fields and the objects they point to. Callers must pass objects whose
 * types match the chosen kind, because a mismatch only fails with ClassCastException when run()
 * executes.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.CascadingMenuItemHoverListener;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PackageManagerHelper;
import androidx.work.impl.utils.WorkProgressUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdLoadOptions;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallback;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.CrashReporter;
import com.google.android.gms.internal.ads.EventLogger;
import com.google.android.gms.internal.ads.EventManager;
import com.google.android.gms.internal.ads.EventReporter;
import com.google.android.gms.internal.ads.EventReporterImpl;
import com.google.android.gms.internal.ads.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.InterstitialAdLoader;
import com.google.android.gms.internal.ads.ReportEvent;
import com.google.android.gms.internal.ads.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.RewardedAdLoader;
import com.google.android.gms.internal.ads.RewardedInterstitialAdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import worldclock.weatherwidget.app.free.service.WidgetJobService;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch of run(): values 0 to 10 pick a numbered case and every other value falls
     * to the widget-update default.
     */
    public final int kind;
    /**
     * The four argument slots change meaning per kind and are only cast inside run(), so the
     * constructor accepts any objects without checking them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments exactly as given; the slot each one needs depends on kind, as the casts
     * in run() show.
     */
    public ActionRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Only the app-open branch assigns this; when that branch gets a null AdRequest it stays
        // null and the loader is built with null request data.
        AdRequestData requestData = null;
        switch (kind) {
            // Closes the open cascading menu with shouldCloseImmediately raised just around
            // close(false), then performs an enabled item that has a submenu on the menu in fourth
            // with flag 4. A null info skips only the closing step; third must still be a non-null
            // item.
            case 0:
                CascadingPopupInfo info = (CascadingPopupInfo) second;
                if (info != null) {
                    CascadingMenuItemHoverListener callback = (CascadingMenuItemHoverListener) first;
                    ((CascadingPopup)callback.popup).shouldCloseImmediately = true;
                    info.menu.close(false);
                    ((CascadingPopup)callback.popup).shouldCloseImmediately = false;
                }
                MenuItem menuItem = (MenuItem) third;
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((SupportMenu)fourth).performItemAction(menuItem, null, 4);
                    return;
                }
                return;
            // Fills rect with the view's on-screen bounds through the static helper;
            // requireNonNull only makes a null helper throw NullPointerException before that call.
            case 1:
                FragmentTransitionImpl helper = (FragmentTransitionImpl) second;
                View view = (View) third;
                Rect rect = (Rect) fourth;
                Objects.requireNonNull(helper);
                FragmentTransitionImpl.getBoundsOnScreen(view, rect);
                return;
            case 2:
                // Each constraint proxy receiver is enabled or disabled to match its intent extra,
                // and a missing extra counts as false. The finally block finishes the broadcast's
                // PendingResult whether the updates succeed or throw.
                try {
                    boolean batteryNotLow = ((Intent)second).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = ((Intent)second).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = ((Intent)second).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = ((Intent)second).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ";
                    Logger.get().debug(ConstraintProxyUpdateReceiver.TAG, message);
                    PackageManagerHelper.setComponentEnabled((Context)third, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    PackageManagerHelper.setComponentEnabled((Context)third, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    PackageManagerHelper.setComponentEnabled((Context)third, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    PackageManagerHelper.setComponentEnabled((Context)third, ConstraintProxy.NetworkStateProxy.class, networkState);
                    return;
                } finally {
                    ((BroadcastReceiver.PendingResult)fourth).finish();
                }
            case 3:
                UUID id = (UUID) second;
                String uuid = id.toString();
                Logger logger = Logger.get();
                String tag = WorkProgressUpdater.TAG;
                logger.debug(tag, "Updating progress for " + id + " (" + (Data) third + ")");
                WorkDatabase workDatabase = ((WorkProgressUpdater) first).workDatabase;
                // beginTransaction() runs before the try and endTransaction() runs after it on every
                // path, including when the error handler itself throws.
                workDatabase.beginTransaction();
                try {
                    // The work spec and the stored progress are both keyed by the string form of
                    // the UUID.
                    WorkSpec workSpec = ((WorkProgressUpdater) first).workDatabase.workSpecDao().getWorkSpec(uuid);
                    if (workSpec != null) {
                        // Progress is stored only when workSpec.state is 2 (RUNNING). Otherwise a
                        // warning is logged, yet fourth is still completed with null.
                        if (workSpec.state == 2) {
                            WorkProgress progress = new WorkProgress(uuid, (Data)third);
                            ((WorkProgressUpdater) first).workDatabase.workProgressDao().insert(progress);
                        } else {
                            Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + uuid + ") is not in a RUNNING state.");
                        }
                        ((SettableFuture)fourth).set(null);
                        ((WorkProgressUpdater) first).workDatabase.setTransactionSuccessful();
                    } else {
                        // A missing work spec is thrown here and reaches the catch below, which
                        // reports it through fourth.setException. On that path
                        // setTransactionSuccessful() is never called.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                } catch (Throwable error) {
                    // The inner try lets a throw from logging or setException end the transaction
                    // before it propagates; otherwise control falls through to the endTransaction
                    // after the catch.
                    try {
                        Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", error);
                        ((SettableFuture)fourth).setException(error);
                    } catch (Throwable inner) {
                        workDatabase.endTransaction();
                        throw inner;
                    }
                }
                workDatabase.endTransaction();
                return;
            // An IllegalStateException from building the loader or loading is reported under
            // "InterstitialAd.load" and swallowed; any other exception reaches the caller of
            // run().
            case 4:
                Context context = (Context) second;
                String adUnitId = (String) third;
                AdRequest request = (AdRequest) fourth;
                InterstitialAdLoadCallback loadCallback = (InterstitialAdLoadCallback) first;
                try {
                    new InterstitialAdLoader(context, adUnitId).load(request.requestData, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    CrashReporter.get(context).report("InterstitialAd.load", e);
                    return;
                }
            // Logs the same event twice, first against the queue in fourth labelled "to", then
            // against the queue in first labelled "of".
            case 5:
                EventLogger handler = (EventLogger) second;
                ReportEvent event = (ReportEvent) third;
                ArrayDeque toQueue = (ArrayDeque) fourth;
                ArrayDeque ofQueue = (ArrayDeque) first;
                handler.logQueue(event, toQueue, "to");
                handler.logQueue(event, ofQueue, "of");
                return;
            case 6:
                EventReporter reporter = (EventReporterImpl) second;
                ReportEvent reportedEvent = (ReportEvent) third;
                String action = (String) fourth;
                Pair<String, String>[] pairs = (Pair<String, String>[]) first;
                // Without reportedEvent, a ConcurrentHashMap copy of reporter.baseParams is filled,
                // leaving reporter.baseParams unchanged. With reportedEvent, its own map is changed
                // in place.
                Map map = reportedEvent == null ? new ConcurrentHashMap(reporter.baseParams) : reportedEvent.params;
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                // action is stored only when non-empty, and each pair only when both key and value
                // are non-empty; a later pair with the same key overwrites earlier values and the
                // action. For example action "tap" with pairs (a,1), (b,"") and (a,2) reports
                // action=tap and a=2.
                for (Pair<String, String> pair : pairs) {
                    String key = pair.first;
                    String value = pair.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        map.put(key, value);
                    }
                }
                reporter.report(map, false);
                return;
            // Forwards the two strings and the event to the manager's logger in that order.
            case 7:
                EventManager manager = (EventManager) second;
                String firstText = (String) third;
                String secondText = (String) fourth;
                ReportEvent reportEvent = (ReportEvent) first;
                manager.logger.log(firstText, secondText, reportEvent);
                return;
            // Unlike the other ad branches, no exception is caught here, and a null adRequest is
            // accepted rather than dereferenced.
            case 8:
                Context appOpenContext = (Context) second;
                AdLoadOptions options = (AdLoadOptions) third;
                AdRequest adRequest = (AdRequest) fourth;
                AppOpenAdLoadCallback target = (AppOpenAdLoadCallback) first;
                if (adRequest != null) {
                    requestData = adRequest.requestData;
                }
                new AppOpenAdLoader(appOpenContext, options, requestData, 0).load(target);
                return;
            // Same pattern as the interstitial branch, using the rewarded loader and the report
            // name "RewardedAd.load".
            case 9:
                Context rewardedContext = (Context) second;
                String rewardedAdUnitId = (String) third;
                AdRequest rewardedRequest = (AdRequest) fourth;
                RewardedAdLoadCallback rewardedCallback = (RewardedAdLoadCallback) first;
                try {
                    new RewardedAdLoader(rewardedContext, rewardedAdUnitId).load(rewardedRequest.requestData, rewardedCallback);
                    return;
                } catch (IllegalStateException e) {
                    CrashReporter.get(rewardedContext).report("RewardedAd.load", e);
                    return;
                }
            // Same pattern again for rewarded interstitials, reported as
            // "RewardedInterstitialAd.load" on IllegalStateException.
            case 10:
                Context rewardedInterstitialContext = (Context) second;
                String rewardedInterstitialAdUnitId = (String) third;
                AdRequest rewardedInterstitialRequest = (AdRequest) fourth;
                RewardedAdLoadCallback rewardedInterstitialCallback = (RewardedAdLoadCallback) first;
                try {
                    new RewardedInterstitialAdLoader(rewardedInterstitialContext, rewardedInterstitialAdUnitId).load(rewardedInterstitialRequest.requestData, rewardedInterstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    CrashReporter.get(rewardedInterstitialContext).report("RewardedInterstitialAd.load", e);
                    return;
                }
            // Bumps the load counter, formats the current time for each saved zone, broadcasts the
            // times and labels with the widget ids, then schedules updateRunnable 3000 ms later on
            // the handler in fourth.
            default: {
                WidgetJobService widgetJobService = (WidgetJobService)first;
                widgetJobService.timeZoneLabels = new ArrayList();
                widgetJobService.loadCount++;
                // Only the run that brings loadCount to exactly 10 removes "loadagain", and it
                // uses the preferences field as it stood before being reloaded below, so that
                // field must already be non-null then.
                if (widgetJobService.loadCount == 10) {
                    widgetJobService.preferences.edit().remove("loadagain").apply();
                }
                Intent intent = (Intent) second;
                widgetJobService.timeZoneLabels = new ArrayList();
                widgetJobService.preferences = widgetJobService.getSharedPreferences("TimeAndWeather", Context.MODE_PRIVATE);
                // "h:mm a" gives values such as "3:05 PM"; one Date is shared by every zone, so
                // all entries describe the same instant.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
                Date today = new Date();
                ArrayList<String> times = new ArrayList();
                String[] zoneIds = widgetJobService.timeZoneIds;
                int length = zoneIds.length;
                for (int i = 0; i < length; i++) {
                    String zoneId = zoneIds[i];
                    // Zones whose stored value is missing or empty are skipped, so times and
                    // timeZoneLabels hold only saved zones, in timeZoneIds order.
                    if (!widgetJobService.preferences.getString(zoneId, "").equals("")) {
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zoneId));
                        String time = simpleDateFormat.format(today);
                        times.add(time);
                        int slash = zoneId.indexOf("/");
                        // slash > 0 also rejects a leading slash; such ids and ids without a slash
                        // get a null label, which keeps labels index-aligned with times.
                        // "Europe/Paris" becomes "Paris Europe".
                        if (slash > 0) {
                            // "Region/City" is shown as "City Region"
                            widgetJobService.timeZoneLabels.add(zoneId.substring(slash + 1) + " " + zoneId.substring(0, slash));
                        } else {
                            widgetJobService.timeZoneLabels.add(null);
                        }
                    }
                }
                intent.putStringArrayListExtra("time", times);
                intent.putStringArrayListExtra("timezone", widgetJobService.timeZoneLabels);
                // third must be an int array of widget ids; it travels unchanged as the
                // "appWidgetIds" extra.
                intent.putExtra("appWidgetIds", (int[]) third);
                widgetJobService.sendBroadcast(intent);
                Handler serviceHandler = (Handler) fourth;
                serviceHandler.postDelayed(widgetJobService.updateRunnable, 3000);
                return;
            }
        }
    }

    /**
     * Sets the same fields as the other constructor, except that first is passed after the other
     * three objects; the final int is not stored.
     */
    public ActionRunnable(Object second, Object third, Object fourth, Object first, int kind, int unused) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }
}
