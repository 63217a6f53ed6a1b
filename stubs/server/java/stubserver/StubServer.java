// Stub of the app's own server: one HTTP server on 127.0.0.1 (free port) for the API, the CDN files, web pages and images.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Entry points: {@link #start()} (once per JVM, idempotent), {@link #baseUrl()}, {@link #setMaintenance(boolean)},
 * {@link #expireTokens()}, {@link #setMinAppVersion(int)}, {@link #setStreamsDown(boolean)}, {@link #imageRequests()}. Starting sets the system property "gartevex.server" to the base URL, which
 * config.ServerConfig reads for both the API base URL and the CDN address.
 */
public final class StubServer {
    public static final String PROPERTY = "gartevex.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static volatile String base;
    static Store store;
    private static final List<Route> ROUTES = new ArrayList<>();

    private StubServer() {}

    /** Starts the server once per JVM and returns its base URL, e.g. "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (server != null) return base;
        try {
            store = new Store();
            Api.register();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it: start it from a daemon
            // thread so a test JVM can exit while the server runs (main() keeps its own JVM alive).
            Thread starter = new Thread(s::start, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            System.setProperty(PROPERTY, base);
            System.setProperty(AdServer.PROPERTY, base);
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** The base URL, or null before {@link #start()}. */
    public static String baseUrl() {
        return base;
    }

    /** Turns the maintenance period on (now, with the offsets from the data) or off; every API reply is then code 999. */
    public static void setMaintenance(boolean on) {
        start();
        store.setMaintenance(on);
    }

    /** Sets the lowest app version code that the config answers (minReqAppVersion, 1 in the data); an app below it must update. */
    public static void setMinAppVersion(int versionCode) {
        start();
        Store.map(store.config, "app").put("minReqAppVersion", versionCode);
    }

    /** Stops (true) or resumes serving the videos' and live channels' streams, as a CDN outage: their paths answer 404. */
    public static void setStreamsDown(boolean down) {
        streamsDown = down;
    }

    private static volatile boolean streamsDown;

    /** Makes every access token handed out so far expire now, so the next call with one answers 200001. */
    public static void expireTokens() {
        start();
        store.expireTokens();
    }

    /** The push-click logs received so far, each the JSON object the app sent. */
    public static List<Map<String, Object>> pushClicks() {
        start();
        return store.pushClicks;
    }

    /** The image paths asked for so far, in order; only those under /img/ are the server's images (others answer 404). */
    public static List<String> imageRequests() {
        return images;
    }

    private static final List<String> images = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    interface Handler { Object handle(Req r) throws Exception; }

    enum Auth { NONE, OPTIONAL, REQUIRED }

    static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final Auth auth; final Handler h;
        Route(String method, String path, Auth auth, Handler h) {
            this.method = method; this.auth = auth; this.h = h;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder(); int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1)); last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    static void route(String method, String path, Auth auth, Handler h) {
        ROUTES.add(new Route(method, path, auth, h));
    }

    /** An API answer other than 200. */
    static final class ApiError extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A result plus fields that some response models read beside "result" at the top of the envelope. */
    static final class Top {
        final Object result; final Map<String, Object> top;
        Top(Object result, Map<String, Object> top) { this.result = result; this.top = top; }
    }

    /** One request: method, path, path variables, query and form parameters, body, signed-in user. */
    static final class Req {
        final String method, path, body;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final HttpExchange ex;
        Map<String, Object> user;
        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery(), q);
            body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parse(body, q);
        }
        String s(String k) { String v = q.containsKey(k) ? q.get(k) : vars.get(k); return v == null ? "" : v; }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        String bearer() { String a = header("Authorization"); return a.startsWith("Bearer ") ? a.substring(7).trim() : ""; }
        int userSeq() { return user == null ? 0 : ((Number) user.get("userSeq")).intValue(); }
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            into.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            if (Boolean.getBoolean("stub.trace")) System.out.println("STUB " + ex.getRequestMethod() + " " + ex.getRequestURI());
            String p = r.path.toLowerCase();
            if (p.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                images.add(r.path);
                if (p.startsWith("/img/")) send(ex, 200, "image/png", png(r.path));
                else send(ex, 404, "text/plain", new byte[0]);
            } else if (VideoAds.handles(p)) {
                VideoAds.handle(r);
            } else if (Streams.handles(p)) {
                if (streamsDown) send(ex, 404, "text/plain", new byte[0]);
                else Streams.handle(r);
            } else if (p.startsWith("/app/") && p.endsWith(".json")) {
                Object cdn = Pages.cdn(r);
                if (cdn == null) send(ex, 404, "application/json", "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                else sendJson(ex, cdn);
            } else if (AdServer.handles(r.path)) {
                sendJson(ex, AdServer.answer(r));
            } else {
                Route rt = match(r);
                if (rt != null) sendJson(ex, api(rt, r));
                else if (r.method.equals("GET") || r.method.equals("HEAD") || r.method.equals("POST")) {
                    Pages.Page page = Pages.page(r);
                    send(ex, page.status, "text/html; charset=utf-8", page.html.getBytes(StandardCharsets.UTF_8));
                } else send(ex, 404, "application/json", "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            try {
                send(ex, e.code, "application/json", GSON.toJson(Map.of("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) { }
        } catch (Exception e) {
            try {
                send(ex, 500, "application/json", GSON.toJson(Map.of("code", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static Route match(Req r) {
        boolean pathKnown = false;
        for (Route rt : ROUTES) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            for (int i = 0; i < rt.names.size(); i++) r.vars.put(rt.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            return rt;
        }
        if (pathKnown) throw new ApiError(405, "method not allowed");
        return null;
    }

    /** Runs an API route inside the common envelope: code, message, debug, redirectUrl, checkInfo, result. */
    private static Map<String, Object> api(Route rt, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        int code = 200; String msg = "success"; Object result = null; Map<String, Object> top = null;
        try {
            if (store.maintenanceActive()) throw new ApiError(999, store.maintenanceMessage());
            if (rt.auth != Auth.NONE) {
                String tok = r.bearer();
                if (!tok.isEmpty()) {
                    r.user = store.userForAccessToken(tok);
                    if (r.user == null) throw new ApiError(200001, "access token expired");
                } else if (rt.auth == Auth.REQUIRED) throw new ApiError(200002, "login required");
            }
            Object out = rt.h.handle(r);
            if (out instanceof Top) { result = ((Top) out).result; top = ((Top) out).top; } else result = out;
        } catch (ApiError e) {
            code = e.code; msg = e.getMessage();
        } catch (Exception e) {
            code = 500; msg = String.valueOf(e);
        }
        env.put("code", code);
        env.put("message", msg);
        env.put("debug", "");
        env.put("redirectUrl", "");
        env.put("checkInfo", store.checkInfo());
        if (top != null) env.putAll(top);
        if (result != null) env.put("result", result);
        return env;
    }

    static void sendJson(HttpExchange ex, Object body) throws IOException {
        String json = GSON.toJson(body).replace("{base}", base);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    // ------------------------------------------------------------------ images

    /** A 32x32 PNG in one colour picked from the path, with a lighter square in the middle. */
    static byte[] png(String path) throws IOException {
        int w = 32, h = 32, hash = path.hashCode();
        int r0 = 64 + (hash & 0x7f), g0 = 64 + ((hash >> 8) & 0x7f), b0 = 64 + ((hash >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean in = x >= 10 && x < 22 && y >= 10 && y < 22;
                raw.write(in ? Math.min(255, r0 + 80) : r0);
                raw.write(in ? Math.min(255, g0 + 80) : g0);
                raw.write(in ? Math.min(255, b0 + 80) : b0);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
