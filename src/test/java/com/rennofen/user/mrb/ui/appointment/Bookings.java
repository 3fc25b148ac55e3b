package com.rennofen.user.mrb.ui.appointment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.GoAppointmentParams;
import com.rennofen.user.mrb.entity.appointment.ReservationInfoBean;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.stub.server.Store;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Test data for the appointment tests: a member's paid order (billing never confirms a payment,
 * so the test sets it paid) and bookings made through the app's API.
 */
final class Bookings {

    /** Project 2 of the seed data, at store S001 (10:00-21:00, beauticians B001 and B002). */
    static final int PROJECT = 2;
    static final String PROJECT_NAME = "经典面部清洁护理";
    static final String STORE = "S001";

    private Bookings() {
    }

    /** A paid order of the member with one item of the project that can be booked num times; returns the item id. */
    static int paidOrder(String memberId, int num) {
        Store store = TestServer.store();
        int itemId = 9000 + store.rows("orders").size();
        JsonObject item = new JsonObject();
        item.addProperty("id", itemId);
        item.addProperty("serviceId", PROJECT);
        item.addProperty("serviceName", PROJECT_NAME);
        item.addProperty("storeCode", STORE);
        item.addProperty("num", num);
        item.addProperty("useNum", 0);
        item.addProperty("payPrice", 128.0);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", store.nextNo("OR"));
        order.addProperty("outTradeNo", store.nextNo("OT"));
        order.addProperty("memberId", memberId);
        order.addProperty("storeCode", STORE);
        order.addProperty("payState", 1);
        order.addProperty("payTime", "2024-06-01 12:00:00");
        order.add("items", items);
        store.insert("orders", order);
        return itemId;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the given day from today at the hour. */
    static String at(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    /** Books the item at the store through the app's API (the booking screen's request); returns the reservation. */
    static ReservationInfoBean book(int itemId, String start, String end, String beauticianCode) {
        GoAppointmentParams params = GoAppointmentParams.creatGoStore(itemId, PROJECT, 1, end, start, beauticianCode,
                "13900000000", STORE);
        BaseModel<ReservationInfoBean> result = ApiHelper.getService().goAppointment(ApiHelper.toJsonBody(params)).blockingFirst();
        TestServer.accepted(result);
        return result.getData();
    }

    /** The stand-in's reservation row. */
    static JsonObject reservation(String reservationNo) {
        return TestServer.store().find("reservations", "reservationNo", reservationNo);
    }
}
