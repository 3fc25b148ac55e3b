/*
 * Registers coupon, flash-sale and trial-voucher routes that read and update rows of the Store on
 * each Call and build JSON views from them. Coupon views derive receiveNum, ownerOperationType and
 * endUseTime from the member's claim rows. A claim in state 1 reads as state 3 once its expireTime
 * has passed, without the row being changed. Flash-sale times are fixed on first read: the
 * class-load time plus beginOffsetMinutes is put on the session object, so later reads agree.
 * Distances are measured from the fixed point HERE_LAT, HERE_LNG.
 */
package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend: the coupon, trial-voucher and flash-sale endpoints (P5).
 * Coupons ("coupons") are released by a store (releaseRole 2, releaseCode = storeCode) or the
 * platform (releaseRole 1); receivingCondition 1 is free, 2 and 3 need a paid order (orderNo);
 * a claim is a "memberCoupons" row (state 1 unused, 2 used, 3 expired, 4 invalid) that lives
 * expireDay days. ownerOperationType tells the caller what it may do: 1 claim, 2 buy first,
 * 3 use or claim again, 4 use (limit reached).
 * Flash sales ("secKills" sessions, "secKillProjects" items): a session starts beginOffsetMinutes
 * after the stand-in first reads it and lasts durationMinutes; state 4 upcoming, 5 selling, 6 over.
 * Trial vouchers ("experienceVouchers"): reservationState 0 not booked, 1 booked, 2 used; isGive 1
 * once given away.
 */
final class CouponApi implements Routes.Area {

    static final String COUPONS = "coupons";
    static final String MEMBER_COUPONS = "memberCoupons";
    static final String REMINDS = "couponReminds";
    static final String BANNERS = "couponBanners";
    static final String SECKILLS = "secKills";
    static final String SECKILL_PROJECTS = "secKillProjects";
    static final String VOUCHERS = "experienceVouchers";

    /** Where the location stand-in puts the device (strings location_stub_*). */
    private static final double HERE_LAT = 31.2290;
    private static final double HERE_LNG = 121.4590;
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Unused coupons expiring within this many days count as "about to expire". */
    private static final int EXPIRE_SOON_DAYS = 3;
    private static final long STARTED = System.currentTimeMillis();

