/*
 * Registers the nineteen routes of the "project" group. Each maps a "/project/..." path to an
 * activity plus the extras it declares. The activities come from several UI packages, such as
 * main, order and beautysalon, yet all share this group because every path begins with "/project".
 * The root index links the name "project" to this class, and loadInto only writes into the map it
 * receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.beautysalon.activity.OtherStoreActivity;
import com.rennofen.user.mrb.ui.main.act.ProjectDetailActivity;
import com.rennofen.user.mrb.ui.main.act.ReserveStoreListActivity;
import com.rennofen.user.mrb.ui.main.act.SearchActivity;
import com.rennofen.user.mrb.ui.main.act.SearchListActivity;
import com.rennofen.user.mrb.ui.order.activity.ApplyAfterSaleActivity;
import com.rennofen.user.mrb.ui.order.activity.ApplyRefundActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentAllActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentAllImageActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentCenterActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentDetailsActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentProjectActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentResultActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.ProjectOrderListActivity;
import com.rennofen.user.mrb.ui.order.activity.RefundDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.RefundListActivity;
import com.rennofen.user.mrb.ui.order.activity.RefundTypeActivity;
import com.rennofen.user.mrb.ui.order.activity.SelectAfterSaleActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$project implements IRouteGroup {
  /**
   * Fills atlas with put calls in path order, replacing any entry already under the same path, and
   * returns nothing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path names a comment screen under the project prefix. The class behind a path can only
    // be seen here, not from the path string.
    atlas.put("/project/all", RouteMeta.build(RouteType.ACTIVITY, CommentAllActivity.class, "/project/all", "project", new HashMap<String, Integer>() {{put("projectId", 3); }}, -1, -2147483648));
    atlas.put("/project/allimage", RouteMeta.build(RouteType.ACTIVITY, CommentAllImageActivity.class, "/project/allimage", "project", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, -2147483648));
    atlas.put("/project/comment", RouteMeta.build(RouteType.ACTIVITY, CommentProjectActivity.class, "/project/comment", "project", new HashMap<String, Integer>() {{put("id", 3); put("projectId", 3); }}, -1, -2147483648));
    atlas.put("/project/comment_details", RouteMeta.build(RouteType.ACTIVITY, CommentDetailsActivity.class, "/project/comment_details", "project", new HashMap<String, Integer>() {{put("reservationId", 3); }}, -1, -2147483648));
    // The detail route takes three extras: one under the code used for numeric ids and two under
    // the code used by the store and coupon codes elsewhere.
    atlas.put("/project/detail", RouteMeta.build(RouteType.ACTIVITY, ProjectDetailActivity.class, "/project/detail", "project", new HashMap<String, Integer>() {{put("projectId", 3); put("couponCode", 8); put("storeCode", 8); }}, -1, -2147483648));
    atlas.put("/project/list", RouteMeta.build(RouteType.ACTIVITY, CommentCenterActivity.class, "/project/list", "project", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    // isPaySuccess is the only extra in these tables with code 0.
    atlas.put("/project/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/project/order_detail", "project", new HashMap<String, Integer>() {{put("orderNo", 8); put("isPaySuccess", 0); }}, -1, -2147483648));
    atlas.put("/project/other_store", RouteMeta.build(RouteType.ACTIVITY, OtherStoreActivity.class, "/project/other_store", "project", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, -2147483648));
    // The key must be given exactly as written, including its leading "m", since the bundle lookup
    // compares names character for character.
    atlas.put("/project/project_order_list", RouteMeta.build(RouteType.ACTIVITY, ProjectOrderListActivity.class, "/project/project_order_list", "project", new HashMap<String, Integer>() {{put("mSelectCode", 3); }}, -1, -2147483648));
    // Four refund routes (refund_after, refund_apply, refund_apply_after and refund_type) declare
    // the same single extra, projectInfoBean, under the same code. A caller can set that one key
    // and value for any of them.
    atlas.put("/project/refund_after", RouteMeta.build(RouteType.ACTIVITY, SelectAfterSaleActivity.class, "/project/refund_after", "project", new HashMap<String, Integer>() {{put("projectInfoBean", 9); }}, -1, -2147483648));
    atlas.put("/project/refund_apply", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundActivity.class, "/project/refund_apply", "project", new HashMap<String, Integer>() {{put("projectInfoBean", 9); }}, -1, -2147483648));
    atlas.put("/project/refund_apply_after", RouteMeta.build(RouteType.ACTIVITY, ApplyAfterSaleActivity.class, "/project/refund_apply_after", "project", new HashMap<String, Integer>() {{put("projectInfoBean", 9); }}, -1, -2147483648));
    // refund_detail accepts both a refund number and a full refund object, each under its own key
    // and code.
    atlas.put("/project/refund_detail", RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity.class, "/project/refund_detail", "project", new HashMap<String, Integer>() {{put("refundNo", 8); put("refundEntity", 9); }}, -1, -2147483648));
    // The only route in this group with no declared extras, shown by the null map.
    atlas.put("/project/refund_list", RouteMeta.build(RouteType.ACTIVITY, RefundListActivity.class, "/project/refund_list", "project", null, -1, -2147483648));
    atlas.put("/project/refund_type", RouteMeta.build(RouteType.ACTIVITY, RefundTypeActivity.class, "/project/refund_type", "project", new HashMap<String, Integer>() {{put("projectInfoBean", 9); }}, -1, -2147483648));
    atlas.put("/project/reserve_store", RouteMeta.build(RouteType.ACTIVITY, ReserveStoreListActivity.class, "/project/reserve_store", "project", new HashMap<String, Integer>() {{put("projectId", 3); }}, -1, -2147483648));
    atlas.put("/project/result", RouteMeta.build(RouteType.ACTIVITY, CommentResultActivity.class, "/project/result", "project", new HashMap<String, Integer>() {{put("storeCode", 8); }}, -1, -2147483648));
    // search and search_list declare identical extras, curTab and searchKeyWords, so one bundle
    // works for either path.
    atlas.put("/project/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/project/search", "project", new HashMap<String, Integer>() {{put("curTab", 3); put("searchKeyWords", 8); }}, -1, -2147483648));
    atlas.put("/project/search_list", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/project/search_list", "project", new HashMap<String, Integer>() {{put("curTab", 3); put("searchKeyWords", 8); }}, -1, -2147483648));
  }
}
