/*
 * Drives WeatherFragment inside Main2Activity against a local WeatherServer, whose address is set
 * as the "weather.base.url" system property once for the class. Weather is fetched off the main
 * thread, so await alternates sleeping with draining the main looper until a condition holds. One
 * test enters city names with GPS switched off. The other goes through the permission dialog and
 * request, then fetches by a last known location, with OneAddressGeocoder shadowing any Geocoder
 * the app creates.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.screens.WeatherFragment;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;
import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.activities.Main2Activity;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /** The Geocoder the app creates answers one address for any place. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.ROOT);
            // The single address line is just the coordinates joined by a comma, for example
            // "35.6,139.8" for the location used below.
            address.setAddressLine(0, latitude + "," + longitude);
            return List.of(address);
        }
    }

    Main2Activity activity;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("weather.base.url", WeatherServer.start());
    }

    static void await(BooleanSupplier done) throws Exception {
        // This tries at most 100 times, 50 ms apart, which is about five seconds. It never fails
        // by itself; the assertion that follows reports a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    WeatherFragment open() {
        // The activity is kept in a field so that tests can inspect the activities and permission
        // requests it starts.
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        activity.findViewById(R.id.nav_weather).performClick();
        return (WeatherFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void cityButtonWithGpsOffFetchesByNameOrOpensSettings() throws Exception {
        WeatherFragment fragment = open();
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled("gps", false);
        // With GPS off and an empty city field, the button opens the system location settings.
        fragment.cityEnterView.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The name is padded with spaces, and the request still returns Paris.
        fragment.cityNameInput.setText(" paris ");
        fragment.cityEnterView.performClick();
        await(() -> fragment.addressView.getText().length() > 0);
        assertEquals("Paris, FR", fragment.addressView.getText().toString());
        assertEquals("BROKEN CLOUDS", fragment.statusView.getText().toString());
        // Once the result is shown, the loader is hidden again.
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.loader).getVisibility());

        View error = fragment.rootView.findViewById(R.id.errorText);
        fragment.cityNameInput.setText("Atlantis");
        fragment.cityEnterView.performClick();
        // An unknown city shows the error view and hides the address.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, fragment.addressView.getVisibility());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void permissionDialogThenLocation() throws Exception {
        WeatherFragment fragment = open();
        // Opening the weather screen first shows the permission explanation dialog; OK closes it
        // and requests fine and coarse location.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_buttonID).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertEquals(120, request.requestCode);
        assertEquals(List.of(asked), List.of(request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // One granted result and one denied result together still count as denied.
        fragment.onRequestPermissionsResult(120, asked, new int[]{0, -1});
        assertEquals("Permissions Denied!", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions, enabling GPS and setting a last known location lets the
        // second callback fetch weather by coordinates.
        shadowOf(app).grantPermissions(asked);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled("gps", true);
        Location location = new Location("gps");
        location.setLatitude(35.6);
        location.setLongitude(139.8);
        shadowOf(locationManager).setLastKnownLocation("gps", location);
        fragment.onRequestPermissionsResult(120, asked, new int[]{0, 0});
        await(() -> fragment.addressView.getText().length() > 0);
        assertEquals("Tokyo, JP", fragment.addressView.getText().toString());

        // The last known location moves to latitude 48.9 before Paris is entered by name.
        location.setLatitude(48.9);
        shadowOf(locationManager).setLastKnownLocation("gps", location);
        fragment.cityNameInput.setText("Paris");
        fragment.cityEnterView.performClick();
        await(() -> fragment.addressView.getText().toString().startsWith("Paris"));
        assertEquals("Paris, FR", fragment.addressView.getText().toString());
        // savedCity ends up holding the latitude of the last known location as text, not the typed
        // city name.
        assertEquals("48.9", fragment.savedCity);
    }
}