    @Override
    public void register(Routes routes) {
        // coupon centre
        routes.get("coupon/banner/list", call -> call.store.rows(BANNERS));
        routes.get("coupon/serverType/list", call -> serverTypes(call, "serverId", "serverName", p -> true));
        routes.post("coupon/page", CouponApi::couponCentre);
        routes.post("coupon/receive", CouponApi::receive);
        // a project's "领劵购买": the cart's rule (CartApi) for one of the project at the store
        routes.post("coupon/receiveFreeCoupon/{projectId}/{storeCode}", call -> {
            JsonObject item = new JsonObject();
            item.addProperty("projectId", call.intParam("projectId"));
            item.addProperty("num", 1);
            JsonObject shop = new JsonObject();
            shop.addProperty("storeCode", call.param("storeCode"));
            shop.add("projectList", new JsonArray());
            shop.getAsJsonArray("projectList").add(item);
            JsonArray stores = new JsonArray();
            stores.add(shop);
            return CartApi.receiveFree(call, stores);
        });
        // one coupon: detail, where it is used, how it is got
        routes.get("coupon/detail/{couponCode}", call -> detail(call, coupon(call, call.param("couponCode"))));
        routes.post("coupon/use/coupon/store", CouponApi::usableStores);
        routes.post("coupon/use/project/serverType/list", call -> {
            JsonObject coupon = coupon(call, call.str("couponCode"));
            return serverTypes(call, "id", "name", p -> usableFor(coupon, p));
        });
        routes.post("coupon/use/coupon/project", call -> {
            JsonObject coupon = coupon(call, call.str("couponCode"));
            return projectPage(call, p -> usableFor(coupon, p));
        });
        routes.post("coupon/receive/coupon/project", call -> {
            JsonObject coupon = coupon(call, call.str("couponCode"));
            return projectPage(call, p -> givesCoupon(coupon, p));
        });
        routes.post("coupon/storeCoupon", CouponApi::storeCoupons);
        routes.post("coupon/projectCoupon", CouponApi::projectCoupons);
        // my coupons
        routes.post("coupon/member/coupon/page", CouponApi::memberCoupons);
        routes.post("coupon/member/coupon/type/count", CouponApi::typeCount);
        routes.post("coupon/expire/remind/setUp/get", call -> remind(call, call.member()));
        routes.post("coupon/expire/remind/setUp", CouponApi::setRemind);
        // flash sales
        routes.post("secKill/activity/list", call -> secKillList(call.store));
        routes.post("secKill/activity/server/list/{actCode}", call -> {
            List<JsonObject> items = secKillItems(call.store, session(call, call.param("actCode")));
            return serverTypes(call, "id", "name", p -> {
                for (JsonObject item : items) {
                    if (intOf(item, "projectId") == intOf(p, "id")) {
                        return true;
                    }
                }
                return false;
            });
        });
        routes.post("secKill/activity/project/list/{actCode}/{serverId}", call -> {
            int serverId = call.intParam("serverId");
            JsonArray found = new JsonArray();
            for (JsonObject item : secKillItems(call.store, session(call, call.param("actCode")))) {
                JsonObject project = call.store.find("projects", "id", intOf(item, "projectId"));
                if (serverId <= 0 || inType(project, serverId)) {
                    found.add(item);
                }
            }
            return found;
        });
        routes.post("store/secKill/{storeCode}/{state}", call -> {
            int state = call.intParam("state");
            JsonArray found = new JsonArray();
            for (JsonObject session : call.store.rows(SECKILLS)) {
                if (sessionState(session) != state) {
                    continue;
                }
                for (JsonObject item : secKillItems(call.store, session)) {
                    if (call.param("storeCode").equals(text(item, "storeCode"))) {
                        found.add(item);
                    }
                }
            }
            return found;
        });
        // trial vouchers
        routes.post("member/reservation/experiencePage", CouponApi::voucherPage);
        routes.post("member/reservation/getExperienceTotalCount", call -> unusedVouchers(call.store, call.member()));
        routes.post("publishExperienceVoucherBatch/detail", call -> voucherView(call, voucher(call)));
        routes.post("publishExperienceVoucherBatch/sendVoucherMember", call -> {
            JsonObject voucher = voucher(call);
            if (!id(call.member()).equals(text(voucher, "memberId"))) {
                throw ApiException.refuse("只能赠送自己的体验券");
            }
            if (intOf(voucher, "isGive") == 1) {
                throw ApiException.refuse("该体验券已赠送");
            }
            if (intOf(voucher, "reservationState") != 0 || expired(text(voucher, "expireTime"))) {
                throw ApiException.refuse("该体验券已预约、已使用或已过期，不能赠送");
            }
            voucher.addProperty("isGive", 1);
            return true;
        });
    }

    // ------------------------------------------------------------------ coupons

    private static JsonObject coupon(Call call, String couponCode) {
        JsonObject coupon = couponCode == null ? null : call.store.find(COUPONS, "couponCode", couponCode);
        if (coupon == null) {
            throw ApiException.notFound("优惠券不存在");
        }
        return coupon;
    }

    /** The coupon as the app shows it to this member (or a guest): StoreCouponBean. */
    private static JsonObject couponView(Call call, JsonObject coupon, JsonObject member) {
        JsonObject view = coupon.deepCopy();
        if (!view.has("receivingCondition")) {
            view.addProperty("receivingCondition", 1);
        }
        if (!view.has("useTimeSettingMethod")) {
            view.addProperty("useTimeSettingMethod", 1);
        }
        int received = member == null ? 0 : claims(call, member, text(coupon, "couponCode")).size();
        int limit = Math.max(1, intOf(coupon, "receiveNumLimit"));
        int operation;
        if (received > 0) {
            operation = received < limit ? 3 : 4;
        } else {
            operation = intOf(view, "receivingCondition") == 1 ? 1 : 2;
        }
        view.addProperty("receiveNum", received);
        view.addProperty("ownerOperationType", operation);
        view.addProperty("endUseTime", format(parse(text(coupon, "endReceiveTime")) + intOf(coupon, "expireDay") * DAY));
        return view;
    }

    /** A member's claim as a coupon of "my coupons": the coupon's fields plus the claim's. */
    private static JsonObject claimView(Call call, JsonObject claim, JsonObject member) {
        JsonObject view = couponView(call, coupon(call, text(claim, "couponCode")), member);
        view.addProperty("id", intOf(claim, "id"));
        for (String field : new String[]{"useCode", "expireTime", "createTime", "orderNo"}) {
            if (claim.has(field)) {
                view.add(field, claim.get(field));
            }
        }
        view.addProperty("state", claimState(claim));
        return view;
    }

