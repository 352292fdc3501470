package app.weather.task;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.internal.ads.k8;

import java.util.concurrent.Future;

/** What WeatherTask type 0 needs to build a search ad URL and load it into webView. */
public final class AdLoadState {
    public final Context context;
    public final WebView webView;
    public final w_2 requestParams;
    public final Future adDataFuture;
    public final String base;
    public k8 adData;

    public AdLoadState(Context context, WebView webView, w_2 requestParams, Future adDataFuture, String base) {
        this.context = context;
        this.webView = webView;
        this.requestParams = requestParams;
        this.adDataFuture = adDataFuture;
        this.base = base;
    }

    public String baseUrl() {
        return base;
    }
}
