/*
 * Runs one of three jobs chosen by taskType, each split across AsyncTask's onPreExecute and
 * onPostExecute on the main thread and doInBackground on a worker thread. Type 0 waits briefly for
 * ad data, builds a query from the ad request parameters and loads the resulting URL into the ad
 * state's WebView. Type 1 asks the OpenWeatherMap current-weather endpoint about the fragment's
 * city or coordinates, then fills and reveals the fragment's views or shows its error text. Any
 * other type fetches weather for each widget city in turn and saves the temperatures and
 * descriptions as strings in the widget's preferences. Data reaches onPostExecute through the
 * returned result and through fields written on target.
 */
package app.weather.task;

import logging.ErrorLogger;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import app.injection.HttpFetcher;
import app.screens.WeatherFragment;

import com.google.android.gms.internal.ads.AdData;
import com.google.android.gms.internal.ads.AdDataException;
import com.google.android.gms.internal.ads.AdSetting;
import com.google.android.gms.internal.ads.SearchAdRequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import worldclock.weatherwidget.app.free.R;
import worldclock.weatherwidget.app.free.widget.WidgetProvider;

public final class WeatherTask extends AsyncTask {
    /**
     * Its runtime type must match taskType: AdLoadState for 0, WeatherFragment for 1,
     * WidgetProvider otherwise, because every callback casts it without checking, so a mismatched
     * pair fails with ClassCastException.
     */
    public final Object target;
    // 0: ad query URL, 1: weather for the fragment, otherwise: weather for every widget city
    public final int taskType;

    /**
     * The caller picks the job; nothing here checks that target suits taskType.
     */
    public WeatherTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Fixes the job to type 0, so an ad state can never be paired with a weather job through this
     * path.
     */
    public WeatherTask(AdLoadState adLoadState) {
        this.taskType = 0;
        this.target = adLoadState;
    }

