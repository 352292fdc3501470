/*
 * Builds SplashActivity with the weather server running, waits until a countdown queued on the
 * background executor has run (or five seconds pass), then drains the main looper. It then prints
 * the visible view tree of the splash window and of any showing dialog, one line per text,
 * progress bar or web page.
 */
package worldclock.weatherwidget.app.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.injection.AppExecutors;
import weather.WeatherServer;
import worldclock.weatherwidget.app.free.activities.SplashActivity;

/** The start (see README): opens the launcher activity with the weather stand-in running and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.setProperty("weather.base.url", WeatherServer.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CountDownLatch settled = new CountDownLatch(1);
        AppExecutors.backgroundExecutor.execute(settled::countDown);
        // The await result is ignored, so the screen is printed even after a timeout.
        settled.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + splash.getLocalClassName());
        print(splash.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: consent form");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * This walks the tree depth first, so text appears in child order. A hidden view is skipped
     * together with all its children, and a visible leaf view of any other type prints nothing.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ProgressBar) {
            System.out.println("[progress]");
        } else if (view instanceof android.webkit.WebView) {
            System.out.println("[web page] " + shadowOf((android.webkit.WebView) view).getLastLoadData().data);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
