/*
 * Binds the store page header: images, name, hours, address, rating, notice and tags, plus
 * horizontal certificate and coupon lists, a secondkill list, an expandable introduction and a row
 * of action buttons. onBindViewHolder reads all of it from the one StoreInfoBean given at
 * construction and shares state with the presenter. The certificate and secondkill adapters are
 * created once and kept there, the coupon views are stored on it, and images load through its
 * view's activity. Every bind attaches new listener objects that hold this adapter and read
 * storeInfoBean when clicked, and showCollectResult keeps the bean's collect flag in step with the
 * follow icon.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.ui.beautysalon.adapter.StoreCouponAdapter;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.SpannableTextView;
import com.rennofen.user.mrb.widgets.TagFlowLayout;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * Header item of the store page, bound from one StoreInfoBean. Its listener classes reach
 * presenter and storeInfoBean through this instance.
 */
class StoreHeaderAdapter extends BaseDelegateAdapter<StoreInfoBean> {
    /**
     * Holds the shared list adapters, coupon data and views that bind reads and writes, and
     * supplies the activity used as context for images and layout managers.
     */
    final BeautySalonMainContract.Presenter presenter;
    /**
     * The reference is final, but the bean is not frozen: showCollectResult rewrites its collect
     * field, and listeners see that change on their next click.
     */
    final StoreInfoBean storeInfoBean;

