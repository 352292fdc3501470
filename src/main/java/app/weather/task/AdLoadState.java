/*
 * Bundles the inputs a type 0 WeatherTask needs to build a search ad URL and load it into a
 * WebView: the context, the target view, the request parameters, a pending ad data result and a
 * base string. Every field is fixed at construction except adData, which starts null and is the
 * only one that can be assigned later.
 */
package app.weather.task;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.AdData;
import com.google.android.gms.internal.ads.SearchAdRequestParams;

import java.util.concurrent.Future;

/** What WeatherTask type 0 needs to build a search ad URL and load it into webView. */
public final class AdLoadState {
    public final Context context;
    public final WebView webView;
    public final SearchAdRequestParams requestParams;
    public final Future adDataFuture;
    public final String base;
    public AdData adData;

    public AdLoadState(Context context, WebView webView, SearchAdRequestParams requestParams, Future adDataFuture, String base) {
        this.context = context;
        this.webView = webView;
        this.requestParams = requestParams;
        this.adDataFuture = adDataFuture;
        this.base = base;
    }

    /**
     * Returns the base string given to the constructor, unchanged.
     */
    public String baseUrl() {
        return base;
    }
}
