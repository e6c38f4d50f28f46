/*
 * Stand-in for the app's own HTTP backend, which cannot be had: a small server on 127.0.0.1 (the JDK's
 * HttpServer and Gson) whose whole state is the JSON seed file it is started with, held in memory.
 * The seed is an object of collections ("users", "communities", "companies", "banners", "goods", "album",
 * ...), each an array of records, plus "pages" (path -> HTML) for the web pages the app opens. Endpoints
 * are registered by the *Api classes beside this one and answer in the app's envelope
 * {"status":"0","msg":...,"data":...}: "0" success, "102" unknown or expired token, others an error.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StandIn {

    /** The state: the seed's collections, changed by the endpoints. */
    final JsonObject db;
    /** The last SMS code sent to each phone or company account. */
    private final Map<String, String> codes = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    private final HttpServer http;
    private boolean printCodes;

    private StandIn(int port, Reader seed) throws IOException {
        db = new JsonParser().parse(seed).getAsJsonObject();
        LoginApi.add(this);
        HomeApi.add(this);
        ActiveApi.add(this);
        LifeApi.add(this);
        PayApi.add(this);
        ServeApi.add(this);
        NeighbourApi.add(this);
        EnterpriseApi.add(this);
        MineApi.add(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free one. */
    public static StandIn start(int port, File seed) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            return new StandIn(port, in);
        }
    }

    public static StandIn start(int port, Reader seed) throws IOException {
        return new StandIn(port, seed);
    }

    /** Arguments: the seed file and the port (default 8080). */
    public static void main(String[] args) throws IOException {
        StandIn s = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, new File(args[0]));
        s.printCodes = true;
        System.out.println("stand-in of the backend on " + s.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting "app.server". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Replaces the whole state with that of another seed. */
    public synchronized void load(Reader seed) {
        JsonObject fresh = new JsonParser().parse(seed).getAsJsonObject();
        for (String k : new ArrayList<>(db.keySet())) {
            db.remove(k);
        }
        for (Map.Entry<String, JsonElement> e : fresh.entrySet()) {
            db.add(e.getKey(), e.getValue());
        }
        codes.clear();
    }

    /** The last SMS code sent to a phone number (or company account), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized void putCode(String phone, String code) {
        codes.put(phone, code);
        if (printCodes) {
            System.out.println("SMS to " + phone + ": " + code);
        }
    }

    synchronized void removeCode(String phone) {
        codes.remove(phone);
    }

    // ---- for the endpoints ----

    interface Handler {
        /** Returns the answer's data (a JsonElement, any object Gson writes, or null). */
        Object handle(Req r);
    }

    /** A failed request: answered with its status and msg. */
    static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** An answer sent as it is, outside the envelope (another service's format, or a web page). */
    static class Raw {
        final String type;
        final String text;

        Raw(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    static Fail fail(String msg) {
        return new Fail("101", msg);
    }

    /** Registers a handler for a method and a path such as "/service/v10/register/{phone}/{verCode}". */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), h));
        // where two patterns fit a path, the one with more fixed parts answers
        routes.sort((x, y) -> y.fixed - x.fixed);
    }

    /** A collection of the seed; an absent one is created empty. */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first record of a collection whose field has the value, or null. */
    JsonObject find(String coll, String field, String value) {
        for (JsonElement e : list(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The next free numeric id of a collection's field. */
    String newId(String coll, String field) {
        long max = 0;
        for (JsonElement e : list(coll)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), field)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A copy of a record without the given fields. */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    /** The records of a collection that pass the test, in the order stored. */
    List<JsonObject> where(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** As where(), the latest (last stored) first. */
    List<JsonObject> newest(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = where(coll, test);
        Collections.reverse(out);
        return out;
    }

    /** True when the filter is absent or the record's field has its value. */
    static boolean same(String filter, JsonObject o, String field) {
        return filter == null || filter.equals(str(o, field));
    }

    /** One page (curPage from 1, pageSize 20 by default), as the app's lists read it: {pageInfo, resultList}. */
    static JsonObject page(JsonArray all, Req r) {
        int cur = r.param("curPage") == null ? 1 : Integer.parseInt(r.param("curPage"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(all.size(), cur * size); i++) {
            list.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("curPage", cur);
        info.addProperty("pageSize", size);
        info.addProperty("total", all.size());
        info.addProperty("hasMore", cur * size < all.size());
        JsonObject d = new JsonObject();
        d.add("pageInfo", info);
        d.add("resultList", list);
        return d;
    }

    static JsonObject page(List<? extends JsonElement> all, Req r) {
        JsonArray a = new JsonArray();
        all.forEach(a::add);
        return page(a, r);
    }

    /** The time now, as the records hold it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A user as others see them (the app's User, its id under "id" too), or null. */
    JsonObject person(String userId) {
        JsonObject u = userId == null ? null : find("users", "userId", userId);
        if (u == null) {
            return null;
        }
        JsonObject p = without(u, "password", "token", "payPwd", "balance");
        p.addProperty("id", userId);
        return p;
    }

    /** The user whose session the request's token is; fails with "102" when there is none. */
    JsonObject user(Req r) {
        JsonObject u = find("users", "token", r.token());
        if (u == null) {
            throw new Fail("102", "登录已过期，请重新登录");
        }
        return u;
    }

    /** As user(), but null for a request without a token. */
    JsonObject userOrNull(Req r) {
        return r.token() == null ? null : user(r);
    }

    /** The parameters of one request: path, query and form fields, and the token. */
    static class Req {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final String tokenHeader;
        /** The file names of a multipart request's file parts, in order. */
        final List<String> files = new ArrayList<>();

        Req(String method, String tokenHeader) {
            this.method = method;
            this.tokenHeader = tokenHeader;
        }

        /** A path, query or form parameter, or null. */
        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A parameter that must be there. */
        String need(String name) {
            String v = param(name);
            if (v == null) {
                throw fail("缺少参数" + name);
            }
            return v;
        }

        /** The token of the "token" header (v10 endpoints) or of a "token" parameter (shop endpoints). */
        String token() {
            return tokenHeader != null && !tokenHeader.isEmpty() ? tokenHeader : param("token");
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final int fixed;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
            int n = 0;
            for (String part : parts) {
                n += part.startsWith("{") ? 0 : 1;
            }
            this.fixed = n;
        }

        /** Puts the path's {params} into the request when the route matches. */
        boolean match(String method, String[] path, Req r) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            r.params.putAll(found);
            return true;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Req r = new Req(method, ex.getRequestHeaders().getFirst("token"));
            parse(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = read(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, r.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            }
            for (Route route : routes) {
                if (route.match(method, path.split("/"), r)) {
                    JsonObject answer = new JsonObject();
                    try {
                        Object data = route.handler.handle(r);
                        if (data instanceof Raw) {
                            send(ex, 200, ((Raw) data).type, ((Raw) data).text);
                            return;
                        }
                        answer.addProperty("status", "0");
                        answer.addProperty("msg", "成功");
                        answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                    } catch (Fail f) {
                        answer.addProperty("status", f.status);
                        answer.addProperty("msg", f.getMessage());
                    }
                    send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer));
                    return;
                }
            }
            JsonObject pages = db.getAsJsonObject("pages");
            if ("GET".equals(method) && pages != null && pages.has(path)) {
                send(ex, 200, "text/html;charset=UTF-8", pages.get(path).getAsString());
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } finally {
            ex.close();
        }
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // a repeated name (a list field) keeps all its values, joined by commas
            into.merge(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"), (x, y) -> x + "," + y);
        }
    }

    /** The text parts of a multipart body go to the parameters, the names of its file parts to r.files. */
    private static void multipart(String body, String boundary, Req r) {
        for (String part : body.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?")
                    .matcher(part.substring(0, Math.max(end, 0)));
            if (end < 0 || !name.find()) {
                continue;
            }
            if (name.group(3) != null) {
                r.files.add(name.group(3));
            } else {
                r.params.put(name.group(1), part.substring(end + 4, Math.max(end + 4, part.length() - 2)));
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
