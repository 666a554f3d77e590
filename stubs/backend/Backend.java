package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers, which can't be had: a small HTTP server on localhost that
 * answers the endpoints the app calls. It stores what is posted, answers reads from what it stores
 * and validates what it is sent. It starts empty but for the data a fresh server would hold, kept
 * as plain JSON files in stubs/backend/data. Each area's endpoints are in its own *Routes class.
 * res/xml/remote_config.xml points the app's base URLs at {@link #BASE}. The hosts the code names itself
 * (cms.example, cms.app.example, the weather and geocoding hosts) reach it through the run's hosts file
 * (stubs/backend/hosts) on ports 80 and 443; 443 speaks TLS with the stand-in certificate that
 * build/prepare.sh makes in target/ and the run trusts.
 */
public final class Backend {
    public static final int PORT = 18080;
    public static final String BASE = "http://localhost:" + PORT + "/";

    private static Backend running;

    /** The stand-in certificate for the named hosts, made by build/prepare.sh. */
    static final Path KEY_STORE = Paths.get("target/backend-keystore.p12");
    static final String STORE_PASSWORD = "changeit";

    private final HttpServer server;
    private final List<HttpServer> named = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    final Gson gson = new Gson();

    /** Starts the server once for this class loader and returns it, emptied to its fresh state. */
    public static synchronized Backend start() {
        if (running == null) {
            running = new Backend();
        }
        running.reset();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stopAll();
            running = null;
        }
    }

    private Backend() {
        server = bind();
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        route("POST", "/__shutdown", req -> {
            new Thread(() -> { // not under this server's lock, which start() takes after the class's
                synchronized (Backend.class) {
                    if (running == this) {
                        running = null;
                    }
                }
                stopAll();
            }).start();
            return ok(null);
        });
        server.start();
        listenNamed(server.getExecutor());
    }

    private void stopAll() {
        server.stop(0);
        named.forEach(s -> s.stop(0));
    }

    /** Ports 80 and 443 for the hosts the code names; a run that can't have them goes on without. */
    private void listenNamed(java.util.concurrent.Executor executor) {
        for (int port : new int[] {80, 443}) {
            for (int attempt = 0; attempt < 20; attempt++) {
                try {
                    InetSocketAddress at = new InetSocketAddress("127.0.0.1", port);
                    HttpServer s;
                    if (port == 443) {
                        if (!Files.isRegularFile(KEY_STORE)) {
                            break;
                        }
                        com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(at, 0);
                        https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls()));
                        s = https;
                    } else {
                        s = HttpServer.create(at, 0);
                    }
                    s.createContext("/", this::serve);
                    s.setExecutor(executor);
                    s.start();
                    named.add(s);
                    break;
                } catch (BindException e) {
                    if (attempt == 19 || !String.valueOf(e.getMessage()).contains("in use")) {
                        System.err.println("backend: port " + port + " not served: " + e);
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                    }
                } catch (Exception e) {
                    System.err.println("backend: port " + port + " not served: " + e);
                    break;
                }
            }
        }
    }

    private static javax.net.ssl.SSLContext tls() throws Exception {
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        javax.net.ssl.KeyManagerFactory keys =
                javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD.toCharArray());
        javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS");
        ctx.init(keys.getKeyManagers(), null, null);
        return ctx;
    }

    /** Another copy of this class (another test sandbox) may still hold the port: ask it to go. */
    private static HttpServer bind() {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            } catch (BindException e) {
                if (attempt == 20) {
                    throw new IllegalStateException("port " + PORT + " stays in use", e);
                }
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(BASE + "__shutdown").openConnection();
                    c.setRequestMethod("POST");
                    c.getResponseCode();
                } catch (IOException ignored) {
                    // not ours, or already gone
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Back to a fresh server: only the seed data, and every area's endpoints. */
    public synchronized void reset() {
        tables.clear();
        routes.removeIf(r -> !r.pattern.pattern().equals("/__shutdown"));
        Path data = Paths.get("stubs/backend/data");
        if (Files.isDirectory(data)) {
            try (var files = Files.list(data)) {
                for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                    String name = f.getFileName().toString();
                    if (name.endsWith(".json")) {
                        JsonElement seed = JsonParser.parseString(Files.readString(f));
                        tables.put(name.substring(0, name.length() - 5),
                                seed.isJsonArray() ? seed.getAsJsonArray() : single(seed));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Routes.registerAll(this);
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- what areas use ----

    /** A table of stored rows, created empty when first asked for. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    /** Rows of a table whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Registers an endpoint; {name} in the path matches one segment. */
    public void route(String method, String path, Handler handler) {
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        List<String> names = new ArrayList<>();
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** The usual envelope of the app's API: mvvm.data.models.Response. */
    public static JsonObject ok(Object payload) {
        return envelope(true, 200, "OK", payload);
    }

    /** A request the server understood and turns down: HTTP 200 with success false, as the app reads it. */
    public static JsonObject refused(int status, String message) {
        return envelope(false, status, message, null);
    }

    public static JsonObject refused(int status, String message, Object payload) {
        return envelope(false, status, message, payload);
    }

    public static JsonObject envelope(boolean success, int status, String message, Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("payload", payload instanceof JsonElement ? (JsonElement) payload : new Gson().toJsonTree(payload));
        return o;
    }

    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A reply that is not JSON: a page, an image, a file. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler: answered with that HTTP status and the envelope's message. */
    public static final class Fail extends RuntimeException {
        final int status;
        final boolean inBody;

        public Fail(int status, String message) {
            this(status, message, false);
        }

        private Fail(int status, String message, boolean inBody) {
            super(message);
            this.status = status;
            this.inBody = inBody;
        }
    }

    /** Turns a request down the way {@link #refused} answers, from inside a helper. */
    public static Fail refuse(int status, String message) {
        return new Fail(status, message, true);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request req = new Request(ex, readAll(ex.getRequestBody()));
            Object result = dispatch(req);
            if (result instanceof Raw) {
                out = ((Raw) result).bytes;
                type = ((Raw) result).type;
            } else if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/octet-stream";
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                out = gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.inBody ? 200 : f.status;
            out = gson.toJson(envelope(false, f.status, f.getMessage(), null)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(envelope(false, 500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object dispatch(Request req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(req.method)) {
                continue;
            }
            for (int i = 0; i < r.names.size(); i++) {
                req.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return r.handler.handle(req);
        }
        throw new Fail(pathKnown ? 405 : 404, req.method + " " + req.path + " is not served");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }
}
