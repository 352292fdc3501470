/*
 * One class serves several unrelated callbacks, and each method casts target to the type it needs:
 * a Provider for provide(), a SideSheetBehavior for the offsets, a SwipeDismissBehavior for
 * swipeView, a BaseTransientBottomBar for hideView and an ExportConfig for writeTo. run() instead
 * branches on kind: kind 9 opens the main screen from the splash activity, kind 10 refreshes
 * weather, kind 11 toggles the stopwatch and any other kind opens the time-zone picker. The
 * calling code must pair each kind and method with a target of the matching type. swipeView
 * reaches hideView through the behavior's listener, which is itself a SheetHelper wrapping a
 * bottom bar.
 */
package app.injection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ExportConfig;
import app.json.JsonValueWriter;
import app.screens.StopwatchFragment;
import app.screens.TimeConverterClickListener;
import app.screens.TimeConverterFragment;
import app.screens.WeatherFragment;
import app.screens.ZoneSearchWatcher;
import app.weather.task.WeatherTask;

import com.google.android.gms.internal.ads.InterstitialAd;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import hosts.ActivityContainer;

import feed.FeedEntry;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import holders.ActivityHolder;

import commands.Listener;
import adapters.TimeZoneAdapter;

import callbacks.Callback;

import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.activities.SplashActivity;

public final class SheetHelper implements BaseProvider, Listener, Callback {
    public final int kind;
    public final Object target;

    /**
     * This constructor fixes kind at 5 and wraps a side sheet, for the offset methods.
     */
    public SheetHelper(SideSheetBehavior behavior) {
        this.kind = 5;
        this.target = behavior;
    }

    public SheetHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object provide() {
        // Each call wraps the target provider in a new ValueProvider.
        return new ValueProvider((Provider) this.target);
    }

    @Override
    public final void run() {
        // Used only by the default branch, as the position in the zone id array.
        int index = 0;
        // the kind decides what the wrapped target is
        switch (kind) {
            case 9:
                ((SplashActivity) ((ActivityContainer) ((InterstitialAd) ((ActivityHolder) target).parent.payload).container).host).openMainScreen();
                return;
            case 10:
                ActivityContainer container = (ActivityContainer) target;
                // With GPS enabled, a location update is requested. Without GPS and with no stored
                // city, the location settings screen opens. Otherwise a WeatherTask in mode 1 runs
                // for the stored city.
                if (((WeatherFragment) container.host).locationManager.isProviderEnabled("gps")) {
                    ((WeatherFragment) container.host).requestLocationUpdate();
                    return;
                } else if (((WeatherFragment) container.host).cityName == null || ((WeatherFragment) container.host).cityName.isEmpty()) {
                    ((WeatherFragment) container.host).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } else {
                    new WeatherTask((WeatherFragment) container.host, 1).execute(new String[0]);
                    return;
                }
            case 11:
                ((StopwatchFragment) target).toggleTimer();
                return;
            default:
                TimeConverterClickListener listener = (TimeConverterClickListener) target;
                TimeConverterFragment fragment = listener.fragment;
                Context context = fragment.requireContext();
                // A new Dialog replaces any earlier one in fragment.dialog each time the picker
                // opens.
                fragment.dialog = new Dialog(context, R.style.Theme_MaterialComponents_DayNight_NoActionBar);
                fragment.dialog.setContentView(R.layout.dialog_time_selecter);
                // A fully transparent window background lets only the layout's own drawing show.
                fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The status bar takes the app's main color while the dialog is showing.
                fragment.dialog.getWindow().setStatusBarColor(fragment.getResources().getColor(R.color.mainColor));
                fragment.dialog.setCancelable(true);
                fragment.dialog.show();
                fragment.zoneList = (RecyclerView) fragment.dialog.findViewById(R.id.recycler_view);
                fragment.showAlternate = false;
                // The three lists are rebuilt on each opening and stay parallel: index i in each
                // describes zoneIds[i].
                fragment.zoneLabels = new ArrayList<>();
                fragment.zoneIdLabels = new ArrayList<>();
                fragment.zoneTimeLabels = new ArrayList<>();
                // Both formats use the default locale and are switched to each zone in turn inside
                // the loop.
                DateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy");
                DateFormat format2 = new SimpleDateFormat("h:mm a");
                // One Date is shared, so every row shows the same instant in its own zone.
                Date date = new Date();
                while (true) {
                    String[] zoneIds = fragment.zoneIds;
                    if (index < zoneIds.length) {
                        // TimeZone.getTimeZone falls back to GMT for an unrecognized id, so such
                        // rows show GMT times under the unrecognized label.
                        TimeZone timeZone = TimeZone.getTimeZone(zoneIds[index]);
                        format.setTimeZone(timeZone);
                        format2.setTimeZone(timeZone);
                        fragment.zoneLabels.add(fragment.zoneIds[index]);
                        fragment.zoneIdLabels.add(format.format(date));
                        fragment.zoneTimeLabels.add(format2.format(date));
                        index++;
                    } else {
                        RecyclerView recyclerView = fragment.zoneList;
                        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                        // The adapter receives times, dates and zone ids in that order.
                        TimeZoneAdapter adapter = new TimeZoneAdapter(fragment.zoneTimeLabels, fragment.zoneIdLabels, fragment.zoneLabels, fragment, 0);
                        fragment.zoneList.setAdapter(adapter);
                        // Clicking the main container is handled by a TimeConverterClickListener
                        // of kind 1, and typing in the search field by a ZoneSearchWatcher of kind
                        // 2.
                        fragment.dialog.findViewById(R.id.constMain).setOnClickListener(new TimeConverterClickListener(fragment, 1));
                        ((EditText) fragment.dialog.findViewById(R.id.search_currency)).addTextChangedListener(new ZoneSearchWatcher(fragment, 2));
                        return;
                    }
                }
        }
    }

