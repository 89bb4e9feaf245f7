// API stand-in server: the app's HTTP API on com.sun.net.httpserver, state in memory, seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Start by hand: {@code mvn -q compile exec:exec -Dexec.executable=java "-Dexec.args=-cp %classpath server.ApiServer 8090"};
 * in a test: {@code ApiServer.start(0)} returns the port it took.
 */
public class ApiServer {
    /** Every screen area's endpoints: one line per area. */
    private static final Api[] AREAS = {
            new FileApi(),
            new SignApi(),
            new UserApi(),
            new ChatApi(),
            new UserInfoApi(),
            new UserCenterApi(),
            new LoginApi(),
            new HallApi(),
            new MainExtrasApi(),
    };

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The server started last in this class loader (tests reach its state through it). */
    public static volatile ApiServer instance;

    /** The seed file as read at start; each area takes its own part of it. */
    public final JsonObject seed;
    /** Users by id (8 characters), each with its fields (seed "users"). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Stored files by key, served at files/KEY. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Tokens that the upload address accepts. */
    final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, Api.Route> routes = new HashMap<>();
    private final HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts a server on the port (0: a free one) and returns the port. */
    public static int start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        instance = server;
        return server.http.getAddress().getPort();
    }

    private ApiServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsString(), user.getAsJsonObject().deepCopy());
        }
        for (Api area : AREAS) area.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Answers PATH (no leading '/'); a first path segment ending in '/' answers every path below it. */
    public void route(String path, Api.Route route) {
        routes.put(path, route);
    }

    // --- answers -------------------------------------------------------------------------------

    /** BaseBean success: {code:1, msg:"ok", data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = envelope(1, "ok");
        answer.put("data", data);
        return answer;
    }

    /** BaseListBean success: {code:1, msg:"ok", rows}. */
    public static Map<String, Object> rows(Object rows) {
        Map<String, Object> answer = envelope(1, "ok");
        answer.put("rows", rows);
        return answer;
    }

    /** Success with a message for the caller to show: {code:1, msg}. */
    public static Map<String, Object> done(String msg) {
        return envelope(1, msg);
    }

    /** A failed answer: {code:0, msg}. */
    public static Map<String, Object> fail(String msg) {
        return envelope(0, msg);
    }

    /** Thrown by a route to answer {code, msg} at once. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    // --- users, tokens, files ------------------------------------------------------------------

    /** Issues a sign-in token for the user: its first 8 characters are the user's id. */
    public synchronized String issueToken(String userId) {
        String token = userId + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public synchronized JsonObject userOfToken(String token) {
        return users.get(tokens.get(token));
    }

    /** Adds a user with the next free 8-digit id and returns it. */
    public synchronized JsonObject newUser() {
        long max = 10000000;
        for (String id : users.keySet()) max = Math.max(max, Long.parseLong(id));
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(max + 1));
        users.put(String.valueOf(max + 1), user);
        return user;
    }

    // --- dispatch ------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(this, exchange);
            Api.Route route = routes.getOrDefault(call.path, routes.get(call.path.substring(0, call.path.indexOf('/') + 1)));
            Object answer = null;
            if (route != null) synchronized (this) {
                try {
                    answer = route.answer(call);
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage());
                }
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", ("nothing at " + call.path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(call.path), (byte[]) answer);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
