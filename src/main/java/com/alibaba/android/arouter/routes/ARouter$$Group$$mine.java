/*
 * Registers every route in the "mine" group. When loadInto is called, it adds one entry per path
 * to the map it is given. Each entry is keyed by the path string and holds the activity class that
 * path opens, the group name, an optional map of the extras that activity declares, and two
 * integers that are the same on every entry. The root index in this package maps the name "mine"
 * to this class, which is how a "/mine/..." path leads here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rennofen.user.mrb.ui.mine.act.AboutUsActivity;
import com.rennofen.user.mrb.ui.mine.act.AccountAppealActivity;
import com.rennofen.user.mrb.ui.mine.act.AccountSecurityActivity;
import com.rennofen.user.mrb.ui.mine.act.AddressEditActivity;
import com.rennofen.user.mrb.ui.mine.act.AffiliatedStoreActivity;
import com.rennofen.user.mrb.ui.mine.act.AppealDetailActivity;
import com.rennofen.user.mrb.ui.mine.act.AppealRecordActivity;
import com.rennofen.user.mrb.ui.mine.act.CancellationAccountActivity;
import com.rennofen.user.mrb.ui.mine.act.CancellationFailActivity;
import com.rennofen.user.mrb.ui.mine.act.CancellationSuccessActivity;
import com.rennofen.user.mrb.ui.mine.act.CollectionActivity;
import com.rennofen.user.mrb.ui.mine.act.EmprienceCouponHistoryActivity;
import com.rennofen.user.mrb.ui.mine.act.ExperienceCouponActivity;
import com.rennofen.user.mrb.ui.mine.act.FeedBackActivity;
import com.rennofen.user.mrb.ui.mine.act.FocusActivity;
import com.rennofen.user.mrb.ui.mine.act.FootprintActivity;
import com.rennofen.user.mrb.ui.mine.act.InvitationCodeActivity;
import com.rennofen.user.mrb.ui.mine.act.ProjectCouponDetailActivity;
import com.rennofen.user.mrb.ui.mine.act.SettingsActivity;
import com.rennofen.user.mrb.ui.mine.act.SubscribeActivity;
import com.rennofen.user.mrb.ui.mine.act.UpdatePhoneActivity;
import com.rennofen.user.mrb.ui.mine.act.UpdatePhoneNewPhoneActivity;
import com.rennofen.user.mrb.ui.settle.act.BrandStoreActivity;
import com.rennofen.user.mrb.ui.settle.act.IndividualResidenceActivity;
import com.rennofen.user.mrb.ui.settle.act.LinkedToStoreActivity;
import com.rennofen.user.mrb.ui.settle.act.MoveInSuccessActivity;
import com.rennofen.user.mrb.ui.settle.act.NewIndividualResidenceActivity;
import com.rennofen.user.mrb.ui.settle.act.PersonalSettleStateActivity;
import com.rennofen.user.mrb.ui.settle.act.ResidenceSuccessActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Writes all 29 routes into atlas with plain put calls and keeps no state of its own. Calling it
   * again gives the same map, and a put under a path that is already present replaces the earlier
   * entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry repeats its path as the map key and as the third argument. The group argument is
    // the path's first segment, so "/mine/about_us" gives "mine". The last two arguments, -1 and
    // -2147483648 (Integer.MIN_VALUE), are identical across the table. A null fifth argument means
    // the activity declares no extras.
    atlas.put("/mine/about_us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/about_us", "mine", null, -1, -2147483648));
    atlas.put("/mine/account_appeal", RouteMeta.build(RouteType.ACTIVITY, AccountAppealActivity.class, "/mine/account_appeal", "mine", null, -1, -2147483648));
    atlas.put("/mine/account_security", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/mine/account_security", "mine", null, -1, -2147483648));
    // Where an activity declares extras, a HashMap with an instance initializer lists each extra's
    // name and an integer code. The name must match the bundle key the caller sets and the key the
    // target reads, so renaming only one side breaks the hand-off.
    atlas.put("/mine/address_edit", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/mine/address_edit", "mine", new HashMap<String, Integer>() {{put("addressModel", 9); }}, -1, -2147483648));
    atlas.put("/mine/affiliatedstore", RouteMeta.build(RouteType.ACTIVITY, AffiliatedStoreActivity.class, "/mine/affiliatedstore", "mine", null, -1, -2147483648));
    atlas.put("/mine/appeal_detail", RouteMeta.build(RouteType.ACTIVITY, AppealDetailActivity.class, "/mine/appeal_detail", "mine", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/mine/appeal_list", RouteMeta.build(RouteType.ACTIVITY, AppealRecordActivity.class, "/mine/appeal_list", "mine", null, -1, -2147483648));
    // This activity comes from the settle package but still sits in the "mine" group, because the
    // group follows the path prefix and not the class's package.
    atlas.put("/mine/brand_store_presence", RouteMeta.build(RouteType.ACTIVITY, BrandStoreActivity.class, "/mine/brand_store_presence", "mine", null, -1, -2147483648));
    atlas.put("/mine/cancellation_account", RouteMeta.build(RouteType.ACTIVITY, CancellationAccountActivity.class, "/mine/cancellation_account", "mine", null, -1, -2147483648));
    atlas.put("/mine/cancellation_fail", RouteMeta.build(RouteType.ACTIVITY, CancellationFailActivity.class, "/mine/cancellation_fail", "mine", new HashMap<String, Integer>() {{put("failMsg", 8); }}, -1, -2147483648));
    atlas.put("/mine/cancellation_success", RouteMeta.build(RouteType.ACTIVITY, CancellationSuccessActivity.class, "/mine/cancellation_success", "mine", null, -1, -2147483648));
    atlas.put("/mine/collection", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/mine/collection", "mine", null, -1, -2147483648));
    // A route can declare several extras. Here "id" and "type" share one code, and the order
    // inside the map has no meaning because lookups go by name.
    atlas.put("/mine/coupon_detail", RouteMeta.build(RouteType.ACTIVITY, ProjectCouponDetailActivity.class, "/mine/coupon_detail", "mine", new HashMap<String, Integer>() {{put("id", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/coupon_experience", RouteMeta.build(RouteType.ACTIVITY, ExperienceCouponActivity.class, "/mine/coupon_experience", "mine", null, -1, -2147483648));
    atlas.put("/mine/coupon_history", RouteMeta.build(RouteType.ACTIVITY, EmprienceCouponHistoryActivity.class, "/mine/coupon_history", "mine", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    atlas.put("/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine/feedback", "mine", null, -1, -2147483648));
    atlas.put("/mine/focus", RouteMeta.build(RouteType.ACTIVITY, FocusActivity.class, "/mine/focus", "mine", null, -1, -2147483648));
    atlas.put("/mine/footprint", RouteMeta.build(RouteType.ACTIVITY, FootprintActivity.class, "/mine/footprint", "mine", null, -1, -2147483648));
    atlas.put("/mine/individual_residence", RouteMeta.build(RouteType.ACTIVITY, IndividualResidenceActivity.class, "/mine/individual_residence", "mine", null, -1, -2147483648));
    atlas.put("/mine/individual_residence_new", RouteMeta.build(RouteType.ACTIVITY, NewIndividualResidenceActivity.class, "/mine/individual_residence_new", "mine", null, -1, -2147483648));
    atlas.put("/mine/invitation_code", RouteMeta.build(RouteType.ACTIVITY, InvitationCodeActivity.class, "/mine/invitation_code", "mine", null, -1, -2147483648));
    // Codes belong to the extra, not the route. "type" carries the same code as on coupon_detail,
    // while "storeCode" uses the code that "failMsg" uses.
    atlas.put("/mine/linked_to_store", RouteMeta.build(RouteType.ACTIVITY, LinkedToStoreActivity.class, "/mine/linked_to_store", "mine", new HashMap<String, Integer>() {{put("type", 3); put("storeCode", 8); }}, -1, -2147483648));
    atlas.put("/mine/move_in_success", RouteMeta.build(RouteType.ACTIVITY, MoveInSuccessActivity.class, "/mine/move_in_success", "mine", new HashMap<String, Integer>() {{put("code", 3); }}, -1, -2147483648));
    atlas.put("/mine/move_in_success_new", RouteMeta.build(RouteType.ACTIVITY, ResidenceSuccessActivity.class, "/mine/move_in_success_new", "mine", null, -1, -2147483648));
    // Two extras with different codes are declared together. A caller that sets only one leaves
    // the other absent from the bundle.
    atlas.put("/mine/residence_state", RouteMeta.build(RouteType.ACTIVITY, PersonalSettleStateActivity.class, "/mine/residence_state", "mine", new HashMap<String, Integer>() {{put("verifyRemark", 8); put("verifyState", 3); }}, -1, -2147483648));
    atlas.put("/mine/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/mine/settings", "mine", null, -1, -2147483648));
    atlas.put("/mine/subscribe", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/mine/subscribe", "mine", null, -1, -2147483648));
    atlas.put("/mine/update_phone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/mine/update_phone", "mine", null, -1, -2147483648));
    // The entries run in alphabetical path order, but order has no effect on lookup. A new route
    // can go anywhere as long as its path is unique in the group, or the later put wins.
    atlas.put("/mine/update_phone_new_phone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneNewPhoneActivity.class, "/mine/update_phone_new_phone", "mine", new HashMap<String, Integer>() {{put("oldCode", 8); }}, -1, -2147483648));
  }
}
