package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the app's backend: the store and beautician endpoints (P4). A store's page (its
 * detail with service types, its beauticians, dynamics and comments), store and beautician search
 * (name, service type, opening hours, sort), a beautician's page (detail, projects, comments,
 * videos, stores) and the store error reports, which are kept in "storeFeedbacks"; the upload credentials and the
 * uploaded images are served here for all areas.
 */
final class StoreApi implements Routes.Area {

    static final String STORES = "stores";
    static final String BEAUTICIANS = "beauticians";
    static final String PROJECTS = "projects";
    static final String CATEGORIES = "categories";
    static final String VIDEOS = "videos";
    static final String COMMENTS = "comments";
    static final String FEEDBACKS = "storeFeedbacks";

    /** The app's code for "no such store" (the store page then offers other stores). */
    static final String NO_STORE = "4000";
    /** The app's code for "no such beautician". */
    static final String NO_BEAUTICIAN = "4001";

    @Override
    public void register(Routes routes) {
        routes.get("store/get/{storeCode}", call -> storeDetail(call, store(call, call.param("storeCode"))));
        routes.post("store/page", StoreApi::storePage);
        routes.post("store/dynamic/page", call -> Store.page(videos(call, "storeCode", call.required("storeCode", "缺少门店")), call.page(), call.size()));
        routes.post("store/comment/page", call -> Store.page(comments(call, call.store.where(COMMENTS, "storeCode", call.required("storeCode", "缺少门店"))), call.page(), call.size()));
        routes.post("store/save/feedback", StoreApi::saveFeedback);
        // The upload credentials every OssUploadPresenter asks for first (store error reports, reviews,
        // feedback, avatars, settle-in): one short-lived key per request. Served here once for all areas.
        if (routes.find("POST", new String[]{"oss", "sts", "credentials"}) == null) {
            routes.post("oss/sts/credentials", StoreApi::stsToken);
        }
        // An image at the address the app gives it (string image_base_url: images/ + its key): an upload
        // (key "day/name") or one seeded in the store (key "name", data/objects.json).
        routes.file("images/{day}/{name}", call -> image(call, call.param("day") + "/" + call.param("name")));
        routes.file("images/{name}", call -> image(call, call.param("name")));

        routes.post("beautician/getStoreBeautician", call -> Store.page(beauticiansOf(call, call.required("storeCode", "缺少门店")), call.page(), call.size()));
        routes.post("beautician/queryStoreBeautician", call -> {
            // the store's beautician list shows each one's projects too
            List<JsonObject> beauticians = beauticiansOf(call, call.required("storeCode", "缺少门店"));
            for (JsonObject beautician : beauticians) {
                beautician.add("projects", toArray(projectsOf(call, beautician)));
            }
            return Store.page(beauticians, call.page(), call.size());
        });
        routes.post("beautician/page", StoreApi::beauticianPage);
        routes.post("beautician/queryBeauticianDetail", call -> beauticianDetail(call, beautician(call, call.str("beauCode"))));
        routes.post("beautician/getBeauticianHotProject", call -> {
            List<JsonObject> projects = projectsOf(call, beautician(call, call.str("beauCode")));
            projects.sort(Comparator.comparingInt((JsonObject p) -> intOf(p, "saleNum")).reversed());
            return toArray(projects.subList(0, Math.min(4, projects.size())));
        });
        routes.post("beautician/queryServerProject", call -> Store.page(projectsOf(call, beautician(call, call.str("beauCode"))), call.page(), call.size()));
        routes.post("beautician/queryServerProjectComment", call -> {
            JsonObject beautician = beauticianById(call, call.num("beauId", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : call.store.rows(COMMENTS)) {
                if (text(comment, "beauticianCode").equals(text(beautician, "beauticianCode"))
                        || text(comment, "beauId").equals(text(beautician, "beauId"))) {
                    rows.add(comment);
                }
            }
            return Store.page(comments(call, rows), call.page(), call.size());
        });
        routes.post("beautician/dynamic/page", call -> Store.page(videos(call, "beauticianCode", call.required("beauticianCode", "缺少手艺人")), call.page(), call.size()));
        routes.post("beautician/relation/store", call -> {
            JsonObject beautician = beautician(call, call.str("beauCode"));
            JsonArray stores = new JsonArray();
            for (JsonObject store : call.store.rows(STORES)) {
                if (storeCodesOf(beautician).contains(text(store, "storeCode"))) {
                    stores.add(storeDetail(call, store));
                }
            }
            return stores;
        });
    }

    // ---- stores

    private static JsonObject store(Call call, String storeCode) {
        JsonObject store = storeCode == null ? null : call.store.find(STORES, "storeCode", storeCode);
        if (store == null) {
            throw new ApiException(NO_STORE, "该门店不存在或已关闭");
        }
        return store;
    }

    /** The store as StoreInfoBean: its row plus service types, comment, recruitment and branch counts and the caller's collect state. */
    static JsonObject storeDetail(Call call, JsonObject row) {
        JsonObject store = row.deepCopy();
        String storeCode = text(row, "storeCode");
        JsonArray serverTypes = new JsonArray();
        StringBuilder projectTypes = new StringBuilder();
        for (JsonObject category : call.store.rows(CATEGORIES)) {
            JsonArray child = new JsonArray();
            for (JsonElement element : arrayOf(category, "child")) {
                if (storeServes(call, storeCode, element.getAsJsonObject().get("serverId").getAsString())) {
                    child.add(element.getAsJsonObject().deepCopy());
                }
            }
            if (child.size() > 0) {
                JsonObject type = category.deepCopy();
                type.add("child", child);
                serverTypes.add(type);
                projectTypes.append(projectTypes.length() == 0 ? "" : "/").append(text(category, "name"));
            }
        }
        store.add("serverTypes", serverTypes);
        store.addProperty("projectTypes", projectTypes.toString());
        store.addProperty("commentCount", call.store.where(COMMENTS, "storeCode", storeCode).size());
        store.addProperty("storeRecruitCount", call.store.where(SettleApi.RECRUITS, "storeCode", storeCode).size());
        store.addProperty("branchStoreNum", HomeApi.branches(call, storeCode).size());
        if (row.has("latitude")) {
            store.add("lat", row.get("latitude"));
            store.add("lng", row.get("longitude"));
        }
        store.addProperty("location", text(row, "location"));   // the address names its city and district already
        if (!store.has("distanceMeters")) {
            store.addProperty("distanceMeters", distance(call, row));
        }
        store.addProperty("collect", isCollected(call, storeCode) ? 1 : 0);
        if (store.has("activity") && store.get("activity").isJsonObject()) {
            // the flash sale counts down from the server's clock
            store.getAsJsonObject("activity").addProperty("currentTimeMillis", System.currentTimeMillis());
        }
        return store;
    }

    /**
     * Km with one decimal (the app shows it before "km") from the position the request gives
     * (lat/lng or latitude/longitude), else from the device's (strings location_stub_*: the app
     * sends none with its store and project lists); "" for a store without coordinates.
     */
    static String distance(Call call, JsonObject store) {
        String lat = call.str("lat") != null ? call.str("lat") : call.str("latitude");
        String lng = call.str("lng") != null ? call.str("lng") : call.str("longitude");
        if (!store.has("latitude")) {
            return "";
        }
        double hereLat = empty(lat) || empty(lng) ? 31.2290 : Double.parseDouble(lat);
        double hereLng = empty(lat) || empty(lng) ? 121.4590 : Double.parseDouble(lng);
        double dLat = Math.toRadians(doubleOf(store, "latitude") - hereLat);
        double dLng = Math.toRadians(doubleOf(store, "longitude") - hereLng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(hereLat))
                * Math.cos(Math.toRadians(doubleOf(store, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format(Locale.US, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static boolean storeServes(Call call, String storeCode, String serverId) {
        for (JsonObject project : call.store.where(PROJECTS, "storeCode", storeCode)) {
            if (text(project, "serverId").equals(serverId) || text(project, "parentServerId").equals(serverId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the logged-in member follows the store (MineApi keeps it in "concerns", under its storeCode). */
    private static boolean isCollected(Call call, String storeCode) {
        return call.memberOrNull() != null && MineApi.concern(call, "storeCode", storeCode) != null;
    }

    /** Store search: name, service type (parent or child), opening hours, the project offered, sorted by the app's sortType. */
    private static Object storePage(Call call) {
        int projectId = call.num("projectId", 0);
        JsonObject project = projectId > 0 ? call.store.find(PROJECTS, "id", projectId) : null;
        String name = call.str("storeName");
        String serverId = call.str("serverId");
        String start = call.str("businessStartTime");
        String end = call.str("businessEndTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : call.store.rows(STORES)) {
            if (!empty(name) && !text(store, "storeName").contains(name.trim())) {
                continue;
            }
            if (!empty(serverId) && !storeServes(call, text(store, "storeCode"), serverId)) {
                continue;
            }
            if (projectId > 0 && (project == null || !HomeApi.offeredBy(project, text(store, "storeCode")))) {
                continue;
            }
            if (!empty(start) && minutes(text(store, "businessStartTime")) > minutes(start)) {
                continue;
            }
            if (!empty(end) && minutes(text(store, "businessEndTime")) < minutes(end)) {
                continue;
            }
            found.add(storeDetail(call, store));
        }
        switch (call.num("sortType", 0)) {
            case 2: // 人气最高
                found.sort(Comparator.comparingInt((JsonObject s) -> intOf(s, "collectNum")).reversed());
                break;
            case 3: // 评分最高
                found.sort(Comparator.comparingDouble((JsonObject s) -> doubleOf(s, "apprVal")).reversed());
                break;
            case 4: // 销量最高
                found.sort(Comparator.comparingInt((JsonObject s) -> intOf(s, "serviceNum")).reversed());
                break;
            default:
                break;
        }
        return Store.page(found, call.page(), call.size());
    }

    private static Object saveFeedback(Call call) {
        JsonObject member = call.member();
        store(call, call.required("storeCode", "缺少门店"));
        String content = call.required("feedbackContent", call.num("feedbackType", 0) == 0 ? "请选择地址" : "请输入电话号码");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("memberId", text(member, "id"));
        feedback.addProperty("storeCode", call.str("storeCode"));
        feedback.addProperty("feedbackType", call.num("feedbackType", 0));
        feedback.addProperty("feedbackContent", content);
        feedback.addProperty("remark", call.str("remark"));
        feedback.addProperty("certificate", call.str("certificate"));
        feedback.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.store.insert(FEEDBACKS, feedback);
        return null;
    }

    /** The image store's object under the key; an HTTP 404 when there is none. */
    private static byte[] image(Call call, String key) {
        byte[] image = call.store.object(key);
        if (image == null) {
            throw ApiException.notFound("图片不存在");
        }
        return image;
    }

    private static Object stsToken(Call call) {
        call.member();
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + call.store.nextNo("K"));
        token.addProperty("accessKeySecret", java.util.UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("securityToken", java.util.UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000L)));
        call.store.insert(StubServer.STS_TOKENS, token.deepCopy());
        return token;
    }

    // ---- beauticians

    private static JsonObject beautician(Call call, String beauCode) {
        JsonObject beautician = beauCode == null ? null : call.store.find(BEAUTICIANS, "beauticianCode", beauCode);
        if (beautician == null) {
            throw new ApiException(NO_BEAUTICIAN, "该手艺人不存在或已离职");
        }
        return beautician;
    }

    private static JsonObject beauticianById(Call call, int beauId) {
        JsonObject beautician = call.store.find(BEAUTICIANS, "beauId", beauId);
        if (beautician == null) {
            throw new ApiException(NO_BEAUTICIAN, "该手艺人不存在或已离职");
        }
        return beautician;
    }

    /** The store codes a beautician serves: "storeCodes" when given, else the one "storeCode". */
    private static Set<String> storeCodesOf(JsonObject beautician) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement code : arrayOf(beautician, "storeCodes")) {
            codes.add(code.getAsString());
        }
        if (codes.isEmpty()) {
            codes.add(text(beautician, "storeCode"));
        }
        return codes;
    }

    private static List<JsonObject> beauticiansOf(Call call, String storeCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject beautician : call.store.rows(BEAUTICIANS)) {
            if (storeCodesOf(beautician).contains(storeCode)) {
                found.add(beauticianDetail(call, beautician));
            }
        }
        return found;
    }

    /**
     * The beautician as BeautyPersonInfoBean, with the caller's follow state (MineApi keeps follows in "concerns") and
     * its store's distance (storeRange).
     */
    static JsonObject beauticianDetail(Call call, JsonObject row) {
        JsonObject beautician = row.deepCopy();
        if (!beautician.has("nameBrief")) {
            beautician.addProperty("nameBrief", text(row, "beauName"));
        }
        if (!beautician.has("beauPhoto")) {
            beautician.addProperty("beauPhoto", text(row, "headImgUrl"));
        }
        JsonObject member = call.memberOrNull();
        boolean concern = false;
        if (member != null) {
            for (JsonObject follow : call.store.where(MineApi.CONCERNS, "memberId", text(member, "id"))) {
                concern |= text(follow, "beauticianCode").equals(text(row, "beauticianCode"));
            }
        }
        beautician.addProperty("concern", concern ? 1 : 0);
        // the distance of the beautician's store, as the store lists give it
        JsonObject store = beautician.has("storeRange") ? null : call.store.find(STORES, "storeCode", storeCodesOf(row).iterator().next());
        if (store != null) {
            beautician.addProperty("storeRange", distance(call, store));
        }
        return beautician;
    }

    /** Beautician search: name, service type, sorted by popularity (2) or rating (3). */
    private static Object beauticianPage(Call call) {
        String name = call.str("beauName");
        String serverId = call.str("serverId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject beautician : call.store.rows(BEAUTICIANS)) {
            if (!empty(name) && !text(beautician, "beauName").contains(name.trim())) {
                continue;
            }
            if (!empty(serverId) && projectsOf(call, beautician).stream().noneMatch(p ->
                    text(p, "serverId").equals(serverId) || text(p, "parentServerId").equals(serverId))) {
                continue;
            }
            found.add(beauticianDetail(call, beautician));
        }
        if (call.num("sortType", 0) == 2) {
            found.sort(Comparator.comparingInt((JsonObject b) -> intOf(b, "severNum")).reversed());
        } else if (call.num("sortType", 0) == 3) {
            found.sort(Comparator.comparingInt((JsonObject b) -> intOf(b, "star")).reversed());
        }
        return Store.page(found, call.page(), call.size());
    }

    /** The projects a beautician serves: those of the beautician's stores that list the beautician, or all when none does. */
    private static List<JsonObject> projectsOf(Call call, JsonObject beautician) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject project : call.store.rows(PROJECTS)) {
            if (storeCodesOf(beautician).contains(text(project, "storeCode"))) {
                all.add(project);
                for (JsonElement code : arrayOf(project, "beauticianCodes")) {
                    if (code.getAsString().equals(text(beautician, "beauticianCode"))) {
                        listed.add(project);
                    }
                }
            }
        }
        return listed.isEmpty() ? all : listed;
    }

    // ---- dynamics and comments

    private static List<JsonObject> videos(Call call, String field, String code) {
        List<JsonObject> found = new ArrayList<>(call.store.where(VIDEOS, field, code));
        found.sort(Comparator.comparing((JsonObject v) -> text(v, "publishTime")).reversed());
        return found;
    }

    /** Comments newest first; queryType 1 keeps those with images. */
    private static List<JsonObject> comments(Call call, List<JsonObject> rows) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : rows) {
            if (call.num("queryType", 0) == 1 && arrayOf(comment, "commentImgs").size() == 0 && empty(text(comment, "images"))) {
                continue;
            }
            found.add(comment);
        }
        found.sort(Comparator.comparing((JsonObject c) -> text(c, "createTime")).reversed());
        return found;
    }

    // ---- helpers

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int intOf(JsonObject row, String field) {
        String value = text(row, field).replace("%", "");
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    private static double doubleOf(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static JsonArray arrayOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "9:30", "09:30" or "9:30:00" as minutes of the day. */
    static int minutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
