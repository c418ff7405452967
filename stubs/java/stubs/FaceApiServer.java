package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the face API server the SDK calls (match, detect, the person and group database,
 * liveness transactions, packages and video uploads). A small HTTP server on 127.0.0.1 that keeps
 * its data in memory and computes every answer from the request; the faces in the pictures are
 * found with {@link FaceFinder}. Pure JDK plus org.json, so it runs under Robolectric and on a
 * plain JVM. Tests and the example start it with {@link #start(int)}; {@link #main(String[])}
 * starts it on its own.
 */
public final class FaceApiServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    private volatile Map<String, List<String>> lastHeaders = Collections.emptyMap();

    private FaceApiServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port to listen on, 0 for any free port
     * @return the running server
     * @throws IOException when the port cannot be bound
     */
    public static FaceApiServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "face-api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        FaceApiServer result = new FaceApiServer(http, executor);
        PersonDbHandler persons = new PersonDbHandler();
        result.route("/api/match", new MatchHandler());
        result.route("/api/detect", new DetectHandler());
        result.route("/api/persons", persons);
        result.route("/api/groups", persons);
        result.route("/api/search", persons);
        LivenessHandler liveness = new LivenessHandler(result.videos);
        result.route("/api/v2/liveness", liveness);
        result.route("/api/liveness", liveness);
        http.start();
        return result;
    }

    /**
     * The port the server listens on.
     *
     * @return the port
     */
    public int getPort() {
        return this.server.getAddress().getPort();
    }

    /**
     * Stops the server and its worker threads.
     */
    public void stop() {
        this.server.stop(0);
        this.executor.shutdownNow();
    }

    /**
     * The headers of the last request the server received.
     *
     * @return header values by name, names compared ignoring case
     */
    public Map<String, List<String>> lastHeaders() {
        return this.lastHeaders;
    }

    /**
     * The video bytes uploaded for a liveness transaction (or, without one, for a session id).
     *
     * @param transactionId the transactionId (or id) query value of the upload
     * @return the bytes as received, or null when nothing was uploaded under that id
     */
    public byte[] getVideo(String transactionId) {
        return this.videos.get(transactionId);
    }

    /**
     * Starts the server on its own and keeps it running until the process ends.
     *
     * @param args the port (default 8080)
     * @throws IOException when the port cannot be bound
     */
    public static void main(String[] args) throws IOException {
        FaceApiServer started = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Face API server stand-in listening on http://127.0.0.1:" + started.getPort());
    }

    /**
     * One endpoint group of the server.
     */
    interface Endpoint {
        /**
         * Answers one request.
         *
         * @param exchange the request
         * @throws Exception on any failure, answered with status 500
         */
        void handle(HttpExchange exchange) throws Exception;
    }

    private void route(String path, Endpoint endpoint) {
        this.server.createContext(path, exchange -> {
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(exchange.getRequestHeaders());
            this.lastHeaders = headers;
            try {
                endpoint.handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    /**
     * Reads the whole request body.
     *
     * @param exchange the request
     * @return the body bytes, empty when there is none
     * @throws IOException on a read failure
     */
    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /**
     * Reads the request body as a JSON object.
     *
     * @param exchange the request
     * @return the object, or null when the body is not a JSON object
     * @throws IOException on a read failure
     */
    static JSONObject readJson(HttpExchange exchange) throws IOException {
        return json(readBody(exchange));
    }

    /**
     * A request body read as a JSON object, or null when it is none.
     */
    static JSONObject json(byte[] body) {
        try {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The query parameters of a request, decoded.
     *
     * @param exchange the request
     * @return parameter names and values
     */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    /**
     * Sends a JSON answer.
     *
     * @param exchange the request
     * @param status the HTTP status
     * @param body the answer
     * @throws IOException on a write failure
     */
    static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends an answer; status 204 goes without a body.
     *
     * @param exchange the request
     * @param status the HTTP status
     * @param body the answer bytes
     * @throws IOException on a write failure
     */
    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (status == 204) {
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
