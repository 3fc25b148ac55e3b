/*
 * Adds the seventeen activity routes of the "home" group to the router's map. Three keys,
 * "/home/beautyVideo", "/home/coupon/couponCashDetails" and "/home/onSiteService", keep mixed case
 * while the path argument stored in their metadata is lower-case. A lookup by key must therefore
 * use the mixed-case spelling. "/home/coupon/couponCashDetails" has an extra segment but still
 * belongs to "home", because the group is passed as its own argument rather than read from the
 * path. Parameter maps here mix codes 0, 3, 8 and 9, and routes with nothing to declare pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.coupon.act.CouponActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponCashDetailsActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponUsageProjectActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponUsageStoreActivity;
import com.rennofen.user.mrb.ui.main.act.BaseWebActivity;
import com.rennofen.user.mrb.ui.main.act.BrowserActivity;
import com.rennofen.user.mrb.ui.main.act.BusinessDistrictActivity;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.main.act.OnSiteServiceActivity;
import com.rennofen.user.mrb.ui.main.act.PreviewSkinActivity;
import com.rennofen.user.mrb.ui.main.act.ProjectCategoryActivity;
import com.rennofen.user.mrb.ui.main.act.SelectLevelCityActivity;
import com.rennofen.user.mrb.ui.main.act.SuperBrandActivity;
import com.rennofen.user.mrb.ui.shoppingcart.act.CartActivity;
import com.rennofen.user.mrb.ui.video.act.VideoPageActivity;
import com.rennofen.user.mrb.ui.video.act.VideoPlayActivity;
import com.rennofen.user.mrb.ui.video.act.VideoSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "result" is the only parameter declared for BaseWebActivity on this route.
    atlas.put("/home/base_web_map", RouteMeta.build(RouteType.ACTIVITY, BaseWebActivity.class, "/home/base_web_map", "home", new HashMap<String, Integer>() {{put("result", 8); }}, -1, Integer.MIN_VALUE));
    // String keys compare case-sensitively, so looking up "/home/beautyvideo" in this map finds
    // nothing. Only the key as written, "/home/beautyVideo", reaches this entry.
    atlas.put("/home/beautyVideo", RouteMeta.build(RouteType.ACTIVITY, VideoPageActivity.class, "/home/beautyvideo", "home", null, -1, Integer.MIN_VALUE));
    // BrowserActivity declares "title" and "url", both with code 8.
    atlas.put("/home/browser", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/home/browser", "home", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/business_district", RouteMeta.build(RouteType.ACTIVITY, BusinessDistrictActivity.class, "/home/business_district", "home", new HashMap<String, Integer>() {{put("businessDistrictName", 8); put("businessDistrictId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/home/coupon", "home", null, -1, Integer.MIN_VALUE));
    // The key has an extra "/coupon" segment, but the group argument stays "home".
    atlas.put("/home/coupon/couponCashDetails", RouteMeta.build(RouteType.ACTIVITY, CouponCashDetailsActivity.class, "/home/coupon/couponcashdetails", "home", new HashMap<String, Integer>() {{put("couponCode", 8); put("storeCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/coupon_usage_project", RouteMeta.build(RouteType.ACTIVITY, CouponUsageProjectActivity.class, "/home/coupon_usage_project", "home", new HashMap<String, Integer>() {{put("couponCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/coupon_usage_store", RouteMeta.build(RouteType.ACTIVITY, CouponUsageStoreActivity.class, "/home/coupon_usage_store", "home", new HashMap<String, Integer>() {{put("couponCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/main", "home", new HashMap<String, Integer>() {{put("page", 8); }}, -1, Integer.MIN_VALUE));
    // This is another mixed-case key with a lower-case stored path, and it declares
    // "searchKeyWords" just as "/home/video_search" does.
    atlas.put("/home/onSiteService", RouteMeta.build(RouteType.ACTIVITY, OnSiteServiceActivity.class, "/home/onsiteservice", "home", new HashMap<String, Integer>() {{put("searchKeyWords", 8); }}, -1, Integer.MIN_VALUE));
    // One route declares three different codes, 0, 3 and 9, one for each parameter.
    atlas.put("/home/previewskin", RouteMeta.build(RouteType.ACTIVITY, PreviewSkinActivity.class, "/home/previewskin", "home", new HashMap<String, Integer>() {{put("isUsePreSkin", 0); put("position", 3); put("skinEntityTheme", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/project_category", RouteMeta.build(RouteType.ACTIVITY, ProjectCategoryActivity.class, "/home/project_category", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/select_level_city", RouteMeta.build(RouteType.ACTIVITY, SelectLevelCityActivity.class, "/home/select_level_city", "home", new HashMap<String, Integer>() {{put("childrenEntities", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/shopping_cart", RouteMeta.build(RouteType.ACTIVITY, CartActivity.class, "/home/shopping_cart", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/superbrand", RouteMeta.build(RouteType.ACTIVITY, SuperBrandActivity.class, "/home/superbrand", "home", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // This route has four parameters, the largest set in this group, and reuses "position" with
    // code 3 as the previewskin route does.
    atlas.put("/home/video_player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/home/video_player", "home", new HashMap<String, Integer>() {{put("videoEntities", 9); put("isComment", 0); put("position", 3); put("queryType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/video_search", RouteMeta.build(RouteType.ACTIVITY, VideoSearchActivity.class, "/home/video_search", "home", new HashMap<String, Integer>() {{put("searchKeyWords", 8); }}, -1, Integer.MIN_VALUE));
  }
}
