/*
 * Binds a list of store coupons into one of three row layouts. The layout is chosen by how many
 * coupons the whole list holds, not by each row. getItemViewType maps the list size to a view
 * type, onCreateViewHolder inflates the layout for that type, and bindDataForView repeats the same
 * size test to call the filler that matches the inflated views. Each filler writes amount, title
 * and status texts. It then attaches click handlers that either post the coupon on RxBus for
 * receiving or open a routed page with the coupon and the store code held by the adapter.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

/**
 * 门店优惠券
 */
public class StoreCouponAdapter extends RecyclerBaseAdapter<StoreCouponBean> {
    /**
     * Store code given at construction. It is forwarded unchanged to the purchase route and to the
     * coupon details route on every click.
     */
    String StoreCode;
    public StoreCouponAdapter(@NonNull Context context, @NonNull List<StoreCouponBean> data, String StoreCode) {
        super(context, data);
        this.StoreCode=StoreCode;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, StoreCouponBean bean, int position) {
        // Uses the same size thresholds as getItemViewType, so each row is filled by the method
        // written for the layout that was inflated for it. For example, with 5 coupons every row
        // is type 3 and goes to initList; with exactly 2, both rows go to initTwo. An empty list
        // binds nothing.
        if (!CollectionUtils.isEmpty(getDataList())) {
            if (getDataList().size() > 2) {//排列
                initList(holder,bean,position);
            } else if (getDataList().size() == 2) {//一页够一行，两列
                initTwo(holder,bean,position);
            } else {//一页够一条
                initOne(holder,bean,position);
            }
        }
    }

    private void initTwo(BaseHolder holder, final StoreCouponBean bean, final int position) {
        // Amount is run through StringFormatUtils.formatNumber; the receiving-condition threshold
        // below uses the same formatting.
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(bean.getDiscountedAmount()));//金额

        holder.setText(R.id.tv_coupon_title, bean.getCouponName());//标题
        holder.setText(R.id.tv_releaseName, bean.getReleaseName());//商家

