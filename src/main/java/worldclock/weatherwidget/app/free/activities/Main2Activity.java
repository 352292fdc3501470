/*
 * Main screen: four navigation buttons each replace the fragment container with a new instance of
 * their screen. On startup, API 33 and above ask for the notification permission and hand the
 * grant results to an ActionCallback of kind 0 built around this activity. Older versions open the
 * world clock screen straight away.
 */
package worldclock.weatherwidget.app.free.activities;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.clock.ui.ActionCallback;
import app.screens.StopwatchFragment;
import app.screens.TimeConverterFragment;
import app.screens.TimeZoneDialogFragment;
import app.screens.WeatherFragment;
import worldclock.weatherwidget.app.free.R;

public class Main2Activity extends FragmentActivity {
    /**
     * Request code that ties the permission result back to this request; results carrying any
     * other code are ignored.
     */
    public static final int NOTIFICATION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        findViewById(R.id.nav_stopwatch).setOnClickListener(v -> show(new StopwatchFragment()));
        findViewById(R.id.nav_converter).setOnClickListener(v -> show(new TimeConverterFragment()));
        findViewById(R.id.nav_weather).setOnClickListener(v -> show(new WeatherFragment()));
        findViewById(R.id.nav_world_clock).setOnClickListener(v -> show(new TimeZoneDialogFragment()));
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that there
        // is nothing to ask, so startup continues immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, NOTIFICATION_REQUEST);
        } else {
            continueAfterPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_REQUEST) {
            new ActionCallback(this, 0).onActivityResult(grantResults);
        }
    }

    /** Opens the world clock once the notification permission has been answered. */
    public void continueAfterPermission() {
        show(new TimeZoneDialogFragment());
    }

    public void show(Fragment screen) {
        // commitNow runs the transaction synchronously, so the new screen is in place when show
        // returns; each call replaces whatever screen the container held before.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commitNow();
    }
}
