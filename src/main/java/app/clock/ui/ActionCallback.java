/*
 * Routes several unrelated callbacks through one object whose target field holds the receiver that
 * each path casts to. The paths are a notification-permission result for Main2Activity, restored
 * purchases for a BillingConnector, window insets for a snackbar base bar, and a last-known
 * location for WeatherFragment. A fifth path, onAction(), branches on kind. The two-argument
 * constructor sets kind and target together, and each entry point casts target to its own type, so
 * an instance works only with the method that matches what was stored. The SwipeDismissBehavior
 * constructor only configures that behaviour and leaves target null.
 */
package app.clock.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.activities.Main2Activity;
import worldclock.weatherwidget.app.free.activities.SplashActivity;

import adapters.TimeZoneAdapter;
import app.billing.BillingConnector;
import callbacks.ActionListener;
import app.compat.ContextHelper;
import holders.AdHolder;
import hosts.ActivityContainer;
import app.screens.StopwatchFragment;
import app.screens.TimeZoneDialogFragment;
import app.screens.WeatherClickListener;
import app.screens.WeatherFragment;
import app.screens.ZoneSearchWatcher;
import app.weather.task.WeatherTask;

public final class ActionCallback implements OnApplyWindowInsetsListener, ActivityResultCallback, ActionListener, OnSuccessListener {
    // Selects which behaviour onAction() runs for the given target.
    public final int kind;
    /**
     * Receiver for every callback; each method casts it to a different type, so a mismatched
     * pairing fails with ClassCastException when the call arrives.
     */
    public Object target;

