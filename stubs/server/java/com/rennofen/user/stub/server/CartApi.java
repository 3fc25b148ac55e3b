package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.rennofen.user.stub.server.AppointmentApi.num;
import static com.rennofen.user.stub.server.AppointmentApi.text;

/**
 * Stand-in for the app's backend: the shopping cart (P6). A member's cart is "carts" rows
 * (projectId, storeCode, num, the price when added, selected); rows of a project that is off the
 * shelf (state not 1) or gone are the invalid ones. Coupons: a store's best coupon ("coupons",
 * releaseRole 2) and the platform's (releaseRole 1) for the sum, counted whether or not the member
 * received it yet ("memberCoupons" rows, state 1 unused until expireTime); status 1 tells the app
 * to receive the free ones first. Collecting from the cart adds "collects" rows.
 */
final class CartApi implements Routes.Area {

    static final String CARTS = "carts";
    static final String MEMBER_COUPONS = "memberCoupons";
    static final String COLLECTIONS = "collects";
    /** The most of one project a cart row can hold. */
    static final int MAX_NUM = 99;
    static final int MIN_NUM = 1;
    /** Refusal codes the cart screen reads: above the maximum, below the minimum (data {max, min}). */
    static final String TOO_MANY = "5001";
    static final String TOO_FEW = "5002";

    @Override
    public void register(Routes routes) {
        routes.post("cart/page", CartApi::page);
        routes.get("cart/downProject/page", call -> {
            JsonArray down = new JsonArray();
            for (JsonObject row : memberRows(call)) {
                JsonObject project = project(call.store, row);
                if (project == null || num(project, "state") != 1) {
                    down.add(downRow(row, project));
                }
            }
            return down;
        });
        routes.post("cart/overdueProject/delete", call -> {
            for (JsonObject row : memberRows(call)) {
                JsonObject project = project(call.store, row);
                if (project == null || num(project, "state") != 1) {
                    call.store.remove(CARTS, row);
                }
            }
            return null;
        });
        routes.post("cart/batch/delete", call -> {
            List<JsonObject> rows = memberRows(call);
            int removed = 0;
            for (JsonElement element : array(call)) {
                String id = text(element.getAsJsonObject(), "id");
                for (JsonObject row : rows) {
                    if (text(row, "id").equals(id) && call.store.remove(CARTS, row)) {
                        removed++;
                    }
                }
            }
            if (removed == 0) {
                throw ApiException.refuse("请选择要删除的项目");
            }
            return null;
        });
        routes.post("cart/update", CartApi::update);
        routes.post("cart/getCartCoupon", CartApi::coupons);
        routes.post("cart/save", call -> {
            add(call, call.body());
            return null;
        });
        routes.post("cart/batch/save", call -> {
            for (JsonElement element : array(call)) {
                add(call, element.getAsJsonObject());
            }
            return null;
        });
        routes.post("coupon/receiveFreeCoupon", call -> receiveFree(call, call.body().getAsJsonArray("receiveRequest")));
        routes.post("member/collectSub/batchSaveOrUpdateCollect", CartApi::collect);
    }

    private static List<JsonObject> memberRows(Call call) {
        return call.store.where(CARTS, "memberId", call.member().get("id").getAsString());
    }

    private static JsonObject project(Store store, JsonObject row) {
        return store.find("projects", "id", num(row, "projectId"));
    }

    private static JsonArray array(Call call) {
        JsonElement body = call.rawBody();
        if (body == null || !body.isJsonArray()) {
            throw ApiException.refuse("参数错误");
        }
        return body.getAsJsonArray();
    }

