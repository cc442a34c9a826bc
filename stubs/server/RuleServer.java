// Stand-in for the tracking-rule server that EventTracker.fetchConfig asks (GET /v3/reyunCfg?value=<url-encoded
// JSON {appid, pid, cha, buy_id, buy_act}>): a small HTTP server on 127.0.0.1 that answers {"data": [rule, ...]}
// with the rules its data file (stubs/server/rule-data.json) holds for the asking project id ("pid"), or those
// under "*" for any other. A path other than /v3/reyunCfg, or a value that is not JSON, gets status 404.
// Run: java -cp target/classes:<gson jar> server.RuleServer [port] [data file]
package server;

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

public final class RuleServer {
    public static final String DEFAULT_DATA = "stubs/server/rule-data.json";

    private final HttpServer http;
    private final JsonObject rulesByPid;

    public RuleServer(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        rulesByPid = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("rules");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public RuleServer start() {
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
        String query = exchange.getRequestURI().getRawQuery();
        JsonObject answer = null;
        if (exchange.getRequestURI().getPath().equals("/v3/reyunCfg") && query != null && query.startsWith("value=")) {
            try {
                JsonObject request = JsonParser.parseString(
                        URLDecoder.decode(query.substring("value=".length()), StandardCharsets.UTF_8)).getAsJsonObject();
                String pid = request.has("pid") ? request.get("pid").getAsString() : "";
                answer = new JsonObject();
                answer.add("data", rulesByPid.has(pid) ? rulesByPid.get(pid) : rulesByPid.get("*"));
            } catch (RuntimeException e) {
                answer = null;
            }
        }
        JsonReply.send(exchange, answer == null ? 404 : 200, answer == null ? null : answer.toString());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8767;
        RuleServer server = new RuleServer(port, args.length > 1 ? args[1] : DEFAULT_DATA).start();
        System.out.println("rule server: " + server.baseUrl());
    }
}
