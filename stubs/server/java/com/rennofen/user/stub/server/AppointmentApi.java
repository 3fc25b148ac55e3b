package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend: the appointment endpoints (P6). A member books the projects of
 * paid orders ("orders" rows with their "items"; an item can be booked num times, useNum counts the
 * bookings) or a trial voucher ("experienceVouchers": reservationState 0 free, 1 booked, 2 used). Bookings are "reservations" rows, their
 * progress "reservationLogs" rows. States: 0 waiting for the store, 1 accepted, 2 in service,
 * 3 completed, 4 expired, 5 cancelled by the member, 6 cancelled by the store. A booking with a
 * chosen beautician is accepted at once; one without waits for the store (which is not rebuilt),
 * and expires once its start has passed.
 */
final class AppointmentApi implements Routes.Area {

    static final String RESERVATIONS = "reservations";
    static final String LOGS = "reservationLogs";
    static final String ORDERS = "orders";
    static final String EXPERIENCE = "experienceVouchers";
    static final String STORES = "stores";
    static final String BEAUTICIANS = "beauticians";

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");
    /** Days offered in the booking calendar, from today. */
    private static final int CALENDAR_DAYS = 7;
    private static final int SLOT_MINUTES = 30;
    /** Hours of home service (no store). */
    private static final String HOME_OPEN = "09:00";
    private static final String HOME_CLOSE = "21:00";
    /** Cancelling an accepted booking this close to its start costs a share of the price. */
    private static final int FEE_HOURS = 2;
    private static final double FEE_RATE = 0.2;
    static final String REFUND_RULES = "1. 门店接单前取消预约，不收取任何费用；\n2. 门店接单后，距服务开始" + FEE_HOURS
            + "小时以上取消预约，不收取费用；\n3. 距服务开始" + FEE_HOURS + "小时以内取消预约，收取项目金额" + (int) (FEE_RATE * 100)
            + "%的手续费，支付后取消成功。";
    private static final String[] STATE_VALUES = {"待接单", "待服务", "服务中", "已完成", "已过期", "已取消", "门店已取消"};

    @Override
    public void register(Routes routes) {
        routes.post("member/reservation/page", AppointmentApi::page);
        routes.post("member/reservation/wait/page", call -> {
            JsonObject result = new JsonObject();
            result.add("records", Store.page(waitingItems(call, null), call.page(), call.size()).get("records"));
            return result;
        });
        routes.get("member/reservation/each/state/count", AppointmentApi::count);
        routes.post("member/reservation/getCalendarStateList", AppointmentApi::calendar);
        routes.post("member/reservation/splitByMinute", call -> slots(call, LocalDate.parse(call.required("dateTime", "请选择日期").substring(0, 10))));
        routes.post("member/reservation/save", AppointmentApi::save);
        routes.post("member/reservation/activitySave", AppointmentApi::activitySave);
        routes.get("member/reservation/byReservationCode/{reservationCode}",
                call -> details(call, reservation(call, "reservationNo", call.param("reservationCode"))));
        routes.get("member/reservation/get/{id}", call -> details(call, reservation(call, "id", call.intParam("id"))));
        routes.get("member/reservation/calculate/brokerage/{reservationNo}",
                call -> fee(reservation(call, "reservationNo", call.param("reservationNo"))));
        routes.post("member/reservation/cancel/{id}", AppointmentApi::cancel);
        routes.post("member/reservation/complete/{reservationNo}", call -> {
            JsonObject reservation = reservation(call, "reservationNo", call.param("reservationNo"));
            int state = reservation.get("state").getAsInt();
            if (state != 1 && state != 2) {
                throw ApiException.refuse("当前预约状态不能完成");
            }
            String now = now();
            reservation.addProperty("competeTime", now);
            setState(call.store, reservation, 3, now);
            JsonObject voucher = num(reservation, "reservationSource") == 1
                    ? call.store.find(EXPERIENCE, "id", num(reservation, "itemId")) : null;
            if (voucher != null) {
                voucher.addProperty("reservationState", 2);
            }
            return null;
        });
        routes.get("member/reservation/getReservationLogList/{reservationNo}", call -> {
            JsonObject reservation = reservation(call, "reservationNo", call.param("reservationNo"));
            List<JsonObject> logs = call.store.where(LOGS, "reservationNo", reservation.get("reservationNo").getAsString());
            logs.sort(Comparator.comparing(log -> log.get("operatorTime").getAsString()));
            return logs;
        });
        // the items of one purchase (its outTradeNo) that can still be booked, to switch the project being booked
        routes.get("project/getStoreProject/{storeCode}", call -> waitingItems(call, call.param("storeCode")));
        routes.get("project/get/{projectId}", call -> {
            JsonObject project = call.store.find("projects", "id", call.intParam("projectId"));
            if (project == null) {
                throw ApiException.notFound("项目不存在");
            }
            JsonObject info = new JsonObject();
            info.add("id", project.get("id"));
            info.add("projectName", project.get("projectName"));
            info.add("icon", project.get("icon"));
            info.add("salePrice", project.get("salePrice"));
            info.addProperty("timeMin", timeMin(project));
            return info;
        });
        // beauticians of a store, free at the chosen time when one is given
        routes.post("beautician/queryByStoreCode", call -> {
            List<JsonObject> found = beauticians(call, call.required("storeCode", "请先选择门店"),
                    call.str("serviceStartTime"), call.str("serviceEndTime"));
            return Store.page(found, call.page(), call.size()).get("records");
        });
        // beauticians for home service, free at the chosen time when one is given
        routes.post("beautician/search", call -> Store.page(beauticians(call, null, call.str("startTime"), call.str("endTime")),
                call.page(), call.size()));
    }