    private static List<JsonObject> claims(Call call, JsonObject member, String couponCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject claim : call.store.where(MEMBER_COUPONS, "memberId", id(member))) {
            if (couponCode == null || couponCode.equals(text(claim, "couponCode"))) {
                found.add(claim);
            }
        }
        return found;
    }

    /** The member's claims that are neither used nor expired (state 1): 我的's 优惠券 badge. */
    static int unusedCoupons(Store store, JsonObject member) {
        int count = 0;
        for (JsonObject claim : store.where(MEMBER_COUPONS, "memberId", id(member))) {
            if (claimState(claim) == 1) {
                count++;
            }
        }
        return count;
    }

    /** 1 unused, 2 used, 3 expired (an unused claim past its expireTime), 4 invalid. */
    private static int claimState(JsonObject claim) {
        int state = intOf(claim, "state");
        return state == 1 && expired(text(claim, "expireTime")) ? 3 : state;
    }

    private static boolean receivable(JsonObject coupon) {
        long now = System.currentTimeMillis();
        return intOf(coupon, "state") == 1 && parse(text(coupon, "startReceiveTime")) <= now
                && now <= parse(text(coupon, "endReceiveTime"));
    }

    /** Store coupons can be used on that store's projects, platform coupons on every project. */
    private static boolean usableFor(JsonObject coupon, JsonObject project) {
        return intOf(coupon, "releaseRole") == 1 || text(coupon, "releaseCode").equals(text(project, "storeCode"));
    }

    /** The projects whose purchase gives the coupon: the listed ones, else the store's from the spend. */
    private static boolean givesCoupon(JsonObject coupon, JsonObject project) {
        if (coupon.has("receiveProjectIds")) {
            for (JsonElement id : coupon.getAsJsonArray("receiveProjectIds")) {
                if (id.getAsInt() == intOf(project, "id")) {
                    return true;
                }
            }
            return false;
        }
        return usableFor(coupon, project) && doubleOf(project, "salePrice") >= doubleOf(coupon, "receivingConditionAmount");
    }

    private static Object couponCentre(Call call) {
        JsonObject member = call.memberOrNull();
        int serverId = call.num("serverId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : call.store.rows("stores")) {
            String storeCode = text(store, "storeCode");
            if (serverId > 0 && !storeServes(call, storeCode, serverId)) {
                continue;
            }
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : call.store.where(COUPONS, "releaseCode", storeCode)) {
                if (intOf(coupon, "releaseRole") == 2 && receivable(coupon)) {
                    coupons.add(couponView(call, coupon, member));
                }
            }
            if (coupons.size() == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("storeCode", storeCode);
            row.addProperty("storeName", text(store, "storeName"));
            row.addProperty("storeLogo", text(store, "logo"));
            row.addProperty("storeLabel", intOf(store, "storeLabel"));
            row.addProperty("star", intOf(store, "star"));
            row.addProperty("distanceMeters", distance(store));
            row.add("couponList", coupons);
            rows.add(row);
        }
        return Store.page(rows, call.page(), call.size());
    }

    private static boolean storeServes(Call call, String storeCode, int serverId) {
        for (JsonObject project : call.store.where("projects", "storeCode", storeCode)) {
            if (inType(project, serverId)) {
                return true;
            }
        }
        return false;
    }

    private static Object receive(Call call) {
        JsonObject member = call.member();
        JsonObject coupon = coupon(call, call.required("couponCode", "请选择优惠券"));
        if (!receivable(coupon)) {
            throw ApiException.refuse("该优惠券不在领取时间内");
        }
        if (intOf(couponView(call, coupon, null), "receivingCondition") != 1) {
            JsonObject order = call.str("orderNo") == null ? null : call.store.find("orders", "orderNo", call.str("orderNo"));
            if (order == null || !id(member).equals(text(order, "memberId")) || intOf(order, "payState") != 1) {
                throw ApiException.refuse("购买指定项目并支付后才可领取");
            }
        }
        if (claims(call, member, text(coupon, "couponCode")).size() >= Math.max(1, intOf(coupon, "receiveNumLimit"))) {
            // a success without data: the app shows the message and offers the coupon's projects
            throw new ApiException("0", "亲，已经达到领取的最大限额，赶紧去使用了吧");
        }
        if (intOf(coupon, "stock") <= 0) {
            throw ApiException.refuse("优惠券已领完");
        }
        coupon.addProperty("stock", intOf(coupon, "stock") - 1);
        JsonObject claim = new JsonObject();
        claim.addProperty("memberId", id(member));
        claim.addProperty("couponCode", text(coupon, "couponCode"));
        claim.addProperty("useCode", call.store.nextNo("CU"));
        claim.addProperty("state", 1);
        long start = System.currentTimeMillis();
        if (intOf(couponView(call, coupon, null), "useTimeSettingMethod") == 2) {
            start += DAY;
        }
        claim.addProperty("expireTime", format(start + Math.max(1, intOf(coupon, "expireDay")) * DAY));
        claim.addProperty("createTime", format(System.currentTimeMillis()));
        if (call.str("orderNo") != null) {
            claim.addProperty("orderNo", call.str("orderNo"));
        }
        call.store.insert(MEMBER_COUPONS, claim);
        // a success with a message of its own (the envelope's msg is otherwise "success")
        throw new ApiException("0", "领取成功", claimView(call, claim, member));
    }

    private static JsonObject detail(Call call, JsonObject coupon) {
        JsonObject view = couponView(call, coupon, call.memberOrNull());
        int stores = 0;
        for (JsonObject store : call.store.rows("stores")) {
            if (intOf(coupon, "releaseRole") == 1 || text(store, "storeCode").equals(text(coupon, "releaseCode"))) {
                stores++;
            }
        }
        int projects = 0;
        for (JsonObject project : call.store.rows("projects")) {
            if (usableFor(coupon, project)) {
                projects++;
            }
        }
        view.addProperty("useCouponStoreNum", stores);
        view.addProperty("useCouponProjectNum", projects);
        view.addProperty("expireStr", intOf(view, "useTimeSettingMethod") == 2
                ? "领取次日开始" + intOf(coupon, "expireDay") + "天内有效" : "领取当日开始" + intOf(coupon, "expireDay") + "天内有效");
        if (!view.has("usageLimit")) {
            view.addProperty("usageLimit", intOf(coupon, "overSum") > 0
                    ? "订单满" + intOf(coupon, "overSum") + "元可用，每单限用一张" : "每单限用一张");
        }
        if (!view.has("usageMethod")) {
            view.addProperty("usageMethod", "下单时选择该优惠券抵扣");
        }
        return view;
    }

    private static Object usableStores(Call call) {
        JsonObject coupon = coupon(call, call.str("couponCode"));
        String keyword = call.str("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : call.store.rows("stores")) {
            if (intOf(coupon, "releaseRole") != 1 && !text(store, "storeCode").equals(text(coupon, "releaseCode"))) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !text(store, "storeName").contains(keyword)
                    && !text(store, "address").contains(keyword)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("storeCode", text(store, "storeCode"));
            row.addProperty("storeName", text(store, "storeName"));
            row.addProperty("logo", text(store, "logo"));
            row.addProperty("location", text(store, "address"));
            row.addProperty("mobile", text(store, "serviceTel").isEmpty() ? text(store, "mobile") : text(store, "serviceTel"));
            row.addProperty("distanceMeters", distance(store));
            row.addProperty("star", intOf(store, "star"));
            rows.add(row);
        }
        return Store.page(rows, call.page(), call.size());
    }

    private static Object storeCoupons(Call call) {
        String storeCode = call.required("storeCode", "请选择门店");
        int condition = call.num("queryReceivingCondition", 0);
        JsonObject member = call.memberOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : call.store.where(COUPONS, "releaseCode", storeCode)) {
            JsonObject view = couponView(call, coupon, member);
            int own = intOf(view, "receivingCondition");
            // 4: the coupons got by buying (conditions 2 and 3)
            boolean wanted = condition <= 0 || (condition == 4 ? own != 1 : own == condition);
            if (wanted && receivable(coupon)) {
                rows.add(view);
            }
        }
        return Store.page(rows, call.page(), call.size()).get("records");
    }

    private static Object projectCoupons(Call call) {
        JsonObject project = call.store.find("projects", "id", call.num("projectId", 0));
        if (project == null) {
            throw ApiException.notFound("项目不存在");
        }
        JsonObject member = call.memberOrNull();
        JsonArray found = new JsonArray();
        for (JsonObject coupon : call.store.rows(COUPONS)) {
            if (receivable(coupon) && usableFor(coupon, project)) {
                found.add(couponView(call, coupon, member));
            }
        }
        return found;
    }

    private static Object memberCoupons(Call call) {
        JsonObject member = call.member();
        int state = call.num("queryMemberCouponState", 1);
        int couponType = call.num("couponType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject claim : claims(call, member, null)) {
            JsonObject view = claimView(call, claim, member);
            if (claimState(claim) == state && (couponType <= 0 || intOf(view, "couponType") == couponType)) {
                rows.add(view);
            }
        }
        switch (call.num("orderBy", 1)) {
            case 2: // 即将过期优先
                rows.sort(Comparator.comparingLong(v -> parse(text(v, "expireTime"))));
                break;
            case 3: // 面额大到小
                rows.sort(Comparator.comparingDouble((JsonObject v) -> doubleOf(v, "discountedAmount")).reversed());
                break;
            default: // 最近领取优先
                rows.sort(Comparator.comparingLong((JsonObject v) -> parse(text(v, "createTime"))).reversed());
        }
        return Store.page(rows, call.page(), call.size());
    }

    private static Object typeCount(Call call) {
        JsonObject member = call.member();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        counts.put(1, 0);
        counts.put(2, 0);
        for (JsonObject claim : claims(call, member, null)) {
            if (claimState(claim) == 1) {
                int type = intOf(coupon(call, text(claim, "couponCode")), "couponType");
                counts.put(type, counts.getOrDefault(type, 0) + 1);
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("couponType", entry.getKey());
            row.addProperty("couponTypeCount", entry.getValue());
            result.add(row);
        }
        return result;
    }

    private static JsonObject remind(Call call, JsonObject member) {
        JsonObject setting = call.store.find(REMINDS, "memberId", id(member));
        int soon = 0;
        long limit = System.currentTimeMillis() + EXPIRE_SOON_DAYS * DAY;
        for (JsonObject claim : claims(call, member, null)) {
            if (claimState(claim) == 1 && parse(text(claim, "expireTime")) <= limit) {
                soon++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("offOn", setting == null ? 0 : intOf(setting, "offOn"));
        result.addProperty("futureCouponExpireCount", soon);
        return result;
    }

    private static Object setRemind(Call call) {
        JsonObject member = call.member();
        int offOn = call.num("offOn", -1);
        if (offOn != 0 && offOn != 1) {
            throw ApiException.refuse("参数错误: offOn");
        }
        JsonObject setting = call.store.find(REMINDS, "memberId", id(member));
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("memberId", id(member));
            call.store.insert(REMINDS, setting);
        }
        setting.addProperty("offOn", offOn);
        return remind(call, member);
    }

    // ------------------------------------------------------------------ projects and categories

    private static boolean inType(JsonObject project, int serverId) {
        return project != null && (intOf(project, "serverId") == serverId || intOf(project, "parentServerId") == serverId);
    }

    /**
     * The categories (two levels, from "categories") that hold a project passing the filter, under the
     * caller's key names: serverId/serverName (coupon centre) or id/name.
     */
    private static JsonArray serverTypes(Call call, String idKey, String nameKey, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonObject category : call.store.rows("categories")) {
            JsonArray children = new JsonArray();
            boolean any = false;
            if (category.has("child")) {
                for (JsonElement element : category.getAsJsonArray("child")) {
                    JsonObject child = element.getAsJsonObject();
                    boolean used = false;
                    for (JsonObject project : call.store.rows("projects")) {
                        used |= intOf(project, "serverId") == intOf(child, "serverId") && filter.test(project);
                    }
                    if (used) {
                        children.add(type(idKey, nameKey, intOf(child, "serverId"), text(child, "title"), new JsonArray()));
                        any = true;
                    }
                }
            }
            if (any) {
                result.add(type(idKey, nameKey, intOf(category, "id"), text(category, "name"), children));
            }
        }
        return result;
    }

    private static JsonObject type(String idKey, String nameKey, int id, String name, JsonArray children) {
        JsonObject type = new JsonObject();
        type.addProperty(idKey, id);
        type.addProperty(nameKey, name);
        type.add("children", children);
        return type;
    }

    /** A page of projects (UseCouponProjectBean) filtered by serverId and sorted by projectPriceOrder. */
    private static Object projectPage(Call call, Predicate<JsonObject> filter) {
        int serverId = call.num("serverId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject project : call.store.rows("projects")) {
            if (filter.test(project) && (serverId <= 0 || inType(project, serverId))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "projectName", "subTitle", "icon", "labelType", "salePrice",
                        "originalPrice", "saleNum", "doorServer", "beautBox"}) {
                    if (project.has(field)) {
                        row.add(field, project.get(field));
                    }
                }
                JsonObject store = call.store.find("stores", "storeCode", text(project, "storeCode"));
                row.addProperty("distance", store == null ? "" : distance(store));
                rows.add(row);
            }
        }
        int order = call.num("projectPriceOrder", 0);
        if (order == 1) {
            rows.sort(Comparator.comparingDouble(r -> doubleOf(r, "salePrice")));
        } else if (order == 2) {
            rows.sort(Comparator.comparingDouble((JsonObject r) -> doubleOf(r, "salePrice")).reversed());
        }
        return Store.page(rows, call.page(), call.size());
    }

    // ------------------------------------------------------------------ flash sales

    private static JsonObject session(Call call, String actCode) {
        JsonObject session = call.store.find(SECKILLS, "actCode", actCode);
        if (session == null) {
            throw ApiException.notFound("秒杀活动不存在");
        }
        return session;
    }

    private static long beginMillis(JsonObject session) {
        if (!session.has("beginTimeMillis")) {
            session.addProperty("beginTimeMillis", STARTED + intOf(session, "beginOffsetMinutes") * 60_000L);
            session.addProperty("endTimeMillis", session.get("beginTimeMillis").getAsLong()
                    + intOf(session, "durationMinutes") * 60_000L);
        }
        return session.get("beginTimeMillis").getAsLong();
    }

    private static long endMillis(JsonObject session) {
        beginMillis(session);
        return session.get("endTimeMillis").getAsLong();
    }

    /** 4 upcoming, 5 selling, 6 over, 7 closed. */
    private static int sessionState(JsonObject session) {
        long now = System.currentTimeMillis();
        if (intOf(session, "closed") == 1) {
            return 7;
        }
        return now < beginMillis(session) ? 4 : now < endMillis(session) ? 5 : 6;
    }

    private static JsonObject times(JsonObject session) {
        JsonObject times = new JsonObject();
        times.addProperty("actCode", text(session, "actCode"));
        times.addProperty("time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(beginMillis(session))));
        times.addProperty("state", sessionState(session));
        times.addProperty("beginTimeMillis", beginMillis(session));
        times.addProperty("endTimeMillis", endMillis(session));
        return times;
    }

    /** The items of a session as SecondkillProjectModel rows. */
    private static List<JsonObject> secKillItems(Store store, JsonObject session) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.where(SECKILL_PROJECTS, "actCode", text(session, "actCode"))) {
            JsonObject project = store.find("projects", "id", intOf(item, "projectId"));
            if (project == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("projectId", intOf(project, "id"));
            row.addProperty("projectName", text(project, "projectName"));
            row.addProperty("icon", text(project, "icon"));
            row.addProperty("storeCode", text(project, "storeCode"));
            row.addProperty("actPrice", doubleOf(item, "actPrice"));
            row.addProperty("originalPrice", doubleOf(project, "salePrice"));
            row.addProperty("actState", sessionState(session));
            row.addProperty("stock", intOf(item, "stock"));
            row.addProperty("totalStock", Math.max(1, intOf(item, "totalStock")));
            row.addProperty("beginTimeMillis", beginMillis(session));
            row.addProperty("endTimeMillis", endMillis(session));
            row.addProperty("currentTimeMillis", System.currentTimeMillis());
            items.add(row);
        }
        return items;
    }

    /** The sessions (SecondListModel): the first one that is not over is the current one. */
    static JsonObject secKillList(Store store) {
        List<JsonObject> sessions = new ArrayList<>(store.rows(SECKILLS));
        sessions.sort(Comparator.comparingLong(CouponApi::beginMillis));
        JsonArray times = new JsonArray();
        JsonObject current = null;
        for (JsonObject session : sessions) {
            times.add(times(session));
            if (current == null && sessionState(session) < 6) {
                current = session;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("currentTimeMillis", System.currentTimeMillis());
        result.add("times", times);
        JsonArray projects = new JsonArray();
        if (current != null) {
            result.add("time", times(current));
            for (JsonObject item : secKillItems(store, current)) {
                projects.add(item);
            }
        }
        result.addProperty("projectCount", projects.size());
        result.add("projects", projects);
        return result;
    }

    // ------------------------------------------------------------------ trial vouchers

    private static JsonObject voucher(Call call) {
        JsonObject voucher = call.store.find(VOUCHERS, "id", call.num("id", 0));
        if (voucher == null) {
            throw ApiException.notFound("体验券不存在");
        }
        return voucher;
    }

    /** The member's current vouchers, not yet used (booked or not) nor expired: 体验券's total and 我的's badge. */
    static int unusedVouchers(Store store, JsonObject member) {
        int count = 0;
        for (JsonObject voucher : store.where(VOUCHERS, "memberId", id(member))) {
            if (intOf(voucher, "reservationState") <= 1 && !expired(text(voucher, "expireTime"))) {
                count++;
            }
        }
        return count;
    }

    /** ExperienceCouponsEntity: the voucher with its project's and store's fields. */
    private static JsonObject voucherView(Call call, JsonObject voucher) {
        JsonObject view = voucher.deepCopy();
        JsonObject project = call.store.find("projects", "id", intOf(voucher, "projectId"));
        if (project != null) {
            view.addProperty("projectName", text(project, "projectName"));
            view.addProperty("icon", text(project, "icon"));
            view.addProperty("projectLogo", text(project, "icon"));
            view.addProperty("imageUrl", text(project, "imageUrl"));
            view.addProperty("storeCode", text(project, "storeCode"));
            JsonObject store = call.store.find("stores", "storeCode", text(project, "storeCode"));
            if (store != null) {
                view.addProperty("storeName", text(store, "storeName"));
                view.addProperty("storeLogo", text(store, "logo"));
                view.addProperty("imStoreCode", text(store, "imChatCode"));
                String location = text(store, "cityName") + text(store, "districtName");
                // the app shows location + address; an address that starts with the place keeps it once
                view.addProperty("location", text(store, "address").startsWith(location) ? "" : location);
                view.addProperty("address", text(store, "address"));
                view.addProperty("distanceMeters", distance(store));
                view.addProperty("businessStartTime", text(store, "businessStartTime"));
                view.addProperty("businessEndTime", text(store, "businessEndTime"));
                view.addProperty("star", intOf(store, "star"));
                view.addProperty("serviceNum", intOf(store, "serviceNum"));
            }
        }
        return view;
    }

    private static Object voucherPage(Call call) {
        JsonObject member = call.member();
        JsonObject body = call.body();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject voucher : call.store.where(VOUCHERS, "memberId", id(member))) {
            boolean expired = expired(text(voucher, "expireTime"));
            int state = intOf(voucher, "reservationState");
            boolean wanted;
            if (body.has("statusList")) {            // current vouchers in these states
                wanted = !expired && contains(body.getAsJsonArray("statusList"), state);
            } else if (body.has("reservationStateList")) {
                wanted = contains(body.getAsJsonArray("reservationStateList"), state);
            } else if (call.num("isGive", 0) == 1) {
                wanted = intOf(voucher, "isGive") == 1;
            } else if (call.num("isExpire", 0) == 1) {
                wanted = expired && state != 2;
            } else {
                wanted = true;
            }
            if (wanted) {
                rows.add(voucherView(call, voucher));
            }
        }
        return Store.page(rows, call.page(), call.size());
    }

    // ------------------------------------------------------------------ helpers

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static String distance(JsonObject store) {
        double dLat = Math.toRadians(doubleOf(store, "latitude") - HERE_LAT);
        double dLng = Math.toRadians(doubleOf(store, "longitude") - HERE_LNG);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(HERE_LAT))
                * Math.cos(Math.toRadians(doubleOf(store, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format(Locale.US, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static boolean expired(String time) {
        return time != null && !time.isEmpty() && parse(time) < System.currentTimeMillis();
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String id(JsonObject member) {
        return member.get("id").getAsString();
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int intOf(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : (int) value.getAsDouble();
    }

    private static double doubleOf(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
    }
}
