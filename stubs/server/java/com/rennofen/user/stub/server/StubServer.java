package com.rennofen.user.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (which can't be had): a small HTTP server on 127.0.0.1 that
 * answers the paths of MrbApiService from one in-memory store (Store), through the handlers listed
 * in Routes. Every answer is the envelope {"code":"0","msg":...,"data":...}; refusals carry other
 * codes, "1000" when a member endpoint has no valid login token (header "token"). A file route
 * (Routes.file) answers the file's bytes instead.
 * Run: java ... com.rennofen.user.stub.server.StubServer [port]  (seed data: stubs/server/data,
 * or the folder named by -Dmrb.stub.data).
 */
public final class StubServer {

    /** The header the app's ApiHelper sends the login token in. */
    public static final String TOKEN_HEADER = "token";
    public static final String DATA_PROPERTY = "mrb.stub.data";
    /** The STS credentials getStsToken handed out; an image upload must carry one of them. */
    public static final String STS_TOKENS = "stsTokens";

    private final HttpServer http;
    private final Store store;
    private final Routes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(HttpServer http, Store store, Routes routes) {
        this.http = http;
        this.store = store;
        this.routes = routes;
    }

    /** Starts on 127.0.0.1 at the port (0: any free port), seeded from the data folder. */
    public static StubServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, Store.load(data), Routes.all());
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[stub-server] listening at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getRawAuthority() != null) {
            putObject(exchange);
            return;
        }
        String method = exchange.getRequestMethod();
        String[] parts = segments(exchange.getRequestURI().getRawPath());
        String path = String.join("/", parts);
        Routes.Match match = routes.find(method, parts);
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            if (match == null) {
                status = 404;
                throw ApiException.notFound("no endpoint " + method + " " + path);
            }
            Call call = new Call(store, method, path, baseUrl(), match.params, query(exchange.getRequestURI().getRawQuery()),
                    body(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
            Object data;
            synchronized (store) {
                data = match.handler.handle(call);
            }
            if (match.file) {
                send(exchange, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            envelope.addProperty("code", "0");
            envelope.addProperty("msg", "success");
            envelope.add("data", imageAddresses(gson.toJsonTree(data)));
        } catch (ApiException e) {
            if (match != null && match.file) {
                // a file that can't be had is an HTTP error, so that no download keeps the envelope as the file
                status = ApiException.NOT_FOUND.equals(e.code) ? 404 : 400;
            }
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            if (e.data != null) {
                envelope.add("data", gson.toJsonTree(e.data));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("code", "500");
            envelope.addProperty("msg", "服务器错误: " + e);
        }
        send(exchange, status, "application/json;charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The seed names each image by its key in the image store (data/objects.json), and the app reads full addresses:
     * every text of an answer that is such a key, alone or in a list sent as text (a review's "images"), is handed out
     * at this server's images/&lt;key&gt;. Other texts, uploaded images' addresses among them, stay as they are.
     */
    private JsonElement imageAddresses(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, imageAddresses(array.get(i)));
            }
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                field.setValue(imageAddresses(field.getValue()));
            }
        } else if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString();
            if (store.seededImage(text)) {
                return new JsonPrimitive(baseUrl() + "images/" + text);
            }
            if (text.startsWith("[\"")) {
                try {
                    JsonArray list = new JsonParser().parse(text).getAsJsonArray();
                    String before = list.toString();
                    String after = imageAddresses(list).toString();
                    return after.equals(before) ? json : new JsonPrimitive(after);
                } catch (RuntimeException e) {
                    return json;
                }
            }
        }
        return json;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * An image upload through the app's OSS client: "PUT //<objectKey>" (the client puts the key
     * after a doubled slash, which the request line parser reads as authority and path), signed
     * with an STS token from getStsToken. The bytes are kept in the store and served back at images/&lt;objectKey&gt;
     * (StoreApi), the app's image address.
     */
    private void putObject(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getRawAuthority() + exchange.getRequestURI().getRawPath();
        String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        byte[] bytes = readAll(exchange.getRequestBody());
        int status;
        synchronized (store) {
            status = token != null && store.find(STS_TOKENS, "securityToken", token) != null ? 200 : 403;
            if (status == 200) {
                store.putObject(key, bytes);
            }
        }
        if (status == 200) {
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", store.nextNo("OSS"));
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decoded segments of a raw path: "/a/b%2Fc" gives "a", "b/c". */
    private static String[] segments(String rawPath) throws UnsupportedEncodingException {
        String[] segments = rawPath.replaceAll("^/+", "").split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), "UTF-8");
        }
        return segments;
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static JsonElement body(InputStream in) throws IOException {
        String text = new String(readAll(in), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw ApiException.refuse("请求体不是 JSON");
        }
    }
}
