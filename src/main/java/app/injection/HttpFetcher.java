/*
 * Static helpers: a null check that throws NullPointerException, an API-level test for the
 * notification permission, and a blocking GET. The GET returns the response body as UTF-8 text, or
 * null.
 */
package app.injection;

import android.os.Build;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpFetcher {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /** POST_NOTIFICATIONS exists as a runtime permission from API 33. */
    public static boolean supportsNotificationPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** GET: the body, or null on a failure or a non-2xx answer. System property "weather.base.url" replaces the weather host. */
    public static String fetch(String url) {
        String base = System.getProperty("weather.base.url");
        if (base != null) {
            // Only the host prefix is swapped; the path and query stay, so the same request goes
            // to the replacement base.
            url = url.replace("https://api.openweathermap.org", base);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Integer division keeps the hundreds digit: 200 and 204 go on to read the body, while
            // 301 and 404 give null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any exception, from a malformed URL or from I/O, also ends in null.
            return null;
        }
    }
}
