/*
 * Each endpoint is registered in register() as a lambda or static handler that reads the request
 * through Call and keeps its records as JSON rows in call.store, in the tables the constants name.
 * settle/save, settle/beautician, settleStore and personal/save first pass settleAs, which refuses
 * a member whose settleType is set to anything but -1 or the requested kind; they set the member's
 * settleType only after their checks pass. shared() registers a path only when no earlier area in
 * Routes.AREAS has it: Routes.add throws IllegalStateException for a method and pattern registered
 * twice, and shared() swallows that exception.
 */
package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the app's backend: settling in. A member applies once, as a store (independent or
 * chain, or a brand store with its licence and labels: settleType 0) or as an individual beautician
 * (settleType 1); an application waits for review (verifyState 1: 1 reviewing, 2 passed, 3 refused).
 * Brand-store and individual applications need real-person verification first: the token and its
 * bizId are made here for the member, and the verification (a service that is not rebuilt) counts as
 * passed for a bizId issued to that member; any other bizId is refused.
 * Also the stores' staff recruitments (table recruits) that a beautician can link to.
 */
final class SettleApi implements Routes.Area {

    static final String STORE_SETTLES = "store_settles";
    static final String SETTLES = "settles";
    static final String PERSONAL_SETTLES = "personal_settles";
    static final String RECRUITS = "recruits";
    static final String FACE_AUTHS = "face_auths";

    private static final int REVIEWING = 1;

