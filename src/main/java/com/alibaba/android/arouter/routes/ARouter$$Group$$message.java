/*
 * Registers the two routes of the "message" group, each declaring one parameter: "userID" with
 * code 8 for MsgDetailsActivity and "chatInfo" with code 9 for ChatActivity, which comes from a
 * different package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.msg.activity.MsgDetailsActivity;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/message_details", RouteMeta.build(RouteType.ACTIVITY, MsgDetailsActivity.class, "/message/message_details", "message", new HashMap<String, Integer>() {{put("userID", 8); }}, -1, Integer.MIN_VALUE));
    // Both routes stay registered side by side, so a caller picks the screen by path.
    atlas.put("/message/message_details_new", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/message/message_details_new", "message", new HashMap<String, Integer>() {{put("chatInfo", 9); }}, -1, Integer.MIN_VALUE));
  }
}
