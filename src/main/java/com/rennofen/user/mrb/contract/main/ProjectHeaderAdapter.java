/*
 * Fills the header cell of a project detail list from the presenter's loaded project entity and
 * coupon list: a banner pager of an optional video and images, a coupon row, title and service
 * tags, and one of two price areas chosen by the flash-sale state. Nothing beyond the base bind
 * happens until the entity is set. The banner is built on the first bind that finds the entity and
 * is reused after that, with indexNum and changeViewIndex keeping the page label in step. Taps go
 * to separate listener classes that get this adapter, and the presenter's countDownView field is
 * pointed at the bound countdown view.
 */
package com.rennofen.user.mrb.contract.main;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.BannerPagerAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.AttachServersBean;
import com.rennofen.user.mrb.ui.main.fragment.ProductImgFragment;
import com.rennofen.user.mrb.ui.main.fragment.ProductVideoFragment;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.rennofen.user.mrb.utils.NumberUtil;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

class ProjectHeaderAdapter extends BaseDelegateAdapter {
    /**
     * Number of banner pages, set when the banner adapter is created; it stays 0 when there is
     * neither a video nor an image, and the label then reads 0 of 0.
     */
    int indexNum;
    /**
     * Null until a banner with at least one page is built; initBanner checks it so that pager
     * setup, its listener and the fragments are made only once.
     */
    BannerPagerAdapter bannerAdapter;
    /**
     * Used as the inflater context for the tag chips in both flow layouts.
     */
    final Activity activity;
    final ProjectDetailContract.Presenter presenter;

    /**
     * The layout arguments go straight to the base adapter; the presenter supplies every value
     * shown and the activity only inflates tag views.
     */
    ProjectHeaderAdapter(ProjectDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, Activity activity) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base bind runs first, so a cell bound before the entity loads keeps its inflated
        // defaults.
        if (null == presenter.mProjectDetailEntity) {
            return;
        }
        // Reaches the fragment manager through the presenter's view; this does work only on the
        // first bind that has data.
        this.initBanner(holder, presenter.getView().getFragManager());

