// Stand-in for the box API server: JDK HttpServer + Gson on 127.0.0.1, state seeded from server-data/*.json.
package com.taltaria.box;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * The box API on a free local port. Endpoints are one handler each, keyed by the path after the base
 * URL (case-insensitive): {@code on("User/login", req -> ...)}. It speaks the app's three transports:
 * OkHttpClientManager (GET query, POST form), GetDataImpl and postEncrypt (body gzip of Base64 of the
 * JSON; the reply is encoded the same way unless the path is registered with {@link #onPlain}) and
 * Retrofit (form, multipart). A handler returns a bean/Map/JsonElement (sent as JSON), a String
 * (sent as is) or byte[] (a file).
 */
public class BoxServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request, whatever the transport: all parameters as text, uploads apart. */
    public static class Req {
        public final String path;
        public final String method;
        /** Query, form fields, multipart text parts or the fields of the encoded JSON; repeated keys joined by ",". */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public boolean encrypted;
        /** The user of the {@code token} header (or parameter), null when none matches. */
        public User user;
        String token;
        /** Content type of a byte[] reply. */
        public String contentType = "application/octet-stream";
        /** Bytes a second a byte[] reply goes out at (a download that takes a while); 0: at once. */
        public int rate;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String key) {
            return get(key, "");
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The page asked for: pagecode, page or cursor; 1 when none. */
        public int page() {
            return Math.max(1, getInt("pagecode", getInt("page", getInt("cursor", 1))));
        }

        void put(String key, String value) {
            params.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    public static class Upload {
        public String name;
        public String filename;
        public byte[] data;
    }

    public static class User {
        public String id;
        public String username;
        public String password;
        public String phone = "";
        public String nicename = "";
        public String avatar = "";
        public int isrealname;
        public String id_card = "";
        public String real_name = "";
        public String money = "0.00";
        public int gold;
        public int up_level;
        public int supermemberlevel;
        public String sqktime = "";
        public String collect = "0";
        public String fans = "0";
        public int unread_num;
        public String token;
    }

    /** Endpoints whose reply to an encoded request is plain JSON text (GetDataImpl reads them without gunzip/decode). */
    public final Set<String> plainReplies = new HashSet<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** SMS codes sent, by phone number; the last one also in {@link #lastSmsCode}. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public volatile String lastSmsCode;
    public final Map<String, byte[]> files = new HashMap<>();
    public final Gson gson = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;
    private int port;
    private int nextUserId = 1000;

    public BoxServer() {
        onPlain("Comments/get", null);
        onPlain("Comments/listscomments", null);
        onPlain("h5comments/get", null);
        on("img/", req -> image(req));
        on("files/", req -> files.get(req.path.substring("files/".length())));
        StartApi.register(this);
        UserApi.register(this);
        DealApi.register(this);
        AccountApi.register(this);
        WebApi.register(this);
        FindApi.register(this);
        MessageApi.register(this);
        RebateApi.register(this);
        MallApi.register(this);
        MineApi.register(this);
        FeedApi.register(this);
        DetailApi.register(this);
        CouponApi.register(this);
    }

    /** Binds 127.0.0.1 on a free port, loads the seed data and returns the port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        port = server.getAddress().getPort();
        data.clear();
        tables.clear();
        users.clear();
        smsCodes.clear();
        files.clear();
        for (User u : gson.<List<User>>fromJson(json("users"), new TypeToken<List<User>>() { }.getType())) {
            users.put(u.username, u);
        }
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        System.out.println("[box] listening on " + baseUrl());
        return port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return port;
    }

    /** What HttpUrl.URL_RELEASE is set to: http://127.0.0.1:port/box/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/box/";
    }

    /** Registers a handler for a path after the base URL; a path ending in "/" takes every path under it. */
    public void on(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** As {@link #on}, and encoded requests to it get a plain JSON reply. */
    public void onPlain(String path, Handler handler) {
        plainReplies.add(path.toLowerCase(Locale.ROOT));
        if (handler != null) {
            on(path, handler);
        }
    }

    // ---- seed data and state ----

    /** The data file server-data/NAME.json, parsed once; "{base}" in it is this server's root URL. */
    public synchronized JsonElement json(String name) {
        return data.computeIfAbsent(name, n -> {
            InputStream in = BoxServer.class.getResourceAsStream("/server-data/" + n + ".json");
            if (in == null) {
                throw new IllegalStateException("no data file server-data/" + n + ".json");
            }
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", "http://127.0.0.1:" + port + "/");
            return JsonParser.parseString(text);
        });
    }

    /** A data file holding an array, as a live list of records (changes stay for this run). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> list = new ArrayList<>();
            json(n).getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
            return list;
        });
    }

    /** The record of TABLE whose FIELD equals VALUE, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized User addUser(String username, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = username;
        u.password = password;
        u.nicename = username;
        users.put(username, u);
        return u;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** Hands out a new token for U. */
    public synchronized String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    /** Makes, keeps and prints a 6-digit code for PHONE. */
    public synchronized String sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSmsCode = code;
        System.out.println("[box] SMS code for " + phone + ": " + code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Keeps an uploaded file and answers the URL it is served at. */
    public synchronized String store(Upload f) {
        String name = UUID.randomUUID().toString().substring(0, 8) + "_" + (f.filename == null ? "file" : f.filename);
        files.put(name, f.data);
        return "http://127.0.0.1:" + port + "/files/" + name;
    }

    // ---- reply helpers ----

    /** The usual envelope {a, b, c}. */
    public static Map<String, Object> abc(Object a, String b, Object c) {
        return obj("a", a, "b", b, "c", c);
    }

    /** An ordered map from key, value, key, value, ... */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Page PAGE (from 1) of SIZE items. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (path.toLowerCase(Locale.ROOT).startsWith("box/")) {
            path = path.substring(4);
        }
        String key = path.toLowerCase(Locale.ROOT);
        Req req = new Req(ex.getRequestMethod(), path);
        try {
            Handler h = routes.get(key);
            if (h == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/") && key.startsWith(e.getKey())) {
                        h = e.getValue();
                    }
                }
            }
            if (h == null) {
                System.out.println("[box] no handler: " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "text/plain", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            readParams(ex, req);
            Object reply;
            synchronized (this) {
                for (User u : users.values()) {
                    if (u.token != null && u.token.equals(req.token)) {
                        req.user = u;
                    }
                }
                reply = h.handle(req);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (reply instanceof byte[]) {
                send(ex, 200, req.contentType, (byte[]) reply, req.rate);
            } else {
                String text = reply instanceof String ? (String) reply : gson.toJson(reply);
                if (req.encrypted && !plainReplies.contains(key)) {
                    send(ex, 200, "application/octet-stream", gzip(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8)));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            System.out.println("[box] " + path + " failed: " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void readParams(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            req.encrypted = true;
            String encoded = new String(readAll(new GZIPInputStream(new ByteArrayInputStream(body))), StandardCharsets.UTF_8);
            String json = new String(Base64.getMimeDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
            JsonElement fields = JsonParser.parseString(json);
            if (fields.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        req.token = token == null || token.isEmpty() ? req.get("token") : token;
    }

    private static void parseForm(String text, Req req) {
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                req.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                Upload f = new Upload();
                f.name = name;
                f.filename = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                f.data = content;
                req.files.put(name + (req.files.containsKey(name) ? "#" + req.files.size() : ""), f);
            } else {
                req.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, 0);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, int rate) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            int step = rate > 0 ? Math.max(1, rate / 10) : Math.max(1, body.length);
            for (int i = 0; i < body.length; i += step) {
                out.write(body, i, Math.min(step, body.length - i));
                out.flush();
                if (rate > 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        }
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) {
        try (InputStream i = in) {
            return i.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seed images: img/NAME.png is a plain 240x160 PNG in a colour taken from NAME. */
    private Object image(Req req) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((req.path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 160; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        req.contentType = "image/png";
        return out.toByteArray();
    }
}
