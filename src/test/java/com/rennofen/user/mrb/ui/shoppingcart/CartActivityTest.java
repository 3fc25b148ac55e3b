/*
 * Exercises the shopping cart screen against the test server. Each test logs in its own member, so
 * carts and coupons never mix between tests. openCart seeds that member's cart through the real
 * saveCart API, adds one off-shelf row straight into the store, and opens CartActivity once the
 * list shows. Tests then drive the checkboxes, the count dialog, the coupon sheet and checkout.
 * Results are read back from tv_money, started intents, toasts and the server's tables. The
 * views/find helpers collect visible views by id after a layout pass, since RecyclerView rows
 * exist only once laid out.
 */
package com.rennofen.user.mrb.ui.shoppingcart;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.ui.shoppingcart.act.CartActivity;
import com.rennofen.user.stub.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart lists the member's projects by store and the ones off the shelf, prices what is
 * checked with the coupons it can use, and checks out to the order confirmation; counts stay
 * within 1..99.
 */
public class CartActivityTest extends AppTest {

    /** A member whose cart holds project 1 (S001) once, project 4 (S002) twice and an off-shelf project. */
    private static CartActivity openCart(String mobile) {
        // Login must come first because saveCart and the cart list both act for the session
        // member.
        TestServer.login(mobile, "12345678");
        add(1, "S001", 1);
        add(4, "S002", 2);
        // a project that went off the shelf after it was added
        JsonObject gone = new JsonObject();
        // Inserted directly with the member's id and project 101, so the cart holds a row the
        // screen counts under "失效项目1个".
        gone.addProperty("id", TestServer.store().nextNo("CT"));
        gone.add("memberId", TestServer.store().find(Store.MEMBERS, "mobile", mobile).get("id"));
        gone.addProperty("projectId", 101);
        gone.addProperty("storeCode", "S002");
        gone.addProperty("num", 1);
        gone.addProperty("salePrice", 158.0);
        TestServer.store().insert("carts", gone);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Waits for a project title so every test starts from a loaded list.
        TestServer.waitFor(() -> Screen.texts(activity).contains("玫瑰精油 SPA"));
        return activity;
    }

    /** Adds to the cart through the app's API (the project screen's "加入购物车"). */
    private static void add(int projectId, String storeCode, int num) {
        Map<String, Object> body = new HashMap<>();
        body.put("projectId", projectId);
        body.put("storeCode", storeCode);
        body.put("num", num);
        // blockingFirst makes the request synchronous; code "0" is the success code required for
        // each add.
        BaseModel<Object> result = ApiHelper.getService().saveCart(ApiHelper.toJsonBody(body)).blockingFirst();
        assertEquals("0", result.getCode());
    }

    @Test
    public void checkedProjectsArePricedAndCheckedOut() {
        CartActivity activity = openCart("13700000281");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.contains("悦颜美容馆（静安店）") && shown.contains("轻语美甲工作室"));
        assertTrue(shown.contains("深层补水焕肤护理") && shown.contains("日式纯色美甲") && shown.contains("失效项目1个"));

        Screen.tap(activity.findViewById(R.id.ll_check_all));
        // 198 + 2 x 99 = 396, less 20 (S002: 99 off 20) and 15 (platform: 100 off 15)
        TestServer.waitFor(() -> Screen.text(activity, R.id.tv_money).equals("合计：¥361"));
        assertEquals("领券结算", Screen.text(activity, R.id.bt_balance));

