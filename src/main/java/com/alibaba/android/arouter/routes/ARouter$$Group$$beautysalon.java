/*
 * Registers the seventeen activity routes of the "beautysalon" group in the map the router
 * supplies. Each put uses the same string for the key and for the path argument, and "beautysalon"
 * matches the first path segment of every key. Many store screens declare a single "storeCode"
 * parameter with code 8, while coupon, certificate and store-introduction screens declare one
 * parameter with code 9. Since put replaces any existing value for a key, calling loadInto twice
 * on the same map still leaves one entry per path. Every entry uses priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautyPersonListActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautyPersonMainActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonSearchActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.CertificateListActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.CouponForShoppingActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.CouponRecordActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.DynamicVideoListActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.LimitSecondkillActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.MyCouponActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.PersonServiceStoreActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.ReassuringServiceActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreCouponListActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreErrorActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreIntroduceActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreSecondkillActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.UseCouponActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$beautysalon implements IRouteGroup {
  /**
   * loadInto only writes into atlas and returns nothing, so the caller owns the map and decides
   * when it is filled.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "certificates" is the only parameter this table declares for the certificate list screen.
    atlas.put("/beautysalon/certificate_list", RouteMeta.build(RouteType.ACTIVITY, CertificateListActivity.class, "/beautysalon/certificate_list", "beautysalon", new HashMap<String, Integer>() {{put("certificates", 9); }}, -1, Integer.MIN_VALUE));
    // Two parameters on one route are declared by putting both into the same anonymous HashMap
    // initializer. The order of those put calls does not affect lookup by name.
    atlas.put("/beautysalon/coupon_list", RouteMeta.build(RouteType.ACTIVITY, StoreCouponListActivity.class, "/beautysalon/coupon_list", "beautysalon", new HashMap<String, Integer>() {{put("storeName", 8); put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    // This route and the coupon record route on the next line declare no parameters, so their
    // parameter map argument is null.
    atlas.put("/beautysalon/coupon_my", RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/beautysalon/coupon_my", "beautysalon", null, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/coupon_record", RouteMeta.build(RouteType.ACTIVITY, CouponRecordActivity.class, "/beautysalon/coupon_record", "beautysalon", null, -1, Integer.MIN_VALUE));
    // Parameter names are matched exactly, so "StoreCode" on this route and the "storeCode" used
    // by other routes in this group count as distinct names.
    atlas.put("/beautysalon/coupon_shopping", RouteMeta.build(RouteType.ACTIVITY, CouponForShoppingActivity.class, "/beautysalon/coupon_shopping", "beautysalon", new HashMap<String, Integer>() {{put("couponBean", 9); put("StoreCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/coupon_use", RouteMeta.build(RouteType.ACTIVITY, UseCouponActivity.class, "/beautysalon/coupon_use", "beautysalon", new HashMap<String, Integer>() {{put("couponBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/dynamic_video", RouteMeta.build(RouteType.ACTIVITY, DynamicVideoListActivity.class, "/beautysalon/dynamic_video", "beautysalon", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/home", RouteMeta.build(RouteType.ACTIVITY, BeautySalonMainActivity.class, "/beautysalon/home", "beautysalon", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/person_list", RouteMeta.build(RouteType.ACTIVITY, BeautyPersonListActivity.class, "/beautysalon/person_list", "beautysalon", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    // This route and "/beautysalon/personhome" both declare "beauCode" with code 8, yet they
    // resolve to different activities.
    atlas.put("/beautysalon/person_store", RouteMeta.build(RouteType.ACTIVITY, PersonServiceStoreActivity.class, "/beautysalon/person_store", "beautysalon", new HashMap<String, Integer>() {{put("beauCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/personhome", RouteMeta.build(RouteType.ACTIVITY, BeautyPersonMainActivity.class, "/beautysalon/personhome", "beautysalon", new HashMap<String, Integer>() {{put("beauCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/reassuring_service", RouteMeta.build(RouteType.ACTIVITY, ReassuringServiceActivity.class, "/beautysalon/reassuring_service", "beautysalon", new HashMap<String, Integer>() {{put("storeName", 8); put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    // The declared name is "currPositon", spelled exactly as here, and a caller must use that
    // exact string for it to match.
    atlas.put("/beautysalon/search", RouteMeta.build(RouteType.ACTIVITY, BeautySalonSearchActivity.class, "/beautysalon/search", "beautysalon", new HashMap<String, Integer>() {{put("currPositon", 3); }}, -1, Integer.MIN_VALUE));
    // This route takes no declared parameters, unlike "/beautysalon/store_secondkill" below, which
    // declares "storeCode".
    atlas.put("/beautysalon/secondkill", RouteMeta.build(RouteType.ACTIVITY, LimitSecondkillActivity.class, "/beautysalon/secondkill", "beautysalon", null, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/store_error", RouteMeta.build(RouteType.ACTIVITY, StoreErrorActivity.class, "/beautysalon/store_error", "beautysalon", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    // "mStoreInfoBean" uses code 9, the same code this group gives "couponBean" and
    // "certificates".
    atlas.put("/beautysalon/store_introduce", RouteMeta.build(RouteType.ACTIVITY, StoreIntroduceActivity.class, "/beautysalon/store_introduce", "beautysalon", new HashMap<String, Integer>() {{put("mStoreInfoBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/beautysalon/store_secondkill", RouteMeta.build(RouteType.ACTIVITY, StoreSecondkillActivity.class, "/beautysalon/store_secondkill", "beautysalon", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
  }
}
