/*
 * Binds order and project rows for a multi-type RecyclerView adapter. The constructor maps four
 * view types to layouts and precomputes a half-screen image width. bindOrderDetails fills an order
 * card: it sets the header and payment rows by order and pay state, wires store, refund-rule, chat
 * and phone clicks, sums the item prices into a money line, and then calls showLists, which builds
 * a nested vlayout list of project items through initItemAdapter. bindProjectGridView fills a
 * project card with image, prices, distance and an optional tag row.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class CommentResultMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys; the constructor pairs each one with its own layout through addItemType.
     */
    public static final int TYPE_COMMENT_ONE = 1;
    public static final int TYPE_COMMENT_TWO = 2;
    public static final int TYPE_COMMENT_THREE = 3;
    public static final int TYPE_COMMENT_4 = 4;

    /**
     * Pixel width of one grid column, used as both sides of the project image in
     * bindProjectGridView.
     */
    private int width;

    public CommentResultMutiAdapter(List data) {
        super(data);
        addItemType(TYPE_COMMENT_ONE, R.layout.adapter_comment_result_head);
        addItemType(TYPE_COMMENT_TWO, R.layout.adapter_comment_result_store);
        addItemType(TYPE_COMMENT_THREE, R.layout.adapter_comment_result_title);
        addItemType(TYPE_COMMENT_4, R.layout.adapter_comment_result_more);

        // Two columns across the screen, less 28dp of margins and 4px between them, halved; on a
        // 1080px screen at density 3 this gives (1080 - 84 - 4) / 2 = 496.
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28) - 4) / 2;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        item.getItemType();
    }

    /**
     * A null bean returns before any view is touched, so the holder keeps whatever it showed
     * before.
     */
    private void bindOrderDetails(BaseViewHolder holder, OrderInfoBean bean) {
        if (bean == null) return;
        ProjectResultTopView prtvTop = holder.getView(R.id.prtv_top);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvName = holder.getView(R.id.tv_name);
        SpannableTextView stvMoney = holder.getView(R.id.stv_money);
        RecyclerView rcv = holder.getView(R.id.rcv);
        RelativeLayout mRlRefund = holder.getView(R.id.rl_refund);
        OrderInfoItemView oivOrderNumber = holder.getView(R.id.oiv_order_number);
        OrderInfoItemView oivPayNumber = holder.getView(R.id.oiv_pay_number);
        OrderInfoItemView oivCreateTime = holder.getView(R.id.oiv_create_time);
        OrderInfoItemView oivPayRime = holder.getView(R.id.oiv_pay_rime);
        OrderInfoItemView oivPayType = holder.getView(R.id.oiv_pay_type);
        TextView tvSelectService = holder.getView(R.id.tv_select_service);
        TextView tvTel = holder.getView(R.id.tv_tel);

        MrbTagTextView tvType = holder.getView(R.id.tv_type);
        tvType.setType(bean.getLabelType());


        tvName.setText(bean.getStoreName());

        // Each listener captures this bean, and binding the holder again replaces it, so a click
        // acts on the order last bound to it.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/beautysalon/home").withString("storeCode", bean.getStoreCode())
                        .navigation();
            }
        });

        mRlRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app browser route with a fixed refund-rules page and a title.
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.shop.example/article/3")
                        .withString("title", "退款规则").navigation();
            }
        });
        tvSelectService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens chat with the store, using its name and IM chat code.
                ChatActivity.startActivity(bean.getStoreName(),
                        bean.getImChatCode());
            }
        });
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(bean.getStoreTel());
            }
        });


        // The three payment rows are reset to visible first because holders are reused; a holder
        // last bound to an unpaid or unpaid-cancelled order would otherwise keep them hidden.
        oivPayNumber.setVisibility(View.VISIBLE);
        oivPayRime.setVisibility(View.VISIBLE);
        oivPayType.setVisibility(View.VISIBLE);

        // State 0 is the unpaid case: it shows a countdown and hides every payment row. State 30
        // is cancelled and splits on payState. Any other state takes the paid header.
        if (bean.getState() == 0) {
            // The remaining wait time is cast to long and formatted as the countdown text; the
            // state is also handed to the header view.
            prtvTop.setText("等待付款", String.format("剩%s自动关闭", DateUtils.formatDuration((long) bean.getWaitPayTimeMillis())),
                    bean.getState());
            oivOrderNumber.setText(bean.getOrderNo());
            oivCreateTime.setText(bean.getCreateTime());

            oivPayNumber.setVisibility(View.GONE);
            oivPayRime.setVisibility(View.GONE);
            oivPayType.setVisibility(View.GONE);
        } else if (bean.getState() == 30) {
            // payState 0 means nothing was paid, so the cancel reason is shown and the payment
            // rows stay hidden. payState 2 shows a note that the payment is returned. Any other
            // payState shows an empty subtitle with the payment rows.
            if (bean.getPayState() == 0) {
                prtvTop.setText("交易取消", bean.getCancelReason(), bean.getState());
                oivOrderNumber.setText(bean.getOrderNo());
                oivCreateTime.setText(bean.getCreateTime());

                oivPayNumber.setVisibility(View.GONE);
                oivPayRime.setVisibility(View.GONE);
                oivPayType.setVisibility(View.GONE);
            } else {
                if (bean.getPayState() == 2) {
                    prtvTop.setText("交易取消", "付款会原路退回", bean.getState());
                } else {
                    prtvTop.setText("交易取消", "", bean.getState());
                }
                oivOrderNumber.setText(bean.getOrderNo());
                oivCreateTime.setText(bean.getCreateTime());
                oivPayNumber.setText(bean.getPlatformNo());
                oivPayRime.setText(bean.getPayTime());
                // The payment method name is shown with a fixed suffix appended.
                oivPayType.setText(bean.getPayTypeValue() + "支付");
            }
        } else {
            prtvTop.setText("已付款", "赶紧开始预约服务时间吧！", bean.getState());
            oivOrderNumber.setText(bean.getOrderNo());
            oivCreateTime.setText(bean.getCreateTime());
            oivPayNumber.setText(bean.getPlatformNo());
            oivPayRime.setText(bean.getPayTime());
            oivPayType.setText(bean.getPayTypeValue() + "支付");
        }

        // Sums the per-item total, discount and paid prices across all items; for two items with
        // totals 100 and 50 the total is 150.
        double total = 0;
        double Discount = 0;
        double PayPrice = 0;
        for (ProjectInfoBean projectInfoBean : bean.getItems()) {
            total += projectInfoBean.getTotalPrice();
            Discount += projectInfoBean.getDiscountPrice();
            PayPrice += projectInfoBean.getPayPrice();
        }


        // Cleared first because the same view is refilled on every bind; otherwise the text would
        // be appended to the previous order's line.
        stvMoney.clear();
        stvMoney.appendText("总价 " + StringFormatUtils.formatYuan(total) + "，");
        stvMoney.appendText("已优惠");
        // Only the discount figure is coloured, in orange #FE8815, and is written as a plain
        // number rather than a yuan string.
        stvMoney.appendText(new SpannableTextView.Builder()
                .setText(StringFormatUtils.formatNumber(Discount))
                .setColor(Color.parseColor("#FE8815")));
        // States 1, 10 and 40 use the already-paid wording. Every other state says the amount is
        // still to be paid.
        if (bean.isPaidState()) {
            stvMoney.appendText("元  实付款");
        } else {
            stvMoney.appendText("元  需付款");
        }

        // The amount paid or still to pay follows the wording chosen above.
        stvMoney.appendText(StringFormatUtils.formatYuan(PayPrice));

        showLists(rcv, bean);
    }


    /**
     * Each call builds a new layout manager, view pool and DelegateAdapter for the inner list.
     * Nested scrolling is turned off so the inner list moves with the outer one.
     */
    private void showLists(RecyclerView recyclerView, OrderInfoBean orderInfoBean) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps at most ten recycled views of view type 0 in this inner pool.
        viewPool.setMaxRecycledViews(0, 10);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        List<ProjectInfoBean> items = orderInfoBean.getItems();

        // CollectionUtils.isEmpty is true for null or empty lists. In that case the freshly
        // attached DelegateAdapter stays empty, so no rows from an earlier bind remain.
        if (CollectionUtils.isEmpty(items)) return;

        BaseDelegateAdapter adapter = initItemAdapter(items, orderInfoBean.getState());
        delegateAdapter.setAdapters(Collections.singletonList(adapter));
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * bigState is the order state and decides whether an item's bottom action row can appear; the
     * helper pads the list 15dp left and right.
     */
    private BaseDelegateAdapter initItemAdapter(List<ProjectInfoBean> items, final int bigState) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(0), SizeUtils.dp2px(15), SizeUtils.dp2px(0));
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(mContext, helper,
                R.layout.adapter_order_details_project_list,
                items, 0x3e4) {
            @Override
            public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The row reads from the captured items list by position, so this list and the
                // adapter's data must stay in the same order.
                final ProjectInfoBean bean = items.get(position);
                if (bean == null) return;

                // The cancel marker shows only when the item has a non-zero payState and
                // serviceState 4.
                if (bean.getPayState() == 0) {
                    holder.setVisible(R.id.iv_cancel, false);
                } else {
                    holder.setVisible(R.id.iv_cancel, bean.getServiceState() == 4);
                }
                //基本属性
                holder.setVisible(R.id.tv_number, true);
                // Quantity is shown as "x" plus the count, so 3 becomes "x3".
                holder.setText(R.id.tv_number, "x" + bean.getTotalNum());

                holder.setVisible(R.id.tv_money, true);
                holder.setText(R.id.tv_money, StringFormatUtils.formatYuan(bean.getTotalPrice()));
                holder.setText(R.id.tv_title, bean.getServiceName());
                ImageHelper.obtainImage(holder.getItemView().getContext(),
                        bean.getServiceImage(), (TTImageView) holder.getView(R.id.iv_image));

                // The bottom row is set up only for payState 1 when the order state is neither 30
                // nor 20. Otherwise ll_bottom is hidden.
                holder.setVisible(R.id.ll_bottom, false);
                if (bean.getPayState() == 1) {
                    if (bigState != 30 && bigState != 20) {
                        holder.setVisible(R.id.ll_bottom, true);
                        if (bean.getServiceState() == 2
                                || bean.getServiceState() == 3
                                || bean.getServiceState() == 4) {
                            holder.setVisible(R.id.bt_cancel_order_details, false);
                        } else {
                            holder.setVisible(R.id.bt_cancel_order_details, true);
                        }

                        if (bean.getRefundState() == 0) {
                            holder.setText(R.id.bt_cancel_order_details, "申请退款");
                            holder.setVisible(R.id.bt_pay_details, true);
                            holder.setVisible(R.id.tv_time, true)
                                    .setText(R.id.tv_time, String.format("有效期：%s", bean.getExpireTime()));
                        } else {
                            holder.setVisible(R.id.tv_time, false);
                            holder.setVisible(R.id.bt_pay_details, false);
                            // Once a refund exists, the time and booking button are hidden and the
                            // refund button text carries the item's num in parentheses.
                            holder.setText(R.id.bt_cancel_order_details, "申请退款(" + bean.getNum() + ")");
                        }

                        // The booking button shows used over total, so 1 of 3 used reads 1/3.
                        holder.setText(R.id.bt_pay_details, "预约" + bean.getUseNum() + "/" + bean.getNum());
                    }
                }

                // This listener is set whatever the button's visibility. When every use is taken
                // (useNum equals num, say 3 and 3) it opens the main route on page 1 with status
                // 1; otherwise, as with 1 of 3, it builds an AppointmentProjectBean from the item
                // and opens the appointment route.
                holder.getView(R.id.bt_pay_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getUseNum() == bean.getNum()) {
                            ARouter.getInstance().build("/home/main")
                                    .withString("page", "1")
                                    .withString("status", "1")
                                    .navigation();
                        } else {
                            AppointmentProjectBean appointmentProjectBean = AppointmentProjectBean.create(bean);
                            ARouter.getInstance().build("/appointment/go")
                                    .withSerializable("data", appointmentProjectBean)
                                    .navigation();
                        }
                    }
                });


                // Runs after the visibility choice above, so selectRefundType 0 hides the refund
                // button even where it would have been shown.
                if (bean.getSelectRefundType() == 0) {
                    holder.setVisible(R.id.bt_cancel_order_details, false);
                }


                // With no refund yet, selectRefundType 1 opens the refund application, 2 posts the
                // item on RxBus under "BUS_TAG_APPLY_AFTER", and any other value opens the
                // refund-type route. Once a refund exists, it opens the refund detail route by
                // refundNo.
                holder.getView(R.id.bt_cancel_order_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getRefundState() == 0) {
                            if (bean.getSelectRefundType() == 1) {
                                ARouter.getInstance().build("/project/refund_apply")
                                        .withSerializable("projectInfoBean", bean)
                                        .navigation();
                            } else if (bean.getSelectRefundType() == 2) {
                                RxBus.get().post("BUS_TAG_APPLY_AFTER", bean);

                            } else {
                                ARouter.getInstance().build("/project/refund_type")
                                        .withSerializable("projectInfoBean", bean)
                                        .navigation();
                            }

                        } else {
                            ARouter.getInstance().build("/project/refund_detail")
                                    .withString("refundNo", bean.getRefundNo())
                                    .navigation();
                        }
                    }
                });
            }
        };

        return adapter;
    }

    private void bindProjectGridView(BaseViewHolder holder, StoreProjectEntity entity) {
        holder.setVisible(R.id.iv_beauty_box_tag, entity.isBeautBox());
        TTImageView mIvImage = holder.getView(R.id.iv_project_image);
        // The image is requested at width by width, so the grid images come out square.
        ImageHelper.obtainImage(mContext, entity.getIcon(),
                mIvImage, width, width);

        holder.setText(R.id.tv_project_desc, entity.getSubTitle());
        // The sale price is formatted as a plain number, and the original price as a
        // struck-through yuan amount.
        holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(entity.getSalePrice()));
        holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(entity.getOriginalPrice()));

        StringFormatUtils.showTypeTag(entity.getLabelType(), entity.getProjectName(),
                holder.getView(R.id.tv_project_name));

        // Distance is shown as an upper bound, so 2.5 becomes "<2.5km".
        holder.setText(R.id.tv_distance, "<" + entity.getDistance() + "km");

        TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout_tag);
        // The only tag that can be added is the door-service one. With no tags the flow layout is
        // hidden, but it is still given an empty adapter.
        List<String> tagList = new ArrayList<>();
        if (entity.isDoorServer()) {
            tagList.add("可上门");
        }

        tagFlowLayout.setVisibility(CollectionUtils.isEmpty(tagList) ? View.GONE : View.VISIBLE);
        TagAdapter adapter = new TagAdapter(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(tagFlowLayout.getContext())
                        .inflate(R.layout.adp_project_detail_tag, parent, false);
                ((TextView) view.findViewById(R.id.tv_tag)).setText((String) o);
                return view;
            }
        };
        tagFlowLayout.setAdapter(adapter);
        // A View keeps a single OnClickListener, so the listener set just below is the one ll_item
        // runs when clicked, and it opens the project detail route by id.
        holder.addOnClickListener(R.id.ll_item);

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/project/detail")
                        .withInt("projectId", entity.getId())
                        .navigation();
            }
        });
    }
}
