/*
 * Shows a dialog listing store coupons after an order is paid, with buttons to reserve a service,
 * wait, or close. newInstance stores the coupon list in the arguments. initView sets up a vlayout
 * RecyclerView, then initData fills it as one list, or, when a sticky event has supplied a coupon
 * code, as the matching coupons followed by a header and the rest. Row buttons go through
 * CouponAdapter and CouponClickListener back to receiveStoreCoupon or dismiss. The three dialog
 * buttons go through onClick, ClickAspect and OrderPayedCouponClickClosure to handleClick.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.utils.EventMessage;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.ui.order.activity.CouponWaitActivity;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class OrderPayedCouponFragment extends BaseDialogFragment {
    private static JoinPoint.StaticPart clickStaticPart = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Code of the coupon to list first; set only by onEvent from a sticky event with code 10, and
     * null or empty means no split.
     */
    private String mCouponCode;
    /**
     * Filled by initData: coupons whose code equals mCouponCode go to the selected list, all
     * others to the unselected one.
     */
    List<StoreCouponBean> mSelectCouponEntities = new ArrayList<>();
    List<StoreCouponBean> mUnSelectCouponEntities = new ArrayList<>();
    List<StoreCouponBean> mCouponEntities;

    static {
        initJoinPoints();
    }

    // Static join point describing the execution of onClick for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("OrderPayedCouponFragment.java", OrderPayedCouponFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.fragment.OrderPayedCouponFragment",
                        "android.view.View", "view", "", "void"), 259);
    }

    /**
     * The list is cast to Serializable for the bundle, so callers must pass a serializable List
     * such as an ArrayList or the cast throws ClassCastException.
     */
    public static OrderPayedCouponFragment newInstance(final List<StoreCouponBean> couponEntities) {
        OrderPayedCouponFragment orderCouponListFragment = new OrderPayedCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponEntities", (Serializable) couponEntities);
        orderCouponListFragment.setArguments(bundle);
        return orderCouponListFragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.common_dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payed_coupon_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initData relies on mDelegateAdapter created here, so this must run before initData.
        initRecycleView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        mCouponEntities = (List<StoreCouponBean>) bundle.getSerializable("couponEntities");
        // Without a preferred code, every coupon goes into one section. Otherwise nulls are
        // skipped and coupons are split; e.g. code C1 with coupons C1, C2, C3 gives sections [C1],
        // the header, then [C2, C3]. If none match, only the unselected coupons appear as one
        // section, and an empty coupon list leaves the adapter empty.
        if (TextUtils.isEmpty(mCouponCode)) {
            mDelegateAdapter.setAdapters(Collections.singletonList(initCouponAdapter(mCouponEntities)));
            mDelegateAdapter.notifyDataSetChanged();
        } else if (CollectionUtils.isNotEmpty(mCouponEntities)) {
            for (StoreCouponBean couponEntity : mCouponEntities) {
                if (couponEntity == null) continue;
                if (TextUtils.equals(couponEntity.getCouponCode(), mCouponCode)) {
                    mSelectCouponEntities.add(couponEntity);
                } else {
                    mUnSelectCouponEntities.add(couponEntity);
                }
            }

            if (CollectionUtils.isNotEmpty(mSelectCouponEntities)) {
                mDelegateAdapter.setAdapters(initAdapter(mSelectCouponEntities, mUnSelectCouponEntities));
                mDelegateAdapter.notifyDataSetChanged();
            } else {
                mDelegateAdapter.setAdapters(Collections.singletonList(initCouponAdapter(mUnSelectCouponEntities)));
                mDelegateAdapter.notifyDataSetChanged();
            }
        }
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    private void initRecycleView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // Starts with no sub-adapters; initData installs the sections with setAdapters.
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);

    }

    /**
     * Builds the sectioned list: the selected coupons first, then, only if there are unselected
     * ones, a header row followed by them. An empty selected list simply drops its section.
     */
    public List<DelegateAdapter.Adapter> initAdapter(List<StoreCouponBean> selectCouponEntities, List<StoreCouponBean> unSelectCouponEntities) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(selectCouponEntities)) {
            adapters.add(initCouponAdapter(selectCouponEntities));
        }
        if (CollectionUtils.isNotEmpty(unSelectCouponEntities)) {
            adapters.add(initUsableCouponsHead());
            adapters.add(initCouponAdapter(unSelectCouponEntities));
        }
        return adapters;
    }

    /**
     * Header row shown above the unselected coupons, with its own layout and a single-item layout
     * helper.
     */
    private DelegateAdapter.Adapter initUsableCouponsHead() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(getContextActivity(), layoutHelper, R.layout.adapter_payed_coupon_head, 1, 10) {
        };
    }

    /**
     * Each coupon section is a linear column with 10 dp padding on every side and 10 dp between
     * rows, converted to pixels with SizeUtils.
     */
    public BaseDelegateAdapter initCouponAdapter(List<StoreCouponBean> couponEntities) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
        layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
        return new CouponAdapter(this, getContextActivity(), layoutHelper, R.layout.adapter_payed_coupon_list_item, couponEntities, 1, couponEntities);

    }

    /**
     * Sends a claim request for this coupon against the first entry of a comma-separated order
     * number, e.g. orderNo "A,B" sends "A". A wait dialog shows from start to completion. On
     * success the server message is toasted and the dialog closes 1200 ms later; an error only
     * shows a toast and leaves the dialog open.
     */
    public void receiveStoreCoupon(StoreCouponBean couponEntity, int position) {
        Map param = new HashMap();
        param.put("couponCode", couponEntity.getCouponCode());
        param.put("orderNo", couponEntity.getOrderNo().split(",")[0]);
        ApiHelper.getClient().request(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(param)), getLifecycleProvider(), new HttpCallback<BaseModel<StoreCouponBean>>() {
            @Override
            public void start(Disposable d) {
                com.kongzue.dialog.v2.WaitDialog.show(getContextActivity(), "领取中...");
            }

            @Override
            public void onNext(BaseModel<StoreCouponBean> model) {
                showToast(model.getMsg());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1200);

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showToast(e.message);
            }

            @Override
            public void onCompleted() {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
            }
        });
    }

    /**
     * Repeated taps on the same view id within the double-click window are ignored. The service
     * button posts BUS_ORDER_SUCCESS_TO_RESERVE on RxBus and closes, and the close icon just
     * closes. The wait button opens CouponWaitActivity only the first time, since
     * SP_FIRST_PAY_COUPON defaults to true and is then saved as false; later taps just close.
     */
    static final void handleClick(OrderPayedCouponFragment fragment, View view, JoinPoint joinPoint) {
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_service:
                RxBus.get().post("BUS_ORDER_SUCCESS_TO_RESERVE", "");
                fragment.dismiss();
                break;
            case R.id.iv_close:
                fragment.dismiss();
                break;
            case R.id.btn_wait:
                if (SPUtils.getInstance().getBoolean("SP_FIRST_PAY_COUPON", true)) {
                    SPUtils.getInstance().put("SP_FIRST_PAY_COUPON", false);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(CouponWaitActivity.class);
                    fragment.dismiss();
                    return;
                }
                fragment.dismiss();
                break;
        }
    }

    @OnClick({R.id.btn_wait, R.id.iv_close, R.id.btn_service})
    public void onClick(View view) {
        try {
            // The click body runs inside the around advice of the click aspect.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new OrderPayedCouponClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sticky delivery lets an event posted before this fragment registers still set the preferred
     * coupon code; events with other codes, or null, are ignored. The value only takes effect if
     * it arrives before initData runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.getCode() == 10) {
            mCouponCode = (String) eventMessage.getData();
        }
    }

    // Rethrows a checked throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
