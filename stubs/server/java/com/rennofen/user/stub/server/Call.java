package com.rennofen.user.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's backend: one request as a handler sees it (path values, JSON body,
 * query, the caller's login) and the shared store.
 */
public final class Call {

    public final Store store;
    public final String method;
    public final String path;
    /** The stand-in's own base URL ("http://127.0.0.1:port/"), for the files it serves itself. */
    public final String baseUrl;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final JsonElement body;
    private final String token;

    Call(Store store, String method, String path, String baseUrl, Map<String, String> params, Map<String, String> query,
         JsonElement body, String token) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        this.params = params;
        this.query = query;
        this.body = body;
        this.token = token;
    }

    /** A {name} value of the path. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw ApiException.refuse("参数错误: " + name);
        }
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The JSON body when it is an object, else an empty object. */
    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as sent (an array for list bodies), or null. */
    public JsonElement rawBody() {
        return body;
    }

    /** A body field as text, or null when absent. */
    public String str(String key) {
        JsonElement value = body().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A body field as text that must not be blank. */
    public String required(String key, String msgWhenMissing) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw ApiException.refuse(msgWhenMissing);
        }
        return value;
    }

    public int num(String key, int whenAbsent) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            return whenAbsent;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiException.refuse("参数错误: " + key);
        }
    }

    /** The page asked for (body "page", from 1). */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    /** The page size asked for (body "size", 20 when absent). */
    public int size() {
        return Math.max(1, num("size", 20));
    }

    /** The logged-in member, or null. */
    public JsonObject memberOrNull() {
        return store.memberByToken(token);
    }

    /** The logged-in member; without a valid token the request is answered with code 1000. */
    public JsonObject member() {
        JsonObject member = memberOrNull();
        if (member == null) {
            throw ApiException.needLogin();
        }
        return member;
    }
}
