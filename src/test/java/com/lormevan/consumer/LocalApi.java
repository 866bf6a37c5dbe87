package com.lormevan.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app's API on 127.0.0.1:8080 (where src/main/assets/urls/baseUrls.json points it) for the job tests:
 * a test registers a JSON body per path, starts it before and stops it after, and reads the requests it got.
 * Paths with no body answer 404.
 */
public final class LocalApi {

    /** A request the app sent. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Answers requests to path with the JSON; a path with "?part" answers only the requests whose query holds part. */
    public LocalApi respond(String path, String json) {
        bodies.put(path, json);
        return this;
    }

    /** Answers requests to path with the JSON under an HTTP status, such as the server's refusal (400). */
    public LocalApi respond(String path, int status, String json) {
        statuses.put(path, status);
        return respond(path, json);
    }

    /** Answers requests to path with the file src/test/resources/api/NAME. */
    public LocalApi respondFile(String path, String name) throws IOException {
        try (InputStream in = LocalApi.class.getResourceAsStream("/api/" + name)) {
            return respond(path, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Waits up to two minutes for the port, which another test run on this machine may hold. */
    public LocalApi start() throws IOException, InterruptedException {
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
            } catch (BindException e) {
                if (i == 240) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        server.createContext("/", this::answer);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Request(exchange.getRequestMethod(), path, query, body));
        String json = bodies.get(path);
        for (Map.Entry<String, String> e : bodies.entrySet()) {
            if (query != null && e.getKey().startsWith(path + "?") && query.contains(e.getKey().substring(path.length() + 1))) {
                json = e.getValue();
            }
        }
        byte[] out = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : statuses.getOrDefault(path, 200), out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the main looper, letting the app's background threads work, until the condition holds (ten seconds at most). */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    /** Waits, as {@link #until} does, for the app to ask for path; returns the first such request, or null. */
    public Request await(String path) throws InterruptedException {
        until(() -> requests.stream().anyMatch(request -> request.path.equals(path)));
        return requests.stream().filter(request -> request.path.equals(path)).findFirst().orElse(null);
    }
}
