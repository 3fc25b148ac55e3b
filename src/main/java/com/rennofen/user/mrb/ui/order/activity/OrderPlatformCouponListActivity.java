/*
 * Lets the user pick a platform coupon from up to two sections, each a header with a count
 * followed by coupon rows. Order coupons come from usablePlatformCoupons first, then cart coupons
 * from cartUsablePlatformCoupons. initView builds the RecyclerView and its single DelegateAdapter,
 * which obtainData later fills. Picking a row posts a selection event and closes the screen.
 * Tapping btn_more posts BUS_ORDER_FORM_CONFIRM_COUPON_UN_USE and closes it, with that click first
 * routed through ClickAspect.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/order/platformcoupon_list")
public class OrderPlatformCouponListActivity extends BaseTopActivity{
    /**
     * Created in the static initializer and describes onClick(View). Each click pairs it with this
     * activity and the view to build a join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @BindView(R.id.titlebar) CommonTitleBar mTitlebar;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.btn_more)
    Button btnUnUse;

    /**
     * Each coupon field is cast to List in obtainData. A null field means its section is skipped.
     */
    @Autowired Serializable usablePlatformCoupons;
    /**
     * The two selected codes are compared with each row's use code by the matching adapter to
     * decide which checkbox starts ticked, one code per section.
     */
    @Autowired String selectedUsePlatformCode;
    @Autowired Serializable cartUsablePlatformCoupons;
    @Autowired String selectedCartUsePlatformCode;

    /**
     * Created in initRecyclerView and filled in obtainData. It is the only adapter set on the
     * RecyclerView, and every section is a sub-adapter of it.
     */
    DelegateAdapter delegateAdapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderPlatformCouponListActivity.java", OrderPlatformCouponListActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.OrderPlatformCouponListActivity", "android.view.View", "view", "", "void"), 131);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm_coupon_list;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        // Must run here, before obtainData, because obtainData dereferences delegateAdapter.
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
        // Both extras absent shows load state 2. If either is present, state 4 is shown even when
        // the lists turn out empty, which leaves no sections.
        if(cartUsablePlatformCoupons==null&&usablePlatformCoupons==null){
            showLoadWithConvertor(2);
        }else{
            showLoadWithConvertor(4);
            if(CollectionUtils.isNotEmpty((List)usablePlatformCoupons)){
                // setAdapters replaces any existing sections and addAdapters appends, so the order
                // section always precedes the cart section. When only the cart list has entries,
                // it becomes the sole section.
                delegateAdapter.setAdapters(initAdapter((List<OrderConfirmEntity.UsablePlatformCouponsBean>)usablePlatformCoupons));
            }
            if(CollectionUtils.isNotEmpty((List)cartUsablePlatformCoupons)){
                delegateAdapter.addAdapters(initCartAdapter((List<CartOrderConfirmEntity.UsablePlatformCouponsBean>)cartUsablePlatformCoupons));
            }
            delegateAdapter.notifyDataSetChanged();
        }

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 4 recycled views for view type 0; other view types keep the pool's
        // default limit.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Only btn_more is handled. It posts an empty string on BUS_ORDER_FORM_CONFIRM_COUPON_UN_USE,
     * and the post is made before finish is called.
     */
    static final void handleClick(OrderPlatformCouponListActivity activity, View view, JoinPoint joinPoint) {
        int i = view.getId();
        if (i == R.id.btn_more) {
            RxBus.get().post("BUS_ORDER_FORM_CONFIRM_COUPON_UN_USE","");
            activity.finish();

        }
    }

    // The click is routed through the woven aspect before handleClick runs.
    @OnClick({R.id.btn_more})
    public  void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The order {this, view, joinPoint} must match the indices read in
            // OrderPlatformCouponListActivityClickClosure.run.
            ClickAspect.aspectOf().aroundClick(new OrderPlatformCouponListActivityClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Returns either an empty list or exactly two adapters: a header whose count is the list size,
     * then the row adapter. For example, three coupons give a header showing 3 followed by the
     * rows for those coupons.
     */
    public List<DelegateAdapter.Adapter> initAdapter(List<OrderConfirmEntity.UsablePlatformCouponsBean> usablePlatformCoupons) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        if(CollectionUtils.isNotEmpty(usablePlatformCoupons)){
            adapters.add(initUsableCouponsHead(1,usablePlatformCoupons.size()));
            adapters.add(initUsableCouponsAdapter(usablePlatformCoupons));
        }

        return adapters;
    }

    /**
     * Same shape as initAdapter, but the rows use CartCouponAdapter, so selection depends on
     * selectedCartUsePlatformCode and each coupon's onSelect flag.
     */
    public List<DelegateAdapter.Adapter> initCartAdapter(List<CartOrderConfirmEntity.UsablePlatformCouponsBean> usablePlatformCoupons) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        if(CollectionUtils.isNotEmpty(usablePlatformCoupons)){
            adapters.add(initUsableCouponsHead(1,usablePlatformCoupons.size()));
            adapters.add(initCartUsableCouponsAdapter(usablePlatformCoupons));
        }

        return adapters;
    }
    /**
     * itemCount is the number of header rows and count is the figure shown in tv_count. Callers
     * pass 1 and the list size, so a list of 4 coupons shows 4 followed by the suffix.
     */
    private DelegateAdapter.Adapter initUsableCouponsHead(int itemCount, int count) {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        return new BaseDelegateAdapter(this, layoutHelper, R.layout.adapter_order_coupon_head, 1, itemCount) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.tv_title,"可用优惠券");
                holder.setText(R.id.tv_count,count+"张");

            }
        };

    }

    /**
     * Rows get a white background, 15dp left and right margins and a 10dp divider. The bottom
     * margin ends at 10dp because setMarginBottom runs after setMargin set it to 15dp.
     */
    public BaseDelegateAdapter initUsableCouponsAdapter(List<OrderConfirmEntity.UsablePlatformCouponsBean> usablePlatformCoupons) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getResourceColor(R.color.color_ffffff));
        layoutHelper.setMargin(SizeUtils.dp2px(15.0F),0,SizeUtils.dp2px(15.0F),SizeUtils.dp2px(15.0F));
        layoutHelper.setMarginBottom(SizeUtils.dp2px(10.0F));
        layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));

        // The list goes in twice, as the base adapter's data and as the list onBindViewHolder
        // indexes. The activity is passed both as the owner the click listener finishes and as the
        // Context.
        return new UsableCouponAdapter(this,this,layoutHelper,R.layout.adapter_order_coupon_select_item,usablePlatformCoupons,2,usablePlatformCoupons);
    }

    /**
     * The layout setup is the same as initUsableCouponsAdapter; only the row adapter class
     * differs.
     */
    public BaseDelegateAdapter initCartUsableCouponsAdapter(List<CartOrderConfirmEntity.UsablePlatformCouponsBean> usablePlatformCoupons) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getResourceColor(R.color.color_ffffff));
        layoutHelper.setMargin(SizeUtils.dp2px(15.0F),0,SizeUtils.dp2px(15.0F),SizeUtils.dp2px(15.0F));
        layoutHelper.setMarginBottom(SizeUtils.dp2px(10.0F));
        layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));

        return new CartCouponAdapter(this,this,layoutHelper,R.layout.adapter_order_coupon_select_item,usablePlatformCoupons,2,usablePlatformCoupons);
    }

    /**
     * Lets onClick rethrow any Throwable unchanged without declaring it. It never returns, so
     * callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
