/*
 * Shows the usable and unusable coupons for an order, sends the user's choice over RxBus and then
 * closes. ARouter fills the coupon lists, selected code, store code and type from the intent.
 * initView sets up the title bar, a DelegateAdapter on a VirtualLayoutManager, and the load view;
 * obtainData then gives the delegate a header and a list adapter for each non-empty list. Type 1
 * builds the multi-store adapters and any other type builds the single-store ones. The click
 * handlers reached through the click aspect each post an RxBus event and finish the activity.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单确认界面优惠券选择界面
 */
@Route(path = "/order/coupon_list")
public class OrderConfirmCouponListActivity extends BaseTopActivity {

    /**
     * Static part of the onClick join point, made once by the static block below and reused for
     * every button click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;

    @BindView(R.id.btn_more)
    Button btnUnUse;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, and obtainData calls setAdapters on it, so initView must run
     * before obtainData.
     */
    DelegateAdapter delegateAdapter;

    @Autowired
    Serializable usableCoupons;//可用优惠卷

    @Autowired
    Serializable unUsableCoupons;//不可用优惠券

    /**
     * CouponSelectAdapter checks the row whose use code equals this value.
     */
    @Autowired
    String selectedUseCode;//选中的优惠码,可能为空

    /**
     * 购物车
     */

    @Autowired
    Serializable cartUsableCoupons;//可用优惠卷

    @Autowired
    Serializable cartUnUsableCoupons;//不可用优惠券

    @Autowired
    String cartSelectedUseCode;//选中的优惠码,可能为空
    /**
     * Sent as the un-use event payload for type 1, and copied onto a multi-store coupon as its
     * checked store code when that coupon is picked.
     */
    @Autowired
    String storeCode;

