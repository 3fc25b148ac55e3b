package com.rennofen.user.mrb.ui.video;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.testsupport.TestServer;

/**
 * Test support for the message, video and review screens: a served reservation to review.
 */
public final class Screens {

    private Screens() {
    }

    /** A reservation of the member, served and not yet reviewed, at store S001 with beautician B001. */
    public static JsonObject finishedReservation(String memberId) {
        JsonObject reservation = new JsonObject();
        reservation.addProperty("memberId", memberId);
        reservation.addProperty("state", 3);
        reservation.addProperty("isComment", 0);
        reservation.addProperty("projectId", 1);
        reservation.addProperty("projectName", "深层补水焕肤护理");
        reservation.addProperty("storeCode", "S001");
        reservation.addProperty("storeName", "悦颜美容馆（静安店）");
        reservation.addProperty("beauticianCode", "B001");
        reservation.addProperty("competeTime", "2024-05-01 12:00:00");
        return TestServer.store().insert("reservations", reservation);
    }
}
