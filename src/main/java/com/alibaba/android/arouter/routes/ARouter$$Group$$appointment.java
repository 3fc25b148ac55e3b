/*
 * Fills the route map that the router passes in with the seven activity screens of the
 * "appointment" group, keyed by path. After this call the router can look up paths such as
 * "/appointment/details" in the entries added here. The class keeps no state of its own between
 * calls. Every entry is an activity route with "appointment" as its group, and passes -1 and
 * Integer.MIN_VALUE as the last two arguments of RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentDetailsActivity;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentGoActivity;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentSelectPersonActivity;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentSelectStoreActivity;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentSuccessActivity;
import com.rennofen.user.mrb.ui.appointment.activity.CancelAppointmentSuccessActivity;
import com.rennofen.user.mrb.ui.appointment.activity.SelectProjectActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$appointment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null instead of a parameter map declares no named parameters for this screen, unlike
    // the routes that follow.
    atlas.put("/appointment/cancelappointment_success", RouteMeta.build(RouteType.ACTIVITY, CancelAppointmentSuccessActivity.class, "/appointment/cancelappointment_success", "appointment", null, -1, Integer.MIN_VALUE));
    // Each declared parameter name maps to an integer type code. All three names here share code
    // 8, and a name only matches when it is spelled exactly as written.
    atlas.put("/appointment/details", RouteMeta.build(RouteType.ACTIVITY, AppointmentDetailsActivity.class, "/appointment/details", "appointment", new HashMap<String, Integer>() {{put("isAlert", 8); put("itemId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // "data" and "type" carry different codes (9 and 3), so the two parameters are declared as
    // different kinds within one route.
    atlas.put("/appointment/go", RouteMeta.build(RouteType.ACTIVITY, AppointmentGoActivity.class, "/appointment/go", "appointment", new HashMap<String, Integer>() {{put("data", 9); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/select_person", RouteMeta.build(RouteType.ACTIVITY, AppointmentSelectPersonActivity.class, "/appointment/select_person", "appointment", new HashMap<String, Integer>() {{put("selectTime", 9); put("storeId", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/select_project", RouteMeta.build(RouteType.ACTIVITY, SelectProjectActivity.class, "/appointment/select_project", "appointment", null, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/select_store", RouteMeta.build(RouteType.ACTIVITY, AppointmentSelectStoreActivity.class, "/appointment/select_store", "appointment", new HashMap<String, Integer>() {{put("projectId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/appointment/success", RouteMeta.build(RouteType.ACTIVITY, AppointmentSuccessActivity.class, "/appointment/success", "appointment", new HashMap<String, Integer>() {{put("reservationNo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