        // Only the first coupon is shown. A null or empty list hides both the coupon row and its
        // divider line.
        if (null != presenter.couponBeanList && presenter.couponBeanList.size() != 0) {
            StoreCouponBean couponBean = presenter.couponBeanList.get(0);
            // Type 1 gets the voucher wording and any other type gets the full-reduction wording;
            // in both, condition 1 reads as free, 2 as an order threshold and any other value as
            // buying this project. Example: type 1, condition 2, threshold 100, discount 10 gives
            // "单笔订单满" + "100" + "元,即可领取" + "10" + "代金券", with the numbers as formatNumber renders
            // them.
            if (couponBean.getCouponType() == 1) {//代金卷
                if (couponBean.getReceivingCondition() == 1) {//免费领取
                    holder.setText(R.id.tv_coupon, "免费领取" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getDiscountedAmount()) + "代金券");
                } else if (couponBean.getReceivingCondition() == 2) {//单笔订单满多少元
                    holder.setText(R.id.tv_coupon, "单笔订单满" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getReceivingConditionAmount())
                            + "元,即可领取" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getDiscountedAmount()) + "代金券");
                } else {//购买项目
                    holder.setText(R.id.tv_coupon, "购买该项目,即可领取" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getDiscountedAmount()) + "代金券");
                }
            } else {//满减券
                if (couponBean.getReceivingCondition() == 1) {//免费领取
                    holder.setText(R.id.tv_coupon, "免费领取" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getDiscountedAmount()) + "满减券");
                } else if (couponBean.getReceivingCondition() == 2) {//单笔订单满多少元
                    holder.setText(R.id.tv_coupon, "单笔订单满" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getReceivingConditionAmount())
                            + "元,即可领取" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getDiscountedAmount()) + "满减券");
                } else {//购买项目
                    holder.setText(R.id.tv_coupon, "购买该项目,即可领取" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(couponBean.getDiscountedAmount()) + "满减券");
                }
            }
            holder.setVisible(R.id.ll_coupon, true);
            holder.setVisible(R.id.view_line, true);
        } else {
            holder.setVisible(R.id.ll_coupon, false);
            holder.setVisible(R.id.view_line, false);
        }
        // The listener is attached even while the row is hidden.
        holder.getView(R.id.ll_coupon).setOnClickListener(new ProjectCouponClickListener(this));

        holder.setVisible(R.id.iv_beauty_box_tag, presenter.mProjectDetailEntity.isBeautBox());
        // The public-activity badge shows only when the flag equals 1.
        holder.setVisible(R.id.iv_publicActivity, presenter.mProjectDetailEntity.getPublicActivity() == 1);
        holder.setText(R.id.tv_title, presenter.mProjectDetailEntity.getProjectName());
        ((MrbTagTextView) holder.getView(R.id.tv_tag)).setType(presenter.mProjectDetailEntity.getLabelType());
        holder.setText(R.id.tv_project_desc, presenter.mProjectDetailEntity.getSubTitle());
        // Tag chips are collected in a fixed order: the flash-sale tag (state 5 only), door
        // service, store service, then each attached server whose entry is non-null and whose name
        // is non-empty. Example: state 5, door service only, attached names "A" and "" gives three
        // chips: flash sale, door service, A.
        List<String> tagList = new ArrayList<>();
        if (presenter.mProjectDetailEntity.getSecKill() != null && presenter.mProjectDetailEntity.getSecKill().getState() == 5) {
            tagList.add("秒杀");
        }
        if (presenter.mProjectDetailEntity.isDoorServer()) {
            tagList.add("上门服务");
        }
        if (presenter.mProjectDetailEntity.isStoreServer()) {
            tagList.add("到店服务");
        }
        if (CollectionUtils.isNotEmpty(presenter.mProjectDetailEntity.getAttachServerList())) {
            for (AttachServersBean serverName : presenter.mProjectDetailEntity.getAttachServerList()) {
                if (null != serverName && !TextUtils.isEmpty(serverName.getName())) {
                    tagList.add(serverName.getName());
                }
            }
        }
        // States 4 (preview) and 5 (running) show the flash-sale block and hide both other blocks;
        // any other state, or no flash-sale object, falls to the plain price block.
        if (presenter.mProjectDetailEntity.getSecKill() != null
                && (presenter.mProjectDetailEntity.getSecKill().getState() == 4
                || presenter.mProjectDetailEntity.getSecKill().getState() == 5)) {//秒杀预告或秒杀中
            holder.setVisible(R.id.ll_not_act, false);
            holder.setVisible(R.id.ll_is_act, false);
            holder.setVisible(R.id.ll_scekill, true);
            // The span uses the MSEC unit, so the value is in milliseconds from the entity's
            // current time to the end time; the preview branch replaces it with the span to the
            // begin time.
            long seconds = TimeUtils.getTimeSpan(presenter.mProjectDetailEntity.getSecKill().getEndTimeMillis(), presenter.mProjectDetailEntity.getSecKill().getCurrentTimeMillis(), TimeConstants.MSEC);//倒计时时间
            // The preview hides limit, stock and progress, shows the trailer row with the begin
            // time as "MM月dd日 HH:mm" and the activity price, and turns the buy button into a
            // reminder button.
            if (presenter.mProjectDetailEntity.getSecKill().getState() == 4) {//秒杀预告
                //秒杀预告底部另外一种状态布局
                holder.setVisible(R.id.tv_buyLimit, false);
                holder.setVisible(R.id.tv_stock, false);
                holder.setVisible(R.id.pb_progress, false);
                holder.setVisible(R.id.ll_scekill_trailer, true);
                holder.setVisible(R.id.scekill_trailer_line, true);

                seconds = TimeUtils.getTimeSpan(presenter.mProjectDetailEntity.getSecKill().getBeginTimeMillis(),
                        presenter.mProjectDetailEntity.getSecKill().getCurrentTimeMillis(), TimeConstants.MSEC);
                holder.setText(R.id.tv_seconds, "距开始");
                holder.setText(R.id.tv_seckill_time, TimeUtils.date2String(TimeUtils.millis2Date(presenter.mProjectDetailEntity.getSecKill().getBeginTimeMillis()), "MM月dd日 HH:mm") + "开抢");
                holder.setText(R.id.tv_actPrice, "¥" + com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(presenter.mProjectDetailEntity.getSecKill().getActPrice()));
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_2);
                holder.setText(R.id.btn_buy, "提醒我");
                ((TextView) holder.getView(R.id.btn_buy)).setTextColor(presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_ffffff));

                // Without calendar permission the button keeps the filled "提醒我" look set just
                // above; with permission, an existing event switches it to the outlined "取消提醒"
                // look.
                if (PermissionUtil.hasCalendarPermission(presenter.getView().getContextActivity())) {
                    // The event is looked up by TimeUtils.millis2String of the begin time followed by the project
                    // name. The same key must be used wherever the event is written.
                    if (CalendarReminder.hasEvent(presenter.getView().getContextActivity(),
                            TimeUtils.millis2String(presenter.mProjectDetailEntity.getSecKill().getBeginTimeMillis()) + presenter.mProjectDetailEntity.getProjectName())) {
                        holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_2);
                        holder.setText(R.id.btn_buy, "取消提醒");
                        ((TextView) holder.getView(R.id.btn_buy)).setTextColor(presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_FE8100));
                    } else {
                        holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_2);
                        holder.setText(R.id.btn_buy, "提醒我");
                        ((TextView) holder.getView(R.id.btn_buy)).setTextColor(presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_ffffff));
                    }
                }


                // During the preview the large price is the normal sale price; during the sale it
                // is the activity price instead.
                holder.setText(R.id.tv_price_scekill, com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(presenter.mProjectDetailEntity.getSalePrice()));
                // The tap asks for calendar permission, then toggles the reminder.
                holder.getView(R.id.btn_buy).setOnClickListener(new SeckillRemindClickListener(this, holder));
            } else if (presenter.mProjectDetailEntity.getSecKill().getState() == 5) {//秒杀中
                // Limit, stock and progress are shown again here because a preview bind hides
                // them.
                holder.setVisible(R.id.tv_buyLimit, true);
                holder.setVisible(R.id.tv_stock, true);
                holder.setVisible(R.id.pb_progress, true);
                holder.setVisible(R.id.ll_scekill_trailer, false);
                holder.setVisible(R.id.scekill_trailer_line, false);

                holder.setText(R.id.tv_buyLimit, "限购" + presenter.mProjectDetailEntity.getSecKill().getBuyLimit() + "件");
                // A limit below 1 hides the limit text after it has been set.
                if (presenter.mProjectDetailEntity.getSecKill().getBuyLimit() < 1) {
                    holder.setVisible(R.id.tv_buyLimit, false);
                }
                holder.setText(R.id.tv_stock, "仅剩" + presenter.mProjectDetailEntity.getSecKill().getStock() + "件");
                // Zero stock switches to the alternate progress drawable; the progress value comes
                // from NumberUtil.soldPercent of total stock and remaining stock.
                if (presenter.mProjectDetailEntity.getSecKill().getStock() == 0) {
                    ((ProgressBar) holder.getView(R.id.pb_progress)).setProgressDrawable(presenter.getView().getContextActivity().getDrawable(R.drawable.progress_project_detail_secondkill_0));
                } else {
                    ((ProgressBar) holder.getView(R.id.pb_progress)).setProgressDrawable(presenter.getView().getContextActivity().getDrawable(R.drawable.progress_project_detail_secondkill));
                }
                ((ProgressBar) holder.getView(R.id.pb_progress)).setProgress(NumberUtil.soldPercent(
                        presenter.mProjectDetailEntity.getSecKill().getTotalStock(), presenter.mProjectDetailEntity.getSecKill().getStock()));
                holder.setText(R.id.tv_seconds, "距结束");
                holder.setText(R.id.tv_price_scekill, com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(presenter.mProjectDetailEntity.getSecKill().getActPrice()));
            }

            // Both sale states show the original price struck through as "原价¥" plus the formatted
            // amount.
            holder.setText(R.id.tv_original_price_scekill, com.rennofen.user.mrb.utils.StringFormatUtils.strikethroughText(String.format("原价¥%s", com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(presenter.mProjectDetailEntity.getOriginalPrice()))));
            // The presenter's field is replaced on every bind with this holder's countdown view.
            presenter.countDownView = holder.getView(R.id.cd_seconds);

            // Only a positive span starts the timer; zero or a negative span hides the countdown
            // view.
            if (seconds > 0) {
                presenter.countDownView.timerStart(seconds);
            } else {//只有大于当前时间才去显示倒计时
                presenter.countDownView.setVisibility(View.GONE);
            }
            // The finish listener is set on every bind, whether or not the timer was started.
            presenter.countDownView.setCountDownListener(new SeckillCountDownListener(this));

            // Sales text is written only when the count is positive, and the view is hidden
            // otherwise.
            if (presenter.mProjectDetailEntity.getSaleNum() > 0) {
                holder.setText(R.id.tv_sales_scekill, "销量" + presenter.mProjectDetailEntity.getSaleNum());
            }
            holder.setVisible(R.id.tv_sales_scekill, presenter.mProjectDetailEntity.getSaleNum() > 0);
            // A new TagAdapter is set on each bind, and each chip is inflated from tag_view and
            // given its string.
            TagFlowLayout mFlHit = holder.getView(R.id.flowlayout_tag_scekill);
            mFlHit.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
            mFlHit.setAdapter(new TagAdapter(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView mView = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_view, parent, false);
                    mView.setText((String) o);
                    return mView;
                }
            });
        } else {//非秒杀状态
            // The plain block shows the sale price, the struck original price, sales and tags in
            // its own flow layout; ll_is_act is hidden on both paths.
            holder.setVisible(R.id.ll_not_act, true);
            holder.setVisible(R.id.ll_is_act, false);
            holder.setVisible(R.id.ll_scekill, false);
            holder.setText(R.id.tv_price, com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(presenter.mProjectDetailEntity.getSalePrice()));
            holder.setText(R.id.tv_original_price, com.rennofen.user.mrb.utils.StringFormatUtils.strikethroughText(String.format("原价¥%s", com.rennofen.user.mrb.utils.StringFormatUtils.formatNumber(presenter.mProjectDetailEntity.getOriginalPrice()))));
            if (presenter.mProjectDetailEntity.getSaleNum() > 0) {
                holder.setText(R.id.tv_sales, "销量" + presenter.mProjectDetailEntity.getSaleNum());
            }
            holder.setVisible(R.id.tv_sales, presenter.mProjectDetailEntity.getSaleNum() > 0);
            TagFlowLayout mFlHit = holder.getView(R.id.flowlayout_tag);
            mFlHit.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
            mFlHit.setAdapter(new TagAdapter(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView mView = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_view, parent, false);
                    mView.setText((String) o);
                    return mView;
                }
            });
        }
        final CheckBox cbSubscribe = holder.getView(R.id.cb_subscribe);
        // The checkbox reflects the loaded flag on each bind. A click saves the new state for the
        // default store.
        cbSubscribe.setChecked(presenter.mProjectDetailEntity.isSubscribe());
        cbSubscribe.setOnClickListener(new SubscribeClickListener(this, cbSubscribe));
    }

    /**
     * Builds the banner once: adds the page listener, fills the pager from initBannerData and sets
     * the label for page 0.
     */
    private void initBanner(BaseDelegateAdapter.BaseViewHolder holder, FragmentManager fragmentManager) {
        if (null == this.bannerAdapter) {
            ViewPager viewPager = holder.getView(R.id.vp);
            TextView mTvIndex = holder.getView(R.id.tv_img_index);
            // Page changes stop any playing video and keep the "n of total" label in step with the
            // pager.
            viewPager.addOnPageChangeListener(new BannerPageChangeListener(this, mTvIndex));
            ArrayList<Fragment> list = this.initBannerData();
            // With an empty list the pager gets no adapter, indexNum stays 0 and bannerAdapter
            // stays null, so the next bind runs this setup again.
            if (CollectionUtils.isNotEmpty(list)) {
                indexNum = list.size();
                this.bannerAdapter = new BannerPagerAdapter(fragmentManager, list, null);
                viewPager.setAdapter(this.bannerAdapter);
                // The offscreen limit equals the page count, so every page fragment is kept; a
                // video plus four images keeps five.
                viewPager.setOffscreenPageLimit(list.size());
                viewPager.setCurrentItem(0);
            }
            // Runs whether or not pages exist, so the label always holds a value after setup.
            this.changeViewIndex(0, mTvIndex);

        }
    }

    /**
     * Puts the video page first, if any, then one image page per entry of the JSON array in
     * imageUrl; each image fragment gets its index and the whole list. Example: a video plus
     * "[\"a\",\"b\"]" gives three pages, with the images at indices 0 and 1.
     */
    private ArrayList<Fragment> initBannerData() {
        ArrayList<Fragment> list = new ArrayList<>();
        String mVideo = presenter.mProjectDetailEntity.getVideo();
        if (!TextUtils.isEmpty(mVideo)) {
            list.add(ProductVideoFragment.newInstance(mVideo));
        }
        String mImgListStr = presenter.mProjectDetailEntity.getImageUrl();
        if (!TextUtils.isEmpty(mImgListStr)) {
            ArrayList<String> images = new ArrayList();
            // A parse failure is only printed, and the list keeps its initial empty value.
            try {
                images = GsonUtils.fromJson(mImgListStr, ArrayList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or missing image list returns just the video page, or no pages.
            if (CollectionUtils.isEmpty(images)) {
                return list;
            }
            for (int i = 0; i < images.size(); i++) {
                list.add(ProductImgFragment.newInstance(images.get(i), i, images));
            }
        }
        return list;
    }

    /**
     * Turns a zero-based position into a one-based count for pic_index: position 2 of 5 pages
     * passes 3 and 5.
     */
    final void changeViewIndex(int position, TextView textView) {
        if (indexNum == 0) {
            textView.setText(textView.getResources().getString(R.string.pic_index, 0, 0));
        } else {
            textView.setText(textView.getResources().getString(R.string.pic_index, position + 1, indexNum));
        }
    }
}
