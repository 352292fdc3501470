// Stands in for the OpenWeatherMap current-weather API: GET /data/2.5/weather answered from cities.csv.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    /** Starts on a free port; returns the base URL (e.g. for the "weather.base.url" property). */
    public static String start() throws IOException {
        return start(0);
    }

    public static String start(int port) throws IOException {
        InputStream resource = WeatherServer.class.getResourceAsStream("cities.csv");
        List<String[]> cities = new ArrayList<>();
        try (InputStream in = resource != null ? resource : new FileInputStream("stubs/weather/cities.csv")) {
            // name,country,lat,lon,kelvin,min_kelvin,max_kelvin,pressure,humidity,wind_ms,description
            new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().skip(1).forEach(l -> cities.add(l.split(",")));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", exchange -> answer(exchange, cities));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    static void answer(HttpExchange exchange, List<String[]> cities) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int code = 200;
        String body;
        String[] city = null;
        try {
            // Any non-empty appid passes; OpenWeatherMap answers 401 for a key it does not know as
            // well.
            if (query.getOrDefault("appid", "").isEmpty()) {
                code = 401;
            } else if (query.containsKey("q")) {
                for (String[] c : cities) {
                    // The whole q must equal a city name, so a name followed by a comma and
                    // country code, which OpenWeatherMap accepts, finds nothing here and gives
                    // 404.
                    if (c[0].equalsIgnoreCase(query.get("q").trim())) {
                        city = c;
                    }
                }
            } else {
                // Coordinates get the weather of the nearest listed city by great-circle angle,
                // where OpenWeatherMap reports for the point itself.
                double lat = Math.toRadians(Double.parseDouble(query.get("lat")));
                double lon = Math.toRadians(Double.parseDouble(query.get("lon")));
                double best = Double.MAX_VALUE;
                for (String[] c : cities) {
                    double cLat = Math.toRadians(Double.parseDouble(c[2]));
                    double cLon = Math.toRadians(Double.parseDouble(c[3]));
                    double angle = Math.acos(Math.min(1, Math.sin(lat) * Math.sin(cLat) + Math.cos(lat) * Math.cos(cLat) * Math.cos(lon - cLon)));
                    if (angle < best) {
                        best = angle;
                        city = c;
                    }
                }
            }
        } catch (RuntimeException e) {
            code = 400;
        }
        if (code == 401) {
            body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
        } else if (code == 400) {
            body = "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}";
        } else if (city == null) {
            code = 404;
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            body = weather(city, query.getOrDefault("units", "standard"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String weather(String[] c, String units) {
        double lat = Double.parseDouble(c[2]);
        double lon = Double.parseDouble(c[3]);
        long now = System.currentTimeMillis() / 1000;
        // sunrise and sunset from the sun's declination on this day and the city's latitude and longitude
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (LocalDate.ofEpochDay(now / 86400).getDayOfYear() + 10) / 365));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(declination))))) / 15;
        long noon = now / 86400 * 86400 + Math.round((12 - lon / 15) * 3600);
        double wind = Double.parseDouble(c[9]) * (units.equals("imperial") ? 2.23694 : 1);
        // Only some of OpenWeatherMap's fields are sent (no id, icon, clouds or timezone), and
        // sunrise and sunset are a rough estimate.
        return String.format(Locale.ROOT, "{\"coord\":{\"lon\":%s,\"lat\":%s},\"weather\":[{\"description\":\"%s\"}],"
                + "\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":%s,\"humidity\":%s},"
                + "\"wind\":{\"speed\":%.2f},\"dt\":%d,\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},\"name\":\"%s\",\"cod\":200}",
                c[3], c[2], c[10], temperature(c[4], units), temperature(c[5], units), temperature(c[6], units), c[7], c[8],
                wind, now, c[1], noon - Math.round(halfDay * 3600), noon + Math.round(halfDay * 3600), c[0]);
    }

    static double temperature(String kelvin, String units) {
        double k = Double.parseDouble(kelvin);
        return units.equals("metric") ? k - 273.15 : units.equals("imperial") ? (k - 273.15) * 9 / 5 + 32 : k;
    }
}
