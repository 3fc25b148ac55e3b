/*
 * Runs the order confirmation screen. It asks the presenter for an order preview using projectId,
 * storeCode and actCode, then shows the result in a vlayout DelegateAdapter whose rows the
 * presenter builds. It also picks default coupons from the first entity. RxBus coupon events then
 * change mUseCode and mUsePlatformCode and the presenter's selection. The pay button sends these
 * codes to one of two submit calls, chosen by actCode. A successful submit opens the pay route and
 * closes this screen.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.OrderConfirmContract;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

@Route(path = "/order/confirm_order")
public class OrderConfirmActivity extends BaseTopActivity<OrderConfirmContract.View, OrderConfirmContract.Presenter> implements OrderConfirmContract.View {

    /**
     * Filled from Intent extras by the injector. It stays 0 when no extra is given.
     */
    @Autowired
    int projectId;
    @Autowired
    String storeCode;
    /**
     * A non-empty value hides the discount label and routes payment through
     * submitOrderGenerateSecKill instead of submitOrderGenerate.
     */
    @Autowired
    String actCode;
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_discounted_amount)
    TextView tvDiscountedAmount;

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.bt_topay)
    Button mBtTopay;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    DelegateAdapter delegateAdapter;

    /**
     * Use code of the chosen store coupon. It is null until a coupon is chosen, and an un-use
     * event sets it to "" rather than null. It is sent on both submit paths.
     */
    private String mUseCode;
    /**
     * Use code of the chosen platform coupon. Only the path without actCode sends it.
     */
    private String mUsePlatformCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        setTitleBar(mTitlebar);


        // Tapping retry on the load-state page calls loadData, which requests the confirmation
        // again.
        setLoadService(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        initRecyclerView();

        // Applies the same non-empty test that onViewClicked uses. For example, actCode "" counts
        // as no activity, so the label stays visible.
        if (actCode != null && !actCode.equals("")) {
            tvDiscountedAmount.setVisibility(View.GONE);
        }else {
            tvDiscountedAmount.setVisibility(View.VISIBLE);
        }


    }

    private void initRecyclerView() {
        // 创建VirtualLayoutManager对象
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // 设置回收复用池大小
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps at most 4 recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 4);

        // 设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @NonNull
    @Override
    public OrderConfirmContract.Presenter createPresenter() {
        return new OrderConfirmContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // State code 1 is used while loading; showContent uses 4 on success and 2 on an empty
        // result, and showError uses 3.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, List<OrderConfirmEntity> entity) {
        // A null or empty list counts as a failed order. The screen shows state 2 and a toast, and
        // the adapter is left unchanged.
        if (CollectionUtils.isEmpty(entity)) {
            showLoadWithConvertor(2);
            showToast("订单生成失败！");
            return;
        }

        showLoadWithConvertor(4);
        //设置默认选择的优惠券
        if (CollectionUtils.isNotEmpty(entity.get(0).getUsableCoupons())) {
            getPresenter().setUseCouponEntity(entity.get(0).getUsableCoupons().get(0), true);
            mUseCode = entity.get(0).getUsableCoupons().get(0).getUseCode();
        }
        if (CollectionUtils.isNotEmpty(entity.get(0).getUsablePlatformCoupons())) {
            getPresenter().setUsePlatformCouponEntity(entity.get(0).getUsablePlatformCoupons().get(0), true);
            mUsePlatformCode = entity.get(0).getUsablePlatformCoupons().get(0).getUseCode();
        }

        // The presenter builds the rows from the whole list, after the default coupons are set, so
        // they can reflect them.
        delegateAdapter.addAdapter(getPresenter().initOrderView(entity));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        showToast(msg);
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Always sends the values injected from the Intent, so a reload repeats the same request.
        getPresenter().submitOrderConfirm(true, projectId, storeCode, actCode);
    }

    @Override
    public void showBottomPrice(double totalPrice, double discountPrice) {
        // Both amounts go through StringFormatUtils.formatYuan, and the discount is shown after a
        // fixed prefix.
        mTvMoney.setText(StringFormatUtils.formatYuan(totalPrice));
        tvDiscountedAmount.setText("已优惠 " + StringFormatUtils.formatYuan(discountPrice));
    }

    @Override
    public void showOrderGenerate(boolean refresh, OrderGenerateEntity entity) {
        // A null entity means the submit failed. On success the pay route gets platformNo and
        // payPrice, and finish() removes this screen from the back stack.
        if (entity != null) {
            ARouter.getInstance().build("/order/order_pay")
                    .withString("platformNo", entity.getPlatformNo())
                    .withDouble("payPrice", entity.getPayPrice())
                    .navigation();
            finish();
        } else {
            showToast("订单提交失败");
        }
    }

    @OnClick(R.id.bt_topay)
    public void onViewClicked() {
        // With actCode set, the store coupon code and actCode are sent and the platform coupon is
        // left out. Otherwise both coupon codes are sent, and either may be null or "".
        if (!TextUtils.isEmpty(actCode)) {
            getPresenter().submitOrderGenerateSecKill(true, projectId, storeCode, mUseCode, actCode);
        } else {
            getPresenter().submitOrderGenerate(true, projectId, storeCode, mUseCode, mUsePlatformCode);
        }

    }

    /**
     * Both overloads share the name onCouponSelect; the tag and parameter type decide which event
     * reaches each. A null payload is ignored, and otherwise the code, the presenter selection and
     * the list are all updated.
     */
    @Subscribe(tags = {@Tag("BUS_ORDER_COUPON_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void onCouponSelect(OrderConfirmEntity.UsableCouponsBean entity) {
        if (entity == null) return;
        mUseCode = entity.getUseCode();
        getPresenter().setUseCouponEntity(entity, true);
        delegateAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("BUS_ORDER_FORM_COUPON_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void onCouponSelect(OrderConfirmEntity.UsablePlatformCouponsBean entity) {
        if (entity == null) return;
        mUsePlatformCode = entity.getUseCode();
        getPresenter().setUsePlatformCouponEntity(entity, true);
        delegateAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("BUS_ORDER_CONFIRM_COUPON_UN_USE")}, thread = EventThread.MAIN_THREAD)
    public void onCouponUnUse(String code) {
        // Clears the store coupon: its code becomes "" and the presenter's selection becomes null.
        mUseCode = "";
        getPresenter().setUseCouponEntity(null, false);
        delegateAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("BUS_ORDER_FORM_CONFIRM_COUPON_UN_USE")}, thread = EventThread.MAIN_THREAD)
    public void onePlatformCouponUnUse(String code) {
        // Clears the platform coupon in the same way, without touching the store coupon.
        mUsePlatformCode = "";
        getPresenter().setUsePlatformCouponEntity(null, false);
        delegateAdapter.notifyDataSetChanged();
    }
}
