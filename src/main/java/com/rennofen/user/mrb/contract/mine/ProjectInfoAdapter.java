/*
 * Binds the single project info row of the coupon detail list from the presenter's shared entity.
 * It fills a banner pager of video and image pages, the product, price, expiry, status label and
 * store details, and sets the phone and chat buttons. The banner is set up inside the first bind
 * that finds pages; after that, PageChangeListener calls back into changeViewIndex to update the
 * page counter. The status text depends on presenter.type and, for type 3, on the entity's
 * reservation state and give flag.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.BannerPagerAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.main.fragment.ProductImgFragment;
import com.rennofen.user.mrb.ui.main.fragment.ProductVideoFragment;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

class ProjectInfoAdapter extends BaseDelegateAdapter {
    final ProjectCouponDetailContract.Presenter presenter;
    /**
     * Becomes non-null once a non-empty banner is built, and initBanner skips all setup after
     * that. It stays null when there were no pages, so setup runs again on the next bind.
     */
    BannerPagerAdapter bannerAdapter;
    /**
     * Page count for the counter label; it stays 0 when no pages were found.
     */
    int indexNum;

    ProjectInfoAdapter(ProjectCouponDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int viewTypeItemCount, int viewType) {
        super(context, layoutHelper, layoutResId, viewTypeItemCount, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Binding before the detail has loaded leaves the layout as inflated.
        if (presenter.mProjectDetailEntity == null)
            return;

        /**
         * 轮播
         */
        initBanner(holder, presenter.getView().getFragManager());

        //产品
        holder.setVisible(R.id.view_line, true);
        holder.setText(R.id.tv_projectName, presenter.mProjectDetailEntity.getProjectName());
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), presenter.mProjectDetailEntity.getStoreLogo(), (TTImageView) holder.getView(R.id.iv_store_image));
        ImageHelper.obtainImage(presenter.getView().getContextActivity(), presenter.mProjectDetailEntity.getProjectLogo(), (TTImageView) holder.getView(R.id.iv_projectImg));

        // The price is shown as "¥ " followed by the formatted sale price.
        holder.setText(R.id.tv_price, "¥ " + StringFormatUtils.formatPrice(presenter.mProjectDetailEntity.getSalePrice()));
        // "预约有效期至" reads as "reservation valid until", followed by the formatted expiry date.
        holder.setText(R.id.tv_date_time, "预约有效期至" + DateUtils.formatDate(presenter.mProjectDetailEntity.getExpireTime()));

        //标签
        MrbTagTextView mrbProjectDescView = holder.getView(R.id.tv_type);
        MrbStringFormatTextView mrbTagTextView = holder.getView(R.id.tv_distance);
        MrbStringFormatTextView mrbNumberTextView = holder.getView(R.id.tv_service_number);
        BaseRatingBar baseRatingBar = holder.getView(R.id.rb_store);
        TextView tvStatus = holder.getView(R.id.tv_status);

        int isGive = presenter.mProjectDetailEntity.getIsGive();
        int state = presenter.mProjectDetailEntity.getReservationState();
        // For type 3, a state outside 0 to 2, or state 0 with isGive not 0, leaves the label's
        // text as it was.
        if (presenter.type == 0) {
            tvStatus.setText("已核销");
        } else if (presenter.type == 1) {
            tvStatus.setText("已赠送");
        } else if (presenter.type == 2) {
            tvStatus.setText("已过期");
        } else if (presenter.type == 3) {
            if (state == 0 && isGive == 0) {
                tvStatus.setText("未使用");
            } else if (state == 1) {
                tvStatus.setText("已预约");
            } else if (state == 2) {
                tvStatus.setText("已核销");
            }
        }

        mrbTagTextView.setTexts(presenter.mProjectDetailEntity.getDistanceMeters());

        baseRatingBar.setRating(presenter.mProjectDetailEntity.getStar());

        // The view is only made visible here, and only when the service count is positive.
        if (presenter.mProjectDetailEntity.getServiceNum() > 0) {
            mrbNumberTextView.setTexts(presenter.mProjectDetailEntity.getServiceNum() + "");
            mrbNumberTextView.setVisibility(View.VISIBLE);
        }

        // The label is "营业中 " (open) or "休息中 " (resting), each with a trailing space, followed by
        // start and end times joined by "-".
        String businessState = UtilcodeExtras.isInBusinessHours(presenter.mProjectDetailEntity.getBusinessStartTime(), presenter.mProjectDetailEntity.getBusinessEndTime()) ? "营业中 " : "休息中 ";

        holder.setText(R.id.tv_store_name, presenter.mProjectDetailEntity.getStoreName())
                .setText(R.id.tv_store_open, businessState + DateUtils.formatHourMinute(presenter.mProjectDetailEntity.getBusinessStartTime()) + "-" + DateUtils.formatHourMinute(presenter.mProjectDetailEntity.getBusinessEndTime()))
                .setText(R.id.tv_address, presenter.mProjectDetailEntity.getLocation() + presenter.mProjectDetailEntity.getAddress())
                .setText(R.id.tv_star_number, presenter.mProjectDetailEntity.getStar() + "分");

        // The listeners are created on each bind and read the entity when tapped, so they always
        // use the current detail.
        holder.getView(R.id.iv_phone).setOnClickListener(new CallStoreClickListener(this));
        holder.getView(R.id.iv_message).setOnClickListener(new ChatClickListener(this));
    }

    private void initBanner(BaseViewHolder holder, FragmentManager fragManager) {
        if (bannerAdapter == null) {
            ViewPager vp = holder.getView(R.id.vp);
            TextView tvImgIndex = holder.getView(R.id.tv_img_index);
            // The listener is attached before the adapter, so page selections update the counter
            // and stop videos.
            vp.addOnPageChangeListener(new PageChangeListener(this, tvImgIndex));

            ArrayList<Fragment> fragmentList = initBannerData();

            if (CollectionUtils.isNotEmpty(fragmentList)) {
                // indexNum is set only when pages exist, which is what changeViewIndex checks.
                indexNum = fragmentList.size();

                bannerAdapter = new BannerPagerAdapter(fragManager, fragmentList, null);
                vp.setAdapter(bannerAdapter);
                // The limit equals the page count, so swiping between pages does not tear their
                // fragments down.
                vp.setOffscreenPageLimit(fragmentList.size());
                vp.setCurrentItem(0);
            }

            // Example: with 3 pages the counter is formatted with 1 and 3; with none it is
            // formatted with 0 and 0.
            changeViewIndex(0, tvImgIndex);
        }
    }

    /**
     * The video page comes first, then one page per image URL. Example: a video plus ["a","b"]
     * gives 3 pages, with the images built at indices 0 and 1.
     */
    private ArrayList<Fragment> initBannerData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        String video = presenter.mProjectDetailEntity.getVideoUrl();
        if (!TextUtils.isEmpty(video)) {
            fragmentList.add(ProductVideoFragment.newInstance(video));
        }

        String imgsString = presenter.mProjectDetailEntity.getImageUrl();
        if (!TextUtils.isEmpty(imgsString)) {
            ArrayList<String> urls = new ArrayList<>();
            try {
                // The raw ArrayList.class makes Gson build a plain list, which holds strings for a
                // JSON string array. If parsing throws, urls stays empty and only the video page,
                // if any, is returned.
                urls = GsonUtils.fromJson(imgsString, ArrayList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (CollectionUtils.isEmpty(urls))
                return fragmentList;

            for (int i = 0; i < urls.size(); i++) {
                // Each image page gets the whole URL list and its own position in it.
                fragmentList.add(ProductImgFragment.newInstance(urls.get(i), i, urls));
            }
        }

        return fragmentList;
    }

    final void changeViewIndex(int index, TextView tvImgIndex) {
        // With no pages the counter shows 0 of 0 whatever index is passed; otherwise the
        // zero-based index is shown one-based.
        if (indexNum == 0)
            tvImgIndex.setText(tvImgIndex.getResources().getString(R.string.pic_index, 0, 0));
        else
            tvImgIndex.setText(tvImgIndex.getResources().getString(R.string.pic_index, index + 1, indexNum));
    }

}
