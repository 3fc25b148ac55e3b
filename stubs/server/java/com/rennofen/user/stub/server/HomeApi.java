/*
 * Registers the home and start-path routes on the Routes table and serves each from rows of the
 * shared call.store, reshaped into JSON answers. Most handlers only read, but some write to the
 * store: switching a skin sets the member's "skin", ad stats raise showNum or clickNum, a member's
 * project search replaces a matching searchHistory row on page one, and a member's project detail
 * adds a browse-history row. The small helpers at the end read fields loosely: a missing or null
 * field reads as "", an unparsable number as 0, and a JSON-array string is parsed into an array.
 */
package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: the start path and home (P3). The skin the platform imposes
 * (none unless a theme is marked active), the skin list with each skin's file and images (served here) and
 * switching the member's skin, the latest app version (no newer one than the app's 185) and the IM
 * signature; the home feed (banners, nav, activity
 * places, business districts, service types and the flash sale), the pop-up advertisement and its
 * statistics, cities, search (hot words, the member's history, project search), the project
 * categories and lists (a store's with the member's collect state), a project's detail (with its
 * default store, comments, flash sale, the member's collect and subscribe state; a member's view
 * is kept in "browseHistory"), the bus line
 * and drive time to a store, the project's share QR code, business districts and a store's branches.
 */
final class HomeApi implements Routes.Area {

    static final String THEMES = "themes";
    /** A theme's images: its icon, then its home and mine previews. */
    private static final String[] THEME_IMAGES = {"themeIcon", "homePreviewImg", "minePreviewImg"};
    static final String VERSIONS = "versions";
    static final String PROJECTS = "projects";
    static final String STORES = "stores";
    static final String CATEGORIES = "categories";
    static final String CITIES = "cities";
    /** Home banners, nav entries and activity places: "position" is banner, nav or moduleA. */
    static final String HOME_MODULES = "homeModules";
    /** Business districts: their stores ("storeCodes") and the stores shown in their banner. */
    static final String DISTRICTS = "districts";
    static final String POPUP_ADS = "popupAds";
    static final String HOT_WORDS = "hotWords";
    static final String SEARCH_HISTORY = "searchHistory";
    static final String BUS_LINES = "busLines";
    /** A brand's stores ("storeCodes"): a store's branches are the others of its brand. */
    static final String BRANDS = "brands";