        // Expiry text depends on release role and operation type. When release role is 1 and
        // operation type is 1, the use-time setting picks a relative period: setting 1 with expire
        // day 7 gives "领取当日开始7天内有效", setting 2 counts from the next day, and any other setting
        // shows the end-use time. Other operation types show the end-use time, and other roles
        // show the end-receive time.
        if (bean.getReleaseRole() == 1) {
            int useTime = bean.getUseTimeSettingMethod();
            int getCouponWay = bean.getOwnerOperationType();
            if (getCouponWay == 1) {//领取
                if (useTime == 1) {
                    holder.setText(R.id.tvendReceiveTime, "领取当日开始" + bean.getExpireDay() + "天内有效");
                } else if (useTime == 2) {
                    holder.setText(R.id.tvendReceiveTime, "领取次日开始" + bean.getExpireDay() + "天内有效");
                } else {
                    holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndUseTime());//说明
                }
            } else {
                holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndUseTime());//说明
            }
        } else {
            holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndReceiveTime());//说明
        }
        // Every branch sets the remark visibility, so a recycled row never keeps the previous
        // coupon's remark state. Condition 2 shows the formatted threshold amount.
        int receiveConditions = bean.getReceivingCondition();
        switch (receiveConditions) {
            case 1:
                holder.getView(R.id.tv_remark).setVisibility(View.GONE);
                break;
            case 2:
                holder.setText(R.id.tv_remark, "消费满" + StringFormatUtils.formatNumber(bean.getReceivingConditionAmount()) + "可领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.setText(R.id.tv_remark, "购买指定项目领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            default:
                holder.getView(R.id.tv_remark).setVisibility(View.GONE);
        }

        // Runs after the condition switch, so for operation types 3 and 4 the remark is
        // overwritten with "已领取" and forced visible, replacing any receiving-condition text. Types
        // other than 1 to 4 leave the button text as it was.
        int getCouponWay = bean.getOwnerOperationType();
        switch (getCouponWay) {
            case 1:
                if (bean.getCouponType() == 1) {
                    holder.setText(R.id.tv_receive, "领取代金券");
                } else {
                    holder.setText(R.id.tv_receive, "领取满减券");
                }
                break;
            case 2:
                holder.setText(R.id.tv_receive, "去购买");
                break;
            case 3:
                holder.setText(R.id.tv_receive, "去使用");
                holder.setText(R.id.tv_remark, "已领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.setText(R.id.tv_receive, "去使用");
                holder.setText(R.id.tv_remark, "已领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The listener is replaced on each bind and captures this bean and position. Type 1 stores
        // the position in the bean before posting it under the "BUS_COUPON_RECEIVE_SUCCESS" tag,
        // so the posted bean carries its row index. Type 2 opens the purchase page with the store
        // code, and all other types open the use page.
        holder.getView(R.id.tv_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOwnerOperationType() == 1) {//领取
                    bean.setPosition(position);
                    RxBus.get().post("BUS_COUPON_RECEIVE_SUCCESS", bean);
                } else if (bean.getOwnerOperationType() == 2) {//去购买
                    ARouter.getInstance().build("/beautysalon/coupon_shopping").withSerializable("couponBean",bean).withSerializable("StoreCode",StoreCode).navigation();
                } else if (bean.getOwnerOperationType() == 3) {//去使用
                    ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",bean).navigation();
                } else {
                    ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",bean).navigation();
                }
            }
        });

        //详情
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens coupon details keyed by the coupon code and
                // this adapter's store code.
                ARouter.getInstance().build("/home/coupon/couponCashDetails")
                        .withString("couponCode",bean.getCouponCode())
                        .withString("storeCode",StoreCode)
                        .navigation();
            }
        });
    }

    /**
     * Filler for lists of more than two coupons. It sets only amount, title and the action button,
     * with no merchant, expiry or remark text.
     */
    private void initList(BaseHolder holder, final StoreCouponBean bean, final int position) {
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(bean.getDiscountedAmount()));//金额

        holder.setText(R.id.tv_coupon_title, bean.getCouponName());//标题
        // Button labels match initTwo, but no remark is written here for types 3 and 4.
        int getCouponWay = bean.getOwnerOperationType();
        switch (getCouponWay) {
            case 1:
                if (bean.getCouponType() == 1) {
                    holder.setText(R.id.tv_receive, "领取代金券");
                } else {
                    holder.setText(R.id.tv_receive, "领取满减券");
                }
                break;
            case 2:
                holder.setText(R.id.tv_receive, "去购买");
                break;
            case 3:
                holder.setText(R.id.tv_receive, "去使用");
                break;
            case 4:
                holder.setText(R.id.tv_receive, "去使用");
                break;
            default:
                break;
        }

        // Same click routing as initTwo: type 1 posts the bean with its position on RxBus, type 2
        // opens purchase with the store code, anything else opens the use page.
        holder.getView(R.id.tv_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOwnerOperationType() == 1) {//领取
                    bean.setPosition(position);
                    RxBus.get().post("BUS_COUPON_RECEIVE_SUCCESS", bean);
                } else if (bean.getOwnerOperationType() == 2) {//去购买
                    ARouter.getInstance().build("/beautysalon/coupon_shopping").withSerializable("couponBean",bean).withSerializable("StoreCode",StoreCode).navigation();
                } else if (bean.getOwnerOperationType() == 3) {//去使用
                    ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",bean).navigation();
                } else {
                    ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",bean).navigation();
                }
            }
        });
        // A row tap opens details the same way as in initTwo.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/coupon/couponCashDetails")
                        .withString("couponCode",bean.getCouponCode())
                        .withString("storeCode",StoreCode)
                        .navigation();
            }
        });
    }

    /**
     * Filler for a single-coupon list. Unlike the other fillers, it also shows a coupon-type label
     * and has a separate continue button.
     */
    private void initOne(BaseHolder holder, final StoreCouponBean bean, final int position) {
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(bean.getDiscountedAmount()));//金额
        // Coupon type 1 is labelled "代金券"; any other value is labelled "满减券".
        if (bean.getCouponType() == 1) {//优惠券类型
            holder.setText(R.id.tv_couponType, "代金券");
        } else {
            holder.setText(R.id.tv_couponType, "满减券");
        }

        holder.setText(R.id.tv_coupon_title, bean.getCouponName());//标题
        holder.setText(R.id.tv_releaseName, bean.getReleaseName());//商家
        // Same expiry-text rules as initTwo: the relative period is shown only for role 1 with
        // operation type 1 and use-time setting 1 or 2.
        if (bean.getReleaseRole() == 1) {
            int useTime = bean.getUseTimeSettingMethod();
            int getCouponWay = bean.getOwnerOperationType();
            if (getCouponWay == 1) {//领取
                if (useTime == 1) {
                    holder.setText(R.id.tvendReceiveTime, "领取当日开始" + bean.getExpireDay() + "天内有效");
                } else if (useTime == 2) {
                    holder.setText(R.id.tvendReceiveTime, "领取次日开始" + bean.getExpireDay() + "天内有效");
                } else {
                    holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndUseTime());//说明
                }
            } else {
                holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndUseTime());//说明
            }
        } else {
            holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndReceiveTime());//说明
        }
        // Hidden first so that only operation type 3 below shows the continue button. Without this
        // reset, a reused holder could keep the button visible.
        holder.getView(R.id.tv_receive_Continue).setVisibility(View.GONE);
        int receiveConditions = bean.getReceivingCondition();
        switch (receiveConditions) {
            case 1:
                holder.getView(R.id.tv_remark).setVisibility(View.GONE);
                break;
            case 2:
                holder.setText(R.id.tv_remark, "消费满" + StringFormatUtils.formatNumber(bean.getReceivingConditionAmount()) + "可领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.setText(R.id.tv_remark, "购买指定项目领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            default:
                holder.getView(R.id.tv_remark).setVisibility(View.GONE);
        }

        int getCouponWay = bean.getOwnerOperationType();
        switch (getCouponWay) {
            case 1:
                // Here type 1 reads "免费领取" regardless of coupon type, unlike the other two
                // fillers.
                holder.setText(R.id.tv_receive, "免费领取");
                break;
            case 2:
                holder.setText(R.id.tv_receive, "去购买");
                break;
            // Type 3 shows the continue button but, unlike type 4 here and types 3 and 4 in
            // initTwo, does not overwrite the remark.
            case 3:
                holder.setText(R.id.tv_receive, "去使用");
                holder.getView(R.id.tv_receive_Continue).setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.setText(R.id.tv_receive, "去使用");
                holder.setText(R.id.tv_remark, "已领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The continue button always posts the receive event with the row position, whatever the
        // operation type. It can be tapped only when type 3 made it visible during this bind.
        holder.getView(R.id.tv_receive_Continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setPosition(position);
                RxBus.get().post("BUS_COUPON_RECEIVE_SUCCESS", bean);
            }
        });
        // Click routing is the same as in the other fillers. Type 1 reaches here with the "免费领取"
        // label.
        holder.getView(R.id.tv_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOwnerOperationType() == 1) {//领取
                    bean.setPosition(position);
                    RxBus.get().post("BUS_COUPON_RECEIVE_SUCCESS", bean);
                } else if (bean.getOwnerOperationType() == 2) {//去购买
                    ARouter.getInstance().build("/beautysalon/coupon_shopping").withSerializable("couponBean",bean).withSerializable("StoreCode",StoreCode).navigation();
                } else if (bean.getOwnerOperationType() == 3) {//去使用
                    ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",bean).navigation();
                } else {
                    ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",bean).navigation();
                }
            }
        });

        //详情
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/coupon/couponCashDetails")
                        .withString("couponCode",bean.getCouponCode())
                        .withString("storeCode",StoreCode)
                        .navigation();
            }
        });
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 1 to 3 come from getItemViewType's size test. Any other value inflates the
        // default item layout, such as the base type returned for positions past the data list or
        // for an empty list.
        View itemView=null;
        switch (viewType){
            case 1:
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_store_coupon_item1, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_store_coupon_item2, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_store_coupon_item3, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_store_coupon_item, parent, false);
                break;
        }
        return new BaseHolder(itemView);
    }
    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list size, so all data rows share one type. For example, 3
        // coupons give type 3 at positions 0 to 2, while position 3 falls back to the base class.
        if (!CollectionUtils.isEmpty(getDataList())) {
            if(position>=getDataList().size()){
                return super.getItemViewType(position);
            }else {
                // These thresholds must stay in step with bindDataForView; otherwise a filler
                // would look up view IDs that the inflated layout may not contain.
                if (getDataList().size() > 2) {//排列
                    return 3;
                } else if (getDataList().size() == 2) {//一页够一行，两列
                    return 2;
                } else {//一页够一条
                    return 1;
                }
            }
        }else {
            return super.getItemViewType(position);
        }
    }
}
