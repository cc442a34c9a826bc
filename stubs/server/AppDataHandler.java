// Stand-in for the app's own server (sign-in, tasks, red-packet list and countdown, the weather video link, image
// sort lists): answers on the weather replacement server's loopback port from a data file (stubs/server/app-data.json).
//   GET /v1/app/{part}  -> ApiResponse {code 0, data: the file's entry of that name}, or code 404 when it has none
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AppDataHandler {
    public static final String DEFAULT_DATA = "stubs/server/app-data.json";

    /** The entries served, by part name. */
    public final JsonObject data;

    public AppDataHandler(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public void handle(HttpExchange exchange) throws IOException {
        String part = exchange.getRequestURI().getPath().substring("/v1/app/".length());
        JsonObject answer = new JsonObject();
        if (data.has(part)) {
            answer.addProperty("code", 0);
            answer.addProperty("message", "ok");
            answer.add("data", data.get(part));
        } else {
            answer.addProperty("code", 404);
            answer.addProperty("message", "no data for " + part);
        }
        JsonReply.send(exchange, 200, answer.toString());
    }
}