    @Autowired
    int type = 0;//1 购物车优惠券选择

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmCouponListActivity.java", OrderConfirmCouponListActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.OrderConfirmCouponListActivity",
                        "android.view.View", "view", "", "void"), 143);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm_coupon_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        initRecyclerView();
        btnUnUse.setText("不使用优惠券");
        setLoadService(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        },MrbApplication.getInstance().getLoadConverter());
    }

    @Override
    public void obtainData() {
        // All four lists are tested whatever the type, and null counts as empty. So type 1 with
        // only single-store lists still passes this check and builds an empty cart adapter list.
        if(CollectionUtils.isEmpty((List) usableCoupons) && CollectionUtils.isEmpty((List) unUsableCoupons)&&
                CollectionUtils.isEmpty((List) cartUsableCoupons) && CollectionUtils.isEmpty((List) cartUnUsableCoupons)){
            showLoadWithConvertor(2);
            return;
        }
       showLoadWithConvertor(4);
       if(type ==1){
           // The generic casts are unchecked, so a list with the wrong element type fails only
           // later, when an adapter casts an item while binding it.
           delegateAdapter.setAdapters(initCartAdapter((List<CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean>) cartUsableCoupons,
                   (List<CartOrderConfirmEntity.ConfirmOrderBean.UnusableCouponsBean>)cartUnUsableCoupons));
       }else{
           delegateAdapter.setAdapters(initAdapter((List<OrderConfirmEntity.UsableCouponsBean>) usableCoupons,(List<OrderConfirmEntity.UsableCouponsBean>) unUsableCoupons));
       }

        // Refreshes the RecyclerView after the new adapter set is installed.
        delegateAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        // DelegateAdapter needs a VirtualLayoutManager, which lays out each sub-adapter with that
        // adapter's own LayoutHelper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // A dedicated pool that keeps at most 4 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new ViewTypePresenter();
    }

    // The click is dispatched through the click aspect, which runs handleClick
    @OnClick(R.id.btn_more)
    public void onClick(View view){
        try {
            // Builds a join point for this click and lets the click aspect wrap it; handleClick
            // runs only when the aspect proceeds the ActivityClickClosure.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickAspect.aspectOf().aroundClick(new ActivityClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Acts only on the no-coupon button. For type 1 the un-use event carries the store code, and
     * for any other type it carries an empty string; either way the activity then finishes.
     */
    static final void handleClick(OrderConfirmCouponListActivity activity, View view, JoinPoint point){
        if(view.getId()==R.id.btn_more){
            if(activity.type==1){
                RxBus.get().post("BUS_ORDER_CONFIRM_COUPON_UN_USE",activity.storeCode);
            }else{
                RxBus.get().post("BUS_ORDER_CONFIRM_COUPON_UN_USE","");
            }
            activity.finish();
        }
    }

    /**多商店订单选择优惠卷**/

    public List<DelegateAdapter.Adapter> initCartAdapter(List<CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean> usableCoupons,List<CartOrderConfirmEntity.ConfirmOrderBean.UnusableCouponsBean> unUsableCoupons){
        // Each non-empty list adds a header and then its rows. For example, 3 usable and no
        // unusable coupons give a type 1 header showing 3张 followed by the usable rows, and two
        // empty lists give an empty list.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(usableCoupons)) {
            // Headers take 1 for usable coupons and 3 for unusable ones, the two values
            // initUsableCouponsHead checks to pick its title.
            adapters.add(initUsableCouponsHead(1,usableCoupons.size()));
            adapters.add(initCartUsableCouponsAdapter(usableCoupons));
        }
        if (CollectionUtils.isNotEmpty(unUsableCoupons)) {
            adapters.add(initUsableCouponsHead(3,unUsableCoupons.size()));
            adapters.add(initCartUnUsableCouponsAdapter(unUsableCoupons));
        }
        return adapters;
    }

    /**
     * Usable cart rows use CartCouponSelectAdapter with type 2, passing the list both as its data
     * and as its bound coupon list.
     */
    public BaseDelegateAdapter initCartUsableCouponsAdapter(final List<CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean> usableCoupons) {
        LinearLayoutHelper spacedHelper = new LinearLayoutHelper();
        spacedHelper.setBgColor(getResourceColor(R.color.color_ffffff));
        spacedHelper.setMargin(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // This overrides the 15 dp bottom margin set just above, so the usable block ends with 10
        // dp below it while the unusable block keeps 15 dp.
        spacedHelper.setMarginBottom(SizeUtils.dp2px(10));
        spacedHelper.setDividerHeight(SizeUtils.dp2px(10));
        return new CartCouponSelectAdapter(this,this, spacedHelper, R.layout.adapter_order_coupon_select_item, usableCoupons,2,usableCoupons);
    }

    public BaseDelegateAdapter initCartUnUsableCouponsAdapter(final List<CartOrderConfirmEntity.ConfirmOrderBean.UnusableCouponsBean> unUsableCoupons) {
        LinearLayoutHelper spacedHelper = new LinearLayoutHelper();
        spacedHelper.setBgColor(getResourceColor(R.color.color_ffffff));
        spacedHelper.setMargin(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        spacedHelper.setDividerHeight(SizeUtils.dp2px(10));
        // Unusable cart rows get a plain adapter with type 4 and no click listener, so tapping
        // them selects nothing.
        return new BaseDelegateAdapter(this, spacedHelper, R.layout.adapter_order_coupon_select_item, unUsableCoupons,4) {
            @Override
            public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CartOrderConfirmEntity.ConfirmOrderBean.UnusableCouponsBean couponEntity = unUsableCoupons.get(position);
                if(couponEntity== null){
                    return;
                }
                // tv_tag is hidden first because rows are recycled; only a type 2 coupon with a
                // non-empty difference reminder shows it again.
                holder.setVisible(R.id.tv_tag,false);
                // The scope text is set inside both branches, so a coupon of any other type leaves
                // value, kind, rule and scope unset.
                if(couponEntity.getCouponType()==1){
                    holder.setText(R.id.tv_coupon_worth,""+couponEntity.getDiscountedAmount());
                    holder.setText(R.id.tv_coupon_reminder,"代金券");
                    holder.setText(R.id.tv_coupon_rule, couponEntity.getCouponName());
                    holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
                }else if(couponEntity.getCouponType()==2){
                    holder.setText(R.id.tv_coupon_worth,couponEntity.getDiscountedAmount()+"");
                    holder.setText(R.id.tv_coupon_reminder,"满减券");
                    holder.setText(R.id.tv_coupon_rule,String.format("满%s可用",couponEntity.getOverSum()));
                    holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
                    if(!TextUtils.isEmpty(couponEntity.getDifferenceRemindStr())){
                        holder.setVisible(R.id.tv_tag,true);
                        holder.setText(R.id.tv_tag,couponEntity.getDifferenceRemindStr());
                    }
                }
                holder.setText(R.id.tv_coupon_time, "有效期至"+couponEntity.getExpireTime());
            }

        };
    }

    /**
     * 单一商铺订单选择优惠卷
     */
    public List<DelegateAdapter.Adapter> initAdapter(List<OrderConfirmEntity.UsableCouponsBean> usableCoupons,List<OrderConfirmEntity.UsableCouponsBean> unUsableCoupons) {
        // Same header-plus-rows layout as initCartAdapter but for single-store beans; the unusable
        // coupons use the usable bean type here.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(usableCoupons)) {
            adapters.add(initUsableCouponsHead(1,usableCoupons.size()));
            adapters.add(initUsableCouponsAdapter(usableCoupons));
        }
        if (CollectionUtils.isNotEmpty(unUsableCoupons)) {
            adapters.add(initUsableCouponsHead(3,unUsableCoupons.size()));
            adapters.add(initUnUsableCouponsAdapter(unUsableCoupons));
        }
        return adapters;
    }

    /**优惠券列表头部适配器**/
    private DelegateAdapter.Adapter initUsableCouponsHead(int type, int count) {
        // SingleLayoutHelper places a single view, the header.
        SingleLayoutHelper singleHelper = new SingleLayoutHelper();
        BaseDelegateAdapter fullSubAdapter = new BaseDelegateAdapter(this, singleHelper, R.layout.adapter_order_coupon_head, 1,type) {
            @Override
            public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The parameter type shadows the activity's type field. 1 gives the usable title,
                // 3 the unusable one, and any other value leaves the title unset; a count of 5
                // shows as 5张.
                if(type==1){
                    holder.setText(R.id.tv_title,"可用优惠券");
                }else if(type==3){
                    holder.setText(R.id.tv_title,"不可用优惠券");
                }
                holder.setText(R.id.tv_count,count+"张");
            }
        };
        return fullSubAdapter;
    }

    /**
     * Single-store usable rows use CouponSelectAdapter with type 2; their checkbox state comes
     * from selectedUseCode, not from a flag on the bean.
     */
    public BaseDelegateAdapter initUsableCouponsAdapter(final List<OrderConfirmEntity.UsableCouponsBean> usableCoupons) {
        LinearLayoutHelper spacedHelper = new LinearLayoutHelper();
        spacedHelper.setBgColor(getResourceColor(R.color.color_ffffff));
        spacedHelper.setMargin(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // As in the cart version, this replaces the 15 dp bottom margin with 10 dp.
        spacedHelper.setMarginBottom(SizeUtils.dp2px(10));
        spacedHelper.setDividerHeight(SizeUtils.dp2px(10));
        return new CouponSelectAdapter(this,this, spacedHelper, R.layout.adapter_order_coupon_select_item, usableCoupons,2,usableCoupons);
    }

    public BaseDelegateAdapter initUnUsableCouponsAdapter(final List<OrderConfirmEntity.UsableCouponsBean> unUsableCoupons) {
        LinearLayoutHelper spacedHelper = new LinearLayoutHelper();
        spacedHelper.setBgColor(getResourceColor(R.color.color_ffffff));
        spacedHelper.setMargin(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        spacedHelper.setDividerHeight(SizeUtils.dp2px(10));
        // Unusable single-store rows get type 4 and no click listener, so tapping them selects
        // nothing.
        return new BaseDelegateAdapter(this, spacedHelper, R.layout.adapter_order_coupon_select_item, unUsableCoupons,4) {
            @Override
            public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                OrderConfirmEntity.UsableCouponsBean couponEntity = unUsableCoupons.get(position);
                if(couponEntity== null){
                    return;
                }
                // Hidden first so a recycled row never keeps an earlier coupon's tag.
                holder.setVisible(R.id.tv_tag,false);
                if(couponEntity.getCouponType()==1){
                    holder.setText(R.id.tv_coupon_worth,""+couponEntity.getDiscountedAmount());
                    holder.setText(R.id.tv_coupon_reminder,"代金券");
                    holder.setText(R.id.tv_coupon_rule, couponEntity.getCouponName());
                    holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
                }else if(couponEntity.getCouponType()==2){
                    holder.setText(R.id.tv_coupon_worth,couponEntity.getDiscountedAmount()+"");
                    holder.setText(R.id.tv_coupon_reminder,"满减券");
                    holder.setText(R.id.tv_coupon_rule,String.format("满%s可用",couponEntity.getOverSum()));
                    holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
                    if(!TextUtils.isEmpty(couponEntity.getDifferenceRemindStr())){
                        holder.setVisible(R.id.tv_tag,true);
                        holder.setText(R.id.tv_tag,couponEntity.getDifferenceRemindStr());
                    }
                }
                holder.setText(R.id.tv_coupon_time, "有效期至"+couponEntity.getExpireTime());
            }

        };
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked and the original throwable leaves unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
