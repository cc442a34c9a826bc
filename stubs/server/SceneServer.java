// Stand-in for the scene server that the popup scenes report to (ScenePresenter.baseUrl, the setting
// sceneServer): answers POST /app/r_report on 127.0.0.1, keeping each reported value in memory. It also takes the
// ad click reports (the setting adReportUrl, /ad/click), keeping the query of each.
// Run: java -cp target/classes server.SceneServer [port]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SceneServer {
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    public SceneServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/r_report", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int code = -1;
            for (String pair : body.split("&")) {
                if (pair.startsWith("value=")) {
                    reports.add(URLDecoder.decode(pair.substring(6), "UTF-8"));
                    code = 0;
                }
            }
            JsonReply.send(exchange, 200, "{\"code\":" + code + "}");
        });
        http.createContext("/ad/click", exchange -> {
            reports.add(exchange.getRequestURI().getRawQuery());
            JsonReply.send(exchange, 200, "{\"code\":0}");
        });
    }

    public SceneServer start() {
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SceneServer server = new SceneServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766).start();
        System.out.println("scene server on " + server.baseUrl());
    }
}
