package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: the message (IM type) endpoints (P9). IM itself runs in the
 * app's process (the IM SDK stand-in); the backend only tells what an IM account belongs to: a
 * store's or beautician's imChatCode (or its store or beautician code). The chat screen shows the
 * matching entrances (1 store home, 2 beautician home).
 */
final class MessageApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.get("member/im/getType/{account}", call -> {
            call.member();
            String account = call.param("account");
            JsonArray type = new JsonArray();
            if (call.store.find("stores", "storeCode", account) != null
                    || call.store.find("stores", "imChatCode", account) != null) {
                type.add(1);
            }
            if (call.store.find("beauticians", "beauticianCode", account) != null
                    || call.store.find("beauticians", "imChatCode", account) != null) {
                type.add(2);
            }
            JsonObject result = new JsonObject();
            result.add("type", type);
            return result;
        });
    }
}