    public final int getExpandedOffset() {
        // Clamped so it never goes below 0. For example, parentWidth=300, childWidth=200 and
        // innerMargin=150 give 300-350=-50, which returns 0.
        return Math.max(0, getCollapsedOffset() - ((SideSheetBehavior) this.target).childWidth - ((SideSheetBehavior) this.target).innerMargin);
    }

    public final int getCollapsedOffset() {
        // The collapsed offset is the full parent width; getExpandedOffset subtracts the sheet's
        // width and margin from it.
        return ((SideSheetBehavior) this.target).parentWidth;
    }

    @Override
    public final boolean swipeView(View view) {
        int width;
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        // When canSwipeDismissView(view) is false, nothing is moved or hidden and the swipe is
        // reported as not handled.
        if (behavior.canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = behavior.swipeDirection;
            // direction 0 dismisses to the left in RTL, direction 1 in LTR
            boolean toLeft = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
            if (toLeft) {
                width = -view.getWidth();
            } else {
                width = view.getWidth();
            }
            view.offsetLeftAndRight(width);
            // Alpha 0 hides the view at once, even when no listener is set to hide it further.
            view.setAlpha(0.0f);
            // With no listener the view is only shifted and faded and stays attached and visible
            // to layout.
            SheetHelper dismissListener = behavior.listener;
            if (dismissListener != null) {
                dismissListener.hideView(view);
            }
            return true;
        }
        return false;
    }

    public final void hideView(View view) {
        // Only a view that is still attached is set GONE. dispatchDismiss(0) runs either way.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((BaseTransientBottomBar) this.target).dispatchDismiss(0);
    }

    public final void writeTo(FeedEntry entry, BufferedWriter bufferedWriter) throws IOException {
        // The target must be an ExportConfig; its encoders and ignoreNulls setting configure the
        // writer.
        ExportConfig config = (ExportConfig) this.target;
        JsonValueWriter jsonValueWriter = new JsonValueWriter(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
        jsonValueWriter.writeValue(entry);
        jsonValueWriter.checkOpen();
        // The writer is flushed but never closed, so the caller keeps ownership of bufferedWriter.
        jsonValueWriter.writer.flush();
    }
}
