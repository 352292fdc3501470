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

import androidx.appcompat.widget.w_2;

import app.weather.task.AdLoadState;
import app.weather.task.WeatherTask;

import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.bb0;
import com.google.android.gms.internal.ads.hb0;
import com.google.android.gms.internal.ads.k8;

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
        hb0 reporter = new hb0();
        reporter.a.put("x", "1");
        Pair[] pairs = {Pair.create("action", "b"), Pair.create("", "v"), Pair.create("k", "")};
        new ActionRunnable(pairs, reporter, null, "a", 6).run();
        assertEquals(Map.of("x", "1", "action", "b"), reporter.reported);
        assertEquals(Map.of("x", "1"), reporter.a);
        bb0 event = new bb0();
        new ActionRunnable(new Pair[] {Pair.create("k", "v")}, reporter, event, "a", 6).run();
        assertSame(event.a, reporter.reported);
        assertEquals(Map.of("action", "a", "k", "v"), event.a);
    }

    @Test
    public void toBeforeOfAndLoadErrorReport() {
        g3.j_2 handler = new g3.j_2();
        ArrayDeque of = new ArrayDeque(), to = new ArrayDeque();
        new ActionRunnable(of, handler, new bb0(), to, 5).run();
        assertEquals(Arrays.asList("to", to, "of", of), handler.log);
        u2.a_2 callback = code -> { };
        new ActionRunnable(callback, context, " ", new s2.f_2(), 4).run();
        assertEquals("InterstitialAd.load", ao.a(context).name);
        assertTrue(ao.a(context).error instanceof IllegalStateException);
    }

    @Test
    public void adQueryUrl() throws Exception {
        w_2 params = new w_2();
        params.f = "a b";
        params.d = "pub";
        params.h = "7";
        params.e = Map.of("k", "v");
        WebView web = new WebView(context);
        k8 data = new k8(c -> c.getPackageName());
        AdLoadState state = new AdLoadState(context, web, params, CompletableFuture.completedFuture(data), "https://h/");
        new WeatherTask(state).execute().get(5, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        String query = "query=a%20b&pubId=pub&mappver=7&k=v";
        assertEquals("https://h/#" + query + "&ad_data=" + context.getPackageName(), shadowOf(web).getLastLoadedUrl());
        // The future never completes: after 1000 ms the URL is built without ad data.
        state = new AdLoadState(context, null, params, new CompletableFuture<>(), "u");
        assertEquals("u#" + query, new WeatherTask(state).execute().get(5, SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
