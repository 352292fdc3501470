/*
 * Exercises ActionRunnable, whose last int argument selects which job it runs and whose other
 * arguments change meaning with that job, together with WeatherTask's building of an ad query URL.
 * Each test builds the objects it needs, runs the job synchronously through run() (or execute()
 * for WeatherTask), and then checks the map, log, crash report or URL the job left behind.
 */
package app.ui;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;

import app.weather.task.AdLoadState;
import app.weather.task.WeatherTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdData;
import com.google.android.gms.internal.ads.CrashReporter;
import com.google.android.gms.internal.ads.EventLogger;
import com.google.android.gms.internal.ads.EventReporterImpl;
import com.google.android.gms.internal.ads.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.ReportEvent;
import com.google.android.gms.internal.ads.SearchAdRequestParams;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventMapRules() {
        EventReporterImpl reporter = new EventReporterImpl();
        reporter.baseParams.put("x", "1");
        Pair[] pairs = {Pair.create("action", "b"), Pair.create("", "v"), Pair.create("k", "")};
        // With no event, the reported map is the base parameters plus the pairs. A pair whose key
        // or value is empty is skipped, and the pair's "action" value "b" is what ends up in the
        // map.
        new ActionRunnable(pairs, reporter, null, "a", 6).run();
        assertEquals(Map.of("x", "1", "action", "b"), reporter.reported);
        // The base map itself is left unchanged, so later reports start from it again.
        assertEquals(Map.of("x", "1"), reporter.baseParams);
        ReportEvent event = new ReportEvent();
        new ActionRunnable(new Pair[] {Pair.create("k", "v")}, reporter, event, "a", 6).run();
        // With an event, the parameters go into the event's own map, and that same map object is
        // reported.
        assertSame(event.params, reporter.reported);
        // The event's map holds the action argument "a" and the pairs, but not the reporter's base
        // parameters.
        assertEquals(Map.of("action", "a", "k", "v"), event.params);
    }

    @Test
    public void toBeforeOfAndLoadErrorReport() {
        EventLogger handler = new EventLogger();
        ArrayDeque of = new ArrayDeque(), to = new ArrayDeque();
        new ActionRunnable(of, handler, new ReportEvent(), to, 5).run();
        // Although of is passed first, the log records "to" and its deque before "of" and its
        // deque.
        assertEquals(Arrays.asList("to", to, "of", of), handler.log);
        InterstitialAdLoadCallback callback = code -> { };
        // The callback does nothing. The interstitial load made with a blank ad unit id fails, and
        // the failure is caught and recorded by CrashReporter under the name
        // "InterstitialAd.load".
        new ActionRunnable(callback, context, " ", new AdRequest(), 4).run();
        assertEquals("InterstitialAd.load", CrashReporter.get(context).name);
        assertTrue(CrashReporter.get(context).error instanceof IllegalStateException);
    }

    @Test
    public void adQueryUrl() throws Exception {
        SearchAdRequestParams params = new SearchAdRequestParams();
        params.query = "a b";
        params.pubId = "pub";
        params.mappver = "7";
        params.extraParams = Map.of("k", "v");
        WebView web = new WebView(context);
        AdData data = new AdData(c -> c.getPackageName());
        AdLoadState state = new AdLoadState(context, web, params, CompletableFuture.completedFuture(data), "https://h/");
        // get waits up to five seconds for the background task, and the following idle lets its
        // main-thread step load the URL into the WebView.
        new WeatherTask(state).execute().get(5, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // The parameters are written in the order query, pubId, mappver, then the extra entries,
        // with the space encoded as %20.
        String query = "query=a%20b&pubId=pub&mappver=7&k=v";
        // The query follows a '#' after the base URL, and ad_data is appended last, taken from the
        // completed AdData, which here supplies the package name.
        assertEquals("https://h/#" + query + "&ad_data=" + context.getPackageName(), shadowOf(web).getLastLoadedUrl());
        // The future never completes: after 1000 ms the URL is built without ad data.
        state = new AdLoadState(context, null, params, new CompletableFuture<>(), "u");
        // With a null WebView nothing is loaded, and the built URL comes back as the task's
        // result.
        assertEquals("u#" + query, new WeatherTask(state).execute().get(5, SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