    /**
     * Sets kind to 2 and writes fixed swipe settings; clamping into 0..1 leaves 0.1 and 0.6
     * unchanged.
     */
    public ActionCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 2;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * Ignores result and checks the permission again. Below API 33 (TIRAMISU), POST_NOTIFICATIONS
     * needs no runtime grant, so it counts as granted; from API 33 on, the live permission state
     * picks the toast.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        Main2Activity main2Activity = (Main2Activity) this.target;
        boolean granted = true;
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextHelper.checkSelfPermission(main2Activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)) {
            granted = false;
        }
        if (granted) {
            Toast.makeText(main2Activity, "Permssion Granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(main2Activity, "Permssion Denied", Toast.LENGTH_SHORT).show();
        }
        // Runs after either toast, so the activity continues whether or not the permission was
        // granted.
        main2Activity.continueAfterPermission();
    }

    /**
     * Sets the premium flag from a restored purchase list. An empty list clears it. Otherwise each
     * purchase overwrites the flag in turn, so the last one in list order decides: for a matching
     * purchase followed by a non-matching one, the result is false.
     */
    public final void onOldPurchases(List list) {
        if (list.size() != 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Compares the purchase's a() value with the fixed string by substring
                // containment, not equality.
                if (purchase.a().contains("wifipasswordshare.freewifipasswordskey.wifibridge.wifikeymaster")) {
                    ((BillingConnector) this.target).helper.setPremium(true);
                    Log.i("BillingTag", "getOldPurchases: premium");
                } else {
                    ((BillingConnector) this.target).helper.setPremium(false);
                    Log.i("BillingTag", "getOldPurchases: not premium");
                }
            }
            return;
        }
        ((BillingConnector) this.target).helper.setPremium(false);
    }

    /**
     * Copies the bottom, left and right system window insets into the bar's extra margins and
     * re-applies them; the top inset is not used. The insets are returned unconsumed, so they
     * still reach other listeners.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((BaseTransientBottomBar) this.target).extraBottomMarginWindowInset = insets.getSystemWindowInsetBottom();
        ((BaseTransientBottomBar) this.target).extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        ((BaseTransientBottomBar) this.target).extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        ((BaseTransientBottomBar) this.target).updateMargins();
        return insets;
    }

    /**
     * Handles a location lookup result; a null location does nothing.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        Location location = (Location) result;
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            Geocoder geocoder = new Geocoder(((WeatherFragment) this.target).getActivity(), Locale.getDefault());
            ((WeatherFragment) this.target).savedCity = String.valueOf(latLng.latitude);
            ((WeatherFragment) this.target).savedCountry = String.valueOf(latLng.longitude);
            new WeatherTask((WeatherFragment) this.target, 1).execute(new String[0]);
            // Reverse-geocodes only for logging. If the address list is empty, get(0) throws; that
            // error and any I/O failure are caught and logged, and the weather request already
            // started is unaffected.
            try {
                String addressLine = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1).get(0).getAddressLine(0);
                Log.d("CurrentLocation", addressLine);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("CurrentLocation", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * General constructor; kind picks the onAction() branch, and target must be the type that
     * branch casts to.
     */
    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // callbacks.ActionListener
    public final void onAction() {
        // Kinds 5 and 7 have their own branches; every other kind falls to the time zone dialog
        // branch, which expects a WeatherClickListener target.
        switch (this.kind) {
            // Follows the ad holder's interstitial to its container's host, casts that host to
            // SplashActivity and opens the main screen.
            case 5:
                ((SplashActivity) ((ActivityContainer) ((InterstitialAd) ((AdHolder) this.target).ad).container).host).openMainScreen();
                return;
            // Resets the stopwatch: zeroes all time counters, sets the display to 00:00:00, clears
            // the laps and notifies the adapter so the list redraws empty, then disables the reset
            // and lap buttons.
            case 7:
                ((StopwatchFragment) this.target).startTime = 0L;
                ((StopwatchFragment) this.target).currentRunElapsed = 0L;
                ((StopwatchFragment) this.target).accumulatedTime = 0L;
                ((StopwatchFragment) this.target).totalElapsed = 0L;
                ((StopwatchFragment) this.target).seconds = 0;
                ((StopwatchFragment) this.target).minutes = 0;
                ((StopwatchFragment) this.target).millis = 0;
                ((StopwatchFragment) this.target).timerView.setText("00:00:00");
                ((StopwatchFragment) this.target).lapTimes.clear();
                ((StopwatchFragment) this.target).lapAdapter.notifyDataSetChanged();
                ((StopwatchFragment) this.target).resetButton.setEnabled(false);
                ((StopwatchFragment) this.target).lapButton.setEnabled(false);
                return;
            default:
                TimeZoneDialogFragment timeZoneDialogFragment = ((WeatherClickListener) this.target).fragment;
                // Builds a new dialog on every call and stores it on the fragment, replacing any
                // earlier one, so the later dialog.* calls act on this instance.
                Dialog dialog = new Dialog(timeZoneDialogFragment.requireActivity(), R.style.Theme_MaterialComponents_DayNight_NoActionBar);
                timeZoneDialogFragment.dialog = dialog;
                dialog.setContentView(R.layout.dialog_time_selecter);
                timeZoneDialogFragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timeZoneDialogFragment.dialog.getWindow().setStatusBarColor(timeZoneDialogFragment.getResources().getColor(R.color.mainColor));
                timeZoneDialogFragment.dialog.setCancelable(true);
                timeZoneDialogFragment.dialog.show();
                timeZoneDialogFragment.recyclerView = (RecyclerView) timeZoneDialogFragment.dialog.findViewById(R.id.recycler_view);
                timeZoneDialogFragment.searching = false;
                // New lists replace any previous ones, and the adapter below receives these same
                // list objects.
                timeZoneDialogFragment.zoneNames = new ArrayList();
                timeZoneDialogFragment.zoneDates = new ArrayList();
                timeZoneDialogFragment.zoneTimes = new ArrayList();
                // Gives zoneTable one row of four slots per zone id; only column 0 is filled here,
                // with the resolved id.
                timeZoneDialogFragment.zoneTable = (String[][]) Array.newInstance(String.class, timeZoneDialogFragment.zoneIds.length, 4);
                // Both formats use the default locale and are switched to each zone before
                // formatting. The date is captured once, so every row shows the same instant, for
                // example 3:07 PM in one zone and 11:07 AM in another under h:mm a.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, yyyy");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a");
                Date date = new Date();
                for (int i = 0; i < timeZoneDialogFragment.zoneIds.length; i++) {
                    // TimeZone.getTimeZone returns GMT for an unrecognised id, so that row shows
                    // GMT time and zoneTable stores GMT, while zoneNames keeps the raw id.
                    TimeZone timeZone = TimeZone.getTimeZone(timeZoneDialogFragment.zoneIds[i]);
                    simpleDateFormat.setTimeZone(timeZone);
                    simpleDateFormat2.setTimeZone(timeZone);
                    timeZoneDialogFragment.zoneTable[i][0] = timeZone.getID();
                    timeZoneDialogFragment.zoneNames.add(timeZoneDialogFragment.zoneIds[i]);
                    timeZoneDialogFragment.zoneDates.add(simpleDateFormat.format(date));
                    timeZoneDialogFragment.zoneTimes.add(simpleDateFormat2.format(date));
                }
                timeZoneDialogFragment.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                TimeZoneAdapter timeZoneAdapter = new TimeZoneAdapter(timeZoneDialogFragment.zoneTimes, timeZoneDialogFragment.zoneDates, timeZoneDialogFragment.zoneNames, timeZoneDialogFragment, 0);
                timeZoneDialogFragment.recyclerView.setAdapter(timeZoneAdapter);
                // Gives the root layout a WeatherClickListener of kind 1 and the search field a
                // ZoneSearchWatcher of kind 3, both bound to this fragment.
                timeZoneDialogFragment.dialog.findViewById(R.id.constMain).setOnClickListener(new WeatherClickListener(timeZoneDialogFragment, 1));
                ((EditText) timeZoneDialogFragment.dialog.findViewById(R.id.search_currency)).addTextChangedListener(new ZoneSearchWatcher(timeZoneDialogFragment, 3));
                return;
        }
    }
}
