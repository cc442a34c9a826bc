// Stand-in for the weather data server that the app's client (WeatherManager, CityManager) calls: a small HTTP
// server on 127.0.0.1 that answers from a data file of observations per location (stubs/server/weather-data.json,
// shaped like the models in app/weather/model). Each answer is an ApiResponse {code, message, data}.
//   GET /v1/weather/{realtime|minutely|hourly|daily}?lng=&lat=  -> that part of the nearest location's data
//   GET /v1/geo/reverse?lng=&lat=                               -> the nearest location (name, adcode, lng, lat)
//   GET /v1/geo/search?name=                                    -> the location of that name
//   GET /v1/app/{part}                                          -> the app server's data (AppDataHandler)
// A location farther than 100 km from the asked point, or an unknown name, gets code 404.
// Run: java -cp target/classes:<gson jar> server.WeatherServer [port] [data file]
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServer {
    public static final String DEFAULT_DATA = "stubs/server/weather-data.json";
    private static final double MAX_KM = 100;

    private final HttpServer http;
    private final JsonArray locations;
    /** The app server's part (sign-in, tasks, red packets, video link, images) under /v1/app/. */
    public final AppDataHandler app;

    public WeatherServer(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        locations = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("locations");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        app = new AppDataHandler(AppDataHandler.DEFAULT_DATA);
        http.createContext("/v1/app/", app::handle);
    }

    public WeatherServer start() {
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        JsonObject location = path.equals("/v1/geo/search") ? byName(query.get("name")) : nearest(query);
        String part = path.startsWith("/v1/weather/") ? path.substring("/v1/weather/".length()) : null;
        if (location == null || (part != null && !location.has(part)) || (part == null && !path.startsWith("/v1/geo/"))) {
            answer.addProperty("code", 404);
            answer.addProperty("message", "no data for " + exchange.getRequestURI());
        } else {
            answer.addProperty("code", 0);
            answer.addProperty("message", "ok");
            if (part != null) {
                answer.add("data", location.get(part));
            } else {
                JsonObject city = new JsonObject();
                for (String key : new String[]{"name", "adcode", "lng", "lat"}) {
                    city.add(key, location.get(key));
                }
                answer.add("data", city);
            }
        }
        JsonReply.send(exchange, 200, answer.toString());
    }

    private JsonObject byName(String name) {
        for (JsonElement element : locations) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject nearest(Map<String, String> query) {
        JsonObject best = null;
        double bestKm = MAX_KM;
        try {
            double lng = Double.parseDouble(query.get("lng"));
            double lat = Double.parseDouble(query.get("lat"));
            for (JsonElement element : locations) {
                JsonObject location = element.getAsJsonObject();
                double km = distanceKm(lat, lng, location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
                if (km <= bestKm) {
                    bestKm = km;
                    best = location;
                }
            }
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
        return best;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        WeatherServer server = new WeatherServer(port, args.length > 1 ? args[1] : DEFAULT_DATA).start();
        System.out.println("weather server: " + server.baseUrl());
    }
}