    /** The valid rows by store (CartListEntity), in the order the stores were first added; down=1: only cheaper ones. */
    private static Object page(Call call) {
        boolean onlyCheaper = call.num("down", 0) == 1;
        JsonObject member = call.member();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject row : memberRows(call)) {
            JsonObject project = project(call.store, row);
            if (project == null || num(project, "state") != 1) {
                continue;
            }
            double now = project.get("salePrice").getAsDouble();
            if (onlyCheaper && now >= row.get("salePrice").getAsDouble()) {
                continue;
            }
            String storeCode = text(row, "storeCode");
            JsonObject group = groups.get(storeCode);
            if (group == null) {
                group = storeGroup(call.store, member, storeCode);
                groups.put(storeCode, group);
            }
            group.getAsJsonArray("projectList").add(projectRow(row, project));
        }
        List<JsonObject> records = new ArrayList<>(groups.values());
        JsonObject result = Store.page(records, call.page(), call.size());
        JsonObject cart = new JsonObject();
        cart.add("records", result.get("records"));
        return cart;
    }

    private static JsonObject storeGroup(Store store, JsonObject member, String storeCode) {
        JsonObject shop = store.find(AppointmentApi.STORES, "storeCode", storeCode);
        JsonObject group = new JsonObject();
        group.addProperty("id", shop != null ? text(shop, "id") : storeCode);
        group.addProperty("storeCode", storeCode);
        group.addProperty("storeName", shop != null ? text(shop, "storeName") : "");
        group.addProperty("storeLogo", shop != null ? text(shop, "logo") : "");
        group.addProperty("storeLabel", shop != null ? num(shop, "storeLabel") : 0);
        JsonArray receivable = new JsonArray();
        for (JsonObject coupon : storeCoupons(store, storeCode)) {
            if (received(store, member, coupon) == null) {
                JsonObject offer = coupon.deepCopy();
                // receivingCondition 1 (or none): free to receive (1); 2, 3: only with a purchase (2)
                int condition = coupon.has("receivingCondition") ? num(coupon, "receivingCondition") : 1;
                offer.addProperty("receivingCondition", condition);
                offer.addProperty("ownerOperationType", condition == 1 ? 1 : 2);
                receivable.add(offer);
            }
        }
        group.add("receiveStoreCoupon", receivable);
        group.add("projectList", new JsonArray());
        return group;
    }

    private static JsonObject projectRow(JsonObject row, JsonObject project) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        item.add("projectId", project.get("id"));
        item.add("projectName", project.get("projectName"));
        item.add("icon", project.get("icon"));
        item.add("num", row.get("num"));
        item.add("storeCode", row.get("storeCode"));
        item.add("serverId", project.get("serverId"));
        // the price when it was added, and the one now
        item.add("salePrice", row.get("salePrice"));
        item.add("salePriceNew", project.get("salePrice"));
        item.add("originalPrice", row.has("originalPrice") ? row.get("originalPrice") : project.get("originalPrice"));
        item.add("originalPriceNew", project.get("originalPrice"));
        item.addProperty("selected", row.has("selected") && row.get("selected").getAsBoolean());
        item.addProperty("storage", MAX_NUM);
        return item;
    }

    private static JsonObject downRow(JsonObject row, JsonObject project) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        item.add("projectId", row.get("projectId"));
        item.add("num", row.get("num"));
        item.add("salePrice", row.get("salePrice"));
        if (project != null) {
            item.add("projectName", project.get("projectName"));
            item.add("icon", project.get("icon"));
            item.add("salePriceNew", project.get("salePrice"));
            item.add("originalPrice", project.get("originalPrice"));
            item.add("originalPriceNew", project.get("originalPrice"));
            item.add("serverId", project.get("serverId"));
        } else {
            item.addProperty("projectName", "项目已下架");
        }
        return item;
    }

    /** Adds num (default 1) of a project on the shelf, to the member's row of that project and store if there is one. */
    private static void add(Call call, JsonObject body) {
        JsonObject member = call.member();
        JsonObject project = call.store.find("projects", "id", num(body, "projectId"));
        if (project == null || num(project, "state") != 1) {
            throw ApiException.refuse("项目已下架");
        }
        String storeCode = body.has("storeCode") && !text(body, "storeCode").isEmpty() ? text(body, "storeCode") : text(project, "storeCode");
        int num = body.has("num") ? num(body, "num") : 1;
        for (JsonObject row : memberRows(call)) {
            if (num(row, "projectId") == num(project, "id") && text(row, "storeCode").equals(storeCode)) {
                int total = num(row, "num") + num;
                if (total > MAX_NUM) {
                    throw refusal(TOO_MANY, "最多只能购买" + MAX_NUM + "件");
                }
                row.addProperty("num", total);
                return;
            }
        }
        if (num < MIN_NUM || num > MAX_NUM) {
            throw ApiException.refuse("数量应在" + MIN_NUM + "到" + MAX_NUM + "之间");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store.nextNo("CT"));
        row.addProperty("memberId", member.get("id").getAsString());
        row.add("projectId", project.get("id"));
        row.addProperty("storeCode", storeCode);
        row.addProperty("num", num);
        row.add("salePrice", project.get("salePrice"));
        row.add("originalPrice", project.get("originalPrice"));
        row.addProperty("selected", false);
        row.addProperty("createTime", AppointmentApi.now());
        call.store.insert(CARTS, row);
    }

    /**
     * Sets a row's count; outside 1..99 it is refused with 5001/5002 and the allowed bound. The
     * buy-now confirmation asks the same for a project that is not in the cart: only its count is
     * checked then.
     */
    private static Object update(Call call) {
        int num = call.num("num", 0);
        if (num > MAX_NUM) {
            throw refusal(TOO_MANY, "最多只能购买" + MAX_NUM + "件");
        }
        if (num < MIN_NUM) {
            throw refusal(TOO_FEW, "至少购买" + MIN_NUM + "件");
        }
        for (JsonObject row : memberRows(call)) {
            if (num(row, "projectId") == call.num("projectId", 0) && text(row, "storeCode").equals(call.str("storeCode"))) {
                row.addProperty("num", num);
            }
        }
        return bounds();
    }

    private static ApiException refusal(String code, String msg) {
        return new ApiException(code, msg, bounds());
    }

    private static JsonObject bounds() {
        JsonObject bounds = new JsonObject();
        bounds.addProperty("max", MAX_NUM);
        bounds.addProperty("min", MIN_NUM);
        return bounds;
    }

    /**
     * The sum of the checked projects at today's prices less the best store coupon of each store
     * and then the best platform coupon; the checked projects become the cart's selection.
     */
    private static Object coupons(Call call) {
        JsonObject member = call.member();
        JsonArray stores = call.body().has("cartCouponStoreList") ? call.body().getAsJsonArray("cartCouponStoreList") : new JsonArray();
        for (JsonObject row : memberRows(call)) {
            row.addProperty("selected", false);
        }
        double sum = 0;
        double storeDiscount = 0;
        boolean mustReceive = false;
        JsonArray storeCoupons = new JsonArray();
        for (JsonElement element : stores) {
            JsonObject shop = element.getAsJsonObject();
            String storeCode = text(shop, "storeCode");
            double storeSum = 0;
            for (JsonElement p : shop.getAsJsonArray("cartCouponProjectList")) {
                JsonObject line = p.getAsJsonObject();
                JsonObject project = call.store.find("projects", "id", num(line, "projectId"));
                if (project == null) {
                    continue;
                }
                storeSum += project.get("salePrice").getAsDouble() * num(line, "num");
                for (JsonObject row : memberRows(call)) {
                    if (num(row, "projectId") == num(line, "projectId") && text(row, "storeCode").equals(storeCode)) {
                        row.addProperty("selected", true);
                    }
                }
            }
            sum += storeSum;
            JsonObject best = best(usable(call.store, member, storeCoupons(call.store, storeCode)), storeSum);
            if (best != null) {
                JsonObject own = received(call.store, member, best);
                mustReceive |= own == null;
                storeDiscount += best.get("discountedAmount").getAsDouble();
                JsonObject used = new JsonObject();
                used.addProperty("storeCode", storeCode);
                used.addProperty("couponCode", text(best, "couponCode"));
                used.addProperty("useCode", own == null ? "" : text(own, "useCode"));
                used.addProperty("isUse", 1);
                used.add("money", best.get("discountedAmount"));
                storeCoupons.add(used);
            }
        }
        List<JsonObject> platform = new ArrayList<>();
        for (JsonObject coupon : call.store.where("coupons", "releaseRole", 1)) {
            if (available(coupon)) {
                platform.add(coupon);
            }
        }
        JsonObject bestPlatform = best(usable(call.store, member, platform), sum - storeDiscount);
        double platformDiscount = 0;
        JsonObject result = new JsonObject();
        if (bestPlatform != null) {
            JsonObject own = received(call.store, member, bestPlatform);
            mustReceive |= own == null;
            platformDiscount = bestPlatform.get("discountedAmount").getAsDouble();
            JsonObject used = new JsonObject();
            used.addProperty("couponCode", text(bestPlatform, "couponCode"));
            used.addProperty("useCode", own == null ? "" : text(own, "useCode"));
            used.addProperty("isUse", 1);
            used.addProperty("money", platformDiscount);
            result.add("platformCoupon", used);
            result.addProperty("platformCouponCode", text(bestPlatform, "couponCode"));
        }
        result.addProperty("status", mustReceive ? 1 : 0);
        result.addProperty("projectSumMoney", round(sum));
        result.addProperty("storeCouponMoney", round(storeDiscount));
        result.addProperty("lastStoreCouponMoney", round(storeDiscount));
        result.addProperty("platformCouponMoney", round(platformDiscount));
        result.addProperty("lastPlatformCouponMoney", round(platformDiscount));
        result.addProperty("lastSumCoupon", round(storeDiscount + platformDiscount));
        result.addProperty("payMoney", round(Math.max(0, sum - storeDiscount - platformDiscount)));
        result.add("storeCouponList", storeCoupons);
        return result;
    }

    /**
     * Receives the coupons the cart would use for the listed projects ({receiveRequest: [{storeCode,
     * projectList: [{projectId, num}]}]}) that the member has not received yet.
     */
    static Object receiveFree(Call call, JsonArray stores) {
        JsonObject member = call.member();
        stores = stores == null ? new JsonArray() : stores;
        double sum = 0;
        double storeDiscount = 0;
        for (JsonElement element : stores) {
            JsonObject shop = element.getAsJsonObject();
            double storeSum = 0;
            for (JsonElement p : shop.getAsJsonArray("projectList")) {
                JsonObject project = call.store.find("projects", "id", num(p.getAsJsonObject(), "projectId"));
                if (project != null) {
                    storeSum += project.get("salePrice").getAsDouble() * num(p.getAsJsonObject(), "num");
                }
            }
            sum += storeSum;
            JsonObject best = best(usable(call.store, member, storeCoupons(call.store, text(shop, "storeCode"))), storeSum);
            if (best != null) {
                storeDiscount += best.get("discountedAmount").getAsDouble();
                claim(call.store, member, best);
            }
        }
        List<JsonObject> platform = new ArrayList<>();
        for (JsonObject coupon : call.store.where("coupons", "releaseRole", 1)) {
            if (available(coupon)) {
                platform.add(coupon);
            }
        }
        JsonObject best = best(usable(call.store, member, platform), sum - storeDiscount);
        if (best != null) {
            claim(call.store, member, best);
        }
        return true;
    }

    /**
     * Whether buying one of the project at the store receives a free coupon (receiveFree's rule) that
     * the member does not hold yet: the project page then offers "领劵购买" (couponBuyButton).
     */
    static boolean givesFreeCoupon(Store store, JsonObject member, JsonObject project, String storeCode) {
        List<JsonObject> offered = storeCoupons(store, storeCode);
        for (JsonObject coupon : store.where("coupons", "releaseRole", 1)) {
            if (available(coupon)) {
                offered.add(coupon);
            }
        }
        for (JsonObject coupon : offered) {
            boolean free = !coupon.has("receivingCondition") || num(coupon, "receivingCondition") == 1;
            double over = coupon.has("overSum") ? coupon.get("overSum").getAsDouble() : 0;
            if (free && project.get("salePrice").getAsDouble() >= over
                    && (member == null || received(store, member, coupon) == null)) {
                return true;
            }
        }
        return false;
    }

    /** The member receives the coupon unless an unused copy is held already or none is left. */
    private static void claim(Store store, JsonObject member, JsonObject coupon) {
        if (received(store, member, coupon) != null || num(coupon, "stock") <= 0) {
            return;
        }
        coupon.addProperty("stock", num(coupon, "stock") - 1);
        JsonObject own = new JsonObject();
        own.add("memberId", member.get("id"));
        own.addProperty("couponCode", text(coupon, "couponCode"));
        own.addProperty("useCode", store.nextNo("CU"));
        own.addProperty("state", 1);
        own.addProperty("createTime", AppointmentApi.now());
        own.addProperty("expireTime", java.time.LocalDateTime.now().plusDays(Math.max(1, num(coupon, "expireDay")))
                .format(AppointmentApi.TIME));
        store.insert(MEMBER_COUPONS, own);
    }

    private static List<JsonObject> storeCoupons(Store store, String storeCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : store.where("coupons", "releaseCode", storeCode)) {
            if (num(coupon, "releaseRole") == 2 && available(coupon)) {
                found.add(coupon);
            }
        }
        return found;
    }

    private static boolean available(JsonObject coupon) {
        return num(coupon, "state") == 1 && (!coupon.has("stock") || num(coupon, "stock") > 0)
                && (!coupon.has("endReceiveTime") || text(coupon, "endReceiveTime").compareTo(AppointmentApi.now()) >= 0);
    }

    /** The coupons the member holds unused, or can receive for free (receivingCondition 1 or none). */
    private static List<JsonObject> usable(Store store, JsonObject member, List<JsonObject> coupons) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : coupons) {
            if (received(store, member, coupon) != null || !coupon.has("receivingCondition") || num(coupon, "receivingCondition") == 1) {
                found.add(coupon);
            }
        }
        return found;
    }

    /** The coupon with the largest discount whose threshold the sum reaches, or null. */
    private static JsonObject best(List<JsonObject> coupons, double sum) {
        JsonObject best = null;
        for (JsonObject coupon : coupons) {
            double over = coupon.has("overSum") ? coupon.get("overSum").getAsDouble() : 0;
            if (sum > 0 && sum >= over && (best == null
                    || coupon.get("discountedAmount").getAsDouble() > best.get("discountedAmount").getAsDouble())) {
                best = coupon;
            }
        }
        return best;
    }

    /** The member's unused copy of the coupon, or null. */
    private static JsonObject received(Store store, JsonObject member, JsonObject coupon) {
        for (JsonObject own : store.where(MEMBER_COUPONS, "memberId", member.get("id").getAsString())) {
            if (text(own, "couponCode").equals(text(coupon, "couponCode")) && num(own, "state") == 1
                    && (!own.has("expireTime") || text(own, "expireTime").compareTo(AppointmentApi.now()) > 0)) {
                return own;
            }
        }
        return null;
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** Collects (state 1) or uncollects the listed projects. */
    private static Object collect(Call call) {
        JsonObject member = call.member();
        JsonArray list = call.body().has("projectList") ? call.body().getAsJsonArray("projectList") : new JsonArray();
        if (list.size() == 0) {
            throw ApiException.refuse("请选择要收藏的项目");
        }
        boolean collect = call.num("state", 1) == 1;
        for (JsonElement element : list) {
            JsonObject line = element.getAsJsonObject();
            JsonObject existing = MineApi.collect(call, num(line, "projectId"));
            if (collect && existing == null) {
                JsonObject row = new JsonObject();
                row.add("memberId", member.get("id"));
                row.add("projectId", line.get("projectId"));
                row.add("storeCode", line.get("storeCode"));
                row.addProperty("createTime", AppointmentApi.now());
                call.store.insert(COLLECTIONS, row);
            } else if (!collect && existing != null) {
                call.store.remove(COLLECTIONS, existing);
            }
        }
        return null;
    }
}
