package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.rennofen.user.stub.server.AppointmentApi.TIME;
import static com.rennofen.user.stub.server.AppointmentApi.now;
import static com.rennofen.user.stub.server.AppointmentApi.num;
import static com.rennofen.user.stub.server.AppointmentApi.text;

/**
 * Stand-in for the app's backend: orders, payment and refunds (P7). An order ("orders") is one
 * store's purchase of one or more projects ("items"); the orders made by one submit share a
 * platformNo. Order states: 0 waiting for payment (closed after PAY_MINUTES), 1 paid, 10 done,
 * 30 cancelled; payState 0 unpaid, 1 paid. Claimed coupons ("memberCoupons", state 1 unused,
 * 2 used) lower the price: a store's coupon its order, a platform coupon the whole submit.
 * Payments are billing and are never confirmed: WeChat and Alipay get their order parameters
 * ("payments" rows) and the balance and the beauty card answer that there is not enough money;
 * a test may set an order paid through the store. Refunds ("refunds"): 0 waiting for the store,
 * 1 refunded (automatically once AUTO_REFUND_HOURS have passed), 2 refused, 3 closed by the member.
 * An after-sale is a refund of one completed booking ("reservations" with the item's id).
 */
final class OrderApi implements Routes.Area {

    static final String ORDERS = "orders";
    static final String REFUNDS = "refunds";
    static final String PAYMENTS = "payments";
    static final String COUPONS = "coupons";
    static final String MEMBER_COUPONS = "memberCoupons";
    static final String RESERVATIONS = "reservations";
    /** An unpaid order closes this long after it is made. */
    static final int PAY_MINUTES = 30;
    static final int AUTO_REFUND_HOURS = 48;
    /** A bought project can be booked for this many days. */
    static final int VALID_DAYS = 90;
    static final int STATE_UNPAID = 0;
    static final int STATE_PAID = 1;
    static final int STATE_CANCELLED = 30;
    /** Pay types: 1 WeChat, 2 Alipay, 3 beauty card, 4 balance. */
    static final int PAY_WECHAT = 1;
    static final int PAY_ALIPAY = 2;
    static final int PAY_CARD = 3;
    private static final String[] PAY_TYPE_NAMES = {"", "微信", "支付宝", "美容卡", "余额"};

