/*
 * Binds an order-detail screen as a multi-type list with one full-width header item for the order,
 * followed by grid cells of recommended projects. convert picks a binder by item type and casts
 * the item to match, so the header must be an OrderInfoBean and each grid item a
 * StoreProjectEntity. bindOrderDetails fills the status banner, coupon rows, price summary and
 * order metadata rows. It then calls showLists, which builds a nested list of the order's projects
 * through initItemAdapter. bindProjectGridView fills each recommendation cell, sizing its image by
 * the width computed once in the constructor, and clicks across the screen route through ARouter,
 * post RxBus events, dial, open chat or copy to the clipboard.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.OrderInfoItemView;
import com.rennofen.user.mrb.widgets.ProjectResultTopView;
import com.rennofen.user.mrb.widgets.SpannableTextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hwangjr.rxbus.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单详情适配器
 */

public class OrderDetailMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type of the order header, inflated from adapter_order_detail_head; convert casts items
     * of this type to OrderInfoBean.
     */
    public static final int TYPE_COMMENT_ONE = 1; //头布局
    /**
     * Item type of recommended-project grid cells, inflated from adapter_project_grid_common;
     * convert casts items of this type to StoreProjectEntity.
     */
    public static final int TYPE_COMMENT_TWO = 2; // 底部

    public static final int TYPE_COMMENT_MORE = 3;

    /**
     * Cell width in pixels, used as both width and height when loading each project image, so
     * images are requested square.
     */
    private int width;

    /**
     * Each grid cell's width is computed once here and reused for every recommended project. With
     * ScreenUtils.getScreenWidth() at 1080 and SizeUtils.dp2px(28) at 84, width is (1080 - 84 - 4) / 2 = 496. Integer
     * division drops an odd remainder.
     */
    public OrderDetailMutiAdapter(List<MultiItemEntity> lists) {
        super(lists);
        // Each call pairs a type constant with the layout the base adapter inflates for items
        // reporting that type.
        addItemType(TYPE_COMMENT_ONE, R.layout.adapter_order_detail_head);
        addItemType(TYPE_COMMENT_TWO, R.layout.adapter_project_grid_common);
        // 两列网格中每一项的宽度
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28) - 4) / 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Only the two registered types have a case; an item with any other type value matches
        // neither case and binds nothing.
        switch (item.getItemType()) {
            case TYPE_COMMENT_ONE:
                ((StaggeredGridLayoutManager.LayoutParams) helper.convertView.getLayoutParams()).setFullSpan(true);
                bindOrderDetails(helper, (OrderInfoBean) item);
                break;
            case TYPE_COMMENT_TWO:
                bindProjectGridView(helper, (StoreProjectEntity) item);
                break;
        }
    }

    /**
     * 绑定订单详情
     */
    private void bindOrderDetails(BaseViewHolder helper, final OrderInfoBean data) {
        // A null order returns before any view is touched, leaving the header as inflated or as
        // last bound.
        if (data == null) {
            return;
        }
        ProjectResultTopView prtvTop = helper.getView(R.id.prtv_top);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvName = helper.getView(R.id.tv_name);

        RelativeLayout rlCoupon = helper.getView(R.id.rl_coupon);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        TextView tvCouponDiscount = helper.getView(R.id.tv_coupon_discount);

        RelativeLayout rlPlatformCoupon = helper.getView(R.id.rl_platform_coupon);
        TextView tvPlatformCouponName = helper.getView(R.id.tv_platform_coupon_name);
        TextView tvPlatformCouponDiscount = helper.getView(R.id.tv_platform_coupon_discount);

        SpannableTextView stvTotalPrice = helper.getView(R.id.stv_TotalPrice);

        SpannableTextView stv_money = helper.getView(R.id.stv_money);
        RecyclerView rcv = helper.getView(R.id.rcv);

        RelativeLayout rlRefund = helper.getView(R.id.rl_refund);

        OrderInfoItemView oivOrderNumber = helper.getView(R.id.oiv_order_number);
        OrderInfoItemView oivPayNumber = helper.getView(R.id.oiv_pay_number);
        OrderInfoItemView oivCreateTime = helper.getView(R.id.oiv_create_time);
        OrderInfoItemView oivPayTime = helper.getView(R.id.oiv_pay_rime);
        OrderInfoItemView oivPayType = helper.getView(R.id.oiv_pay_type);

        TextView tvSelectService = helper.getView(R.id.tv_select_service);

        TextView tvTel = helper.getView(R.id.tv_tel);

        MrbTagTextView tvType = helper.getView(R.id.tv_type);

        tvType.setType(data.getLabelType());

        tvName.setText(data.getStoreName());

        // Tapping the store name opens the store home route, keyed by the order's storeCode.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/beautysalon/home")
                        .withString("storeCode", data.getStoreCode()).navigation();
            }
        });

        // The refund row opens the in-app browser route with a fixed page and title.
        rlRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.beauty-shop.example/article/3")
                        .withString("title", "退款规则").navigation();
            }
        });

        tvSelectService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the store, using its name and IM chat code.
                ChatActivity.startActivity(data.getStoreName(), data.getImChatCode());
            }
        });

        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(data.getStoreTel());
            }
        });

        // The payment rows are reset to visible before the state branches, because the unpaid
        // branches hide them. Without this, a recycled header first bound to an unpaid order would
        // keep them hidden after binding a paid one.
        oivPayNumber.setVisibility(View.VISIBLE);
        oivPayTime.setVisibility(View.VISIBLE);
        oivPayType.setVisibility(View.VISIBLE);

        if (data.getState() == 0) {
            // State 0 titles the banner as awaiting payment, with the remaining time from
            // DateUtils.formatDuration in the subtitle. Only order number and creation time are
            // shown.
            prtvTop.setText("等待付款", String.format("剩%s自动关闭", DateUtils.formatDuration((long) data.getWaitPayTimeMillis())), data.getState());
            oivOrderNumber.setText(data.getOrderNo());
            oivCreateTime.setText(data.getCreateTime());

            oivPayNumber.setVisibility(View.GONE);
            oivPayTime.setVisibility(View.GONE);
            oivPayType.setVisibility(View.GONE);

        } else if (data.getState() == 30) {
            // In state 30 the title is always the cancelled text. payState 0 shows the cancel
            // reason and hides the payment rows. payState 2 says payment goes back by the original
            // route, and any other payState leaves the subtitle empty but fills the payment rows.
            if (data.getPayState() == 0) {
                prtvTop.setText("交易取消", data.getCancelReason(), data.getState());
                oivOrderNumber.setText(data.getOrderNo());
                oivCreateTime.setText(data.getCreateTime());

                oivPayNumber.setVisibility(View.GONE);
                oivPayTime.setVisibility(View.GONE);
                oivPayType.setVisibility(View.GONE);

            } else {
                if (data.getPayState() == 2) {
                    prtvTop.setText("交易取消", "付款会原路退回", data.getState());
                } else {
                    prtvTop.setText("交易取消", "", data.getState());
                }

                oivOrderNumber.setText(data.getOrderNo());
                oivCreateTime.setText(data.getCreateTime());
                oivPayNumber.setText(data.getPlatformNo());
                oivPayTime.setText(data.getPayTime());
                // Pay type text gets a suffix, so a getPayTypeValue of "X" displays as "X支付".
                oivPayType.setText(data.getPayTypeValue() + "支付");
            }
        } else if (data.getState() == 10) {
            // States 10 and 40 fill the same five rows as a paid order and differ only in the
            // banner title.
            prtvTop.setText("交易完成", "", data.getState());
            oivOrderNumber.setText(data.getOrderNo());
            oivCreateTime.setText(data.getCreateTime());
            oivPayNumber.setText(data.getPlatformNo());
            oivPayTime.setText(data.getPayTime());
            oivPayType.setText(data.getPayTypeValue() + "支付");

        } else if (data.getState() == 40) {
            prtvTop.setText("已过期", "", data.getState());
            oivOrderNumber.setText(data.getOrderNo());
            oivCreateTime.setText(data.getCreateTime());
            oivPayNumber.setText(data.getPlatformNo());
            oivPayTime.setText(data.getPayTime());
            oivPayType.setText(data.getPayTypeValue() + "支付");

        } else {
            // Every state not matched above, including unlisted values, is shown as paid with a
            // prompt to book a service time.
            prtvTop.setText("已付款", "赶紧开始预约服务时间吧！", data.getState());

            oivOrderNumber.setText(data.getOrderNo());
            oivCreateTime.setText(data.getCreateTime());
            oivPayNumber.setText(data.getPlatformNo());
            oivPayTime.setText(data.getPayTime());
            oivPayType.setText(data.getPayTypeValue() + "支付");
        }

        // Only a discount of exactly 0 hides the store-coupon row. Any other value shows it, with
        // "- ¥ " before the formatted amount.
        if (data.getBusinessCouponDiscount() == 0) {
            rlCoupon.setVisibility(View.GONE);
        } else {
            tvCouponDiscount.setText(String.format("- ¥ %s",
                    StringFormatUtils.formatNumber(data.getBusinessCouponDiscount())));
            rlCoupon.setVisibility(View.VISIBLE);
            tvCouponName.setText("店铺优惠券");
        }

        // Same rule as the store coupon: exactly 0 hides the platform-coupon row, and any other
        // value shows it.
        if (data.getPlatformCouponDiscount() == 0) {
            rlPlatformCoupon.setVisibility(View.GONE);
        } else {
            tvPlatformCouponName.setText("平台优惠券");
            rlPlatformCoupon.setVisibility(View.VISIBLE);
            tvPlatformCouponDiscount.setText(String.format("- ¥ %s", StringFormatUtils.formatNumber(data.getPlatformCouponDiscount())));

        }

        // Cleared first so that rebinding replaces the summary instead of appending to it.
        stvTotalPrice.clear();
        // getItems() must be non-null here, since size() is called before showLists checks for
        // empty. For 3 items this reads "共3个项目，合计: " followed by formatYuan of the total.
        stvTotalPrice.appendText("共" + data.getItems().size() + "个项目，合计: " + StringFormatUtils.formatYuan(data.getTotalPrice()));


        stv_money.clear();

        // The money line is four spans in the same orange: the discount label, the discount
        // amount, the paid or to-pay label, and the pay price.
        stv_money.appendText(new SpannableTextView.Builder()
                .setText("已优惠")
                .setColor(Color.parseColor("#FE8815")));

        stv_money.appendText(new SpannableTextView.Builder()
                .setText(StringFormatUtils.formatNumber(data.getDiscountPrice()))
                .setColor(Color.parseColor("#FE8815")));

        // States 1, 10 and 40 label the final amount as already paid. Every other state labels
        // it as still to pay.
        if (data.isPaidState()) {
            stv_money.appendText(new SpannableTextView.Builder()
                    .setText("元  实付款: ")
                    .setColor(Color.parseColor("#FE8815")));

        } else {
            stv_money.appendText(new SpannableTextView.Builder()
                    .setText("元  需付款: ")
                    .setColor(Color.parseColor("#FE8815")));
        }

        stv_money.appendText(new SpannableTextView.Builder()
                .setText(StringFormatUtils.formatYuan(data.getPayPrice()))
                .setColor(Color.parseColor("#FE8815")));


        // Rebuilds the nested project list on every bind of the header.
        showLists(rcv, data);

        oivOrderNumber.setCopyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the platform ClipboardManager's setText to place the order number on the
                // clipboard, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(data.getOrderNo());
                ToastUtils.showShort("订单编号已复制");

            }
        });
        oivPayNumber.setCopyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same copy flow as the order number, applied to the platform payment number.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(data.getPlatformNo());
                ToastUtils.showShort("付款单号已复制");
            }
        });
    }

    /**
     * 绑定项目
     */
    private void showLists(RecyclerView recyclerView, OrderInfoBean data) {
        // This manager is passed only to the DelegateAdapter constructor below; the RecyclerView
        // itself is given the LinearLayoutManager.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        // The list sits in a grid row that gives it no height of its own, where a VirtualLayoutManager
        // lays out no rows; a LinearLayoutManager lays the DelegateAdapter's rows out there.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh pool is made on each bind and capped at 10 recycled views for view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Nested scrolling is disabled so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);

        List<ProjectInfoBean> dataLists = data.getItems();

        // A null or empty project list returns after the empty DelegateAdapter is already
        // attached, so the inner list shows no rows.
        if (CollectionUtils.isEmpty(dataLists)) return;

        // One sub-adapter holds every project row and gets the order state and outTradeNo it
        // needs.
        delegateAdapter.setAdapters(Collections.singletonList(initItemAdapter(dataLists, data.getState(), data.getOutTradeNo())));
        delegateAdapter.notifyDataSetChanged();
    }


    /**
     * 订单中的项目列表
     */
    private BaseDelegateAdapter initItemAdapter(final List<ProjectInfoBean> dataLists, final int status, String outTradeNo) {

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // 15dp padding on the left and right, none on top or bottom.
        layoutHelper.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(0), SizeUtils.dp2px(15), SizeUtils.dp2px(0));

        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext, layoutHelper, R.layout.adapter_order_details_project_list,
                dataLists, 996) {
            @Override
            public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Position indexes the same dataLists passed to the base adapter, so both share
                // one list.
                final ProjectInfoBean item = dataLists.get(position);

                if (item == null) {
                    return;
                }

                // The cancel marker shows only for a paid item (payState not 0) whose serviceState
                // is 4.
                if (item.getPayState() == 0) {
                    holder.setVisible(R.id.iv_cancel, false);
                } else {
                    holder.setVisible(R.id.iv_cancel, item.getServiceState() == 4);
                }

                // Visibility is set on every bind because row views are recycled between projects.
                holder.setVisible(R.id.tv_number, true);
                holder.setText(R.id.tv_number, "x" + item.getTotalNum());

                holder.setVisible(R.id.tv_money, true);
                holder.setText(R.id.tv_money, StringFormatUtils.formatYuan(item.getSalePrice()));
                holder.setText(R.id.tv_title, item.getServiceName());
                holder.setVisible(R.id.ll_bottom, true);
                ImageHelper.obtainImage(holder.getItemView().getContext(), item.getServiceImage(), (TTImageView) holder.getView(R.id.iv_image));

                // Button text and visibility are set only for payState 1 outside order states 30
                // and 20. In other cases the buttons keep their layout defaults or whatever a
                // previous bind left.
                if (item.getPayState() == 1 && status != 30 && status != 20) {

                    // Service states 2, 3 and 4 hide the refund button; any other state shows it.
                    if (item.getServiceState() == 2 || item.getServiceState() == 3 || item.getServiceState() == 4) {
                        holder.setVisible(R.id.bt_cancel_order_details, false);
                    } else {
                        holder.setVisible(R.id.bt_cancel_order_details, true);
                    }

                    // With no refund (refundState 0) the button reads "申请退款" and booking stays
                    // visible. Otherwise the time and booking button are hidden and the count is
                    // appended, so num 2 reads "申请退款(2)".
                    if (item.getRefundState() == 0) {
                        holder.setText(R.id.bt_cancel_order_details, "申请退款");
                        holder.setVisible(R.id.bt_pay_details, true);
                    } else {                      //退款
                        holder.setVisible(R.id.tv_time, false);
                        holder.setVisible(R.id.bt_pay_details, false);
                        holder.setText(R.id.bt_cancel_order_details, "申请退款(" + item.getNum() + ")");
                    }
                    // Shows used over total, so useNum 1 and num 3 reads "预约1/3".
                    holder.setText(R.id.bt_pay_details, "预约" + item.getUseNum() + "/" + item.getNum());
                }

                // The listener is attached on every bind, whatever the button's visibility.
                holder.getView(R.id.bt_pay_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: expired (2) and closed (3) only toast. When all
                        // uses are taken (useNum equals num), it routes to the main page with page
                        // and status 1. Otherwise it wraps the item in an AppointmentProjectBean
                        // and opens the appointment route.
                        if (item.getServiceState() == 2) {
                            ToastUtils.showShort("该项目已过期，无法预约");
                        } else if (item.getServiceState() == 3) {
                            ToastUtils.showShort("该项目已关闭，无法预约");
                        } else if (item.getUseNum() == item.getNum()) {
                            ARouter.getInstance().build("/home/main")
                                    .withString("page", "1")
                                    .withString("status", "1")
                                    .navigation();
                        } else {
                            AppointmentProjectBean appointmentProjectBean = AppointmentProjectBean.create(item);
                            ARouter.getInstance().build("/appointment/go")
                                    .withSerializable("data", appointmentProjectBean)
                                    .navigation();
                        }
                    }
                });

                //申请退款
                if (item.getSelectRefundType() == 0) {
                    // selectRefundType 0 hides the refund button after the visibility choice made
                    // above, overriding it.
                    holder.setVisible(R.id.bt_cancel_order_details, false);
                }
                holder.getView(R.id.bt_cancel_order_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a refund, selectRefundType 1 opens the refund application, 2
                        // posts BUS_TAG_APPLY_AFTER for a subscriber to handle, and any other
                        // value opens refund-type selection. With a refund in place, it opens
                        // refund detail by refundNo.
                        if (item.getRefundState() == 0) {
                            if (item.getSelectRefundType() == 1) {
                                ARouter.getInstance().build("/project/refund_apply")
                                        .withSerializable("projectInfoBean", item)
                                        .navigation();
                            } else if (item.getSelectRefundType() == 2) {
                                RxBus.get().post("BUS_TAG_APPLY_AFTER", item);
                            } else {  //首先选择
                                ARouter.getInstance().build("/project/refund_type")
                                        .withSerializable("projectInfoBean", item)
                                        .navigation();
                            }
                        } else { //退款

                            ARouter.getInstance().build("/project/refund_detail")
                                    .withString("refundNo", item.getRefundNo())
                                    .navigation();
                        }
                    }
                });


                holder.getView(R.id.bt_add_cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the item under TAG_CART_ADD_ORDER; whatever subscribes to that tag
                        // on RxBus does the cart work.
                        RxBus.get().post("TAG_CART_ADD_ORDER", item);
                    }
                });
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row opens project detail by the item's serviceId.
                        ARouter.getInstance().build("/project/detail")
                                .withInt("projectId", item.getServiceId())
                                .navigation();
                    }
                });
            }
        };

        return adapter;
    }


    //推荐项目
    private void bindProjectGridView(final BaseViewHolder helper, final StoreProjectEntity item) {
        helper.setVisible(R.id.iv_beauty_box_tag, item.isBeautBox());
        TTImageView et_project_image = helper.getView(R.id.iv_project_image);
        // The icon loads at width by width pixels, the cell size worked out in the constructor.
        ImageHelper.obtainImage(mContext, item.getIcon(), et_project_image, width, width);
        helper.setText(R.id.tv_project_desc, item.getSubTitle());
        helper.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(item.getSalePrice()));
        // The original price is shown through strikethroughYuan beside the plain formatted sale
        // price.
        helper.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(item.getOriginalPrice()));

        StringFormatUtils.showTypeTag(item.getLabelType(), item.getProjectName(), helper.getView(R.id.tv_project_name));

        // A distance of 1.2 renders as "<1.2km".
        helper.setText(R.id.tv_distance, "<" + item.getDistance() + "km");

        final TagFlowLayout tagFlowLayout = helper.getView(R.id.flowlayout_tag);
        // The tag list is rebuilt on every bind and holds at most one tag, for door service; an
        // empty list hides the flow layout entirely.
        final List<String> lists = new ArrayList<>();
        if (item.isDoorServer()) {
            lists.add("可上门");
        }
        tagFlowLayout.setVisibility(CollectionUtils.isEmpty(lists) ? View.GONE : View.VISIBLE);
        tagFlowLayout.setAdapter(new TagAdapter<String>(lists) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag view is inflated from adp_project_detail_tag into the flow layout's
                // parent, without attaching it, and given the tag text.
                View view = LayoutInflater.from(tagFlowLayout.getContext()).
                        inflate(R.layout.adp_project_detail_tag, parent, false);
                TextView tv = view.findViewById(R.id.tv_tag);
                tv.setText(o);
                return view;
            }
        });

        // Registers ll_item for the base adapter's child-click callback before the direct listener
        // below is set.
        helper.addOnClickListener(R.id.ll_item);
        // A View holds a single click listener, so this one, which opens project detail by the
        // entity's id, replaces any set on ll_item earlier.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/project/detail")
                        .withInt("projectId", item.getId())
                        .navigation();
            }
        });
    }
}