    StoreHeaderAdapter(BeautySalonMainContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, StoreInfoBean storeInfoBean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.storeInfoBean = storeInfoBean;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, final int position) {
        // The base bind runs first, and the lines below then overwrite the specific views.
        super.onBindViewHolder(holder, position);
        // The public activity badge shows only for the value 1; any other value hides it.
        holder.setVisible(R.id.iv_publicActivity, this.storeInfoBean.getPublicActivity() == 1);
        ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), this.storeInfoBean.getStoreImage(), (TTImageView) holder.getView(R.id.iv_bg));
        ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), this.storeInfoBean.getLogo(), (TTImageView) holder.getView(R.id.iv_store_image));
        TagFlowLayout flTag = holder.getView(R.id.fl_tag);
        MrbTagTextView tvType = holder.getView(R.id.tv_type);
        MrbStringFormatTextView tvDistance = holder.getView(R.id.tv_distance);
        MrbStringFormatTextView tv_service_number = holder.getView(R.id.tv_service_number);
        BaseRatingBar rbStore = holder.getView(R.id.rb_store);
        tvType.setType(this.storeInfoBean.getStoreLabel());
        tvDistance.setTexts(this.storeInfoBean.getDistanceMeters());
        rbStore.setRating(this.storeInfoBean.getStar());
        // The service count is set and shown only when it is above zero. For zero or less, this
        // bind leaves the view's visibility and text unchanged.
        if (this.storeInfoBean.getServiceNum() > 0) {
            tv_service_number.setTexts(this.storeInfoBean.getServiceNum() + "");
            tv_service_number.setVisibility(View.VISIBLE);
        }
        // The label has a trailing space, so the text reads label, start time, "-", end time.
        // Which label is used depends on TimeUtils.c over the same start and end values.
        String restStatus = UtilcodeExtras.isInBusinessHours(this.storeInfoBean.getBusinessStartTime(), this.storeInfoBean.getBusinessEndTime()) ? "营业中 " : "休息中 ";
        // The address is location and address joined with no separator, and the rating text is the
        // star value followed by 分.
        holder.setText(R.id.tv_store_name, this.storeInfoBean.getStoreName()).setText(R.id.tv_store_open, new StringBuilder().append(restStatus).append(DateUtils.formatTimeOnly(this.storeInfoBean.getBusinessStartTime())).append("-").append(DateUtils.formatTimeOnly(this.storeInfoBean.getBusinessEndTime())).toString()).setText(R.id.tv_address, this.storeInfoBean.getLocation() + this.storeInfoBean.getAddress()).setText(R.id.tv_star_number, new StringBuilder().append(this.storeInfoBean.getStar()).append("分").toString());
        // Passes true only for a collect value of exactly 1. Through showCollectResult this also
        // writes the bean back, so a value of 2 becomes 0.
        showCollectResult((ImageView) holder.getView(R.id.iv_follow), this.storeInfoBean.getCollect() == 1);
        SpannableTextView mStoreNoticeTv = holder.getView(R.id.stv_notice);
        mStoreNoticeTv.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated binds from stacking the notice prefix and text.
        mStoreNoticeTv.clear();
        mStoreNoticeTv.appendText(new SpannableTextView.Builder().setText("公告：").setColor(Color.parseColor("#FE8100")));
        mStoreNoticeTv.appendText("如遇门店服务不周到，可以联系我们投诉");
        // Both the tag list and the child views are cleared before adding, so a rebind does not
        // duplicate tags. A null attachServer leaves the layout empty.
        flTag.removeAll();
        flTag.removeAllViews();
        List<StoreInfoBean.StoreTagEntity> entities = this.storeInfoBean.getAttachServer();
        if (entities != null) {
            for (StoreInfoBean.StoreTagEntity storeTagEntity : entities) {
                flTag.addTag(storeTagEntity.getName(), R.color.color_FE8100, R.drawable.bg_rec_fe8100);
            }
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        TextView tv_certificate_more = holder.getView(R.id.tv_certificate_more);
        // A new horizontal layout manager is set on each bind, even when the adapter is reused.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.presenter.getView().getContextActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The certificate adapter is built only once per presenter. Its list puts the business
        // licence first when it is non-empty, then all other certs; for example, licence a with
        // certs [b, c] gives [a, b, c]. The divider is added only along with that creation.
        if (this.presenter.mStoreCertificateAdapter == null) {
            List<String> list = new ArrayList();
            if (!TextUtils.isEmpty(this.storeInfoBean.getBusinessLicenceUrl())) {
                list.add(this.storeInfoBean.getBusinessLicenceUrl());
            }
            if (CollectionUtils.isNotEmpty(this.storeInfoBean.getOtherCerts())) {
                list.addAll(this.storeInfoBean.getOtherCerts());
            }
            // The lines below read presenter.mStoreCertificateAdapter directly, including
            // getItemCount, so this call must leave that field non-null.
            this.presenter.createStoreCertificateAdapter(list);
            recyclerView.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10.0f)));
        }
        recyclerView.setAdapter(this.presenter.mStoreCertificateAdapter);
        // Every bind shows the block while the shared adapter holds certificates; a rebind may get
        // a fresh holder whose block is still GONE from the layout.
        holder.setVisible(R.id.ll_store_certificate, this.presenter.mStoreCertificateAdapter.getItemCount() > 0);
        // Each bind replaces the previous scroll listener and sets another click listener object.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new CertificateScrollListener(this));
        tv_certificate_more.setOnClickListener(new CertificateMoreClickListener(this));
        // These views are stored on the presenter. Here their visibility follows mCouponInfoBeans:
        // null or empty hides both, otherwise both are shown.
        this.presenter.coupon_view = holder.getView(R.id.coupon_view);
        this.presenter.ll_store_coupon = (LinearLayout) holder.getView(R.id.ll_store_coupon);
        RecyclerView recyclerView_coupon = holder.getView(R.id.recyclerView_coupon);
        TextView tv_coupon_more = holder.getView(R.id.tv_coupon_more);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.presenter.getView().getContextActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_coupon.setLayoutManager(linearLayoutManager2);
        StoreCouponAdapter storeCouponAdapter = this.presenter.mCouponAdapter;
        // The coupon adapter is rebuilt on every bind, while the certificate adapter above is
        // kept.
        this.presenter.createStoreCouponAdapter();
        // Checking the decoration count keeps repeated binds on the same RecyclerView from
        // stacking extra 10dp dividers.
        if (recyclerView_coupon.getItemDecorationCount() == 0) {
            recyclerView_coupon.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10.0f)));
        }
        recyclerView_coupon.setAdapter(this.presenter.mCouponAdapter);
        recyclerView_coupon.clearOnScrollListeners();
        recyclerView_coupon.addOnScrollListener(new CouponScrollListener(this));
        tv_coupon_more.setOnClickListener(new CouponMoreClickListener(this));
        if (this.presenter.mCouponInfoBeans == null || this.presenter.mCouponInfoBeans.size() == 0) {
            this.presenter.coupon_view.setVisibility(View.GONE);
            this.presenter.ll_store_coupon.setVisibility(View.GONE);
        } else {
            this.presenter.coupon_view.setVisibility(View.VISIBLE);
            this.presenter.ll_store_coupon.setVisibility(View.VISIBLE);
        }
        MyRecyclerView recyclerView_secondkill;
        // The secondkill list and its divider view are hidden when the activity is null, has a
        // null time, or has null or empty projects; only with all four present are they shown and
        // filled.
        if (this.storeInfoBean.getActivity() == null || this.storeInfoBean.getActivity().getTime() == null || this.storeInfoBean.getActivity().getProjects() == null || this.storeInfoBean.getActivity().getProjects().size() == 0) {
            holder.getView(R.id.recyclerView_secondkill).setVisibility(View.GONE);
            holder.getView(R.id.secondkill_view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.recyclerView_secondkill).setVisibility(View.VISIBLE);
            holder.getView(R.id.secondkill_view).setVisibility(View.VISIBLE);
            recyclerView_secondkill = (MyRecyclerView) holder.getView(R.id.recyclerView_secondkill);
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this.presenter.getView().getContextActivity());
            virtualLayoutManager.setOrientation(VirtualLayoutManager.VERTICAL);
            recyclerView_secondkill.setLayoutManager(virtualLayoutManager);
            // The DelegateAdapter and its divider are created once and reused on later binds,
            // while the VirtualLayoutManager is new each time.
            if (this.presenter.SecondkillAdapter == null) {
                this.presenter.SecondkillAdapter = new DelegateAdapter(virtualLayoutManager);
                recyclerView_secondkill.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10.0f)));
            }
            recyclerView_secondkill.setAdapter(this.presenter.SecondkillAdapter);
            // Clearing, then setting a one-element list from initSecondkill, leaves exactly one
            // child adapter after every bind, and notifyDataSetChanged redraws it.
            this.presenter.SecondkillAdapter.clear();
            List<DelegateAdapter.Adapter> adapters = new ArrayList();
            adapters.add(this.presenter.initSecondkill());
            this.presenter.SecondkillAdapter.setAdapters(adapters);
            this.presenter.SecondkillAdapter.notifyDataSetChanged();
        }
        RelativeLayout rl_introduce = holder.getView(R.id.rl_introduce);
        ImageView iv_introduce_open_image = holder.getView(R.id.iv_introduce_open_image);
        // A null brand hides the introduction block, its open text and its arrow together;
        // otherwise all three are shown, with the brand remark as content.
        if (this.storeInfoBean.getBrand() != null) {
            holder.setText(R.id.tv_introduce_content, this.storeInfoBean.getBrand().getRemark());
            holder.getView(R.id.rl_introduce).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_introduce_open).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_introduce_open_image).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rl_introduce).setVisibility(View.GONE);
            holder.getView(R.id.tv_introduce_open).setVisibility(View.GONE);
            holder.getView(R.id.iv_introduce_open_image).setVisibility(View.GONE);
        }
        // The listeners hold only this adapter and read storeInfoBean and presenter when clicked,
        // so they act on the bean as it is at click time.
        holder.getView(R.id.iv_return).setOnClickListener(new ReturnClickListener(this));
        holder.getView(R.id.iv_follow).setOnClickListener(new FollowStoreClickListener(this));
        holder.getView(R.id.tv_introduce_more).setOnClickListener(new IntroduceMoreClickListener(this));
        holder.getView(R.id.iv_call).setOnClickListener(new CallStoreClickListener(this));
        holder.getView(R.id.iv_navigation).setOnClickListener(new StoreNavigationClickListener(this));
        // The toggle also gets the intro layout, arrow and holder, so it can change those views
        // directly.
        holder.getView(R.id.tv_introduce_open).setOnClickListener(new IntroduceToggleClickListener(this, rl_introduce, iv_introduce_open_image, holder));
        holder.getView(R.id.ll_service_ts).setOnClickListener(new ReassuringServiceClickListener(this));
        // This one-element array is the only link between the download callback and the share
        // click listener, which both hold it. Slot 0 starts null.
        final Bitmap[] bitmaps = new Bitmap[1];
        ImageHelper.downloadImage(this.presenter.getView().getContextActivity(), this.storeInfoBean.getStoreImage(), new ShareThumbnailListener(this, bitmaps));
        holder.getView(R.id.tv_share_store).setOnClickListener(new ShareStoreClickListener(this, bitmaps));
    }

    /**
     * Stores 1 or 0 into the bean, so any other collect value is normalised, and switches the
     * follow icon between the followed and unfollowed drawables.
     */
    public void showCollectResult(ImageView imageView, boolean is_collect) {
        this.storeInfoBean.setCollect(is_collect ? 1 : 0);
        if (is_collect) {
            imageView.setBackgroundResource(R.mipmap.icon_followed);
        } else {
            imageView.setBackgroundResource(R.mipmap.icon_unfollow);
        }
    }
}
