package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: the member area (P8): profile edits, mobile change, account
 * cancellation, invitation code, service addresses, collections and price-drop subscriptions,
 * followed stores and beauticians, browse history (footprints), feedback and account appeals.
 * Everything is kept per member in the store and read back from it. Tables: addresses, collects,
 * subscribes, concerns, browseHistory (rows: memberId, projectId, browseTime; the project detail
 * handler adds one per view), suggestions, appeals.
 */
final class MineApi implements Routes.Area {

    static final String ADDRESSES = "addresses";
    static final String COLLECTS = "collects";
    static final String SUBSCRIBES = "subscribes";
    static final String CONCERNS = "concerns";
    static final String BROWSE_HISTORY = "browseHistory";
    static final String SUGGESTIONS = "suggestions";
    static final String APPEALS = "appeals";

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    /** The app's own pages (scrubbed host) that the invitation QR codes point at. */
    private static final String INVITE_URL = "https://www.app.example/invite?code=";
    private static final String STORE_INVITE_URL = "https://www.app.example/store/invite?code=";

    @Override
    public void register(Routes routes) {
        // profile
        routes.post("member/infoEdit", MineApi::editInfo);
        routes.post("member/changeMobile", MineApi::changeMobile);
        routes.post("member/cancel", MineApi::cancelMember);
        routes.get("member/invite", MineApi::invite);
        // service addresses
        routes.get("member/memberAddr/queryByMemberId", call -> newestFirst(mine(call, ADDRESSES)));
        routes.post("member/memberAddr/saveOrUpdate", MineApi::saveAddress);
        routes.get("member/memberAddr/delete/{addrId}", call -> {
            JsonObject address = owned(call, ADDRESSES, call.intParam("addrId"), "地址不存在");
            call.store.remove(ADDRESSES, address);
            return null;
        });
        // collections and subscriptions
        routes.post("member/collectSub/saveOrUpdateCollect", MineApi::saveCollect);
        routes.post("member/collectSub/collect/page", call -> pageOf(call, COLLECTS, true));
        routes.post("member/collectSub/saveOrUpdateSubscribe", MineApi::saveSubscribe);
        routes.post("member/collectSub/querySubscribePage", call -> pageOf(call, SUBSCRIBES, false));
        // followed stores and beauticians
        routes.post("member/concern/saveOrUpdateStore", MineApi::concernStore);
        routes.post("member/concern/saveOrUpdateBeautician", MineApi::concernBeautician);
        routes.post("member/concern/queryStore", MineApi::focusStores);
        routes.post("member/concern/queryBeautician", MineApi::focusBeauticians);
        // footprints
        routes.post("member/footmark/queryPage", call -> Store.page(browsed(call), call.page(), call.size()));
        routes.post("member/browseHistory/page", call -> Store.page(browsed(call), call.page(), call.size()).get("records"));
        // feedback and appeals
        routes.post("memberSuggestion/saveOrUpdate", MineApi::saveSuggestion);
        routes.post("member/appeal/save", MineApi::saveAppeal);
        routes.post("member/appeal/page", call -> Store.page(newestFirst(mine(call, APPEALS)), call.page(), call.size()));
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long memberId(Call call) {
        return call.member().get("id").getAsLong();
    }

    /** The caller's rows of a table. */
    private static List<JsonObject> mine(Call call, String table) {
        return call.store.where(table, "memberId", memberId(call));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /** The caller's row with this id; refused as not found when it is someone else's or absent. */
    private static JsonObject owned(Call call, String table, long id, String msgWhenMissing) {
        JsonObject row = call.store.find(table, "id", id);
        if (row == null || row.get("memberId").getAsLong() != memberId(call)) {
            throw ApiException.notFound(msgWhenMissing);
        }
        return row;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static String price(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** "state" of a toggle body: 1 adds, anything else (or none) removes. */
    private static boolean adding(Call call) {
        return call.num("state", 0) == 1;
    }

    private static JsonObject project(Call call, int projectId) {
        JsonObject project = call.store.find("projects", "id", projectId);
        if (project == null) {
            throw ApiException.notFound("项目不存在");
        }
        return project;
    }

    /**
     * Keeps the member's counters (shown on the Mine tab: collections, follows, footprints, price-drop
     * subscriptions, and the order badges: orders to pay and to be served, reservations to review,
     * refunds under way) in step with the tables; the member/info answer copies the member row.
     */
    static void refreshCounts(Store store, JsonObject member) {
        long id = member.get("id").getAsLong();
        int collects = 0;
        for (JsonObject row : store.where(COLLECTS, "memberId", id)) {
            if (row.has("projectId")) {
                collects++;
            }
        }
        member.addProperty("collectNum", collects);
        member.addProperty("subNum", store.where(CONCERNS, "memberId", id).size());
        member.addProperty("browseNum", store.where(BROWSE_HISTORY, "memberId", id).size());
        member.addProperty("collectSubNum", store.where(SUBSCRIBES, "memberId", id).size());
        OrderApi.countWaiting(store, member);
        member.addProperty("waitCommentNum", ReviewApi.waiting(store, String.valueOf(id)).size());
        member.addProperty("unUseCouponNum", CouponApi.unusedCoupons(store, member));
        member.addProperty("unUseVoucherNum", CouponApi.unusedVouchers(store, member));
    }

    // ---------------------------------------------------------------- profile

    private static Object editInfo(Call call) {
        JsonObject member = call.member();
        String nickname = call.required("nickname", "请输入昵称");
        String birthday = call.required("birthday", "请选择年龄");
        int gender = call.num("gender", 0);
        if (gender != 1 && gender != 2) {
            throw ApiException.refuse("请选择性别");
        }
        member.addProperty("nickname", nickname.trim());
        member.addProperty("birthday", birthday);
        member.addProperty("gender", gender);
        String avatarUrl = call.str("avatarUrl");
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            member.addProperty("avatarUrl", avatarUrl);
        }
        refreshCounts(call.store, member);
        return LoginApi.memberInfo(member);
    }

    /** Both codes must be right: verifyCode sent to the current mobile, confirmCode to the new one. */
    private static Object changeMobile(Call call) {
        JsonObject member = call.member();
        String newMobile = call.str("newMobile");
        if (newMobile == null || !MOBILE.matcher(newMobile).matches()) {
            throw ApiException.refuse("请输入正确的手机号");
        }
        String oldMobile = member.get("mobile").getAsString();
        if (newMobile.equals(oldMobile)) {
            throw ApiException.refuse("新手机号与当前手机号相同");
        }
        if (call.store.find(Store.MEMBERS, "mobile", newMobile) != null) {
            throw ApiException.refuse("该手机号已注册");
        }
        if (!call.store.useSmsCode(oldMobile, call.str("verifyCode"))) {
            throw ApiException.refuse("原手机号验证码错误");
        }
        if (!call.store.useSmsCode(newMobile, call.str("confirmCode"))) {
            throw ApiException.refuse("新手机号验证码错误");
        }
        member.addProperty("mobile", newMobile);
        return true;
    }

    /**
     * Cancels the account unless the member still has orders under way (unpaid or paid and not yet
     * served: then the answer says why, state 0). A cancelled account keeps its row with state 0 and can no longer log
     * in by password (its mobile and password are cleared).
     */
    private static Object cancelMember(Call call) {
        JsonObject member = call.member();
        String reason = call.required("cancelReason", "请输入注销原因");
        long id = member.get("id").getAsLong();
        JsonObject answer = new JsonObject();
        int open = 0;
        for (JsonObject order : call.store.where("orders", "memberId", id)) {
            // 订单状态 0 待付款、1 已付款（待服务）；10 交易完成、30 交易取消
            int state = (int) number(order, "state");
            if (state == 0 || state == 1) {
                open++;
            }
        }
        if (open > 0) {
            answer.addProperty("state", 0);
            answer.addProperty("failReason", "您还有" + open + "笔未完成的订单，完成后才能注销账号");
            return answer;
        }
        member.addProperty("state", 0);
        member.addProperty("cancelReason", reason);
        member.addProperty("cancelTime", now());
        member.addProperty("cancelledMobile", member.get("mobile").getAsString());
        member.remove("mobile");
        member.remove("password");
        answer.addProperty("state", 1);
        return answer;
    }

    /** The member's invitation code (made once from its id) and two QR codes as PNG data URIs. */
    private static Object invite(Call call) {
        JsonObject member = call.member();
        if (!member.has("invitationCode")) {
            member.addProperty("invitationCode",
                    "M" + Long.toString(100000 + member.get("id").getAsLong() * 7919, 36).toUpperCase());
        }
        String code = member.get("invitationCode").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("invitationCode", code);
        answer.addProperty("miniProQrCode", qrPng(INVITE_URL + code));
        answer.addProperty("toBInviteQrCode", qrPng(STORE_INVITE_URL + code));
        return answer;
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

    // ---------------------------------------------------------------- addresses

    private static Object saveAddress(Call call) {
        long member = memberId(call);
        String linkman = call.required("linkman", "请输入联系人");
        String mobile = call.required("mobile", "请输入手机号").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw ApiException.refuse("请输入正确的手机号");
        }
        String area = call.required("addressArea", "请选择地址");
        String detail = call.required("addressDetail", "请选择地址");
        String desc = call.required("addressDesc", "请输入门牌号");
        int id = call.num("id", 0);
        JsonObject address = id > 0 ? owned(call, ADDRESSES, id, "地址不存在") : new JsonObject();
        address.addProperty("memberId", member);
        address.addProperty("linkman", linkman);
        address.addProperty("mobile", mobile);
        address.addProperty("addressArea", area);
        address.addProperty("addressDetail", detail);
        address.addProperty("addressDesc", desc);
        address.addProperty("latitude", call.body().has("latitude") ? call.body().get("latitude").getAsDouble() : 0);
        address.addProperty("longitude", call.body().has("longitude") ? call.body().get("longitude").getAsDouble() : 0);
        address.addProperty("state", call.num("state", 1));
        if (id <= 0) {
            call.store.insert(ADDRESSES, address);
        }
        return address.get("id").getAsString();
    }

    // ---------------------------------------------------------------- collections and subscriptions

    /**
     * Collects (state 1) or uncollects a project; without a projectId, the member follows or unfollows the store
     * (kept in "concerns", where the follow lists and the store's page read it).
     */
    private static Object saveCollect(Call call) {
        JsonObject member = call.member();
        long id = member.get("id").getAsLong();
        int projectId = call.num("projectId", 0);
        if (projectId <= 0) {
            return concernStore(call);
        }
        String storeCode = call.str("storeCode");
        JsonObject existing = collect(call, projectId);
        if (adding(call)) {
            if (existing == null) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", id);
                JsonObject project = project(call, projectId);
                row.addProperty("projectId", projectId);
                row.addProperty("storeCode", storeCode != null ? storeCode : text(project, "storeCode"));
                row.addProperty("createTime", now());
                call.store.insert(COLLECTS, row);
            }
        } else if (existing != null) {
            call.store.remove(COLLECTS, existing);
        }
        refreshCounts(call.store, member);
        return null;
    }

    /** Subscribes (state 1) to a project's price drops, keeping its price at that time; else unsubscribes. */
    private static Object saveSubscribe(Call call) {
        JsonObject member = call.member();
        long id = member.get("id").getAsLong();
        int projectId = call.num("projectId", 0);
        JsonObject project = project(call, projectId);
        JsonObject existing = null;
        for (JsonObject row : call.store.where(SUBSCRIBES, "memberId", id)) {
            if (projectId == (int) number(row, "projectId")) {
                existing = row;
            }
        }
        if (adding(call)) {
            if (existing == null) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", id);
                row.addProperty("projectId", projectId);
                String storeCode = call.str("storeCode");
                row.addProperty("storeCode", storeCode != null ? storeCode : text(project, "storeCode"));
                row.addProperty("price", number(project, "salePrice"));
                row.addProperty("createTime", now());
                call.store.insert(SUBSCRIBES, row);
            }
        } else if (existing == null) {
            throw ApiException.refuse("您没有订阅这个项目");
        } else {
            call.store.remove(SUBSCRIBES, existing);
        }
        refreshCounts(call.store, member);
        return null;
    }

    /**
     * A page of CollectionModel rows: the project as it is now (projLastPrice) beside its price when
     * it was collected or subscribed (projOriginalPrice: the original price for collections, the
     * price at subscription time for subscriptions), and its store's distance as the store lists
     * give it.
     */
    private static Object pageOf(Call call, String table, boolean collections) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject row : newestFirst(mine(call, table))) {
            int projectId = (int) number(row, "projectId");
            JsonObject project = call.store.find("projects", "id", projectId);
            if (project == null) {
                continue;
            }
            JsonObject store = call.store.find("stores", "storeCode", text(row, "storeCode"));
            JsonObject model = new JsonObject();
            model.addProperty("projectId", projectId);
            model.addProperty("projectName", text(project, "projectName"));
            model.addProperty("projectIcon", text(project, "icon"));
            model.addProperty("storeName", store != null ? text(store, "storeName") : text(project, "storeName"));
            model.addProperty("projLastPrice", price(number(project, "salePrice")));
            model.addProperty("projOriginalPrice", price(collections ? number(project, "originalPrice") : number(row, "price")));
            model.addProperty("collSum", call.store.where(COLLECTS, "projectId", projectId).size());
            model.addProperty("publicActivity", (int) number(project, "publicActivity"));
            if (store != null) {
                model.addProperty("distance", StoreApi.distance(call, store));
            }
            models.add(model);
        }
        refreshCounts(call.store, call.member());
        return Store.page(models, call.page(), call.size());
    }

    // ---------------------------------------------------------------- follows

    static JsonObject concern(Call call, String field, Object value) {
        for (JsonObject row : mine(call, CONCERNS)) {
            if (value.toString().equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** The caller's collect of the project; null when it isn't collected. */
    static JsonObject collect(Call call, int projectId) {
        for (JsonObject row : mine(call, COLLECTS)) {
            if (projectId == (int) number(row, "projectId")) {
                return row;
            }
        }
        return null;
    }

    private static void toggleConcern(Call call, String field, String value, JsonObject extra) {
        JsonObject member = call.member();
        JsonObject existing = concern(call, field, value);
        if (adding(call)) {
            if (existing == null) {
                JsonObject row = extra.deepCopy();
                row.addProperty("memberId", member.get("id").getAsLong());
                row.addProperty(field, value);
                row.addProperty("createTime", now());
                call.store.insert(CONCERNS, row);
            }
        } else if (existing != null) {
            call.store.remove(CONCERNS, existing);
        }
        refreshCounts(call.store, member);
    }

    private static Object concernStore(Call call) {
        String storeCode = call.required("storeCode", "门店不存在");
        if (call.store.find("stores", "storeCode", storeCode) == null) {
            throw ApiException.notFound("门店不存在");
        }
        toggleConcern(call, "storeCode", storeCode, new JsonObject());
        return null;
    }

    /** The beautician by beauticianId (its beauId) or beauticianCode. */
    private static Object concernBeautician(Call call) {
        JsonObject beautician = null;
        int beauId = call.num("beauticianId", 0);
        if (beauId > 0) {
            beautician = call.store.find("beauticians", "beauId", beauId);
        } else if (call.str("beauticianCode") != null) {
            beautician = call.store.find("beauticians", "beauticianCode", call.str("beauticianCode"));
        }
        if (beautician == null) {
            throw ApiException.notFound("美容师不存在");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("type", "beautician");
        toggleConcern(call, "beauticianCode", text(beautician, "beauticianCode"), extra);
        return null;
    }

    private static int followers(Call call, String field, String value) {
        return call.store.where(CONCERNS, field, value).size();
    }

    private static Object focusStores(Call call) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject row : newestFirst(mine(call, CONCERNS))) {
            if (row.has("beauticianCode")) {
                continue;
            }
            JsonObject store = call.store.find("stores", "storeCode", text(row, "storeCode"));
            if (store == null) {
                continue;
            }
            JsonObject model = new JsonObject();
            model.addProperty("storeCode", text(store, "storeCode"));
            model.addProperty("storeName", text(store, "storeName"));
            model.addProperty("logo", text(store, "logo"));
            model.addProperty("star", (int) number(store, "star"));
            model.addProperty("concernNum", followers(call, "storeCode", text(store, "storeCode")));
            model.addProperty("publicActivity", (int) number(store, "publicActivity"));
            JsonArray labels = new JsonArray();
            String serverNames = text(store, "serverNames");
            if (serverNames != null) {
                for (String name : serverNames.split(",")) {
                    JsonObject label = new JsonObject();
                    label.addProperty("name", name);
                    labels.add(label);
                }
            }
            model.add("labels", labels);
            models.add(model);
        }
        return Store.page(models, call.page(), call.size());
    }

    private static Object focusBeauticians(Call call) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject row : newestFirst(mine(call, CONCERNS))) {
            JsonObject beautician = row.has("beauticianCode")
                    ? call.store.find("beauticians", "beauticianCode", text(row, "beauticianCode")) : null;
            if (beautician == null) {
                continue;
            }
            JsonObject model = new JsonObject();
            model.addProperty("id", (int) number(beautician, "beauId"));
            model.addProperty("beauticianCode", text(beautician, "beauticianCode"));
            model.addProperty("storeCode", text(beautician, "storeCode"));
            model.addProperty("name", text(beautician, "beauName"));
            model.addProperty("photoUrl", text(beautician, "headImgUrl"));
            model.addProperty("concernNum", followers(call, "beauticianCode", text(beautician, "beauticianCode")));
            model.addProperty("severNum", (int) number(beautician, "severNum"));
            String rate = text(beautician, "niceCommRate");
            model.addProperty("niceCommRate", rate == null ? "" : rate.replace("%", ""));
            model.addProperty("star", number(beautician, "star"));
            model.addProperty("publicActivity", (int) number(beautician, "publicActivity"));
            models.add(model);
        }
        return Store.page(models, call.page(), call.size());
    }

    // ---------------------------------------------------------------- footprints

    /**
     * The member's viewed projects, newest view first, one row per project (BrowseHistoryModel),
     * with the store's distance.
     */
    private static List<JsonObject> browsed(Call call) {
        List<JsonObject> rows = new ArrayList<>(mine(call, BROWSE_HISTORY));
        rows.sort((a, b) -> String.valueOf(text(b, "browseTime")).compareTo(String.valueOf(text(a, "browseTime"))));
        List<JsonObject> models = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject row : rows) {
            int projectId = (int) number(row, "projectId");
            JsonObject project = call.store.find("projects", "id", projectId);
            if (project == null || seen.contains(projectId)) {
                continue;
            }
            seen.add(projectId);
            JsonObject model = new JsonObject();
            model.addProperty("projectId", projectId);
            model.addProperty("projectName", text(project, "projectName"));
            model.addProperty("icon", text(project, "icon"));
            model.addProperty("salePrice", number(project, "salePrice"));
            model.addProperty("originalPrice", number(project, "originalPrice"));
            model.addProperty("saleNum", (int) number(project, "saleNum"));
            model.addProperty("browseTime", text(row, "browseTime"));
            JsonObject store = call.store.find("stores", "storeCode", text(project, "storeCode"));
            if (store != null) {
                model.addProperty("distance", StoreApi.distance(call, store));
            }
            models.add(model);
        }
        refreshCounts(call.store, call.member());
        return models;
    }

    // ---------------------------------------------------------------- feedback and appeals

    private static Object saveSuggestion(Call call) {
        String details = call.required("details", "请填写反馈内容");
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId(call));
        row.addProperty("details", details);
        row.addProperty("imageUrl", call.str("imageUrl") == null ? "" : call.str("imageUrl"));
        row.addProperty("createTime", now());
        call.store.insert(SUGGESTIONS, row);
        return null;
    }

    /** A new appeal waits for review (state 0); AppealRecordModel rows. */
    private static Object saveAppeal(Call call) {
        String content = call.required("content", "请输入申诉内容");
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId(call));
        row.addProperty("content", content);
        JsonElement images = call.body().get("images");
        row.add("images", images != null && images.isJsonArray() ? images : new JsonArray());
        row.addProperty("state", 0);
        row.addProperty("createTime", now());
        call.store.insert(APPEALS, row);
        return null;
    }
}