    /**
     * Only type 1 touches views before the fetch; the other types just defer to the superclass.
     */
    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 1:
                super.onPreExecute();
                // Hides every data view and shows the loader so no stale values from an earlier
                // run stay on screen while the request runs.
                WeatherFragment weatherFragment = (WeatherFragment) this.target;
                weatherFragment.rootView.findViewById(R.id.loader).setVisibility(View.VISIBLE);
                weatherFragment.addressView.setVisibility(View.GONE);
                weatherFragment.updatedAtView.setVisibility(View.GONE);
                weatherFragment.cityEnterView.setVisibility(View.GONE);
                weatherFragment.addressView.setVisibility(View.GONE);
                weatherFragment.statusView.setVisibility(View.GONE);
                weatherFragment.tempView.setVisibility(View.GONE);
                weatherFragment.tempMinView.setVisibility(View.GONE);
                weatherFragment.tempMaxView.setVisibility(View.GONE);
                weatherFragment.sunriseView.setVisibility(View.GONE);
                weatherFragment.sunsetView.setVisibility(View.GONE);
                weatherFragment.windView.setVisibility(View.GONE);
                weatherFragment.pressureView.setVisibility(View.GONE);
                weatherFragment.humidityView.setVisibility(View.GONE);
                weatherFragment.cityNameInput.setVisibility(View.GONE);
                weatherFragment.infoRow1.setVisibility(View.GONE);
                weatherFragment.infoRow2.setVisibility(View.GONE);
                weatherFragment.infoRow3.setVisibility(View.GONE);
                weatherFragment.infoRow4.setVisibility(View.GONE);
                weatherFragment.infoRow5.setVisibility(View.GONE);
                // The error text is hidden too, so an error shown by a previous failed run does
                // not linger beside the loader.
                weatherFragment.rootView.findViewById(R.id.errorText).setVisibility(View.GONE);
                return;
            case 2:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Runs off the main thread, so it builds strings and does network calls only; all view changes
     * wait for onPostExecute.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                AdLoadState adLoadState = (AdLoadState) this.target;
                try {
                    // Waits at most one second for the ad data; on timeout, interruption or
                    // failure the field keeps its previous value and the URI is built without
                    // signals.
                    adLoadState.adData = (AdData) adLoadState.adDataFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    ErrorLogger.error("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) AdSetting.SEARCH_AD_PATH.get());
                SearchAdRequestParams requestParams = adLoadState.requestParams;
                builder.appendQueryParameter("query", (String) requestParams.query);
                builder.appendQueryParameter("pubId", (String) requestParams.pubId);
                builder.appendQueryParameter("mappver", (String) requestParams.mappver);
                // Every extra parameter is added after the fixed ones, so a key that repeats
                // query, pubId or mappver appears twice in the query rather than replacing it.
                Map map = (Map) requestParams.extraParams;
                for (String key : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                Uri build = builder.build();
                AdData adData = adLoadState.adData;
                if (adData != null) {
                    try {
                        // Only reached when adData is present. If this throws AdDataException,
                        // build keeps the URI without ad data.
                        build = AdData.appendSignals(build, adData.source.getSignals(adLoadState.context));
                    } catch (AdDataException e) {
                        ErrorLogger.error("Unable to process ad data", e);
                    }
                }
                // The encoded query goes after a '#', so it travels as the URL fragment; for base
                // URL B and query query=x&pubId=y the result is B#query=x&pubId=y.
                return adLoadState.baseUrl() + "#" + build.getEncodedQuery();
            case 1:
                WeatherFragment weatherFragment = (WeatherFragment) this.target;
                String lastValue = weatherFragment.cityName;
                StringBuilder sb = new StringBuilder();
                // With no city name the request goes by coordinates: savedCity is sent as lat and
                // savedCountry as lon. Otherwise the name is sent as q. In both cases lastValue
                // supplies the last value.
                if (lastValue == null) {
                    sb.append("https://api.openweathermap.org/data/2.5/weather?lat=");
                    sb.append(weatherFragment.savedCity);
                    sb.append("&lon=");
                    lastValue = weatherFragment.savedCountry;
                } else {
                    sb.append("https://api.openweathermap.org/data/2.5/weather?q=");
                }
                // Only lastValue is encoded; savedCity is appended raw. For coordinates 51.5 and
                // -0.12 this yields weather?lat=51.5&lon=-0.12&units=metric&appid=key, and for the
                // city name New York it yields weather?q=New%20York&units=metric&appid=key.
                sb.append(Uri.encode(lastValue));
                sb.append("&units=metric&appid=");
                sb.append(weatherFragment.apiKey);
                // The fetched body, or whatever the fetcher gives on failure, is handed to
                // onPostExecute unchanged as the result.
                return HttpFetcher.fetch(sb.toString());
            default:
                ArrayList responses = new ArrayList();
                int index = 0;
                // Cities are fetched one after another, so the response list keeps the same order
                // as cityNames and index i in both refers to the same city.
                while (true) {
                    WidgetProvider widgetProvider = (WidgetProvider) this.target;
                    if (index >= widgetProvider.cityNames.size()) {
                        return responses;
                    }
                    // Each response is added even if the fetch gave nothing, which keeps the
                    // positions aligned for the check in onPostExecute.
                    responses.add(HttpFetcher.fetch("https://api.openweathermap.org/data/2.5/weather?q=" + Uri.encode((String) widgetProvider.cityNames.get(index)) + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY"));
                    index++;
                }
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned, so it is the only place the
     * views and widget state are changed after the fetch.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0:
                String url = (String) result;
                WebView webView = ((AdLoadState) this.target).webView;
                // Loads nothing when the state has no WebView, leaving the ad area as it was.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                return;
            case 1:
                String response = (String) result;
                WeatherFragment weatherFragment = (WeatherFragment) this.target;
                // A null response and a JSONException both end at the error view below, so the
                // loader is always hidden either way.
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONObject main = json.getJSONObject("main");
                        JSONObject sys = json.getJSONObject("sys");
                        JSONObject wind = json.getJSONObject("wind");
                        // Only the first entry of the weather array supplies the description; a
                        // response with an empty array throws and shows the error view.
                        JSONObject weather = json.getJSONArray("weather").getJSONObject(0);
                        // The API gives seconds since the epoch while Date takes milliseconds,
                        // hence the factor of 1000: a dt of 60 becomes 60000 ms. The text is
                        // formatted in the device's default time zone.
                        long updatedAt = json.getLong("dt");
                        String updatedAtText = "Updated at: " + new SimpleDateFormat("dd/MM/yyyy hh:mm a",
                                Locale.ENGLISH).format(new Date(updatedAt * 1000L));
                        String temp = main.getString("temp") + "\u00b0C";
                        String tempMin = "Min Temp: " + main.getString("temp_min") + "\u00b0C";
                        String tempMax = "Max Temp: " + main.getString("temp_max") + "\u00b0C";
                        String pressure = main.getString("pressure");
                        String humidity = main.getString("humidity");
                        long sunrise = sys.getLong("sunrise");
                        long sunset = sys.getLong("sunset");
                        String windSpeed = wind.getString("speed");
                        String description = weather.getString("description");
                        // Reading name and country before any setText call means a missing key
                        // throws before any view is changed, so a bad response never leaves the
                        // screen half updated.
                        String address = json.getString("name") + ", " + sys.getString("country");
                        weatherFragment.addressView.setText(address);
                        weatherFragment.updatedAtView.setText(updatedAtText);
                        weatherFragment.statusView.setText(description.toUpperCase());
                        weatherFragment.tempView.setText(temp);
                        weatherFragment.tempMinView.setText(tempMin);
                        weatherFragment.tempMaxView.setText(tempMax);
                        weatherFragment.sunriseView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                                .format(new Date(sunrise * 1000L)));
                        weatherFragment.sunsetView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                                .format(new Date(sunset * 1000L)));
                        weatherFragment.windView.setText(windSpeed);
                        weatherFragment.pressureView.setText(pressure);
                        weatherFragment.humidityView.setText(humidity);
                        // The reveal runs only after every text is set, undoing the hiding done in
                        // onPreExecute.
                        weatherFragment.rootView.findViewById(R.id.loader).setVisibility(View.GONE);
                        weatherFragment.addressView.setVisibility(View.VISIBLE);
                        weatherFragment.updatedAtView.setVisibility(View.VISIBLE);
                        weatherFragment.cityEnterView.setVisibility(View.VISIBLE);
                        weatherFragment.addressView.setVisibility(View.VISIBLE);
                        weatherFragment.statusView.setVisibility(View.VISIBLE);
                        weatherFragment.tempView.setVisibility(View.VISIBLE);
                        weatherFragment.tempMinView.setVisibility(View.VISIBLE);
                        weatherFragment.tempMaxView.setVisibility(View.VISIBLE);
                        weatherFragment.sunriseView.setVisibility(View.VISIBLE);
                        weatherFragment.sunsetView.setVisibility(View.VISIBLE);
                        weatherFragment.windView.setVisibility(View.VISIBLE);
                        weatherFragment.pressureView.setVisibility(View.VISIBLE);
                        weatherFragment.humidityView.setVisibility(View.VISIBLE);
                        weatherFragment.cityNameInput.setVisibility(View.VISIBLE);
                        weatherFragment.infoRow1.setVisibility(View.VISIBLE);
                        weatherFragment.infoRow2.setVisibility(View.VISIBLE);
                        weatherFragment.infoRow3.setVisibility(View.VISIBLE);
                        weatherFragment.infoRow4.setVisibility(View.VISIBLE);
                        weatherFragment.infoRow5.setVisibility(View.VISIBLE);
                        return;
                    } catch (JSONException e) {
                        // an unparsable response shows the error view below
                    }
                }
                // Reached for a null response or any missing or mistyped JSON field; the data
                // views stay hidden from onPreExecute and only the error text is shown.
                weatherFragment.rootView.findViewById(R.id.loader).setVisibility(View.GONE);
                weatherFragment.rootView.findViewById(R.id.errorText).setVisibility(View.VISIBLE);
                return;
            default:
                List list = (List) result;
                WidgetProvider widgetProvider = (WidgetProvider) this.target;
                // Both lists are replaced before the check, so after a failed run the widget holds
                // empty lists while its saved preferences keep the last good values.
                widgetProvider.temperatures = new ArrayList<>();
                widgetProvider.descriptions = new ArrayList<>();
                // A null result, a failed fetch for any city, stores nothing.
                if (list != null && list.size() > 0 && !list.contains(null)) {
                    try {
                        for (int i = 0; i < list.size(); i++) {
                            // If any city's JSON fails to parse, the loop stops with partial
                            // lists, and the preference writes below are skipped, because they
                            // come after the loop.
                            JSONObject json = new JSONObject((String) list.get(i));
                            JSONObject main = json.getJSONObject("main");
                            JSONObject weather = json.getJSONArray("weather").getJSONObject(0);
                            widgetProvider.temperatures.add(main.getString("temp") + "\u00b0C");
                            widgetProvider.descriptions.add(weather.getString("description"));
                        }
                        // The lists are stored in List.toString form, so two cities give a string
                        // such as [21.5°C, 18°C], and descriptions follow the same order as
                        // cityNames.
                        widgetProvider.preferences.edit().putString("tempall", widgetProvider.temperatures.toString())
                                .apply();
                        widgetProvider.preferences.edit().putString("description", widgetProvider.descriptions.toString())
                                .apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
