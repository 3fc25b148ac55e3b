/*
 * Shows the coupons that can be received for one order, split into the order's own coupons and the
 * other store coupons, and lets the user claim, buy or use each one. The order number and store
 * code are route extras. Both obtainData and the load-service reload call getOrderCoupons, whose
 * result flows through showCouponInfo into initAdapter. initAdapter builds up to four vlayout
 * sub-adapters, a header plus a list for each non-empty section, and installs them on the one
 * DelegateAdapter. Claiming in the first section posts a bus event and refetches the whole list,
 * while claiming in the second only changes the coupon's state in place and redraws.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.OrderGetCouponEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.WaitDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/order/get_coupon_list")
public class OrderGetCouponListActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Autowired
    String orderNo;
    @Autowired
    String storeCode;

    /**
     * Lists from the last successful fetch, replaced each time; the list sub-adapters read rows
     * straight from these same list objects.
     */
    private List<StoreCouponBean> mOrderCoupons;
    private List<StoreCouponBean> mOtherCoupons;

    /**
     * Created in initRecyclerView, so showCouponInfo and receiveStoreCoupon2 both rely on initView
     * having run before any response arrives.
     */
    DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm_coupon_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        mTitlebar.getCenterTextView().setText("领取优惠券");

        // The reload listener repeats obtainData: it shows state 1 and fetches again, so the error
        // view shown as state 3 can retry the load.
        setLoadService(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoadWithConvertor(1);
                getOrderCoupons(orderNo);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        initRecyclerView();
    }

    @Override
    public void obtainData() {
        showLoadWithConvertor(1);
        getOrderCoupons(orderNo);
    }


    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 4);

        // Passing true keeps each sub-adapter's own view type, which is why the headers and lists
        // below use the distinct types 1, 2, 3 and 4.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    /**
     * Besides opening the general coupon screen, this posts an empty payload on the RxBus tag for
     * receiving more coupons and then finishes, so going back does not return here.
     */
    @OnClick({R.id.btn_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_more) {
            //去领取更多优惠券
            ARouter.getInstance().build("/home/coupon").navigation(OrderGetCouponListActivity.this);
            RxBus.get().post("BUS_ORDER_COUPON_RECEIVE_MORE", "");
            finish();
        }
    }


    /**
     * 获取订单优惠券列表
     */
    public void getOrderCoupons(String orderNo) {
        // Page 1 with Integer.MAX_VALUE as the size asks for the whole list in one response; this
        // screen has no further paging.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", Integer.MAX_VALUE);
        params.put("orderNo", orderNo);
        ApiHelper.getClient()
                .execute(ApiHelper.getService().getOrderCouponList(ApiHelper.toJsonBody(params)), getLifecycleProvider(), new HttpCallback<BaseModel<OrderGetCouponEntity>>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseModel<OrderGetCouponEntity> bean) {
                        OrderGetCouponEntity data = bean.getData();
                        // A null data payload is not checked here; showCouponInfo turns it into
                        // load state 2.
                        showCouponInfo(data);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // State 3 is the one whose reload listener retries the fetch.
                        showLoadWithConvertor(3);
                    }

                    @Override
                    public void onCompleted() {
                        // This runs after the first load and after each refetch that
                        // receiveStoreCoupon starts on success.
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 显示优惠券信息
     */
    private void showCouponInfo(OrderGetCouponEntity data) {
        // On null data the load view switches to state 2 and the adapters already installed are
        // left as they are.
        if (null == data) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        mOrderCoupons = data.getOrderCoupon();
        mOtherCoupons = data.getOtherCoupon();
        // setAdapters replaces the whole set, so every fetch rebuilds headers and lists from
        // scratch instead of updating single rows.
        delegateAdapter.setAdapters(initAdapter(mOrderCoupons, mOtherCoupons));
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Sections are added in a fixed order, order coupons first and other coupons second, and a
     * null or empty list drops its header as well. Example: 3 order coupons and no others give
     * [header tagged 1, list of type 2], which is two adapters.
     */
    public List<DelegateAdapter.Adapter> initAdapter(List<StoreCouponBean> usableCoupons, List<StoreCouponBean> unUsableCoupons) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        //可用优惠券
        if (CollectionUtils.isNotEmpty(usableCoupons)) {
            adapters.add(initUsableCouponsHead(1, usableCoupons.size()));
            adapters.add(initUsableCouponsAdapter(usableCoupons));
        }

        //不可用优惠券
        if (CollectionUtils.isNotEmpty(unUsableCoupons)) {
            adapters.add(initUsableCouponsHead(3, unUsableCoupons.size()));
            adapters.add(initUnUsableCouponsAdapter(unUsableCoupons));
        }

        return adapters;
    }

    /**
     * Header row for one section. The tag picks the text: 1 gives the receivable-coupon title with
     * the rule and my-coupon links shown, 3 gives only the store title, and any other value leaves
     * just what the base class binds.
     */
    class CouponHeadAdapter extends BaseDelegateAdapter {

        int tag;

        CouponHeadAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, int tag) {
            super(context, layoutHelper, layoutId, itemCount, viewType);
            this.tag = tag;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (tag == 1) {
                holder.setText(R.id.tv_title, "可领取优惠券");
                holder.setVisible(R.id.tv_coupon_rule, true);
                holder.setVisible(R.id.tv_my_coupon, true);
                // Each bind sets a new listener on the view, replacing the one left from an
                // earlier bind of the recycled row.
                holder.getView(R.id.tv_coupon_rule).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/home/browser")
                                .withString("url", "https://www.coupon.example/article/9")
                                .withString("title", "领取优惠券").navigation();
                    }
                });
                holder.getView(R.id.tv_my_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/beautysalon/coupon_my").navigation();
                    }
                });
            } else if (tag == 3) {
                holder.setText(R.id.tv_title, "店内好券");
            }

        }
    }

    /**
     * Builds a one-item header section with SingleLayoutHelper. The viewType is also passed as the
     * tag, so callers choose the header text by passing 1 or 3.
     */
    private DelegateAdapter.Adapter initUsableCouponsHead(int viewType, int count) {
        SingleLayoutHelper helper = new SingleLayoutHelper();

        return new CouponHeadAdapter(this, helper, R.layout.adapter_order_get_coupon_head, 1, viewType, viewType);
    }

    /**
     * Rows for the order's own coupons. The same list goes to the constructor twice, once as the
     * base class data and once kept here so a row can look up its bean.
     */
    class UsableCouponAdapter extends BaseDelegateAdapter {

        List<StoreCouponBean> usableCoupons;

        UsableCouponAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<StoreCouponBean> data, int viewType, List<StoreCouponBean> usableCoupons) {
            super(context, layoutHelper, layoutId, data, viewType);
            this.usableCoupons = usableCoupons;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // The position counts within this section, so it indexes usableCoupons directly; a
            // null entry leaves the row as the base class bound it.
            final StoreCouponBean couponEntity = usableCoupons.get(position);
            if (couponEntity == null) {
                return;
            }
            // The (int) casts drop any fraction. Example: a discount of 49.9 shows "49", and a
            // type-2 overSum of 100.0 shows "满100可用".
            if (couponEntity.getCouponType() == 1) {
                //优惠券类型1:代金券，2:满减券
                holder.setText(R.id.tv_coupon_worth, (int) couponEntity.getDiscountedAmount() + "");
                holder.setText(R.id.tv_coupon_reminder, "代金券");
                holder.setText(R.id.tv_coupon_rule, couponEntity.getCouponName());
                holder.setText(R.id.tv_coupon_range, couponEntity.getReleaseName());
            } else if (couponEntity.getCouponType() == 2) {
                holder.setText(R.id.tv_coupon_worth, (int) couponEntity.getDiscountedAmount() + "");
                holder.setText(R.id.tv_coupon_reminder, "满减券");
                holder.setText(R.id.tv_coupon_rule, "满" + (int) couponEntity.getOverSum() + "可用");
                holder.setText(R.id.tv_coupon_range, couponEntity.getReleaseName());
            }
            //展示按钮标题
            if (couponEntity.getOwnerOperationType() == 4) {
                holder.setText(R.id.tv_btn, "去使用");
                holder.setVisible(R.id.tv_tag, true);
                holder.setText(R.id.tv_tag, "已领取");
            } else {
                holder.setText(R.id.tv_btn, "免费领取");
                holder.setVisible(R.id.tv_tag, false);
            }
            // The click reads ownerOperationType again when pressed, so it follows the bean's
            // state at that moment.
            holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponEntity.getOwnerOperationType() == 4) {
                        //直接去使用
                        ARouter.getInstance().build("/beautysalon/coupon_use")
                                .withSerializable("couponBean", couponEntity)
                                .navigation();
                    } else {
                        //直接领取
                        receiveStoreCoupon(couponEntity, position);
                    }
                }
            });
        }
    }

    /**
     * White background, 15dp left and right margins and no top margin. The bottom margin is first
     * set to 15dp and then changed to 10dp by setMarginBottom. Rows are spaced by a 10dp divider,
     * and view type 2 keeps this section apart from the other list.
     */
    public BaseDelegateAdapter initUsableCouponsAdapter(List<StoreCouponBean> usableCoupons) {
        final com.alibaba.android.vlayout.layout.LinearLayoutHelper helper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        helper.setBgColor(getResourceColor(R.color.color_ffffff));
        helper.setMargin(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        helper.setMarginBottom(SizeUtils.dp2px(10));
        helper.setDividerHeight(SizeUtils.dp2px(10));
        return new UsableCouponAdapter(this, helper, R.layout.adapter_order_coupon_receive, usableCoupons, 2, usableCoupons);
    }

    /**
     * Rows for the other coupons. tv_tag is written in three steps and the last one wins: the
     * coupon-type-2 text, then the receiving-condition block, then the received state. Example:
     * type 2, condition 2, amount 200 and operation type 3 give the condition string, then
     * "消费满200可领取", and finally "已领取".
     */
    class UnusableCouponAdapter extends BaseDelegateAdapter {

        List<StoreCouponBean> unUsableCoupons;

        UnusableCouponAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<StoreCouponBean> data, int viewType, List<StoreCouponBean> unUsableCoupons) {
            super(context, layoutHelper, layoutId, data, viewType);
            this.unUsableCoupons = unUsableCoupons;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            final StoreCouponBean couponEntity = unUsableCoupons.get(position);
            if (couponEntity == null) {
                return;
            }
            //type = 1代金券
            if (couponEntity.getCouponType() == 1) {
                holder.setText(R.id.tv_coupon_worth, (int) couponEntity.getDiscountedAmount() + "");
                holder.setText(R.id.tv_coupon_reminder, "代金券");
                holder.setText(R.id.tv_coupon_rule, couponEntity.getCouponName());
                //type = 2.满减券
            } else if (couponEntity.getCouponType() == 2) {
                holder.setText(R.id.tv_coupon_worth, (int) couponEntity.getDiscountedAmount() + "");
                holder.setText(R.id.tv_coupon_reminder, "满减券");
                holder.setText(R.id.tv_coupon_rule, "满" + (int) couponEntity.getOverSum() + "可用");
                holder.setVisible(R.id.tv_tag, true);
                //优惠券领取条件，1：无条件，2消费满多少可领取，3：购买指定项目
                holder.setText(R.id.tv_tag, OrderGetCouponListActivity.this.getString(R.string.coupon_receiving_condition, (int) couponEntity.getReceivingConditionAmount() + ""));
            }
            holder.setText(R.id.tv_coupon_range, couponEntity.getReleaseName());
            // The end time is shown exactly as the bean returns it, after the fixed prefix.
            holder.setText(R.id.tv_coupon_time, "有效期至" + couponEntity.getEndReceiveTime());

            //优惠券领取条件
            if (couponEntity.getReceivingCondition() == 1) {
                //1：无
                holder.setVisible(R.id.tv_tag, false);
            } else if (couponEntity.getReceivingCondition() == 2) {
                //2消费满多少可领取
                holder.setVisible(R.id.tv_tag, true);
                holder.setText(R.id.tv_tag, "消费满" + (int) couponEntity.getReceivingConditionAmount() + "可领取");
            } else if (couponEntity.getReceivingCondition() == 3) {
                //3：购买指定项目领取
                holder.setVisible(R.id.tv_tag, true);
                holder.setText(R.id.tv_tag, "购买指定项目领取");
            }

            // The button text follows the operation type: 1 offers a free claim, 2 offers
            // purchase, 3 or 4 offer use and mark the row as received.
            if (couponEntity.getOwnerOperationType() == 1) {
                holder.setText(R.id.tv_btn, "免费领取");
            } else if (couponEntity.getOwnerOperationType() == 2) {
                holder.setText(R.id.tv_btn, "去购买");

            } else if (couponEntity.getOwnerOperationType() == 3 || couponEntity.getOwnerOperationType() == 4) {
                holder.setVisible(R.id.tv_tag, true);
                holder.setText(R.id.tv_tag, "已领取");
                holder.setText(R.id.tv_btn, "去使用");
            }
            // The click branches match the button text: 1 claims through receiveStoreCoupon2, 2
            // opens the shopping route with this screen's storeCode, and 3 or 4 open the use route
            // with the bean.
            holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponEntity.getOwnerOperationType() == 1) {
                        //直接领取
                        receiveStoreCoupon2(couponEntity, position);
                    } else if (couponEntity.getOwnerOperationType() == 2) {
                        //去购买
                        ARouter.getInstance().build("/beautysalon/coupon_shopping")
                                .withSerializable("couponBean", couponEntity)
                                .withString("StoreCode", storeCode)
                                .navigation();
                    } else if (couponEntity.getOwnerOperationType() == 3 || couponEntity.getOwnerOperationType() == 4) {
                        ARouter.getInstance().build("/beautysalon/coupon_use")
                                .withSerializable("couponBean", couponEntity)
                                .navigation();
                    }
                }
            });
        }
    }


    /**
     * Same layout as the order-coupon list, except the bottom margin stays at 15dp; view type 4
     * keeps it apart from type 2, although both inflate the same row layout.
     */
    public BaseDelegateAdapter initUnUsableCouponsAdapter(List<StoreCouponBean> unUsableCoupons) {
        final com.alibaba.android.vlayout.layout.LinearLayoutHelper helper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        helper.setBgColor(getResourceColor(R.color.color_ffffff));
        helper.setMargin(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        helper.setDividerHeight(SizeUtils.dp2px(10));
        return new UnusableCouponAdapter(this, helper, R.layout.adapter_order_coupon_receive, unUsableCoupons, 4, unUsableCoupons);
    }

    /**
     * 领取店铺优惠券
     */
    public void receiveStoreCoupon(final StoreCouponBean couponEntity, final int postion) {
        // The request carries the coupon code together with this screen's order number.
        Map<String, Object> params = new HashMap<>();
        params.put("couponCode", couponEntity.getCouponCode());
        params.put("orderNo", orderNo);
        ApiHelper.getClient()
                .execute(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(params)), getLifecycleProvider(),
                        new HttpCallback<BaseModel<StoreCouponBean>>() {

                            @Override
                            public void start(Disposable disposable) {
                                // WaitDialog.show starts here. On success the matching WaitDialog.dismiss() comes from the
                                // refetch's onCompleted. On error it is called right here.
                                WaitDialog.show(getContextActivity(), "领取中...");
                            }

                            @Override
                            public void onNext(BaseModel<StoreCouponBean> bean) {
                                // On success the server's message is shown and "1" is posted on
                                // the success bus tag. The full list is then fetched again, so the
                                // claimed coupon's new state comes from the server.
                                showToast(bean.getMsg());
                                RxBus.get().post("BUS_ORDER_COUPON_RECEIVE_SUCCESS", "1");
                                getOrderCoupons(orderNo);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable error) {
                                showToast(error.message);
                                WaitDialog.dismiss();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
    }

    /**
     * 直接领取店铺优惠券
     */
    public void receiveStoreCoupon2(final StoreCouponBean couponEntity, final int postion) {
        // Unlike receiveStoreCoupon, the request carries only the coupon code and no order number.
        Map<String, Object> params = new HashMap<>();
        params.put("couponCode", couponEntity.getCouponCode());
        ApiHelper.getClient()
                .execute(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(params)), getLifecycleProvider(),
                        new HttpCallback<BaseModel<StoreCouponBean>>() {

                            @Override
                            public void start(Disposable disposable) {
                                WaitDialog.show(getContextActivity(), "领取中...");
                            }

                            @Override
                            public void onNext(BaseModel<StoreCouponBean> bean) {
                                showToast(bean.getMsg());
                                // Setting the bean to 4 and redrawing every section moves the row
                                // into the 3-or-4 branches: the tag shows "已领取", the button shows
                                // "去使用", and the next click opens the use route. Nothing is
                                // fetched again and no bus event is posted.
                                couponEntity.setOwnerOperationType(4);
                                delegateAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable error) {
                                showToast(error.message);
                            }

                            @Override
                            public void onCompleted() {
                                // This closes the dialog that start opened for this request.
                                WaitDialog.dismiss();
                            }
                        });
    }
}
