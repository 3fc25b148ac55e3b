/*
 * Registers the seven activity routes of the "login" group, each with priority -1 and extra
 * Integer.MIN_VALUE. ChooseSettledTypeActivity comes from a different package, yet it is filed
 * under this group, because membership comes only from the "login" argument. Only two routes
 * declare parameters, and the others pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.login.act.GuideLabelActivity;
import com.rennofen.user.mrb.ui.login.act.InvitationActivity;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.ui.login.act.LoginMobileActivity;
import com.rennofen.user.mrb.ui.login.act.RegisterAccountActivity;
import com.rennofen.user.mrb.ui.login.act.UpdatePwdActivity;
import com.rennofen.user.mrb.ui.settle.act.ChooseSettledTypeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/account_register", RouteMeta.build(RouteType.ACTIVITY, RegisterAccountActivity.class, "/login/account_register", "login", null, -1, Integer.MIN_VALUE));
    // The key "/login/chooseSettledType" is mixed-case while the stored path is lower-case, so a
    // lookup must use the key as written.
    atlas.put("/login/chooseSettledType", RouteMeta.build(RouteType.ACTIVITY, ChooseSettledTypeActivity.class, "/login/choosesettledtype", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/guide_label", RouteMeta.build(RouteType.ACTIVITY, GuideLabelActivity.class, "/login/guide_label", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/invitation", RouteMeta.build(RouteType.ACTIVITY, InvitationActivity.class, "/login/invitation", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login_activity", "login", null, -1, Integer.MIN_VALUE));
    // "bindKey" with code 8, together with "activityType" with code 3 on the next line, are the
    // only parameters declared in this group.
    atlas.put("/login/login_mobile", RouteMeta.build(RouteType.ACTIVITY, LoginMobileActivity.class, "/login/login_mobile", "login", new HashMap<String, Integer>() {{put("bindKey", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/update_pwd", RouteMeta.build(RouteType.ACTIVITY, UpdatePwdActivity.class, "/login/update_pwd", "login", new HashMap<String, Integer>() {{put("activityType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