    @Override
    public void register(Routes routes) {
        routes.post("settle/save", SettleApi::settleStoreApplication);
        routes.post("settle/beautician", call -> {
            JsonObject member = settleAs(call.member(), 1);
            JsonObject settle = personalSettle(call, member);
            if (settle != null) {
                throw ApiException.refuse("您已申请个人入驻");
            }
            settle = new JsonObject();
            settle.addProperty("memberId", member.get("id").getAsLong());
            settle.addProperty("leaderName", member.get("nickname").getAsString());
            settle.addProperty("gender", member.has("gender") ? member.get("gender").getAsInt() : 0);
            settle.addProperty("mobile", member.has("mobile") ? member.get("mobile").getAsString() : "");
            settle.addProperty("companyAddr", "");
            settle.addProperty("specificAddress", "");
            settle.add("servers", new JsonArray());            // filled in by the full form (personal/save)
            settle.add("certificates", new JsonArray());
            settle.addProperty("verifyState", REVIEWING);
            call.store.insert(PERSONAL_SETTLES, settle);
            member.addProperty("settleType", 1);
            return null;
        });
        routes.get("member/settle/querySettle/{type}", call -> {
            JsonObject settle = brandSettle(call, call.member());
            return settle != null && settle.get("type").getAsString().equals(call.param("type")) ? settle : null;
        });
        routes.post("member/settle/settleStore", SettleApi::settleBrandStore);
        routes.post("member/settle/updateSettle", SettleApi::updateBrandStore);
        routes.get("member/settle/auth/token", call -> {
            JsonObject auth = new JsonObject();
            auth.addProperty("memberId", call.member().get("id").getAsLong());
            auth.addProperty("bizId", call.store.nextNo("RP"));
            auth.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            call.store.insert(FACE_AUTHS, auth);
            JsonObject answer = new JsonObject();
            answer.add("bizId", auth.get("bizId"));
            answer.add("token", auth.get("token"));
            return answer;
        });
        routes.get("member/settle/auth/result/{bizId}", call -> {
            JsonObject auth = call.store.find(FACE_AUTHS, "bizId", call.param("bizId"));
            if (auth == null || auth.get("memberId").getAsLong() != call.member().get("id").getAsLong()) {
                throw ApiException.refuse("实人认证未通过");
            }
            return "认证通过";
        });
        routes.post("member/settle/personal/save", SettleApi::savePersonal);
        routes.get("member/settle/personal/detail", call -> personalSettle(call, call.member()));
        routes.post("recruit/all", call -> {
            String keyword = call.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject recruit : call.store.rows(RECRUITS)) {
                JsonObject row = recruitRow(call, recruit);
                if (keyword == null || keyword.trim().isEmpty() || contains(row, "storeName", keyword)
                        || contains(row, "title", keyword) || contains(row, "storeAddr", keyword)) {
                    found.add(row);
                }
            }
            return Store.page(found, call.page(), call.size());
        });
        routes.post("recruit/store", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject recruit : call.store.where(RECRUITS, "storeCode", call.required("storeCode", "请选择门店"))) {
                found.add(recruitRow(call, recruit));
            }
            return Store.page(found, call.page(), Math.min(call.size(), Math.max(1, found.size())));
        });
        // Endpoints other areas' screens call too: answered here unless an earlier area serves them.
        shared(routes, "store/detail/{storeCode}", call -> {
            JsonObject store = call.store.find("stores", "storeCode", call.param("storeCode"));
            if (store == null) {
                throw ApiException.notFound("门店不存在");
            }
            return StoreApi.storeDetail(call, store);
        });
        shared(routes, "project/queryParentServerType", call -> call.store.rows("categories"));
    }

    private static void shared(Routes routes, String path, Routes.Handler handler) {
        try {
            if (path.startsWith("store/")) {
                routes.post(path, handler);
            } else {
                routes.get(path, handler);
            }
        } catch (IllegalStateException servedByAnotherArea) {
            // the store or home area answers it
        }
    }

    /** A member settles in one way only: a store (0) or an individual (1). */
    private static JsonObject settleAs(JsonObject member, int settleType) {
        if (member.has("settleType") && member.get("settleType").getAsInt() != -1
                && member.get("settleType").getAsInt() != settleType) {
            throw ApiException.refuse(settleType == 1 ? "您已申请企业入驻，暂不支持修改身份" : "您已申请个人入驻，暂不支持修改身份");
        }
        return member;
    }

    /** Independent or chain store: name, manager, phone, location and address. */
    private static Object settleStoreApplication(Call call) {
        JsonObject member = settleAs(call.member(), 0);
        if (call.store.find(STORE_SETTLES, "memberId", member.get("id").getAsLong()) != null) {
            throw ApiException.refuse("您已提交过入驻申请，请耐心等待审核");
        }
        JsonObject settle = new JsonObject();
        settle.addProperty("memberId", member.get("id").getAsLong());
        settle.addProperty("settleType", call.num("settleType", 1));
        settle.addProperty("merchantName", call.required("merchantName", "云店名称不能为空"));
        settle.addProperty("person", call.required("person", "云店负责人不能为空"));
        settle.addProperty("phone", call.required("phone", "负责人手机不能为空"));
        settle.addProperty("location", call.required("location", "云店位置不能为空"));
        settle.addProperty("address", call.required("address", "详细地址不能为空"));
        settle.add("longitude", call.body().get("longitude"));
        settle.add("latitude", call.body().get("latitude"));
        settle.addProperty("verifyState", REVIEWING);
        call.store.insert(STORE_SETTLES, settle);
        member.addProperty("settleType", 0);
        return null;
    }

    private static JsonObject brandSettle(Call call, JsonObject member) {
        return call.store.find(SETTLES, "memberId", member.get("id").getAsLong());
    }

    private static JsonObject personalSettle(Call call, JsonObject member) {
        return call.store.find(PERSONAL_SETTLES, "memberId", member.get("id").getAsLong());
    }

    /** Copies the brand-store form (SettleInfoEntity fields) into the record. */
    private static void fillBrandStore(Call call, JsonObject settle) {
        for (String[] field : new String[][]{{"companyName", "请输入公司名称"}, {"companyAddr", "请选择地址"},
                {"specificAddress", "请输入详细地址"}, {"leaderName", "请输入负责人姓名"}, {"mobile", "请输入手机号"},
                {"businessLicenceUrl", "请上传营业执照"}}) {
            settle.addProperty(field[0], call.required(field[0], field[1]));
        }
        JsonElement labels = call.body().get("labels");
        if (labels == null || !labels.isJsonArray() || labels.getAsJsonArray().size() == 0) {
            throw ApiException.refuse("请选择服务标签");
        }
        settle.add("labels", labels);
        settle.addProperty("verifyState", REVIEWING);
        settle.addProperty("verifyRemark", "");
    }

    private static Object settleBrandStore(Call call) {
        JsonObject member = settleAs(call.member(), 0);
        if (brandSettle(call, member) != null) {
            throw ApiException.refuse("您已提交过入驻申请，请耐心等待审核");
        }
        JsonObject settle = new JsonObject();
        settle.addProperty("memberId", member.get("id").getAsLong());
        settle.addProperty("type", call.str("type") == null ? "0" : call.str("type"));
        settle.addProperty("settleCode", call.store.nextNo("ST"));
        settle.addProperty("state", 1);
        settle.addProperty("serviceCall", "4000000000");
        fillBrandStore(call, settle);
        call.store.insert(SETTLES, settle);
        member.addProperty("settleType", 0);
        return null;
    }

    /** A refused application, changed and sent for review again. */
    private static Object updateBrandStore(Call call) {
        JsonObject settle = brandSettle(call, call.member());
        if (settle == null || !settle.get("settleCode").getAsString().equals(call.str("settleCode"))) {
            throw ApiException.notFound("入驻申请不存在");
        }
        if (settle.get("verifyState").getAsInt() == REVIEWING) {
            throw ApiException.refuse("入驻申请审核中，请耐心等待");
        }
        fillBrandStore(call, settle);
        return null;
    }

    /** The individual's form (PersonalSettleInfoEntity fields); a refused one is replaced. */
    private static Object savePersonal(Call call) {
        JsonObject member = settleAs(call.member(), 1);
        JsonObject settle = personalSettle(call, member);
        if (settle != null && settle.get("verifyState").getAsInt() != 3
                && settle.get("servers").getAsJsonArray().size() > 0) {
            throw ApiException.refuse("您已提交过入驻申请，请耐心等待审核");
        }
        if (settle == null) {
            settle = new JsonObject();
            settle.addProperty("memberId", member.get("id").getAsLong());
            call.store.insert(PERSONAL_SETTLES, settle);
        }
        for (String[] field : new String[][]{{"leaderName", "请输入姓名"}, {"companyAddr", "请选择地址"},
                {"specificAddress", "请输入详细地址"}, {"age", "请选择出生日期"}, {"mobile", "请输入联系电话"}}) {
            settle.addProperty(field[0], call.required(field[0], field[1]));
        }
        int gender = call.num("gender", 0);
        if (gender != 1 && gender != 2) {
            throw ApiException.refuse("请选择性别");
        }
        settle.addProperty("gender", gender);
        JsonArray servers = new JsonArray();
        JsonElement serverIds = call.body().get("serverIds");
        if (serverIds != null && serverIds.isJsonArray()) {
            for (JsonElement id : serverIds.getAsJsonArray()) {
                JsonObject category = call.store.find("categories", "id", id.getAsLong());
                if (category != null) {
                    JsonObject server = new JsonObject();
                    server.add("id", category.get("id"));
                    server.add("name", category.get("name"));
                    servers.add(server);
                }
            }
        }
        if (servers.size() == 0) {
            throw ApiException.refuse("请选择服务标签");
        }
        settle.add("servers", servers);
        JsonElement certificates = call.body().get("certificates");
        settle.add("certificates", certificates != null && certificates.isJsonArray() ? certificates : new JsonArray());
        settle.addProperty("workingYears", call.num("workingYears", 0));
        settle.addProperty("goodAtProject", call.str("goodAtProject"));
        settle.addProperty("intro", call.str("intro"));
        settle.addProperty("verifyState", REVIEWING);
        settle.addProperty("verifyRemark", "");
        member.addProperty("settleType", 1);
        return null;
    }

    /** A recruitment with its store's name, logo, address, phone, star and label (QueryRecruitAllBean). */
    private static JsonObject recruitRow(Call call, JsonObject recruit) {
        JsonObject row = recruit.deepCopy();
        JsonObject store = call.store.find("stores", "storeCode", recruit.get("storeCode").getAsString());
        if (store != null) {
            row.add("storeName", store.get("storeName"));
            row.add("storeLogo", store.get("logo"));
            row.add("storeAddr", store.get("address"));
            row.add("storeTel", store.get("serviceTel"));
            row.add("storeStar", store.get("star"));
            row.addProperty("storeLabel", store.has("storeLabel") ? store.get("storeLabel").getAsInt() : 0);
        }
        return row;
    }

    private static boolean contains(JsonObject row, String field, String keyword) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().contains(keyword.trim());
    }
}
