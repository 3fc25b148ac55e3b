package com.rennofen.user.mrb.ui.order;

import com.google.gson.JsonObject;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.testsupport.TestServer;

import java.util.List;

/**
 * Test support for the order, payment and refund screens: a member's orders in the stand-in.
 */
final class Orders {

    private Orders() {
    }

    /** An unpaid order of one project made through the app's API (the confirm screen's request); gives its row. */
    static JsonObject order(String memberId, int projectId, String storeCode) {
        BaseModel<OrderGenerateEntity> made = ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(
                TestServer.body("num", 1, "projectId", projectId, "storeCode", storeCode))).blockingFirst();
        TestServer.accepted(made);
        return TestServer.store().find("orders", "orderNo", made.getData().getOrderNo());
    }

    /** The member's orders in the stand-in, newest last. */
    static List<JsonObject> orders(String memberId) {
        return TestServer.store().where("orders", "memberId", memberId);
    }

    /** What billing would do once the member paid: the order is paid. */
    static void setPaid(JsonObject order) {
        order.addProperty("state", 1);
        order.addProperty("payState", 1);
        order.addProperty("payType", 1);
        order.addProperty("payTime", "2024-06-01 12:00:00");
    }
}
