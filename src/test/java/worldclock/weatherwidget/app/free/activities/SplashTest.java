/*
 * Covers the consent flow on SplashActivity. On first start the consent form shows over a progress
 * bar; answering it stores a status in the "consent" preferences and reveals the start text, which
 * opens Main2Activity. A stored status skips the form, and a form that cannot be loaded, or is
 * shown twice, still reveals the start text. The class also checks that the background executor
 * runs nested tasks inline, and how Main2Activity handles the notification permission. settle lets
 * background and main-thread work hand off to each other before assertions run.
 */
package worldclock.weatherwidget.app.free.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.billing.ConsentLoadFailureListener;
import app.billing.ConsentUpdateListener;
import app.injection.AppExecutors;
import app.injection.SheetHelper;
import app.injection.WebBridge;
import app.screens.TimeZoneDialogFragment;
import consent.ConsentStatusStore;
import support.ConsentManager;
import worldclock.weatherwidget.app.free.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static void settle() throws InterruptedException {
        // Two rounds are run because background work may post to the main thread, which in turn
        // may queue more background work.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            AppExecutors.backgroundExecutor.execute(done::countDown);
            // Waiting for a countdown queued on the executor bounds each round at five seconds and
            // fails the test if the executor never reaches it.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int status() {
        // This returns 0 while no consent status has been stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE).getInt("consent_status", 0);
    }

    @Test
    public void firstStartShowsTheFormThenTheStartTextLeadsToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, splash.binding.progressBar.getVisibility());
        assertEquals(View.GONE, splash.binding.startText.getVisibility());
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        WebBridge page = splash.consentManager.form.webView;
        // The form page is told it was presented by evaluating this script.
        assertEquals("UMP_messagePresented();", shadowOf(page).getLastEvaluatedJavascript());

        // Answering "accept" through the page's bridge stores status 3, closes the form and swaps
        // the progress bar for the start text.
        page.bridge.onConsentAnswer("accept");
        settle();
        assertEquals(3, status());
        assertFalse(form.isShowing());
        assertEquals(View.VISIBLE, splash.binding.startText.getVisibility());
        assertEquals(View.GONE, splash.binding.progressBar.getVisibility());

        splash.binding.startText.performClick();
        assertEquals(Main2Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Clicking the start text launches Main2Activity and finishes the splash screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartShowsTheStartTextAtOnce() throws Exception {
        // commit writes synchronously, so the stored status is already in place when the activity
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).edit().putInt("consent_status", 3).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, splash.binding.startText.getVisibility());
        // No dialog was ever created, not just none showing.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFormThatCannotBeMadeOrIsShownTwiceStillRevealsTheStartText() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        settle();
        // A separate Application wrapping the splash context, rather than the running application,
        // is given to ConsentStatusStore.
        Application notTheApp = new Application() {
            {
                attachBaseContext(splash.getApplicationContext());
            }
        };
        // Loading with a null argument and a failure listener still ends with the start text
        // shown.
        new ConsentStatusStore(notTheApp).loadForm(null, new ConsentLoadFailureListener(new SheetHelper(splash, 0)));
        settle();
        assertEquals(View.VISIBLE, splash.binding.startText.getVisibility());

        // The start text is hidden again before the second case.
        splash.binding.startText.setVisibility(View.GONE);
        ConsentManager manager = splash.consentManager;
        // Calling the update listener a second time with the existing form leads to status 2 and a
        // new dialog, distinct from the first one shown.
        new ConsentUpdateListener(manager, new SheetHelper(splash, 0)).onConsentInfoUpdated(manager.form);
        settle();
        assertEquals(2, status());
        assertNotSame(ShadowDialog.getShownDialogs().get(0), ShadowDialog.getLatestDialog());
    }

    @Test
    public void taskExecutorRunsNestedTasksInlineOnItsOwnThread() throws Exception {
        StringBuilder order = new StringBuilder();
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.backgroundExecutor.execute(() -> {
            // The inner task's text lands before "outer", so it ran inline on the executor's
            // thread rather than being queued behind the task that submitted it.
            AppExecutors.backgroundExecutor.execute(() -> order.append("inner "));
            order.append("outer");
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("inner outer", order.toString());
    }

    @Test
    public void mainScreenAnswersTheNotificationPermissionThenOpensTheWorldClock() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        String permission = "android.permission.POST_NOTIFICATIONS";
        // The notification permission is requested as soon as the main screen is created.
        assertArrayEquals(new String[]{permission}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        // A denied result shows the denial toast, spelled exactly as the app spells it.
        main.onRequestPermissionsResult(Main2Activity.NOTIFICATION_REQUEST, new String[]{permission}, new int[]{-1});
        assertEquals("Permssion Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // A granted result shows a toast and puts the world clock fragment in the container.
        main.onRequestPermissionsResult(Main2Activity.NOTIFICATION_REQUEST, new String[]{permission}, new int[]{0});
        assertEquals("Permssion Granted", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof TimeZoneDialogFragment);
    }
}