        Screen.tap(activity.findViewById(R.id.bt_balance));
        Intent started = Screen.started();
        assertEquals(OrderConfirmNewActivity.class.getName(), started.getComponent().getClassName());
        // The confirmation receives the checked rows grouped by store: two groups, S001 and S002.
        CartSureListBean sent = (CartSureListBean) started.getSerializableExtra("cardList");
        assertEquals(2, sent.getCartStoreList().size());
        // the free coupons were received on the way
        assertEquals(2, TestServer.store().where("memberCoupons", "memberId",
                TestServer.store().find(Store.MEMBERS, "mobile", "13700000281").get("id").getAsString()).size());
    }

    @Test
    public void checkAllClearsStoresCheckedOneByOne() {
        CartActivity activity = openCart("13700000285");
        // Checking each store's group box one at a time must also turn cb_all on once every store
        // is checked.
        Screen.tap(views(activity.findViewById(R.id.recyclerView), R.id.cb_group).get(0));
        Screen.tap(views(activity.findViewById(R.id.recyclerView), R.id.cb_group).get(1));
        TestServer.waitFor(() -> ((CheckBox) activity.findViewById(R.id.cb_all)).isChecked());

        // With everything already checked, check-all works as a toggle and clears all rows, so the
        // total drops to ¥0.
        Screen.tap(activity.findViewById(R.id.ll_check_all));

        TestServer.waitFor(() -> Screen.text(activity, R.id.tv_money).equals("合计：¥0"));
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_all)).isChecked());
    }

    @Test
    public void storeCouponIsReceivedFromTheCart() {
        CartActivity activity = openCart("13700000284");
        View getCoupon = null;
        // views() returns matches in depth-first order, so after the loop getCoupon holds the last
        // visible one; it stays null if none is visible.
        for (View view : views(activity.findViewById(R.id.recyclerView), R.id.tvGetCoupon)) {
            getCoupon = view;
        }
        Screen.tap(getCoupon);   // the second store's coupons
        // The coupon sheet is a fragment shown asynchronously, so its tag is polled before its
        // dialog is read.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CouponListFragment") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponListFragment");
        // the store's free coupon (its other one needs a purchase)
        View receive = null;
        // Every receive button is checked and the one labelled "免费领取" is kept; a later match
        // replaces an earlier one.
        for (View view : views(sheet.getDialog().getWindow().getDecorView(), R.id.tv_receive)) {
            if ("免费领取".equals(((TextView) view).getText().toString())) {
                receive = view;
            }
        }

        Screen.tap(receive);

        TestServer.waitFor(() -> "领取成功".equals(TestServer.latestToast()));
        String member = TestServer.store().find(Store.MEMBERS, "mobile", "13700000284").get("id").getAsString();
        // C002 is the free coupon expected for the second store; it is the member's only coupon
        // row found here.
        assertEquals("C002", TestServer.store().find("memberCoupons", "memberId", member).get("couponCode").getAsString());
    }

    @Test
    public void nothingCheckedChecksNothingOut() {
        CartActivity activity = openCart("13700000282");

        // No box was tapped, so no row is checked: checkout must stop at the cart_no_select toast
        // and start no activity.
        Screen.tap(activity.findViewById(R.id.bt_balance));

        assertEquals(activity.getString(R.string.cart_no_select), TestServer.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countAboveTheMostIsRefusedAndSetToTheMost() {
        CartActivity activity = openCart("13700000283");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = null;
        // Scans adapter positions for the first view type 1, which this test treats as a project
        // row; the loop stops at the first one found.
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out,
                // which would fail the tap that follows.
                row = list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        Screen.tap(row.findViewById(R.id.ll_num));
        // typing a count opens the count dialog, where 120 is entered
        ((EditText) row.findViewById(R.id.et_amount)).setText("5");
        // The count dialog appears asynchronously after the text changes, so its tag is polled.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CartGoodsNubChangeDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CartGoodsNubChangeDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.edit_content)).setText("120");
        Screen.tap(dialog.getDialog().findViewById(R.id.tv_sure));

        // refused with 5001: the row falls back to the most allowed, the cart keeps its count
        TestServer.waitFor(() -> Screen.texts(activity).contains("×99"));
        // Project 1 was added with num 1 in openCart, so 1 is the count the server must still hold
        // after refusing 120.
        String member = TestServer.store().find(Store.MEMBERS, "mobile", "13700000283").get("id").getAsString();
        for (JsonObject saved : TestServer.store().where("carts", "memberId", member)) {
            if (saved.get("projectId").getAsInt() == 1) {
                assertEquals(1, saved.get("num").getAsInt());
            }
        }
    }

    @Test
    public void emptyCartWithNothingToRecommendStillRefreshes() {
        // This member's cart stays empty; the projects are changed before the screen is built so
        // its first load already finds nothing to recommend.
        TestServer.login("13700000286", "12345678");
        // nothing on the shelf, so there is nothing to recommend
        for (JsonObject project : TestServer.store().rows("projects")) {
            // Edits the store's project rows in place, so the change applies to every later
            // request.
            project.addProperty("state", 0);
        }
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        TestServer.settle();

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.settle();

        // Even after a refresh with an empty cart and nothing recommended, the cart_empty text
        // must be on screen.
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.cart_empty)));
    }

    /** The shown views with the id under the root (after a layout pass). */
    private static List<View> views(View root, int id) {
        // The layout pass comes first: before it the RecyclerView has no child rows and the search
        // would find nothing.
        Screen.layout(root);
        List<View> found = new ArrayList<>();
        find(root, id, found);
        return found;
    }

    private static void find(View view, int id, List<View> found) {
        // Invisible or gone views are skipped together with everything under them, so only views a
        // user could see are returned.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        // Depth-first, children in index order, which fixes the order of the returned list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