    @Override
    public void register(Routes routes) {
        // confirm and submit
        routes.post("member/order/confirm", OrderApi::confirm);
        routes.post("member/order/confirm/cart", OrderApi::confirmCart);
        routes.post("member/order/confirm/check", call -> {
            for (Line line : lines(call, call.body())) {
                line.check();
            }
            return true;
        });
        routes.post("member/order/generate", call -> call.body().has("cartStoreList")
                ? generateCart(call) : generate(call, null));
        routes.post("member/order/generate/secKill", call -> generate(call, call.required("actCode", "活动已结束")));
        routes.post("member/order/generate/cart", OrderApi::generateCart);
        // my orders
        routes.post("member/order/page", OrderApi::page);
        routes.get("member/order/detail/{orderNo}", call -> view(call, order(call, call.param("orderNo"))));
        routes.post("member/order/v2/cancel", OrderApi::cancel);
        routes.post("member/order/delete/{orderNo}", call -> {
            JsonObject order = order(call, call.param("orderNo"));
            if (state(order) != STATE_CANCELLED) {
                throw ApiException.refuse("只能删除已取消的订单");
            }
            order.addProperty("deleted", 1);
            return null;
        });
        routes.get("member/order/list/{platformNo}", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject order : memberOrders(call)) {
                if (call.param("platformNo").equals(text(order, "platformNo"))) {
                    found.add(view(call, order));
                }
            }
            return found;
        });
        routes.post("member/order/merge/pay/confirm", OrderApi::mergeConfirm);
        // payment (billing: never confirmed)
        routes.get("member/order/pay/types", call -> {
            JsonArray types = new JsonArray();
            for (int type : new int[]{PAY_WECHAT, PAY_ALIPAY, 4}) {
                JsonObject row = new JsonObject();
                row.addProperty("type", type);
                types.add(row);
            }
            return types;
        });
        routes.post("member/order/pay", OrderApi::payOrders);
        routes.post("member/reservation/pay", OrderApi::payReservation);
        routes.get("member/order/pay/state/outTradeNo/{outTradeNo}", call -> paid(call, call.param("outTradeNo")));
        routes.get("member/reservation/pay/state/outTradeNo/{outTradeNo}", call -> paid(call, call.param("outTradeNo")));
        routes.post("pay/merryCard", call -> {
            call.member();
            throw ApiException.refuse("美容卡余额不足");
        });
        // coupons an order gives
        routes.post("coupon/order/availableCoupon", OrderApi::orderCoupons);
        routes.post("coupon/successfulPayment/availableCoupon", OrderApi::paidCoupons);
        // refunds and after-sales
        routes.get("member/reservation/can/apply/after/sales/reservation/{itemId}", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject reservation : afterSales(call, item(call, call.intParam("itemId")))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "projectName", "projectImage", "projectPrice", "reservationNo", "competeTime", "state"}) {
                    row.add(key, reservation.get(key));
                }
                found.add(row);
            }
            return found;
        });
        routes.post("member/refund/calculate/refundPrice", call -> {
            Item item = item(call, call.num("itemId", 0));
            return refundPrice(item, call.num("selectRefundType", 1), call.num("num", 1));
        });
        routes.get("member/refund/calculate/brokerage/{itemId}", call -> {
            item(call, call.intParam("itemId"));
            return 0.0;
        });
        routes.post("member/refund/generate/v2", OrderApi::applyRefund);
        routes.post("member/refund/page", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject refund : call.store.where(REFUNDS, "memberId", memberId(call))) {
                rows.add(refundView(call.store, refund));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> text(r, "createTime")).reversed());
            return Store.page(rows, call.page(), call.size());
        });
        routes.get("member/refund/detail/{refundNo}", call -> refundView(call.store, refund(call, call.param("refundNo"))));
        routes.post("member/refund/cancel/{refundNo}", call -> {
            JsonObject refund = refund(call, call.param("refundNo"));
            if (num(refund, "state") != 0) {
                throw ApiException.refuse("该退款已处理，不能撤销");
            }
            refund.addProperty("state", 3);
            refund.addProperty("updateTime", now());
            releaseItem(call.store, refund);
            return null;
        });
        routes.post("member/refund/delete/{refundNo}", call -> {
            JsonObject refund = refund(call, call.param("refundNo"));
            if (num(refund, "state") == 0) {
                throw ApiException.refuse("退款处理中，请先撤销申请");
            }
            call.store.remove(REFUNDS, refund);
            return null;
        });
    }

    // ---- projects to buy -------------------------------------------------------------------

    /** One project line of a purchase, priced now (or at its flash-sale price). */
    private static final class Line {
        final JsonObject project;
        final JsonObject flashSale;
        final String storeCode;
        final int num;

        Line(JsonObject project, JsonObject flashSale, String storeCode, int num) {
            this.project = project;
            this.flashSale = flashSale;
            this.storeCode = storeCode;
            this.num = num;
        }

        double price() {
            return flashSale != null ? flashSale.get("actPrice").getAsDouble() : project.get("salePrice").getAsDouble();
        }

        double total() {
            return money(price() * num);
        }

        void check() {
            if (num(project, "state") != 1) {
                throw ApiException.refuse(text(project, "projectName") + "已下架");
            }
            if (num < 1 || num > CartApi.MAX_NUM) {
                throw ApiException.refuse("购买数量应在1到" + CartApi.MAX_NUM + "之间");
            }
            if (flashSale != null && num(flashSale, "stock") < num) {
                throw ApiException.refuse("手慢了，秒杀项目已抢光");
            }
        }
    }

    private static Line line(Call call, int projectId, String storeCode, int num, String actCode) {
        JsonObject project = call.store.find("projects", "id", projectId);
        if (project == null) {
            throw ApiException.notFound("项目不存在");
        }
        JsonObject flashSale = null;
        if (actCode != null && !actCode.isEmpty()) {
            for (JsonObject row : call.store.where("secKillProjects", "actCode", actCode)) {
                if (num(row, "projectId") == projectId) {
                    flashSale = row;
                }
            }
            if (flashSale == null) {
                throw ApiException.refuse("秒杀活动已结束");
            }
        }
        String store = storeCode == null || storeCode.isEmpty() ? text(project, "storeCode") : storeCode;
        return new Line(project, flashSale, store, num);
    }

    /** The lines of a cart-shaped body ({cartStoreList: [{storeCode, cartProjectList: [{projectId, num}]}]}). */
    private static List<Line> lines(Call call, JsonObject body) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject shop : objects(body, "cartStoreList")) {
            for (JsonObject entry : objects(shop, "cartProjectList")) {
                lines.add(line(call, num(entry, "projectId"), text(shop, "storeCode"), Math.max(1, num(entry, "num")), null));
            }
        }
        if (lines.isEmpty()) {
            throw ApiException.refuse("请选择要购买的项目");
        }
        return lines;
    }

    private static List<JsonObject> objects(JsonObject parent, String key) {
        List<JsonObject> found = new ArrayList<>();
        if (parent.has(key) && parent.get(key).isJsonArray()) {
            for (JsonElement element : parent.getAsJsonArray(key)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    // ---- coupons the member holds ----------------------------------------------------------

    /** The member's unused, unexpired claims of store (the store's code) or platform (null) coupons. */
    private static List<JsonObject[]> heldCoupons(Call call, String storeCode) {
        List<JsonObject[]> found = new ArrayList<>();
        String now = now();
        for (JsonObject claim : call.store.where(MEMBER_COUPONS, "memberId", memberId(call))) {
            if (num(claim, "state") != 1 || !text(claim, "expireTime").isEmpty() && text(claim, "expireTime").compareTo(now) < 0) {
                continue;
            }
            JsonObject coupon = call.store.find(COUPONS, "couponCode", text(claim, "couponCode"));
            if (coupon == null) {
                continue;
            }
            boolean platform = num(coupon, "releaseRole") == 1;
            if (storeCode == null ? platform : !platform && storeCode.equals(text(coupon, "releaseCode"))) {
                found.add(new JsonObject[]{coupon, claim});
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject[] c) -> c[0].get("discountedAmount").getAsDouble()).reversed());
        return found;
    }

    /** A held coupon as the confirm screens show it (OrderConfirmEntity.UsableCouponsBean). */
    private static JsonObject couponRow(JsonObject[] held, double sum, String storeCode, boolean selected) {
        JsonObject coupon = held[0];
        JsonObject row = new JsonObject();
        row.addProperty("couponCode", text(coupon, "couponCode"));
        row.addProperty("couponName", text(coupon, "couponName"));
        row.addProperty("couponType", num(coupon, "couponType"));
        row.addProperty("discountedAmount", num(coupon, "discountedAmount"));
        row.addProperty("overSum", num(coupon, "overSum"));
        row.addProperty("expireTime", text(held[1], "expireTime"));
        row.addProperty("releaseName", text(coupon, "releaseName"));
        row.addProperty("useCode", text(held[1], "useCode"));
        double missing = overSum(coupon) - sum;
        if (missing > 0) {
            row.addProperty("differenceRemindStr", "还差" + fmt(missing) + "元可用");
        }
        row.addProperty("onSelect", selected ? 1 : 0);
        if (storeCode != null) {
            row.addProperty("checkedStoreCode", storeCode);
        }
        return row;
    }

    private static double overSum(JsonObject coupon) {
        return coupon.has("overSum") ? coupon.get("overSum").getAsDouble() : 0;
    }

    /**
     * The held coupon to use for a sum: the one with the use code when given (refused when it does not
     * apply), none when use is 0, else the best one the sum reaches.
     */
    private static JsonObject[] pick(List<JsonObject[]> held, double sum, int use, String useCode) {
        if (use == 0) {
            return null;
        }
        for (JsonObject[] coupon : held) {
            if (useCode != null && !useCode.isEmpty()) {
                if (useCode.equals(text(coupon[1], "useCode"))) {
                    if (overSum(coupon[0]) > sum) {
                        throw ApiException.refuse("未达到优惠券的使用门槛");
                    }
                    return coupon;
                }
            } else if (overSum(coupon[0]) <= sum) {
                return coupon;
            }
        }
        if (useCode != null && !useCode.isEmpty()) {
            throw ApiException.refuse("优惠券不可用");
        }
        return null;
    }

    private static double discount(JsonObject[] coupon) {
        return coupon == null ? 0 : coupon[0].get("discountedAmount").getAsDouble();
    }

    // ---- confirm ---------------------------------------------------------------------------

    /** One project bought now: [OrderConfirmEntity]; a flash sale's price when actCode is given. */
    private static Object confirm(Call call) {
        call.member();
        Line line = line(call, call.num("projectId", 0), call.str("storeCode"), Math.max(1, call.num("num", 1)), call.str("actCode"));
        line.check();
        double sum = line.total();
        JsonObject entity = storeHead(call.store, line.storeCode);
        JsonArray items = new JsonArray();
        items.add(itemRow(line, false));
        entity.add("items", items);
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        JsonArray platform = new JsonArray();
        // a flash-sale price takes no coupons
        if (line.flashSale == null) {
            for (JsonObject[] held : heldCoupons(call, line.storeCode)) {
                (overSum(held[0]) <= sum ? usable : unusable).add(couponRow(held, sum, line.storeCode, false));
            }
            for (JsonObject[] held : heldCoupons(call, null)) {
                if (overSum(held[0]) <= sum) {
                    platform.add(couponRow(held, sum, null, false));
                }
            }
        }
        entity.add("usableCoupons", usable);
        entity.add("unusableCoupons", unusable);
        entity.add("usablePlatformCoupons", platform);
        JsonArray result = new JsonArray();
        result.add(entity);
        return result;
    }

    /** A cart of several stores: each store's order with its coupon, then the platform coupon (CartOrderConfirmEntity). */
    private static Object confirmCart(Call call) {
        call.member();
        JsonObject body = call.body();
        Map<String, List<Line>> byStore = byStore(lines(call, body));
        JsonArray orders = new JsonArray();
        double total = 0;
        double storeDiscount = 0;
        for (Map.Entry<String, List<Line>> entry : byStore.entrySet()) {
            String storeCode = entry.getKey();
            double sum = 0;
            JsonArray items = new JsonArray();
            for (Line line : entry.getValue()) {
                line.check();
                sum += line.total();
                items.add(itemRow(line, true));
            }
            JsonObject shop = storeEntry(body, storeCode);
            List<JsonObject[]> held = heldCoupons(call, storeCode);
            JsonObject[] used = pick(held, sum, num(shop, "isUse"), text(shop, "useCode"));
            JsonArray usable = new JsonArray();
            JsonArray unusable = new JsonArray();
            for (JsonObject[] coupon : held) {
                (overSum(coupon[0]) <= sum ? usable : unusable).add(couponRow(coupon, sum, storeCode, coupon == used));
            }
            JsonObject order = storeHead(call.store, storeCode);
            order.add("items", items);
            order.addProperty("payPrice", (int) Math.round(Math.max(0, sum - discount(used))));
            order.addProperty("businessCouponButton", 0);
            order.add("usableCoupons", usable);
            order.add("unusableCoupons", unusable);
            orders.add(order);
            total += sum;
            storeDiscount += Math.min(sum, discount(used));
        }
        List<JsonObject[]> platformHeld = heldCoupons(call, null);
        double rest = total - storeDiscount;
        JsonObject[] platformUsed = pick(platformHeld, rest, body.has("isUse") ? num(body, "isUse") : 1, text(body, "platformUseCode"));
        JsonArray platform = new JsonArray();
        for (JsonObject[] coupon : platformHeld) {
            if (overSum(coupon[0]) <= rest) {
                platform.add(couponRow(coupon, rest, null, coupon == platformUsed));
            }
        }
        JsonObject result = new JsonObject();
        result.add("confirmOrder", orders);
        result.addProperty("payPrice", money(Math.max(0, rest - discount(platformUsed))));
        result.addProperty("discountedPrice", money(Math.min(total, storeDiscount + discount(platformUsed))));
        result.addProperty("platformCouponButton", 0);
        result.add("usablePlatformCoupons", platform);
        return result;
    }

    private static Map<String, List<Line>> byStore(List<Line> lines) {
        Map<String, List<Line>> byStore = new LinkedHashMap<>();
        for (Line line : lines) {
            byStore.computeIfAbsent(line.storeCode, k -> new ArrayList<>()).add(line);
        }
        return byStore;
    }

    private static JsonObject storeEntry(JsonObject body, String storeCode) {
        for (JsonObject shop : objects(body, "cartStoreList")) {
            if (storeCode.equals(text(shop, "storeCode"))) {
                return shop;
            }
        }
        return new JsonObject();
    }

    private static JsonObject storeHead(Store store, String storeCode) {
        JsonObject shop = store.find("stores", "storeCode", storeCode);
        JsonObject head = new JsonObject();
        head.addProperty("storeCode", storeCode);
        head.addProperty("storeName", shop == null ? "" : text(shop, "storeName"));
        head.addProperty("storeLabel", shop == null ? 0 : num(shop, "storeLabel"));
        return head;
    }

    private static JsonObject itemRow(Line line, boolean wholePrice) {
        JsonObject item = new JsonObject();
        item.add("projectId", line.project.get("id"));
        item.addProperty("projectName", text(line.project, "projectName"));
        item.addProperty("projectImage", text(line.project, "icon"));
        item.addProperty("storeCode", line.storeCode);
        if (wholePrice) {
            item.addProperty("price", (int) Math.round(line.price()));
        } else {
            item.addProperty("price", line.price());
        }
        item.addProperty("num", line.num);
        return item;
    }

    // ---- generate --------------------------------------------------------------------------

    /** One project now ({projectId, num, storeCode, useCode, platformUseCode}); a flash sale with actCode. */
    private static Object generate(Call call, String actCode) {
        call.member();
        Line line = line(call, call.num("projectId", 0), call.str("storeCode"), Math.max(1, call.num("num", 1)), actCode);
        line.check();
        double sum = line.total();
        String useCode = actCode == null ? call.str("useCode") : null;
        JsonObject[] store = useCode == null || useCode.isEmpty() ? null : pick(heldCoupons(call, line.storeCode), sum, 1, useCode);
        String platformCode = actCode == null ? call.str("platformUseCode") : null;
        JsonObject[] platform = platformCode == null || platformCode.isEmpty()
                ? null : pick(heldCoupons(call, null), sum - discount(store), 1, platformCode);
        String platformNo = call.store.nextNo("PN");
        JsonObject order = makeOrder(call, platformNo, line.storeCode, Arrays.asList(line), store, discount(platform), actCode);
        if (platform != null) {
            use(platform, text(order, "orderNo"));
        }
        return generated(Arrays.asList(order), platformNo);
    }

    /** A cart submit: one order per store, all under one platformNo; clearCart 1 empties those cart rows. */
    private static Object generateCart(Call call) {
        JsonObject member = call.member();
        JsonObject body = call.body();
        Map<String, List<Line>> byStore = byStore(lines(call, body));
        Map<String, JsonObject[]> storeCoupons = new LinkedHashMap<>();
        Map<String, Double> sums = new LinkedHashMap<>();
        double rest = 0;
        for (Map.Entry<String, List<Line>> entry : byStore.entrySet()) {
            double sum = 0;
            for (Line line : entry.getValue()) {
                line.check();
                sum += line.total();
            }
            JsonObject shop = storeEntry(body, entry.getKey());
            String useCode = text(shop, "useCode");
            JsonObject[] used = useCode.isEmpty() ? null : pick(heldCoupons(call, entry.getKey()), sum, num(shop, "isUse"), useCode);
            storeCoupons.put(entry.getKey(), used);
            sums.put(entry.getKey(), sum);
            rest += Math.max(0, sum - discount(used));
        }
        String platformCode = text(body, "platformUseCode");
        JsonObject[] platform = platformCode.isEmpty() || num(body, "isUse") == 0
                ? null : pick(heldCoupons(call, null), rest, 1, platformCode);
        // the platform coupon is shared out over the stores by what each pays
        double platformLeft = Math.min(rest, discount(platform));
        String platformNo = call.store.nextNo("PN");
        List<JsonObject> orders = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, List<Line>> entry : byStore.entrySet()) {
            double pays = Math.max(0, sums.get(entry.getKey()) - discount(storeCoupons.get(entry.getKey())));
            double share = ++index == byStore.size() ? platformLeft : money(rest == 0 ? 0 : discount(platform) * pays / rest);
            share = Math.min(share, platformLeft);
            platformLeft = money(platformLeft - share);
            orders.add(makeOrder(call, platformNo, entry.getKey(), entry.getValue(), storeCoupons.get(entry.getKey()), share, null));
        }
        if (platform != null) {
            use(platform, text(orders.get(0), "orderNo"));
        }
        if (num(body, "clearCart") == 1) {
            for (JsonObject row : call.store.where(CartApi.CARTS, "memberId", member.get("id").getAsString())) {
                for (Line line : lines(call, body)) {
                    if (num(row, "projectId") == num(line.project, "id") && text(row, "storeCode").equals(line.storeCode)) {
                        call.store.remove(CartApi.CARTS, row);
                    }
                }
            }
        }
        return generated(orders, platformNo);
    }

    private static JsonObject generated(List<JsonObject> orders, String platformNo) {
        StringBuilder orderNos = new StringBuilder();
        double pay = 0;
        double discount = 0;
        for (JsonObject order : orders) {
            orderNos.append(orderNos.length() == 0 ? "" : ",").append(text(order, "orderNo"));
            pay += order.get("payPrice").getAsDouble();
            discount += order.get("discountPrice").getAsDouble();
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", orderNos.toString());
        result.addProperty("platformNo", platformNo);
        result.addProperty("payPrice", money(pay));
        result.addProperty("discountPrice", money(discount));
        return result;
    }

    /** Saves an unpaid order of one store; the store coupon and the platform share lower what it pays. */
    private static JsonObject makeOrder(Call call, String platformNo, String storeCode, List<Line> lines, JsonObject[] storeCoupon,
                                        double platformDiscount, String actCode) {
        Store store = call.store;
        double total = 0;
        for (Line line : lines) {
            total += line.total();
        }
        double business = Math.min(total, discount(storeCoupon));
        double pay = money(Math.max(0, total - business - platformDiscount));
        String orderNo = store.nextNo("OR");
        JsonObject shop = store.find("stores", "storeCode", storeCode);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("platformNo", platformNo);
        order.addProperty("outTradeNo", store.nextNo("OT"));
        order.addProperty("memberId", memberId(call));
        order.addProperty("state", STATE_UNPAID);
        order.addProperty("payState", 0);
        order.addProperty("createTime", now());
        order.addProperty("totalPrice", money(total));
        order.addProperty("payPrice", pay);
        order.addProperty("discountPrice", money(total - pay));
        order.addProperty("businessCouponDiscount", money(business));
        order.addProperty("platformCouponDiscount", money(platformDiscount));
        order.addProperty("storeCode", storeCode);
        order.addProperty("storeName", shop == null ? "" : text(shop, "storeName"));
        order.addProperty("storeTel", shop == null ? "" : text(shop, "serviceTel"));
        order.addProperty("imChatCode", shop == null ? "" : text(shop, "imChatCode"));
        order.addProperty("labelType", actCode == null ? 0 : 1);
        if (actCode != null) {
            order.addProperty("actCode", actCode);
        }
        JsonArray items = new JsonArray();
        int nextId = nextItemId(store);
        double payLeft = pay;
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            double itemPay = i == lines.size() - 1 ? payLeft : money(total == 0 ? 0 : pay * line.total() / total);
            payLeft = money(payLeft - itemPay);
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId++);
            item.add("serviceId", line.project.get("id"));
            item.add("projectId", line.project.get("id"));
            item.addProperty("serviceName", text(line.project, "projectName"));
            item.addProperty("serviceImage", text(line.project, "icon"));
            item.addProperty("storeCode", storeCode);
            item.addProperty("num", line.num);
            item.addProperty("totalNum", line.num);
            item.addProperty("useNum", 0);
            item.addProperty("salePrice", line.price());
            item.addProperty("totalPrice", line.total());
            item.addProperty("payPrice", itemPay);
            item.addProperty("discountPrice", money(line.total() - itemPay));
            item.addProperty("refundState", 0);
            item.addProperty("serviceState", 0);
            item.addProperty("labelType", order.get("labelType").getAsInt());
            item.addProperty("expireTime", LocalDateTime.now().plusDays(VALID_DAYS).format(TIME));
            items.add(item);
            if (line.flashSale != null) {
                line.flashSale.addProperty("stock", num(line.flashSale, "stock") - line.num);
            }
        }
        order.add("items", items);
        store.insert(ORDERS, order);
        if (storeCoupon != null) {
            use(storeCoupon, orderNo);
            order.addProperty("useCode", text(storeCoupon[1], "useCode"));
        }
        return order;
    }

    private static void use(JsonObject[] coupon, String orderNo) {
        coupon[1].addProperty("state", 2);
        coupon[1].addProperty("orderNo", orderNo);
    }

    private static int nextItemId(Store store) {
        int max = 0;
        for (JsonObject order : store.rows(ORDERS)) {
            for (JsonObject item : objects(order, "items")) {
                max = Math.max(max, num(item, "id"));
            }
        }
        return max + 1;
    }

    // ---- my orders -------------------------------------------------------------------------

    private static String memberId(Call call) {
        return call.member().get("id").getAsString();
    }

    /** The member's orders, newest first; unpaid ones whose time is up are closed first. */
    private static List<JsonObject> memberOrders(Call call) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.store.where(ORDERS, "memberId", memberId(call))) {
            if (num(order, "deleted") == 1) {
                continue;
            }
            closeIfLate(call.store, order);
            orders.add(order);
        }
        orders.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
        return orders;
    }

    private static JsonObject order(Call call, String orderNo) {
        for (JsonObject order : memberOrders(call)) {
            if (text(order, "orderNo").equals(orderNo)) {
                return order;
            }
        }
        throw ApiException.notFound("订单不存在");
    }

    /** An order without a state (made elsewhere) reads as paid or unpaid from its payState. */
    static int state(JsonObject order) {
        return order.has("state") ? num(order, "state") : num(order, "payState") == 1 ? STATE_PAID : STATE_UNPAID;
    }

    /**
     * The Mine tab's order badges in the member row: unpaid orders (waitPayNum), paid ones still to be
     * served (waitServiceNum) and refunds under way (waitRefundNum).
     */
    static void countWaiting(Store store, JsonObject member) {
        int pay = 0;
        int service = 0;
        int refunds = 0;
        for (JsonObject order : store.where(ORDERS, "memberId", member.get("id").getAsString())) {
            if (num(order, "deleted") != 1) {
                closeIfLate(store, order);
                pay += state(order) == STATE_UNPAID ? 1 : 0;
                service += state(order) == STATE_PAID ? 1 : 0;
            }
        }
        for (JsonObject refund : store.where(REFUNDS, "memberId", member.get("id").getAsString())) {
            refunds += num(refundView(store, refund), "state") == 0 ? 1 : 0;
        }
        member.addProperty("waitPayNum", pay);
        member.addProperty("waitServiceNum", service);
        member.addProperty("waitRefundNum", refunds);
    }

    private static void closeIfLate(Store store, JsonObject order) {
        if (!order.has("createTime")) {
            // a seeded order is made createOffsetMinutes after the stand-in starts
            order.addProperty("createTime", LocalDateTime.now().plusMinutes(num(order, "createOffsetMinutes")).format(TIME));
        }
        if (state(order) == STATE_UNPAID && waitPayMillis(order) <= 0) {
            cancelOrder(store, order, "超时未支付，订单已自动关闭");
        }
    }

    private static long waitPayMillis(JsonObject order) {
        LocalDateTime closes = LocalDateTime.parse(text(order, "createTime"), TIME).plusMinutes(PAY_MINUTES);
        return java.time.Duration.between(LocalDateTime.now(), closes).toMillis();
    }

    private static void cancelOrder(Store store, JsonObject order, String reason) {
        order.addProperty("state", STATE_CANCELLED);
        order.addProperty("cancelReason", reason);
        order.addProperty("cancelTime", now());
        // the coupons it used come back, a flash sale gets its stock back
        for (JsonObject claim : store.where(MEMBER_COUPONS, "orderNo", text(order, "orderNo"))) {
            if (num(claim, "state") == 2) {
                claim.addProperty("state", 1);
                claim.remove("orderNo");
            }
        }
        for (JsonObject item : objects(order, "items")) {
            for (JsonObject flashSale : store.where("secKillProjects", "actCode", text(order, "actCode"))) {
                if (num(flashSale, "projectId") == num(item, "serviceId")) {
                    flashSale.addProperty("stock", num(flashSale, "stock") + num(item, "num"));
                }
            }
        }
    }

    private static Object page(Call call) {
        int state = call.num("state", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : memberOrders(call)) {
            if (state < 0 || state(order) == state) {
                rows.add(view(call, order));
            }
        }
        return Store.page(rows, call.page(), call.size());
    }

    /** An order as the app reads it (OrderInfoBean). */
    private static JsonObject view(Call call, JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("memberId");
        int state = state(order);
        int payState = num(order, "payState");
        view.addProperty("state", state);
        view.addProperty("waitPayTimeMillis", state == STATE_UNPAID ? Math.max(0, waitPayMillis(order)) : 0);
        if (num(order, "payType") > 0) {
            view.addProperty("payTypeValue", PAY_TYPE_NAMES[num(order, "payType")]);
        }
        boolean together = false;
        for (JsonObject other : memberOrders(call)) {
            together |= other != order && state(other) == STATE_UNPAID && text(other, "platformNo").equals(text(order, "platformNo"));
        }
        view.addProperty("tips", state == STATE_UNPAID && together);
        view.addProperty("canReceiveCoupon", payState == 1 && receivableOrderCoupon(call, order));
        JsonArray items = new JsonArray();
        for (JsonObject item : objects(order, "items")) {
            JsonObject row = item.deepCopy();
            row.addProperty("payState", payState);
            if (!row.has("totalNum")) {
                row.addProperty("totalNum", num(item, "num"));
            }
            if (!row.has("salePrice")) {
                row.add("salePrice", item.get("payPrice"));
            }
            row.addProperty("selectRefundType", payState == 1 ? refundTypes(call, item) : 0);
            items.add(row);
        }
        view.add("items", items);
        return view;
    }

    /** 0 no refund, 1 refund unused ones, 2 after-sale of a completed booking, 3 the member chooses. */
    private static int refundTypes(Call call, JsonObject item) {
        boolean unused = num(item, "num") - num(item, "useNum") > 0;
        boolean served = !afterSales(call.store, call.member(), item).isEmpty();
        return unused && served ? 3 : unused ? 1 : served ? 2 : 0;
    }

    private static Object cancel(Call call) {
        JsonObject order = order(call, call.required("orderNo", "请选择订单"));
        if (state(order) != STATE_UNPAID) {
            throw ApiException.refuse("只能取消待付款的订单");
        }
        String reason = call.str("reason");
        cancelOrder(call.store, order, reason == null || reason.isEmpty() ? "买家取消订单" : reason);
        return null;
    }

    /** The unpaid orders paid together with the given ones (the same platformNo). */
    private static Object mergeConfirm(Call call) {
        JsonArray rows = new JsonArray();
        for (JsonObject order : payable(call, call.required("orderNo", "请选择订单"), null, true)) {
            int num = 0;
            for (JsonObject item : objects(order, "items")) {
                num += num(item, "num");
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", text(order, "orderNo"));
            row.addProperty("storeName", text(order, "storeName"));
            row.addProperty("num", num);
            row.add("payPrice", order.get("payPrice"));
            rows.add(row);
        }
        return rows;
    }

    /**
     * The unpaid orders a payment covers: the listed order numbers (comma-separated), else the
     * platformNo's; withPartners adds the orders that share their platformNo.
     */
    private static List<JsonObject> payable(Call call, String orderNos, String platformNo, boolean withPartners) {
        List<JsonObject> found = new ArrayList<>();
        List<String> wanted = orderNos == null || orderNos.isEmpty() ? null : Arrays.asList(orderNos.split(","));
        List<String> platforms = new ArrayList<>();
        for (JsonObject order : memberOrders(call)) {
            if (wanted != null ? wanted.contains(text(order, "orderNo")) : text(order, "platformNo").equals(platformNo)) {
                if (state(order) != STATE_UNPAID) {
                    throw ApiException.refuse(state(order) == STATE_CANCELLED ? "订单已取消" : "订单已支付");
                }
                found.add(order);
                platforms.add(text(order, "platformNo"));
            }
        }
        if (withPartners) {
            for (JsonObject order : memberOrders(call)) {
                if (!found.contains(order) && state(order) == STATE_UNPAID && platforms.contains(text(order, "platformNo"))) {
                    found.add(order);
                }
            }
        }
        if (found.isEmpty()) {
            throw ApiException.notFound("订单不存在");
        }
        return found;
    }

    // ---- payment (billing stand-in) --------------------------------------------------------

    private static Object payOrders(Call call) {
        List<JsonObject> orders = payable(call, call.str("orderNo"), call.str("platformNo"), false);
        double amount = 0;
        List<String> orderNos = new ArrayList<>();
        for (JsonObject order : orders) {
            amount += order.get("payPrice").getAsDouble();
            orderNos.add(text(order, "orderNo"));
        }
        JsonObject payment = payment(call, amount, "orderNos", String.join(",", orderNos));
        for (JsonObject order : orders) {
            order.addProperty("payType", num(payment, "payType"));
        }
        return payAnswer(payment);
    }

    /** The fee of cancelling a booking late (the booking's cancellationFee). */
    private static Object payReservation(Call call) {
        String reservationNo = call.required("reservationNo", "请选择预约");
        JsonObject reservation = null;
        for (JsonObject row : call.store.where(RESERVATIONS, "reservationNo", reservationNo)) {
            if (text(row, "memberId").equals(memberId(call))) {
                reservation = row;
            }
        }
        if (reservation == null) {
            throw ApiException.notFound("预约不存在");
        }
        double fee = reservation.has("cancellationFee") ? reservation.get("cancellationFee").getAsDouble() : 0;
        if (fee <= 0) {
            throw ApiException.refuse("该预约无需支付");
        }
        return payAnswer(payment(call, fee, "reservationNo", reservationNo));
    }

    private static JsonObject payment(Call call, double amount, String key, String value) {
        int payType = call.num("payType", 0);
        if (payType < PAY_WECHAT || payType > 4) {
            throw ApiException.refuse("请选择支付方式");
        }
        if (payType == 4) {
            // no recharge exists: a member's balance is 0
            throw ApiException.refuse("账户余额不足，请选择其他支付方式");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("outTradeNo", call.store.nextNo("PT"));
        payment.addProperty("memberId", memberId(call));
        payment.addProperty(key, value);
        payment.addProperty("payType", payType);
        payment.addProperty("amount", money(amount));
        payment.addProperty("createTime", now());
        call.store.insert(PAYMENTS, payment);
        return payment;
    }

    /** What the app hands to the pay client: WeChat's request, Alipay's order string, or the card's trade. */
    private static JsonObject payAnswer(JsonObject payment) {
        String outTradeNo = text(payment, "outTradeNo");
        JsonObject answer = new JsonObject();
        answer.addProperty("outTradeNo", outTradeNo);
        switch (num(payment, "payType")) {
            case PAY_WECHAT:
                // appId, partnerId and sign stay empty here, and prepayId is built from the local
                // trade number. With WeChat Pay, the prepay id comes from WeChat's own order, and
                // the app request is expected to carry a signature, so this answer cannot start a
                // real WeChat payment.
                answer.addProperty("appId", "");
                answer.addProperty("partnerId", "");
                answer.addProperty("prepayId", "wx" + outTradeNo);
                answer.addProperty("packageValue", "Sign=WXPay");
                answer.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                answer.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.addProperty("sign", "");
                break;
            case PAY_ALIPAY:
                // This order string carries only the trade number, amount and subject, and it has
                // no app id or signature. Alipay's app payment expects a signed order string, so
                // the client cannot complete a real payment with it.
                answer.addProperty("alipay", "out_trade_no=" + outTradeNo + "&total_amount=" + fmt(payment.get("amount").getAsDouble())
                        + "&subject=" + (payment.has("reservationNo") ? "预约取消手续费" : "美容项目"));
                break;
            default:
                break;
        }
        return answer;
    }

    /** 1 when everything the payment covers is paid (a test may set an order paid), else 0. */
    private static Object paid(Call call, String outTradeNo) {
        JsonObject payment = call.store.find(PAYMENTS, "outTradeNo", outTradeNo);
        if (payment == null || !text(payment, "memberId").equals(memberId(call))) {
            throw ApiException.notFound("支付单不存在");
        }
        if (payment.has("reservationNo")) {
            return num(payment, "state") == 1 ? 1 : 0;
        }
        for (String orderNo : text(payment, "orderNos").split(",")) {
            if (num(order(call, orderNo), "payState") != 1) {
                return 0;
            }
        }
        return 1;
    }

    // ---- coupons an order gives ------------------------------------------------------------

    /** The coupons (StoreCouponBean) of the order's store that its purchase gives, and its store's free ones. */
    private static Object orderCoupons(Call call) {
        JsonObject order = order(call, call.required("orderNo", "请选择订单"));
        JsonArray given = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject coupon : call.store.where(COUPONS, "releaseCode", text(order, "storeCode"))) {
            if (num(coupon, "releaseRole") != 2 || !receivable(coupon)) {
                continue;
            }
            if (gives(call, order, coupon)) {
                given.add(couponView(call, coupon, text(order, "orderNo")));
            } else if (num(coupon, "receivingCondition") <= 1) {
                others.add(couponView(call, coupon, null));
            }
        }
        JsonObject result = new JsonObject();
        result.add("orderCoupon", given);
        result.add("otherCoupon", others);
        return result;
    }

    /** After paying: the coupons the paid orders of the payment give, each with its order number. */
    private static Object paidCoupons(Call call) {
        String orderNos = call.str("orderNo");
        JsonArray found = new JsonArray();
        for (JsonObject order : memberOrders(call)) {
            boolean wanted = orderNos != null && !orderNos.isEmpty() ? Arrays.asList(orderNos.split(",")).contains(text(order, "orderNo"))
                    : text(order, "platformNo").equals(call.str("platformNo"));
            if (!wanted || num(order, "payState") != 1) {
                continue;
            }
            for (JsonObject coupon : call.store.where(COUPONS, "releaseCode", text(order, "storeCode"))) {
                if (num(coupon, "releaseRole") == 2 && receivable(coupon) && gives(call, order, coupon)) {
                    found.add(couponView(call, coupon, text(order, "orderNo")));
                }
            }
        }
        return found;
    }

    private static boolean receivableOrderCoupon(Call call, JsonObject order) {
        for (JsonObject coupon : call.store.where(COUPONS, "releaseCode", text(order, "storeCode"))) {
            if (num(coupon, "releaseRole") == 2 && receivable(coupon) && gives(call, order, coupon)
                    && num(couponView(call, coupon, null), "ownerOperationType") != 4) {
                return true;
            }
        }
        return false;
    }

    /** Condition 2: the order paid at least receivingConditionAmount; 3: it bought one of receiveProjectIds. */
    private static boolean gives(Call call, JsonObject order, JsonObject coupon) {
        int condition = num(coupon, "receivingCondition");
        if (condition == 2) {
            return order.get("payPrice").getAsDouble() >= (coupon.has("receivingConditionAmount")
                    ? coupon.get("receivingConditionAmount").getAsDouble() : 0);
        }
        if (condition == 3 && coupon.has("receiveProjectIds")) {
            for (JsonElement id : coupon.getAsJsonArray("receiveProjectIds")) {
                for (JsonObject item : objects(order, "items")) {
                    if (num(item, "serviceId") == id.getAsInt()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean receivable(JsonObject coupon) {
        String now = now();
        return num(coupon, "state") == 1 && (!coupon.has("stock") || num(coupon, "stock") > 0)
                && text(coupon, "startReceiveTime").compareTo(now) <= 0
                && (!coupon.has("endReceiveTime") || text(coupon, "endReceiveTime").compareTo(now) >= 0);
    }

    /** A coupon as the claim lists show it, with what this member may do (ownerOperationType 1 claim, 2 buy, 3 claim again, 4 use). */
    private static JsonObject couponView(Call call, JsonObject coupon, String orderNo) {
        JsonObject view = coupon.deepCopy();
        if (!view.has("receivingCondition")) {
            view.addProperty("receivingCondition", 1);
        }
        int received = 0;
        for (JsonObject claim : call.store.where(MEMBER_COUPONS, "memberId", memberId(call))) {
            if (text(claim, "couponCode").equals(text(coupon, "couponCode"))) {
                received++;
            }
        }
        int limit = Math.max(1, num(coupon, "receiveNumLimit"));
        view.addProperty("receiveNum", received);
        view.addProperty("ownerOperationType", received > 0 ? received < limit ? 3 : 4
                : num(view, "receivingCondition") == 1 || orderNo != null ? 1 : 2);
        if (orderNo != null) {
            view.addProperty("orderNo", orderNo);
        }
        return view;
    }

    // ---- refunds ---------------------------------------------------------------------------

    /** An item of one of the member's paid orders. */
    private static final class Item {
        final JsonObject order;
        final JsonObject item;

        Item(JsonObject order, JsonObject item) {
            this.order = order;
            this.item = item;
        }

        /** What one unit cost after the coupons. */
        double unitPay() {
            int bought = Math.max(1, item.has("totalNum") ? num(item, "totalNum") : num(item, "num"));
            return item.get("payPrice").getAsDouble() / bought;
        }
    }

    private static Item item(Call call, int itemId) {
        for (JsonObject order : memberOrders(call)) {
            for (JsonObject item : objects(order, "items")) {
                if (num(item, "id") == itemId) {
                    if (num(order, "payState") != 1) {
                        throw ApiException.refuse("订单未支付");
                    }
                    return new Item(order, item);
                }
            }
        }
        throw ApiException.notFound("订单项目不存在");
    }

    private static List<JsonObject> afterSales(Call call, Item item) {
        return afterSales(call.store, call.member(), item.item);
    }

    /** The member's completed bookings of the item that have no refund under way or done. */
    private static List<JsonObject> afterSales(Store store, JsonObject member, JsonObject item) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reservation : store.where(RESERVATIONS, "itemId", num(item, "id"))) {
            if (num(item, "id") == 0 || num(reservation, "state") != 3
                    || !text(reservation, "memberId").equals(member.get("id").getAsString())) {
                continue;
            }
            boolean refunded = false;
            for (JsonObject refund : store.where(REFUNDS, "reservationNo", text(reservation, "reservationNo"))) {
                refunded |= num(refund, "state") == 0 || num(refund, "state") == 1;
            }
            if (!refunded) {
                found.add(reservation);
            }
        }
        return found;
    }

    private static double refundPrice(Item item, int type, int num) {
        if (type == 2) {
            return money(item.unitPay());
        }
        int left = num(item.item, "num") - num(item.item, "useNum");
        if (num < 1 || num > left) {
            throw ApiException.refuse("退款数量超出可退数量");
        }
        return money(item.unitPay() * num);
    }

    private static Object applyRefund(Call call) {
        Item item = item(call, call.num("itemId", 0));
        int type = call.num("selectRefundType", 1);
        String reason = call.required("refundReason", "请您选择退款原因！");
        if (num(item.item, "refundState") != 0) {
            throw ApiException.refuse("该项目已在退款中");
        }
        int num = type == 2 ? 1 : call.num("num", 0);
        JsonObject reservation = null;
        if (type == 2) {
            for (JsonObject row : afterSales(call, item)) {
                if (text(row, "reservationNo").equals(call.str("reservationNo"))) {
                    reservation = row;
                }
            }
            if (reservation == null) {
                throw ApiException.refuse("该预约不能申请售后");
            }
        }
        double price = refundPrice(item, type, num);
        JsonObject refund = new JsonObject();
        refund.addProperty("refundNo", call.store.nextNo("RF"));
        refund.addProperty("memberId", memberId(call));
        refund.addProperty("orderNo", text(item.order, "orderNo"));
        refund.add("itemId", item.item.get("id"));
        refund.addProperty("selectRefundType", type);
        refund.addProperty("state", 0);
        refund.addProperty("serviceName", text(item.item, "serviceName"));
        refund.addProperty("serviceImage", text(item.item, "serviceImage"));
        refund.addProperty("labelType", num(item.item, "labelType"));
        refund.addProperty("refundNum", num);
        refund.add("salePrice", item.item.get("salePrice"));
        refund.addProperty("refundPrice", price);
        refund.addProperty("brokeragePrice", 0);
        refund.addProperty("refundReason", reason);
        refund.addProperty("refundDescr", text(call.body(), "refundDescr"));
        JsonElement images = call.body().get("imageUrls");
        refund.addProperty("imageUrls", images == null || images.isJsonNull() ? "[]" : images.toString());
        if (reservation != null) {
            refund.addProperty("reservationNo", text(reservation, "reservationNo"));
            refund.addProperty("reservationCompleteTime", text(reservation, "competeTime"));
        }
        for (String key : new String[]{"storeCode", "storeName", "storeTel", "imChatCode"}) {
            refund.addProperty(key, text(item.order, key));
        }
        refund.addProperty("createTime", now());
        refund.addProperty("updateTime", now());
        call.store.insert(REFUNDS, refund);
        item.item.addProperty("refundState", 1);
        item.item.addProperty("refundNo", text(refund, "refundNo"));
        return refundView(call.store, refund);
    }

    private static JsonObject refund(Call call, String refundNo) {
        for (JsonObject refund : call.store.where(REFUNDS, "refundNo", refundNo)) {
            if (text(refund, "memberId").equals(memberId(call))) {
                return refund;
            }
        }
        throw ApiException.notFound("退款单不存在");
    }

    /** A refund as the app reads it (RefundEntity); one the store left waiting is refunded once its time is up. */
    private static JsonObject refundView(Store store, JsonObject refund) {
        long left = 0;
        if (num(refund, "state") == 0) {
            LocalDateTime due = LocalDateTime.parse(text(refund, "createTime"), TIME).plusHours(AUTO_REFUND_HOURS);
            left = java.time.Duration.between(LocalDateTime.now(), due).toMillis();
            if (left <= 0) {
                refund.addProperty("state", 1);
                refund.addProperty("refundNotifyTime", now());
                refund.addProperty("updateTime", now());
                refunded(store, refund);
            }
        }
        JsonObject view = refund.deepCopy();
        view.remove("memberId");
        view.addProperty("autoRefundTimeMillis", Math.max(0, left));
        return view;
    }

    /** A refund of unused units takes them off the item; the item can be refunded or booked again. */
    private static void refunded(Store store, JsonObject refund) {
        for (JsonObject item : itemsOf(store, refund)) {
            if (num(refund, "selectRefundType") != 2) {
                item.addProperty("num", num(item, "num") - num(refund, "refundNum"));
            }
            item.addProperty("refundState", 0);
            item.remove("refundNo");
        }
    }

    private static void releaseItem(Store store, JsonObject refund) {
        for (JsonObject item : itemsOf(store, refund)) {
            item.addProperty("refundState", 0);
            item.remove("refundNo");
        }
    }

    private static List<JsonObject> itemsOf(Store store, JsonObject refund) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.where(ORDERS, "orderNo", text(refund, "orderNo"))) {
            for (JsonObject item : objects(order, "items")) {
                if (num(item, "id") == num(refund, "itemId")) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    // ---- helpers ---------------------------------------------------------------------------

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(money(value));
    }
}
