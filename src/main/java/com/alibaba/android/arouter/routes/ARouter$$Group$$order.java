/*
 * Registers the seven routes of the "order" group, each mapping an "/order/..." path to the
 * activity it opens together with the extras that activity declares. The root index links the name
 * "order" to this class, and loadInto only fills the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmCouponListActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderGetCouponListActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderPayActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderPlatformCouponListActivity;
import com.rennofen.user.mrb.ui.order.activity.PaySuccessActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  /**
   * Adds one entry per path to atlas through put. The keys are fixed strings, so a second call
   * overwrites with equal entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two confirm-order routes declare the same three extras under the same codes, so a bundle
    // built for one path fits the other.
    atlas.put("/order/cart_confirm_order", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmNewActivity.class, "/order/cart_confirm_order", "order", new HashMap<String, Integer>() {{put("actCode", 8); put("projectId", 3); put("storeCode", 8); }}, -1, -2147483648));
    atlas.put("/order/confirm_order", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/order/confirm_order", "order", new HashMap<String, Integer>() {{put("actCode", 8); put("projectId", 3); put("storeCode", 8); }}, -1, -2147483648));
    // The largest extras map here has eight names, and each is matched by key alone. The order of
    // the puts inside the initializer carries no meaning.
    atlas.put("/order/coupon_list", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmCouponListActivity.class, "/order/coupon_list", "order", new HashMap<String, Integer>() {{put("unUsableCoupons", 9); put("cartUsableCoupons", 9); put("selectedUseCode", 8); put("cartUnUsableCoupons", 9); put("type", 3); put("cartSelectedUseCode", 8); put("usableCoupons", 9); put("storeCode", 8); }}, -1, -2147483648));
    atlas.put("/order/get_coupon_list", RouteMeta.build(RouteType.ACTIVITY, OrderGetCouponListActivity.class, "/order/get_coupon_list", "order", new HashMap<String, Integer>() {{put("orderNo", 8); put("storeCode", 8); }}, -1, -2147483648));
    // payPrice is the only extra across these three groups that uses code 7.
    atlas.put("/order/order_pay", RouteMeta.build(RouteType.ACTIVITY, OrderPayActivity.class, "/order/order_pay", "order", new HashMap<String, Integer>() {{put("platformNo", 8); put("orderNo", 8); put("payPrice", 7); put("reservationNo", 8); }}, -1, -2147483648));
    atlas.put("/order/paySuccess", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/order/paysuccess", "order", new HashMap<String, Integer>() {{put("orderNo", 8); put("orderInfoBean", 9); }}, -1, -2147483648));
    // Several of these extras pair a plain name with a "cart" variant. Each is a separate key and
    // must be set separately.
    atlas.put("/order/platformcoupon_list", RouteMeta.build(RouteType.ACTIVITY, OrderPlatformCouponListActivity.class, "/order/platformcoupon_list", "order", new HashMap<String, Integer>() {{put("usablePlatformCoupons", 9); put("selectedUsePlatformCode", 8); put("cartUsablePlatformCoupons", 9); put("selectedCartUsePlatformCode", 8); }}, -1, -2147483648));
  }
}