    // ---- lists -------------------------------------------------------------------------------

    private static Object page(Call call) {
        JsonObject member = call.member();
        List<JsonObject> rows = memberReservations(call.store, member);
        String state = call.str("state");
        if (state != null) {
            List<JsonObject> filtered = new ArrayList<>();
            for (JsonObject row : rows) {
                if (row.get("state").getAsString().equals(String.valueOf((int) Double.parseDouble(state)))) {
                    filtered.add(row);
                }
            }
            rows = filtered;
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime"))
                .thenComparing(row -> num(row, "id")).reversed());
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            shown.add(withStateValue(row));
        }
        return Store.page(shown, call.page(), call.size());
    }

    private static Object count(Call call) {
        JsonObject member = call.member();
        int[] byState = new int[STATE_VALUES.length];
        for (JsonObject row : memberReservations(call.store, member)) {
            byState[row.get("state").getAsInt()]++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("stayReservation", waitingItems(call, null).size());
        count.addProperty("waitReceive", byState[0]);
        count.addProperty("waitService", byState[1]);
        count.addProperty("servicing", byState[2]);
        return count;
    }

    /** A copy of the reservation with the name of its state. */
    private static JsonObject withStateValue(JsonObject reservation) {
        JsonObject row = reservation.deepCopy();
        row.addProperty("stateValue", STATE_VALUES[reservation.get("state").getAsInt()]);
        return row;
    }

    /** The member's reservations, with their state brought up to date (a stale pending one expires). */
    private static List<JsonObject> memberReservations(Store store, JsonObject member) {
        List<JsonObject> rows = store.where(RESERVATIONS, "memberId", member.get("id").getAsString());
        for (JsonObject row : rows) {
            expireIfStale(store, row);
        }
        return rows;
    }

    private static void expireIfStale(Store store, JsonObject reservation) {
        if (reservation.get("state").getAsInt() == 0
                && LocalDateTime.parse(reservation.get("serviceStartTime").getAsString(), TIME).isBefore(LocalDateTime.now())) {
            setState(store, reservation, 4, now());
            restoreBooking(store, reservation);
        }
    }

    /**
     * The order items of the member's paid orders that can still be booked (useNum below num), as
     * AppointmentProjectBean rows; only those of one purchase when outTradeNo is given.
     */
    static List<JsonObject> waitingItems(Call call, String outTradeNo) {
        JsonObject member = call.member();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : call.store.where(ORDERS, "memberId", member.get("id").getAsString())) {
            if (!isPaid(order) || !order.has("items")
                    || outTradeNo != null && !outTradeNo.equals(text(order, "outTradeNo"))) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (num(item, "useNum") < Math.max(1, num(item, "num")) && num(item, "refundState") == 0) {
                    items.add(waitingItem(call.store, order, item));
                }
            }
        }
        return items;
    }

    private static boolean isPaid(JsonObject order) {
        return num(order, "payState") == 1;
    }

    private static JsonObject waitingItem(Store store, JsonObject order, JsonObject item) {
        JsonObject project = store.find("projects", "id", projectIdOf(item));
        JsonObject row = new JsonObject();
        row.add("id", item.get("id"));
        row.addProperty("serviceId", projectIdOf(item));
        row.addProperty("projectId", projectIdOf(item));
        row.addProperty("serviceName", text(item, "serviceName"));
        row.addProperty("serviceImage", text(item, "serviceImage"));
        String storeCode = item.has("storeCode") ? text(item, "storeCode") : text(order, "storeCode");
        row.addProperty("storeCode", storeCode);
        JsonObject shop = store.find(STORES, "storeCode", storeCode);
        row.addProperty("storeName", shop != null ? text(shop, "storeName") : text(order, "storeName"));
        row.addProperty("imChatCode", shop != null ? text(shop, "imChatCode") : "");
        row.addProperty("orderNo", text(order, "orderNo"));
        row.addProperty("outTradeNo", text(order, "outTradeNo"));
        row.addProperty("num", Math.max(1, num(item, "num")));
        row.addProperty("useNum", num(item, "useNum"));
        row.addProperty("payPrice", item.has("payPrice") ? item.get("payPrice").getAsDouble() : 0);
        row.addProperty("salePrice", item.has("salePrice") ? item.get("salePrice").getAsDouble()
                : project != null ? project.get("salePrice").getAsDouble() : 0);
        row.addProperty("timeMin", project != null ? timeMin(project) : 60);
        row.addProperty("labelType", num(item, "labelType"));
        row.addProperty("payState", 1);
        row.addProperty("payTime", text(order, "payTime"));
        row.addProperty("expireTime", text(item, "expireTime"));
        return row;
    }

    // ---- booking -----------------------------------------------------------------------------

    private static Object calendar(Call call) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            LocalDate date = today.plusDays(i);
            boolean bookable = false;
            for (JsonObject slot : slots(call, date)) {
                if (slot.get("state").getAsInt() == 0 && slot.get("pastState").getAsInt() == 0) {
                    bookable = true;
                    break;
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("dateTime", date.format(DAY));
            day.addProperty("year", date.getYear());
            day.addProperty("mouth", date.getMonthValue());
            day.addProperty("day", date.getDayOfMonth());
            day.addProperty("dayOfWeek", date.getDayOfWeek().getValue() % 7 + 1);
            // 1: nothing can be booked that day
            day.addProperty("state", bookable ? 0 : 1);
            days.add(day);
        }
        return days;
    }

    /**
     * The day's slots every 30 minutes within the store's hours (home service: 09:00-21:00) that
     * leave room for the project; a slot is full (state 1) when the chosen beautician is busy then,
     * or, without one, when every beautician of the store (or, for home service, all) is busy.
     */
    private static List<JsonObject> slots(Call call, LocalDate date) {
        JsonObject project = call.str("projectId") == null ? null : call.store.find("projects", "id", call.num("projectId", 0));
        int minutes = project != null ? timeMin(project) : 60;
        String storeCode = call.str("storeCode");
        String beauticianCode = call.str("beauticianCode");
        String open = HOME_OPEN;
        String close = HOME_CLOSE;
        if (storeCode != null) {
            JsonObject store = call.store.find(STORES, "storeCode", storeCode);
            if (store == null) {
                throw ApiException.notFound("门店不存在");
            }
            open = text(store, "businessStartTime");
            close = text(store, "businessEndTime");
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = date.atTime(LocalTime.parse(close.substring(0, 5)));
        List<JsonObject> slots = new ArrayList<>();
        for (LocalDateTime start = date.atTime(LocalTime.parse(open.substring(0, 5)));
             !start.plusMinutes(minutes).isAfter(end); start = start.plusMinutes(SLOT_MINUTES)) {
            LocalDateTime finish = start.plusMinutes(minutes);
            boolean full = full(call.store, storeCode, beauticianCode, start, finish);
            JsonObject slot = new JsonObject();
            slot.addProperty("dateTime", start.format(HOUR_MINUTE));
            slot.addProperty("startDateTime", start.format(TIME));
            slot.addProperty("endDateTime", finish.format(TIME));
            slot.addProperty("state", full ? 1 : 0);
            slot.addProperty("pastState", start.isBefore(now) ? 1 : 0);
            slots.add(slot);
        }
        return slots;
    }

    /** True when the time cannot take another booking (see slots). */
    private static boolean full(Store store, String storeCode, String beauticianCode, LocalDateTime start, LocalDateTime finish) {
        if (beauticianCode != null && !beauticianCode.isEmpty()) {
            return busy(store, beauticianCode, start, finish);
        }
        List<JsonObject> staff = storeCode == null ? store.rows(BEAUTICIANS) : store.where(BEAUTICIANS, "storeCode", storeCode);
        int free = 0;
        for (JsonObject person : staff) {
            if (!busy(store, text(person, "beauticianCode"), start, finish)) {
                free++;
            }
        }
        // a store that lists no beautician serves one booking at a time
        boolean noStaff = staff.isEmpty();
        if (noStaff) {
            free = 1;
        }
        for (JsonObject reservation : store.rows(RESERVATIONS)) {
            if (isActive(reservation) && (noStaff || text(reservation, "beauticianCode").isEmpty())
                    && (storeCode == null || storeCode.equals(text(reservation, "storeCode")))
                    && overlaps(reservation, start, finish)) {
                free--;
            }
        }
        return free <= 0;
    }

    private static boolean busy(Store store, String beauticianCode, LocalDateTime start, LocalDateTime finish) {
        for (JsonObject reservation : store.where(RESERVATIONS, "beauticianCode", beauticianCode)) {
            if (isActive(reservation) && overlaps(reservation, start, finish)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isActive(JsonObject reservation) {
        return reservation.get("state").getAsInt() <= 2;
    }

    private static boolean overlaps(JsonObject reservation, LocalDateTime start, LocalDateTime finish) {
        LocalDateTime from = LocalDateTime.parse(text(reservation, "serviceStartTime"), TIME);
        LocalDateTime to = LocalDateTime.parse(text(reservation, "serviceEndTime"), TIME);
        return from.isBefore(finish) && start.isBefore(to);
    }

    private static List<JsonObject> beauticians(Call call, String storeCode, String start, String end) {
        String name = call.str("beauName");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> people = storeCode == null ? call.store.rows(BEAUTICIANS)
                : call.store.where(BEAUTICIANS, "storeCode", storeCode);
        for (JsonObject person : people) {
            if (name != null && !name.isEmpty() && !text(person, "beauName").contains(name)) {
                continue;
            }
            if (start != null && !start.isEmpty() && end != null && !end.isEmpty()
                    && busy(call.store, text(person, "beauticianCode"), LocalDateTime.parse(start, TIME), LocalDateTime.parse(end, TIME))) {
                continue;
            }
            found.add(beautician(person));
        }
        return found;
    }

    /** A beautician row in the BeauticianBean shape. */
    private static JsonObject beautician(JsonObject person) {
        JsonObject bean = new JsonObject();
        bean.add("id", person.get("beauId"));
        bean.addProperty("beauticianCode", text(person, "beauticianCode"));
        bean.addProperty("name", text(person, "beauName"));
        bean.addProperty("photoUrl", text(person, "headImgUrl"));
        // the screens add the "%" themselves
        bean.addProperty("niceCommRate", text(person, "niceCommRate").replace("%", ""));
        bean.addProperty("severNum", num(person, "severNum"));
        bean.addProperty("star", num(person, "star"));
        return bean;
    }

    /** Books an item of a paid order (GoAppointmentParams). */
    private static Object save(Call call) {
        JsonObject member = call.member();
        int itemId = call.num("itemId", 0);
        JsonObject order = null;
        JsonObject item = null;
        for (JsonObject candidate : call.store.where(ORDERS, "memberId", member.get("id").getAsString())) {
            if (isPaid(candidate) && candidate.has("items")) {
                for (JsonElement element : candidate.getAsJsonArray("items")) {
                    if (num(element.getAsJsonObject(), "id") == itemId) {
                        order = candidate;
                        item = element.getAsJsonObject();
                    }
                }
            }
        }
        if (item == null) {
            throw ApiException.notFound("没有找到可预约的项目");
        }
        if (num(item, "useNum") >= Math.max(1, num(item, "num")) || num(item, "refundState") != 0) {
            throw ApiException.refuse("该项目已没有可预约的次数");
        }
        String storeCode = item.has("storeCode") ? text(item, "storeCode") : text(order, "storeCode");
        JsonObject reservation = newReservation(call, member, projectIdOf(item), storeCode, 0);
        reservation.addProperty("itemId", itemId);
        reservation.addProperty("orderNo", text(order, "orderNo"));
        reservation.addProperty("payTime", text(order, "payTime"));
        reservation.addProperty("labelType", num(item, "labelType"));
        if (item.has("payPrice")) {
            reservation.addProperty("projectPrice", item.get("payPrice").getAsDouble());
        }
        item.addProperty("useNum", num(item, "useNum") + 1);
        return saved(call.store, reservation);
    }

    /** Books a trial voucher of the member that is not booked yet, at its project's store. */
    private static Object activitySave(Call call) {
        JsonObject member = call.member();
        JsonObject voucher = call.store.find(EXPERIENCE, "id", call.num("id", 0));
        if (voucher == null || !text(voucher, "memberId").equals(member.get("id").getAsString())) {
            throw ApiException.notFound("体验券不存在");
        }
        if (num(voucher, "reservationState") != 0) {
            throw ApiException.refuse("该体验券已预约或已使用");
        }
        JsonObject project = call.store.find("projects", "id", num(voucher, "projectId"));
        JsonObject reservation = newReservation(call, member, num(voucher, "projectId"),
                project == null ? "" : text(project, "storeCode"), 1);
        reservation.addProperty("itemId", num(voucher, "id"));
        reservation.addProperty("orderNo", "");
        reservation.addProperty("payTime", "");
        voucher.addProperty("reservationState", 1);
        return saved(call.store, reservation);
    }

    /** The reservation the request asks for, checked: time free and in the future, contact given. */
    private static JsonObject newReservation(Call call, JsonObject member, int projectId, String orderStoreCode, int source) {
        String mobile = call.required("mobile", "请输入您的联系方式");
        int type = call.num("reservationType", 1);
        String startText = call.required("serviceStartTime", "请先选择预约时间");
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(startText, TIME);
        } catch (RuntimeException e) {
            throw ApiException.refuse("预约时间格式错误");
        }
        if (start.isBefore(LocalDateTime.now())) {
            throw ApiException.refuse("预约时间已过，请重新选择");
        }
        JsonObject project = call.store.find("projects", "id", projectId);
        if (project == null) {
            throw ApiException.notFound("项目不存在");
        }
        LocalDateTime finish = start.plusMinutes(timeMin(project));
        String storeCode = type == 2 ? orderStoreCode : call.str("storeCode") != null ? call.str("storeCode") : orderStoreCode;
        JsonObject store = call.store.find(STORES, "storeCode", storeCode);
        if (store == null) {
            throw ApiException.refuse("请先选择门店");
        }
        String address = call.str("serviceAddress");
        if (type == 2 && (address == null || address.isEmpty())) {
            throw ApiException.refuse("请选择您的地址");
        }
        String beauticianCode = call.str("beauticianCode") == null ? "" : call.str("beauticianCode");
        JsonObject person = null;
        if (!beauticianCode.isEmpty()) {
            person = call.store.find(BEAUTICIANS, "beauticianCode", beauticianCode);
            if (person == null) {
                throw ApiException.notFound("美容师不存在");
            }
        }
        if (full(call.store, type == 2 ? null : storeCode, beauticianCode, start, finish)) {
            throw ApiException.refuse("该时段已约满，请重新选择");
        }
        String now = now();
        JsonObject reservation = new JsonObject();
        reservation.addProperty("reservationNo", call.store.nextNo("RV"));
        reservation.addProperty("memberId", member.get("id").getAsString());
        reservation.addProperty("state", 0);
        reservation.addProperty("reservationType", type);
        reservation.addProperty("reservationSource", source);
        reservation.addProperty("isComment", 0);
        reservation.addProperty("projectId", projectId);
        reservation.addProperty("projectName", text(project, "projectName"));
        reservation.addProperty("projectImage", text(project, "icon"));
        reservation.addProperty("projectPrice", project.get("salePrice").getAsDouble());
        reservation.addProperty("timeMin", timeMin(project));
        reservation.addProperty("storeCode", text(store, "storeCode"));
        reservation.addProperty("storeName", text(store, "storeName"));
        reservation.addProperty("affStoreCode", text(store, "storeCode"));
        reservation.addProperty("affStoreName", text(store, "storeName"));
        reservation.addProperty("storeTel", text(store, "serviceTel"));
        reservation.addProperty("imChatCode", text(store, "imChatCode"));
        reservation.addProperty("star", num(store, "star"));
        reservation.addProperty("beauticianCode", beauticianCode);
        reservation.addProperty("mobile", mobile);
        reservation.addProperty("serviceStartTime", start.format(TIME));
        reservation.addProperty("serviceEndTime", finish.format(TIME));
        reservation.addProperty("createTime", now);
        reservation.addProperty("serviceCode", String.valueOf(100000 + (long) (Math.random() * 900000)));
        if (type == 2) {
            reservation.addProperty("serviceAddress", address);
            reservation.addProperty("serviceAddress2", call.str("serviceAddress2") == null ? "" : call.str("serviceAddress2"));
            reservation.addProperty("latitude", call.body().has("latitude") ? call.body().get("latitude").getAsDouble() : 0);
            reservation.addProperty("longitude", call.body().has("longitude") ? call.body().get("longitude").getAsDouble() : 0);
            // the code the member checks the visiting beautician against
            reservation.addProperty("securityCode", String.valueOf(1000 + (int) (Math.random() * 9000)));
        } else {
            reservation.addProperty("serviceAddress", text(store, "address"));
            reservation.addProperty("serviceAddress2", "");
            reservation.add("latitude", store.get("latitude"));
            reservation.add("longitude", store.get("longitude"));
            reservation.addProperty("securityCode", "");
        }
        reservation.addProperty("distanceMeters", "--");
        return reservation;
    }

    private static Object saved(Store store, JsonObject reservation) {
        store.insert(RESERVATIONS, reservation);
        log(store, reservation, 0, reservation.get("createTime").getAsString());
        // a chosen beautician takes the booking at once
        if (!text(reservation, "beauticianCode").isEmpty()) {
            setState(store, reservation, 1, reservation.get("createTime").getAsString());
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "reservationNo", "itemId", "orderNo", "projectId", "projectName", "storeCode",
                "affStoreCode", "affStoreName", "beauticianCode", "mobile", "memberId", "reservationType", "state",
                "serviceStartTime", "serviceEndTime", "createTime", "latitude", "longitude", "labelType"}) {
            if (reservation.has(key)) {
                info.add(key, reservation.get(key));
            }
        }
        return info;
    }

    // ---- one reservation ---------------------------------------------------------------------

    /** The member's reservation whose field equals the value; 404 for another member's or none. */
    private static JsonObject reservation(Call call, String field, Object value) {
        JsonObject member = call.member();
        JsonObject reservation = call.store.find(RESERVATIONS, field, value);
        if (reservation == null || !text(reservation, "memberId").equals(member.get("id").getAsString())) {
            throw ApiException.notFound("预约不存在");
        }
        expireIfStale(call.store, reservation);
        return reservation;
    }

    private static Object details(Call call, JsonObject reservation) {
        JsonObject result = new JsonObject();
        result.add("detail", withStateValue(reservation));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", text(reservation, "orderNo"));
        order.addProperty("payTime", text(reservation, "payTime"));
        result.add("order", order);
        JsonObject person = text(reservation, "beauticianCode").isEmpty() ? null
                : call.store.find(BEAUTICIANS, "beauticianCode", text(reservation, "beauticianCode"));
        if (person != null) {
            result.add("beautician", beautician(person));
        }
        result.addProperty("cancellationFee", reservation.has("cancellationFee") ? reservation.get("cancellationFee").getAsDouble() : 0);
        result.addProperty("refundRules", REFUND_RULES);
        return result;
    }

    /** What cancelling costs now: nothing before the store accepts or more than 2 hours ahead. */
    private static double fee(JsonObject reservation) {
        int state = reservation.get("state").getAsInt();
        if (state != 1) {
            return 0;
        }
        LocalDateTime start = LocalDateTime.parse(text(reservation, "serviceStartTime"), TIME);
        if (LocalDateTime.now().plusHours(FEE_HOURS).isBefore(start)) {
            return 0;
        }
        return Math.round(reservation.get("projectPrice").getAsDouble() * FEE_RATE * 100) / 100.0;
    }

    /** 1: cancelled; 2: a fee is due first (paid through member/reservation/pay, which billing never confirms). */
    private static Object cancel(Call call) {
        JsonObject reservation = reservation(call, "id", call.intParam("id"));
        int state = reservation.get("state").getAsInt();
        if (state != 0 && state != 1 || num(reservation, "reservationSource") == 1) {
            throw ApiException.refuse("当前预约不能取消");
        }
        double fee = fee(reservation);
        if (fee > 0) {
            reservation.addProperty("cancellationFee", fee);
            return 2;
        }
        String now = now();
        reservation.addProperty("cancelTime", now);
        setState(call.store, reservation, 5, now);
        restoreBooking(call.store, reservation);
        return 1;
    }

    /** A cancelled or expired booking gives its order item back one booking. */
    private static void restoreBooking(Store store, JsonObject reservation) {
        if (num(reservation, "reservationSource") == 1) {
            JsonObject voucher = store.find(EXPERIENCE, "id", num(reservation, "itemId"));
            if (voucher != null) {
                voucher.addProperty("reservationState", 0);
            }
            return;
        }
        for (JsonObject order : store.where(ORDERS, "orderNo", text(reservation, "orderNo"))) {
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (num(item, "id") == num(reservation, "itemId") && num(item, "useNum") > 0) {
                    item.addProperty("useNum", num(item, "useNum") - 1);
                }
            }
        }
    }

    static void setState(Store store, JsonObject reservation, int state, String time) {
        reservation.addProperty("state", state);
        log(store, reservation, state, time);
    }

    private static void log(Store store, JsonObject reservation, int state, String time) {
        JsonObject log = new JsonObject();
        log.addProperty("reservationNo", text(reservation, "reservationNo"));
        log.addProperty("reservationStatus", state);
        log.addProperty("operatorTime", time);
        store.insert(LOGS, log);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static int projectIdOf(JsonObject item) {
        return item.has("serviceId") ? num(item, "serviceId") : num(item, "projectId");
    }

    /** A project's length in minutes (60 when the project does not say). */
    static int timeMin(JsonObject project) {
        return project.has("timeMin") ? project.get("timeMin").getAsInt() : 60;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : (int) value.getAsDouble();
    }
}
