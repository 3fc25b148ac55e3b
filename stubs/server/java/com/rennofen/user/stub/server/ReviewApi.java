/*
 * Serves review routes over the in-memory tables reservations, comments, stores and beauticians,
 * always scoped to the calling member. The waiting list and the saveComment route share one rule:
 * a reservation qualifies only when its state is 3 and isComment is not 1. saveComment checks
 * content and whole-star scores of 1 to 5, inserts a comment row, then sets isComment to 1, so a
 * second save on that reservation is refused. Comment listings sort by the createTime text, newest
 * first, before paging. Another member's reservation id answers as not found.
 */
package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's backend: the project-review endpoints (P9: review centre, comments).
 * A member reviews a finished reservation (table "reservations", state 3) once; the review goes
 * into "comments", the table the store and beautician comment pages read too, and the
 * reservation is marked commented (isComment 1).
 */
final class ReviewApi implements Routes.Area {

    static final String RESERVATIONS = "reservations";
    static final String COMMENTS = "comments";
    /** Reservation state: served and checked off (核销). */
    static final int STATE_DONE = 3;

    @Override
    public void register(Routes routes) {
        routes.post("member/order/wait/comment", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject reservation : waiting(call.store, memberId(call))) {
                // the store's distance, as the other store lists give it
                JsonObject row = reservation.deepCopy();
                row.addProperty("distanceMeters", StoreApi.distance(call, storeOf(call, reservation)));
                rows.add(row);
            }
            return Store.page(rows, call.page(), call.size());
        });
        routes.get("member/order/comment/show/{id}", call -> {
            JsonObject reservation = ownReservation(call, call.intParam("id"));
            JsonObject store = storeOf(call, reservation);
            JsonObject beautician = beauticianOf(call, reservation);
            JsonObject need = new JsonObject();
            need.addProperty("storeCode", text(reservation, "storeCode"));
            need.addProperty("storeName", text(reservation, "storeName"));
            need.addProperty("storeLogo", text(store, "logo"));
            need.addProperty("projectName", text(reservation, "projectName"));
            need.addProperty("projectImage", text(reservation, "projectImage"));
            need.addProperty("beauticianCode", text(reservation, "beauticianCode"));
            need.addProperty("beauticianName", text(beautician, "beauName"));
            need.addProperty("beauticianAvatarUrl", text(beautician, "headImgUrl"));
            return need;
        });
        routes.post("project/saveComment", ReviewApi::saveComment);
        routes.post("member/order/commented/page", call -> {
            List<JsonObject> mine = new ArrayList<>(call.store.where(COMMENTS, "memberId", memberId(call)));
            mine.sort(Comparator.comparing((JsonObject c) -> text(c, "createTime")).reversed());
            return Store.page(mine, call.page(), call.size());
        });
        routes.get("member/reservation/comment/{id}", call -> {
            JsonObject reservation = ownReservation(call, call.intParam("id"));
            JsonObject comment = call.store.find(COMMENTS, "reservationId", text(reservation, "id"));
            if (comment == null) {
                throw ApiException.notFound("该预约还没有评价");
            }
            return comment;
        });
        routes.post("project/queryComment", call -> {
            String projectId = call.required("projectId", "缺少项目");
            List<JsonObject> found = new ArrayList<>(call.store.where(COMMENTS, "projectId", projectId));
            found.sort(Comparator.comparing((JsonObject c) -> text(c, "createTime")).reversed());
            return Store.page(found, call.page(), call.size());
        });
    }

    /** The member's finished reservations not yet reviewed, last finished first. */
    static List<JsonObject> waiting(Store store, String memberId) {
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonObject reservation : store.where(RESERVATIONS, "memberId", memberId)) {
            if (intOf(reservation, "state") == STATE_DONE && intOf(reservation, "isComment") != 1) {
                waiting.add(reservation);
            }
        }
        waiting.sort(Comparator.comparing((JsonObject r) -> text(r, "competeTime")).reversed());
        return waiting;
    }

    /**
     * Saves the member's review of a finished reservation: content is required, each reservation
     * is reviewed once, scores are whole stars (1 to 5).
     */
    private static Object saveComment(Call call) {
        JsonObject member = call.member();
        JsonObject reservation = ownReservation(call, call.num("reservationId", 0));
        if (intOf(reservation, "state") != STATE_DONE) {
            throw ApiException.refuse("服务完成后才能评价");
        }
        if (intOf(reservation, "isComment") == 1) {
            throw ApiException.refuse("该预约已评价");
        }
        String content = call.required("content", "请分享您的服务体验");
        JsonObject store = storeOf(call, reservation);
        JsonObject beautician = beauticianOf(call, reservation);
        boolean anonymous = call.num("anonymous", 0) == 1;
        int storeScore = score(call, "storeScore");
        int projectScore = score(call, "projectScore");
        int beauticianScore = score(call, "beauticianScore");

        JsonObject comment = new JsonObject();
        comment.addProperty("memberId", member.get("id").getAsString());
        comment.addProperty("reservationId", intOf(reservation, "id"));
        comment.addProperty("projectId", intOf(reservation, "projectId"));
        comment.addProperty("projectName", text(reservation, "projectName"));
        comment.addProperty("projectImage", text(reservation, "projectImage"));
        comment.addProperty("storeCode", text(reservation, "storeCode"));
        comment.addProperty("storeName", text(reservation, "storeName"));
        comment.addProperty("storeLogo", text(store, "logo"));
        comment.addProperty("beauticianCode", text(reservation, "beauticianCode"));
        comment.addProperty("beauId", intOf(beautician, "beauId"));
        comment.addProperty("beauticianName", text(beautician, "beauName"));
        comment.addProperty("beauticianLogo", text(beautician, "headImgUrl"));
        comment.addProperty("anonymous", anonymous ? 1 : 0);
        String name = anonymous ? "匿名用户" : text(member, "nickname");
        String avatar = anonymous ? "" : text(member, "avatarUrl");
        comment.addProperty("memberName", name);
        comment.addProperty("memberAvatar", avatar);
        comment.addProperty("userName", name);
        comment.addProperty("userHeadImg", avatar);
        comment.addProperty("content", content);
        comment.addProperty("describe", content);
        comment.addProperty("storeScore", storeScore);
        comment.addProperty("projectScore", projectScore);
        comment.addProperty("beauticianScore", beauticianScore);
        comment.addProperty("scoreVal", Math.round((storeScore + projectScore + beauticianScore) * 10 / 3.0) / 10.0);
        JsonArray images = images(call.str("images"));
        comment.add("commentImgs", images);
        comment.addProperty("images", images.size() == 0 ? "" : images.toString());
        comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.store.insert(COMMENTS, comment);
        reservation.addProperty("isComment", 1);
        return null;
    }

    /** The caller's reservation with this id; another member's is not found. */
    private static JsonObject ownReservation(Call call, int id) {
        JsonObject reservation = call.store.find(RESERVATIONS, "id", id);
        if (reservation == null || !text(reservation, "memberId").equals(memberId(call))) {
            throw ApiException.notFound("预约不存在");
        }
        return reservation;
    }

    private static String memberId(Call call) {
        return call.member().get("id").getAsString();
    }

    private static JsonObject storeOf(Call call, JsonObject reservation) {
        JsonObject store = call.store.find("stores", "storeCode", text(reservation, "storeCode"));
        return store == null ? new JsonObject() : store;
    }

    private static JsonObject beauticianOf(Call call, JsonObject reservation) {
        JsonObject beautician = call.store.find("beauticians", "beauticianCode", text(reservation, "beauticianCode"));
        return beautician == null ? new JsonObject() : beautician;
    }

    /** A rating from the body rounded to whole stars; absent or out of range is refused. */
    private static int score(Call call, String key) {
        String value = call.str(key);
        long stars = value == null ? 0 : Math.round(Double.parseDouble(value));
        if (stars < 1 || stars > 5) {
            throw ApiException.refuse("请为门店、项目和美容师评分");
        }
        return (int) stars;
    }

    /** The images field: a JSON array of addresses, sent as text. */
    private static JsonArray images(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement parsed = new JsonParser().parse(json);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw ApiException.refuse("图片格式错误");
        }
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int intOf(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }
}
