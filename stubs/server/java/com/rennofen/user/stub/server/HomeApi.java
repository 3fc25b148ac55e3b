package com.rennofen.user.stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the app's backend: the start path and home (P3 adds the home feed, search, project
 * detail and skins here). The current skin (the member's, else the active one: "Orange"), switching
 * skin, the latest app version (no newer one than the app's 185) and the IM signature.
 */
final class HomeApi implements Routes.Area {

    static final String THEMES = "themes";
    static final String VERSIONS = "versions";

    @Override
    public void register(Routes routes) {
        routes.get("home/theme/active", HomeApi::currentTheme);
        routes.post("member/switch/skin/{skin}", call -> {
            JsonObject member = call.member();
            String skin = call.param("skin");
            if (call.store.find(THEMES, "themeCode", skin) == null) {
                throw ApiException.notFound("没有这个皮肤");
            }
            member.addProperty("skin", skin);
            return null;
        });
        routes.post("app/version/get/latest/info", HomeApi::latestVersion);
        routes.get("member/im/sign", call -> {
            JsonObject member = call.member();
            // IM itself is not rebuilt: the signature only names the member and its expiry.
            String plain = member.get("uid").getAsString() + ":" + (System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
            return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Object currentTheme(Call call) {
        JsonObject member = call.memberOrNull();
        if (member != null && member.has("skin")) {
            JsonObject theme = call.store.find(THEMES, "themeCode", member.get("skin").getAsString());
            if (theme != null) {
                return theme;
            }
        }
        return call.store.find(THEMES, "active", 1);
    }

    private static Object latestVersion(Call call) {
        JsonObject latest = null;
        for (JsonObject version : call.store.rows(VERSIONS)) {
            if (latest == null || version.get("versionNum").getAsInt() > latest.get("versionNum").getAsInt()) {
                latest = version;
            }
        }
        return latest;
    }
}