    /** Drive-time estimate: average city speed. */
    private static final double KM_PER_HOUR = 30.0;
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Routes routes) {
        // start path and skins
        routes.get("home/theme/active", HomeApi::currentTheme);
        routes.post("home/theme/page", call -> {
            List<JsonObject> themes = new ArrayList<>();
            for (JsonObject row : call.store.rows(THEMES)) {
                themes.add(theme(call, row));
            }
            return Store.page(themes, call.page(), call.size());
        });
        routes.file("home/theme/skin/{themeCode}", HomeApi::skinPackage);
        routes.file("home/theme/image/{themeCode}/{image}", HomeApi::themeImage);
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

        // home feed
        routes.post("home", HomeApi::homeIndex);
        routes.get("home/recommendation/words", call -> {
            List<JsonObject> words = hotWords(call);
            return words.isEmpty() ? null : text(words.get(0), "keyword");
        });
        routes.post("popup/ad/show", HomeApi::popupAd);
        routes.get("popup/ad/stats/{id}/{type}", call -> {
            JsonObject ad = call.store.find(POPUP_ADS, "id", call.intParam("id"));
            if (ad == null) {
                throw ApiException.notFound("广告不存在");
            }
            int type = call.intParam("type");
            if (type != 1 && type != 2) {
                throw ApiException.refuse("参数错误: type");
            }
            String counter = type == 1 ? "showNum" : "clickNum";
            ad.addProperty(counter, intOf(ad, counter) + 1);
            return null;
        });

        // cities
        routes.get("home/hot/city", call -> toArray(filter(call.store.rows(CITIES), c -> intOf(c, "hot") == 1)));
        routes.get("home/all/city", call -> toArray(call.store.rows(CITIES)));
        routes.get("home/get/city/{keyword}", call -> {
            String keyword = call.param("keyword").trim();
            return toArray(filter(call.store.rows(CITIES), c -> text(c, "areaName").contains(keyword)
                    || text(c, "firstWord").equalsIgnoreCase(keyword)));
        });

        // search
        routes.get("search/history/suggest", call -> {
            JsonArray words = new JsonArray();
            for (JsonObject word : hotWords(call)) {
                words.add(text(word, "keyword"));
            }
            return words;
        });
        routes.get("member/search/history/list", call -> {
            List<JsonObject> rows = new ArrayList<>(call.store.where(SEARCH_HISTORY, "memberId", memberId(call.member())));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("searchTime").getAsLong()).reversed());
            JsonArray history = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject model = new JsonObject();
                model.addProperty("keyword", text(row, "keyword"));
                history.add(model);
            }
            return history;
        });
        routes.post("member/search/history/clear", call -> {
            for (JsonObject row : call.store.where(SEARCH_HISTORY, "memberId", memberId(call.member()))) {
                call.store.remove(SEARCH_HISTORY, row);
            }
            return null;
        });
        routes.post("project/search", HomeApi::searchProjects);

        // categories and project lists
        routes.get("project/queryParentServerType", call -> toArray(call.store.rows(CATEGORIES)));
        routes.get("project/queryServerType", call -> {
            JsonArray types = new JsonArray();
            for (JsonObject category : call.store.rows(CATEGORIES)) {
                JsonObject type = new JsonObject();
                type.add("id", category.get("id"));
                type.addProperty("name", text(category, "name"));
                JsonArray children = new JsonArray();
                for (JsonElement element : arrayOf(category, "child")) {
                    JsonObject child = new JsonObject();
                    child.add("id", element.getAsJsonObject().get("serverId"));
                    child.addProperty("name", text(element.getAsJsonObject(), "title"));
                    children.add(child);
                }
                type.add("children", children);
                types.add(type);
            }
            return types;
        });
        routes.post("project/queryRecommProject", call -> {
            int except = call.num("projectId", 0);
            List<JsonObject> rows = projects(call, p -> intOf(p, "id") != except);
            rows.sort(Comparator.comparingInt((JsonObject p) -> intOf(p, "saleNum")).reversed());
            return Store.page(rows, call.page(), call.size());
        });
        routes.post("project/getStoreProject", call -> {
            String storeCode = call.str("storeCode");
            List<JsonObject> rows = projects(call, p -> empty(storeCode) || offeredBy(p, storeCode));
            rows.forEach(row -> row.addProperty("isCollect", collected(call, intOf(row, "id")) ? 1 : 0));
            return Store.page(rows, call.page(), call.size());
        });
        routes.post("project/queryHostSales", call -> {
            List<JsonObject> rows = projects(call, p -> true);
            rows.sort(Comparator.comparingInt((JsonObject p) -> intOf(p, "saleNum")).reversed());
            return Store.page(rows, call.page(), call.size());
        });

        // one project
        routes.post("project/queryProjDetail", HomeApi::projectDetail);
        routes.post("project/secKill/{storeCode}/{projectId}", call -> secKill(call.store, call.intParam("projectId")));
        routes.post("project/searchBusLine", HomeApi::busLine);
        routes.post("project/queryDriveTime", call -> {
            double[] from = latLng(call.str("from"));
            double[] to = latLng(call.str("to"));
            // minutes, one decimal
            return Math.round(km(from[0], from[1], to[0], to[1]) / KM_PER_HOUR * 600) / 10.0;
        });
        routes.post("project/qrCode", call -> qrPng(call.required("path", "缺少页面路径")));

        // business districts and a store's branches
        routes.post("store/banner/list", call -> {
            JsonArray banner = new JsonArray();
            for (JsonObject store : districtStores(call, district(call, call.str("businessDistrictId")), "bannerStoreCodes")) {
                JsonObject bean = new JsonObject();
                bean.addProperty("storeCode", text(store, "storeCode"));
                bean.addProperty("storeLogo", text(store, "logo"));
                banner.add(bean);
            }
            return banner;
        });
        routes.post("store/business/district/page", HomeApi::districtStorePage);
        routes.post("store/branch/page", HomeApi::branchStores);
    }

    // ------------------------------------------------------------------ start path

    /**
     * The skin the platform imposes now (a theme row with active 1), else none: the app then keeps
     * the member's own choice (member info "skin") and lets the member switch.
     */
    private static Object currentTheme(Call call) {
        JsonObject active = call.store.find(THEMES, "active", 1);
        return active == null ? null : theme(call, active);
    }

    /**
     * A theme as SkinEntityModel: a skin other than the default (Orange, the app's own resources)
     * has its skin file here, at androidPkgUrl; an icon or preview the row leaves empty is the
     * placeholder served here.
     */
    private static JsonObject theme(Call call, JsonObject row) {
        JsonObject theme = row.deepCopy();
        for (String image : THEME_IMAGES) {
            if (text(row, image).isEmpty()) {
                theme.addProperty(image, call.baseUrl + "home/theme/image/" + text(row, "themeCode") + "/" + image);
            }
        }
        if (!"Orange".equals(text(row, "themeCode"))) {
            theme.addProperty("androidPkgUrl", call.baseUrl + "home/theme/skin/" + text(row, "themeCode"));
        }
        return theme;
    }

    /**
     * A theme's skin file, which the app keeps in its skins folder for its skin loader: a package
     * (a zip, as skin packages are) holding the theme's row.
     */
    private static Object skinPackage(Call call) {
        JsonObject theme = call.store.find(THEMES, "themeCode", call.param("themeCode"));
        if (theme == null || "Orange".equals(text(theme, "themeCode"))) {
            throw ApiException.notFound("没有这个皮肤");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            zip.write(theme.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * A theme's placeholder icon (square) or home / mine preview (phone-shaped): one plain PNG in
     * the theme's own colour (its row's themeColor).
     */
    private static Object themeImage(Call call) {
        JsonObject theme = call.store.find(THEMES, "themeCode", call.param("themeCode"));
        int kind = Arrays.asList(THEME_IMAGES).indexOf(call.param("image"));
        if (theme == null || kind < 0) {
            throw ApiException.notFound("没有这张图片");
        }
        int width = kind == 0 ? 160 : 180;
        int height = kind == 0 ? 160 : 380;
        return Store.plainImage(width, height, text(theme, "themeColor"), "png");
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

    // ------------------------------------------------------------------ home feed

    /** HomeIndexEntity: the home modules by position, the districts with their stores, the service types and the flash sale. */
    private static Object homeIndex(Call call) {
        JsonObject index = new JsonObject();
        for (String position : new String[]{"banner", "nav", "moduleA"}) {
            List<JsonObject> modules = new ArrayList<>(call.store.where(HOME_MODULES, "position", position));
            modules.sort(Comparator.comparingInt(m -> intOf(m, "sort")));
            index.add(position, toArray(modules));
        }
        JsonArray districts = new JsonArray();
        for (JsonObject row : call.store.rows(DISTRICTS)) {
            JsonObject district = new JsonObject();
            district.addProperty("id", text(row, "id"));
            district.addProperty("districtName", text(row, "districtName"));
            district.addProperty("descr", text(row, "descr"));
            JsonArray stores = new JsonArray();
            for (JsonObject store : districtStores(call, row, "storeCodes")) {
                stores.add(StoreApi.storeDetail(call, store));
            }
            district.addProperty("storeNum", stores.size());
            district.add("stores", stores);
            districts.add(district);
        }
        index.add("districts", districts);
        index.add("serverTypes", toArray(call.store.rows(CATEGORIES)));
        JsonObject activity = CouponApi.secKillList(call.store);
        if (activity.getAsJsonArray("projects").size() > 0) {
            index.add("activity", activity);
        }
        return index;
    }

    /** The advertisement still running (its endTime ahead), with the server's clock for the app's interval check. */
    private static Object popupAd(Call call) {
        long now = System.currentTimeMillis();
        for (JsonObject ad : call.store.rows(POPUP_ADS)) {
            if (millis(text(ad, "endTime")) > now) {
                JsonObject answer = ad.deepCopy();
                answer.addProperty("currentTimeMillis", now);
                return answer;
            }
        }
        return null;
    }

    private static List<JsonObject> hotWords(Call call) {
        List<JsonObject> words = new ArrayList<>(call.store.rows(HOT_WORDS));
        words.sort(Comparator.comparingInt((JsonObject w) -> intOf(w, "hot")).reversed());
        return words;
    }

    // ------------------------------------------------------------------ projects

    /** The projects on sale, filtered by the body's serverId (a parent or a child type) and the predicate. */
    private static List<JsonObject> projects(Call call, Predicate<JsonObject> wanted) {
        String serverId = call.str("serverId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject project : call.store.rows(PROJECTS)) {
            if (intOf(project, "state") != 1 || !wanted.test(project)) {
                continue;
            }
            if (!empty(serverId) && !serverId.equals(text(project, "serverId")) && !serverId.equals(text(project, "parentServerId"))) {
                continue;
            }
            found.add(listRow(call, project));
        }
        return found;
    }

    /** A project as a StoreProjectEntity row. */
    private static JsonObject listRow(Call call, JsonObject project) {
        JsonObject row = project.deepCopy();
        JsonObject store = call.store.find(STORES, "storeCode", text(project, "storeCode"));
        if (!row.has("distance") && store != null) {
            row.addProperty("distance", StoreApi.distance(call, store));
        }
        if (!row.has("buyersNum")) {
            row.addProperty("buyersNum", intOf(project, "saleNum"));
        }
        // a store page's project card: its price and the struck-through one
        row.addProperty("projectPrice", doubleOf(project, "salePrice"));
        row.addProperty("pkgPrice", doubleOf(project, "originalPrice"));
        return row;
    }

    static boolean offeredBy(JsonObject project, String storeCode) {
        if (storeCode.equals(text(project, "storeCode"))) {
            return true;
        }
        for (JsonElement store : arrayOf(project, "stores")) {
            if (store.isJsonObject() && storeCode.equals(text(store.getAsJsonObject(), "storeCode"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean storeServes(Call call, String storeCode, String serverId) {
        for (JsonObject project : call.store.where(PROJECTS, "storeCode", storeCode)) {
            if (serverId.equals(text(project, "serverId")) || serverId.equals(text(project, "parentServerId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Project search: the words (projName or keyWord) in the project's or its store's name, the
     * service type, home service, a price range, sorted by sortType (1 price, 2 sales, 3 score) in
     * sortRule's order (1 high to low, 2 low to high). A member's words are kept as search history.
     */
    private static Object searchProjects(Call call) {
        String words = !empty(call.str("projName")) ? call.str("projName") : call.str("keyWord");
        String doorServer = call.str("doorServer");
        int minPrice = call.num("minPrice", -1);
        int maxPrice = call.num("maxPrice", -1);
        List<JsonObject> rows = projects(call, p -> (empty(words) || text(p, "projectName").contains(words.trim())
                || text(p, "storeName").contains(words.trim()) || text(p, "subTitle").contains(words.trim()))
                && (empty(doorServer) || doorServer.equals(text(p, "doorServer")))
                && (minPrice < 0 || doubleOf(p, "salePrice") >= minPrice)
                && (maxPrice < 0 || doubleOf(p, "salePrice") <= maxPrice));
        Comparator<JsonObject> order = null;
        switch (call.num("sortType", 0)) {
            case 1:
                order = Comparator.comparingDouble(p -> doubleOf(p, "salePrice"));
                break;
            case 2:
                order = Comparator.comparingInt(p -> intOf(p, "saleNum"));
                break;
            case 3:
                order = Comparator.comparingDouble(p -> score(call, p));
                break;
            default:
                break;
        }
        if (order != null) {
            rows.sort(call.num("sortRule", 1) == 2 ? order : order.reversed());
        }
        JsonObject member = call.memberOrNull();
        if (member != null && !empty(words) && call.page() == 1) {
            for (JsonObject old : call.store.where(SEARCH_HISTORY, "memberId", memberId(member))) {
                if (words.trim().equals(text(old, "keyword"))) {
                    call.store.remove(SEARCH_HISTORY, old);
                }
            }
            JsonObject history = new JsonObject();
            history.addProperty("memberId", memberId(member));
            history.addProperty("keyword", words.trim());
            history.addProperty("searchTime", System.nanoTime());
            call.store.insert(SEARCH_HISTORY, history);
        }
        return Store.page(rows, call.page(), call.size());
    }

    /** A project's score: its own when given, else its store's rating. */
    private static double score(Call call, JsonObject project) {
        if (project.has("score")) {
            return doubleOf(project, "score");
        }
        JsonObject store = call.store.find(STORES, "storeCode", text(project, "storeCode"));
        return store == null ? 0 : doubleOf(store, "apprVal");
    }

    /**
     * ProjectDetailEntity: the project row with its default store (the one asked for, else the
     * project's own), its comments, the number of stores offering it, its flash sale, the
     * member's collect and subscribe state, and whether buying it there receives a free coupon
     * (couponBuyButton). A member's view is kept in browseHistory.
     */
    private static Object projectDetail(Call call) {
        int projectId = call.num("projectId", 0);
        JsonObject project = call.store.find(PROJECTS, "id", projectId);
        if (project == null) {
            throw ApiException.notFound("项目不存在");
        }
        JsonObject detail = project.deepCopy();
        detail.addProperty("shelf", intOf(project, "state") == 1 ? 1 : 0);
        String storeCode = !empty(call.str("storeCode")) && offeredBy(project, call.str("storeCode"))
                ? call.str("storeCode") : text(project, "storeCode");
        JsonObject store = call.store.find(STORES, "storeCode", storeCode);
        if (store != null) {
            detail.add("defaultStore", StoreApi.storeDetail(call, store));
        }
        JsonArray stores = arrayOf(project, "stores");
        detail.addProperty("storeNum", Math.max(1, stores.size()));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : call.store.rows("comments")) {
            if (text(comment, "projectId").equals(String.valueOf(projectId))
                    || (text(comment, "projectName").equals(text(project, "projectName"))
                    && text(comment, "storeCode").equals(text(project, "storeCode")))) {
                comments.add(comment);
            }
        }
        detail.addProperty("commentNum", comments.size());
        JsonArray shown = new JsonArray();
        for (int i = 0; i < Math.min(2, comments.size()); i++) {
            shown.add(comments.get(i));
        }
        detail.add("commentList", shown);
        JsonObject secKill = secKill(call.store, projectId);
        if (secKill != null) {
            detail.add("secKill", secKill);
        }
        JsonObject member = call.memberOrNull();
        boolean subscribe = false;
        if (member != null) {
            long id = memberId(member);
            for (JsonObject row : call.store.where(MineApi.SUBSCRIBES, "memberId", id)) {
                subscribe |= row.has("projectId") && intOf(row, "projectId") == projectId;
            }
            JsonObject view = new JsonObject();
            view.addProperty("memberId", id);
            view.addProperty("projectId", projectId);
            view.addProperty("browseTime", new SimpleDateFormat(DATE_TIME).format(new Date()));
            call.store.insert(MineApi.BROWSE_HISTORY, view);
        }
        detail.addProperty("collect", collected(call, projectId) ? 1 : 0);
        detail.addProperty("subscribe", subscribe ? 1 : 0);
        detail.addProperty("couponBuyButton", CartApi.givesFreeCoupon(call.store, member, project, storeCode) ? 1 : 0);
        return detail;
    }

    /** Whether the logged-in member (none: false) has the project among its collects. */
    private static boolean collected(Call call, int projectId) {
        return call.memberOrNull() != null && MineApi.collect(call, projectId) != null;
    }

    /** The project's SeckillModel when it is in the current flash-sale session, else null. */
    private static JsonObject secKill(Store store, int projectId) {
        JsonObject list = CouponApi.secKillList(store);
        if (!list.has("time")) {
            return null;
        }
        JsonObject time = list.getAsJsonObject("time");
        for (JsonElement element : list.getAsJsonArray("projects")) {
            JsonObject item = element.getAsJsonObject();
            if (intOf(item, "projectId") != projectId) {
                continue;
            }
            JsonObject model = new JsonObject();
            model.addProperty("actCode", text(time, "actCode"));
            model.addProperty("state", intOf(time, "state"));
            model.add("beginTimeMillis", time.get("beginTimeMillis"));
            model.add("endTimeMillis", time.get("endTimeMillis"));
            model.addProperty("currentTimeMillis", System.currentTimeMillis());
            model.add("actPrice", item.get("actPrice"));
            model.add("stock", item.get("stock"));
            model.add("totalStock", item.get("totalStock"));
            model.addProperty("buyLimit", 1);
            return model;
        }
        return null;
    }

    /** The bus line serving the store at the body's coordinates (BusLineEntity), or null when none runs there. */
    private static Object busLine(Call call) {
        JsonObject body = call.body();
        if (!body.has("storeLatitude") || !body.has("storeLongitude")) {
            throw ApiException.refuse("缺少门店位置");
        }
        double storeLat = body.get("storeLatitude").getAsDouble();
        double storeLng = body.get("storeLongitude").getAsDouble();
        for (JsonObject store : call.store.rows(STORES)) {
            if (Math.abs(doubleOf(store, "latitude") - storeLat) < 1e-6 && Math.abs(doubleOf(store, "longitude") - storeLng) < 1e-6) {
                JsonObject line = call.store.find(BUS_LINES, "storeCode", text(store, "storeCode"));
                if (line == null) {
                    return null;
                }
                JsonObject answer = line.deepCopy();
                if (body.has("userLatitude") && body.has("userLongitude")) {
                    double km = km(body.get("userLatitude").getAsDouble(), body.get("userLongitude").getAsDouble(), storeLat, storeLng);
                    answer.addProperty("distance", String.format(Locale.US, "%.1f", km));
                }
                return answer;
            }
        }
        return null;
    }

    private static String qrPng(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ districts and branches

    private static JsonObject district(Call call, String id) {
        JsonObject district = id == null ? null : call.store.find(DISTRICTS, "id", id);
        if (district == null) {
            throw ApiException.notFound("商圈不存在");
        }
        return district;
    }

    /**
     * A district's stores: by name and service type, within the distance asked for (km, from where
     * the store lists measure it), open at some time between businessStartTime and
     * businessEndTime, sorted by sortType (3 rating, 4 popularity).
     */
    private static Object districtStorePage(Call call) {
        String name = call.str("storeName");
        String serverId = call.str("serverId");
        String distance = call.str("distance");
        String start = call.str("businessStartTime");
        String end = call.str("businessEndTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : districtStores(call, district(call, call.str("businessDistrictId")), "storeCodes")) {
            JsonObject detail = StoreApi.storeDetail(call, store);
            if ((empty(name) || text(store, "storeName").contains(name.trim()))
                    && (empty(serverId) || storeServes(call, text(store, "storeCode"), serverId))
                    && (empty(distance) || !text(detail, "distanceMeters").isEmpty()
                    && doubleOf(detail, "distanceMeters") <= Double.parseDouble(distance))
                    && (empty(start) || StoreApi.minutes(text(store, "businessEndTime")) > StoreApi.minutes(start))
                    && (empty(end) || StoreApi.minutes(text(store, "businessStartTime")) < StoreApi.minutes(end))) {
                found.add(detail);
            }
        }
        if (call.num("sortType", 0) == 3) {
            found.sort(Comparator.comparingDouble((JsonObject s) -> doubleOf(s, "apprVal")).reversed());
        } else if (call.num("sortType", 0) == 4) {
            found.sort(Comparator.comparingInt((JsonObject s) -> intOf(s, "collectNum")).reversed());
        }
        return Store.page(found, call.page(), call.size());
    }

    private static List<JsonObject> districtStores(Call call, JsonObject district, String key) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement code : arrayOf(district, key)) {
            JsonObject store = call.store.find(STORES, "storeCode", code.getAsString());
            if (store != null) {
                stores.add(store);
            }
        }
        return stores;
    }

    /** The other stores of the given store's brand ("brands" lists each brand's stores), filtered by name. */
    private static Object branchStores(Call call) {
        String storeCode = call.required("storeCode", "缺少门店");
        if (call.store.find(STORES, "storeCode", storeCode) == null) {
            throw ApiException.notFound("门店不存在");
        }
        String name = call.str("storeName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : branches(call, storeCode)) {
            if (empty(name) || text(other, "storeName").contains(name.trim())) {
                found.add(StoreApi.storeDetail(call, other));
            }
        }
        return Store.page(found, call.page(), call.size());
    }

    /** The other stores of the brands that the store belongs to. */
    static List<JsonObject> branches(Call call, String storeCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject brand : call.store.rows(BRANDS)) {
            List<String> codes = new ArrayList<>();
            for (JsonElement code : arrayOf(brand, "storeCodes")) {
                codes.add(code.getAsString());
            }
            if (!codes.contains(storeCode)) {
                continue;
            }
            for (JsonObject other : call.store.rows(STORES)) {
                String code = text(other, "storeCode");
                if (!code.equals(storeCode) && codes.contains(code)) {
                    found.add(other);
                }
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ helpers

    private static long memberId(JsonObject member) {
        return member.get("id").getAsLong();
    }

    private static double[] latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length != 2) {
            throw ApiException.refuse("坐标格式应为 纬度,经度");
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            throw ApiException.refuse("坐标格式应为 纬度,经度");
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static long millis(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME).parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> wanted) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (wanted.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static JsonArray arrayOf(JsonObject row, String key) {
        JsonElement element = row.get(key);
        if (element != null && element.isJsonPrimitive() && element.getAsString().startsWith("[")) {
            element = new JsonParser().parse(element.getAsString());
        }
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String text(JsonObject row, String key) {
        JsonElement element = row.get(key);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static int intOf(JsonObject row, String key) {
        try {
            return (int) Double.parseDouble(text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double doubleOf(JsonObject row, String key) {
        try {
            return Double.parseDouble(text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
