/*
 * Sets up a weather screen and chooses how to get a location before loading weather. With
 * fine-location permission and GPS enabled, it requests a location from the fused location client
 * and receives the result through an ActionCallback added as a success listener. With GPS off, it
 * runs WeatherTask if a saved city exists and otherwise opens the system location settings.
 * Without permission, it shows a custom dialog whose OK button is handled by PermissionOkListener.
 * onRequestPermissionsResult repeats the same GPS branching for request code 120, and the city
 * entry view is wired to CityButtonListener on every path.
 */
package app.screens;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.WorkSource;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.clock.ui.ActionCallback;
import app.weather.task.WeatherTask;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.LocationRequestCall;
import com.google.android.gms.internal.location.PriorityChecker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import worldclock.weatherwidget.app.free.R;

public class WeatherFragment extends Fragment {

    public String cityName;
    /**
     * Read but not assigned in this class. When null or empty, the GPS-off path opens location
     * settings instead of running WeatherTask.
     */
    public String savedCity;
    public String savedCountry;
    public Context context;
    public View rootView;
    public TextView addressView, updatedAtView, statusView, tempView,
            tempMinView, tempMaxView, sunriseView, sunsetView, windView, pressureView, humidityView;
    public EditText cityNameInput;
    public TextView cityEnterView;
    public LinearLayout infoRow1, infoRow2, infoRow3, infoRow4, infoRow5;
    public LocationManager locationManager;
    public FusedLocationProviderClient locationClient;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Read from a string resource on each onCreateView.
     */
    public String apiKey;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached so that onRequestPermissionsResult can still show its Toast.
        context = getContext();
        rootView = inflater.inflate(R.layout.activity_weather, container, false);
        apiKey = getContext().getString(R.string.api_key);
        addressView = rootView.findViewById(R.id.address);
        updatedAtView = rootView.findViewById(R.id.updated_at);
        statusView = rootView.findViewById(R.id.status);
        tempView = rootView.findViewById(R.id.temp);
        tempMinView = rootView.findViewById(R.id.temp_min);
        tempMaxView = rootView.findViewById(R.id.temp_max);
        sunriseView = rootView.findViewById(R.id.sunrise);
        sunsetView = rootView.findViewById(R.id.sunset);
        windView = rootView.findViewById(R.id.wind);
        pressureView = rootView.findViewById(R.id.pressure);
        humidityView = rootView.findViewById(R.id.humidity);
        cityNameInput = rootView.findViewById(R.id.city_name_editText);
        cityEnterView = rootView.findViewById(R.id.city_enter);
        infoRow1 = rootView.findViewById(R.id.linearlayout1);
        infoRow2 = rootView.findViewById(R.id.linearlayout2);
        infoRow3 = rootView.findViewById(R.id.linearlayout3);
        infoRow4 = rootView.findViewById(R.id.linearlayout4);
        infoRow5 = rootView.findViewById(R.id.linearlayout5);

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locationClient = new FusedLocationProviderClient(getActivity());
        // Only a PERMISSION_GRANTED result takes the location path; any other result shows the
        // permission dialog.
        int permissionState = app.compat.ContextHelper.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                requestLocationUpdate();
            } else {
                if (savedCity != null && !savedCity.isEmpty()) {
                    // Runs WeatherTask mode 1 with an empty argument array.
                    new WeatherTask(this, 1).execute(new String[0]);
                } else {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Inflated with a null root because the view is given to the dialog rather than
            // attached to a parent.
            View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_layout, null);
            TextView okButton = view.findViewById(R.id.ok_buttonID);
            builder.setView(view);
            Dialog dialog = builder.create();
            dialog.show();
            // The listener receives the dialog along with this fragment and is attached after the
            // dialog is shown.
            okButton.setOnClickListener(new PermissionOkListener(this, 3, dialog));
        }

        // Wired after the permission branches so that the city entry works whether or not location
        // is available.
        cityEnterView.setOnClickListener(new CityButtonListener(this, 4));

        return rootView;
    }

    public final void requestLocationUpdate() {
        // The same priority value, 100, is checked here and then passed into the request below.
        PriorityChecker.checkPriority(100);
        LocationRequest locationRequest = new LocationRequest(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, new WorkSource(null), null);

        TaskApiCall apiCall = new TaskApiCall();
        apiCall.remoteCall = new LocationRequestCall(locationRequest, 13, null);
        apiCall.methodKey = 2415;
        // Only a success listener is attached, so ActionCallback mode 6 runs only when the request
        // task succeeds.
        locationClient
                .doRequest(0, apiCall.build())
                .addOnSuccessListener(new ActionCallback(this, 6));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 120 with a non-empty result is handled, and both of the first two
        // results must be granted before the location path runs.
        if (requestCode == 120 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // This is the same GPS/city/settings branching as in onCreateView().
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    requestLocationUpdate();
                } else {
                    if (savedCity != null && !savedCity.isEmpty()) {
                        new WeatherTask(this, 1).execute(new String[0]);
                    } else {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
            } else {
                // Shown when either of the first two permissions is refused; no location or
                // weather request is made then.
                Toast.makeText(context, "Permissions Denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
