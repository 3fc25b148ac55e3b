/*
 * Shows the coupon screen: a banner carousel, a row of service-type tabs, a slide-out category
 * layer and a coupon list in a RecyclerView. loadData asks the presenter for banners, service
 * types and the first page of coupons. The presenter answers through the View callbacks
 * showBanner, showCouponServiceType, showContent and showError. The tabs and the layer's first
 * level are both built from mServerTypeEntities, so a tab position and a list index name the same
 * entry. serverId holds the type being filtered on and is reused by load-more, and isOther lets
 * the layer select a tab without that tab loading the list a second time.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.coupon.CouponContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.CouponListEntity;
import com.rennofen.user.mrb.entity.response.CouponServiceType;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.utils.LinkJumper;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.rennofen.user.mrb.widgets.ThreeLevelLinkLayout;
import com.rennofen.user.mrb.widgets.imageCycle.DefaultTransformer;
import com.rennofen.user.mrb.widgets.imageCycle.ImageCycleView;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 优惠券
 */

@Route(path = "/home/coupon")
public class CouponActivity extends BaseTopActivity<CouponContract.View, CouponContract.Presenter> implements CouponContract.View, ViewStub.OnInflateListener {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.base_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.base_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_msg_null)
    LinearLayout load_view;
    @BindView(R.id.icv_home_banner)
    ImageCycleView icvHomeBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.vs_category_view)
    ViewStub mVsFilterView;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    private DelegateAdapter mDelegateAdapter;//把recycleview里面的管理器整合成delegateAdapter
    /**
     * Every coupon loaded so far, across all pages. Each showContent rebuilds the adapters from
     * the whole list, and a refresh empties it first.
     */
    private List<CouponListEntity> mDataLists = new ArrayList<>();
    /**
     * Service types in tab order. After showCouponServiceType runs, index 0 holds the added 'all'
     * entry with id -1. That call replaces this list rather than merging into it.
     */
    private List<CouponServiceType> mServerTypeEntities = new ArrayList<>();
    private ThreeLevelLinkLayout mThreeLevelLinkLayoutCategory;
    /**
     * Type id of the current filter, set by tab or layer selection and sent with each load-more
     * request so that later pages match the list already shown.
     */
    private int serverId;
    /**
     * Set just before the category layer selects a tab that was not selected. The resulting
     * onTabSelected then only restyles the tab and returns, because the layer has already made its
     * own choice about loading.
     */
    private boolean isOther = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh is off, so the list only grows by load-more. Load-more keeps the current
        // serverId and passes false, so the new page is appended.
        setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getPresenter().getCouponListsByType(false, serverId);
            }
        });
        initRecycleView();
        initSlidingLayer();

        // The listener must be set before inflate, because ViewStub reports the inflation from
        // inside inflate(). Otherwise initStubCategory would never run and the category layout
        // field would stay null.
        mVsFilterView.setOnInflateListener(this);
        mVsFilterView.inflate();

    }

    @Override
    public void obtainData() {
        // true means the first coupon page replaces whatever list is shown.
        loadData(true);
    }

    @Override
    protected void initEvent() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is restyled on every selection, including selections started by the
                // category layer.
                setTabSelectedState(tab);
                if (isOther) {
                    isOther = false;
                    return;
                }
                if (mSlidingLayer != null && mSlidingLayer.isOpened())
                    mSlidingLayer.closeLayer(true);
                // Tab positions match indexes in mServerTypeEntities, so position 0 is the 'all'
                // entry and yields serverId -1.
                serverId = mServerTypeEntities.get(tab.getPosition()).getServerId();
                getPresenter().getCouponListsByType(true, serverId);
                // For a real type, the loop checks the entry in the layer's first level, shows its
                // children in the second level if it has any, and scrolls the first level to it.
                if (serverId > 0) {
                    for (int i = 0, size = mServerTypeEntities.size(); i < size; i++) {
                        final CouponServiceType entity = mServerTypeEntities.get(i);
                        if (entity != null && entity.getServerId() == serverId) {
                            mThreeLevelLinkLayoutCategory.setCheckId(1, serverId);
                            if (CollectionUtils.isNotEmpty(entity.getChildren())) {
                                mThreeLevelLinkLayoutCategory.setDataListChanged(2, entity.getChildren());
                            }
                            mThreeLevelLinkLayoutCategory.getRecyclerViewOne().scrollToPosition(i);
                        }
                    }
                } else {
                    // -1 matches no entry's id, so nothing in the first level stays checked and
                    // the second level is emptied.
                    mThreeLevelLinkLayoutCategory.setCheckId(1, -1);
                    mThreeLevelLinkLayoutCategory.setDataListChanged(2, new ArrayList<>());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelectedState(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            // A shadow size of 0 and a null drawable leave the layer with no edge shadow. The
            // separate mShadowView is shown and hidden instead, through InteractListener.
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    private void initRecycleView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        //通过代理adapter管理recycleview的view添加
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    @NonNull
    @Override
    public CouponContract.Presenter createPresenter() {
        return new CouponContract.Presenter();
    }

    @Override
    public void showContent(boolean isRefresh, Object couponEntity) {

        // Unchecked cast: the presenter is expected to hand back a List<CouponListEntity>, which
        // may be null or empty.
        List<CouponListEntity> couponEntityList = (List<CouponListEntity>) couponEntity;

        // A refresh drops both the adapters and the accumulated data before the new page is added.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mDelegateAdapter.clear();
            mDataLists.clear();
        }
        int size = CollectionUtils.isEmpty(couponEntityList) ? 0 : couponEntityList.size();
        // Fewer than 20 items means there is no further page. For example, 20 items leave
        // load-more on, while 7 items or a null list (size 0) mark no more data in the refresh
        // layout.
        boolean isLastPage = size < 20;
        mRefreshLayout.finishLoadMore(0, true, isLastPage);

        if (couponEntityList != null) {
            mDataLists.addAll(couponEntityList);
        }

        // The empty view depends on the accumulated list, so an empty later page keeps the
        // existing items visible.
        if (mDataLists.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
        } else {
            load_view.setVisibility(View.GONE);
        }

        // The adapters are rebuilt from the whole mDataLists on every call, not just from the new
        // page.
        mDelegateAdapter.setAdapters(getPresenter().initList(mDataLists));
        mDelegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        // A failed first page empties the list and shows the empty view. A failed later page only
        // ends load-more with a failure and keeps what is shown.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            load_view.setVisibility(View.VISIBLE);
            mDelegateAdapter.clear();
            mDataLists.clear();
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showBanner(List<HomeIndexEntity.BannerBean> bannerBeans) {
        initBanners(bannerBeans);
    }

    @Override
    public void showReceiveInfo(StoreCouponBean couponBean, String code, String msg) {

    }

    @Override
    public void showCouponServiceType(List<CouponServiceType> serverTypeEntities) {
        // A null or empty response leaves the existing tabs and layer untouched.
        if (CollectionUtils.isNotEmpty(serverTypeEntities)) {
            // The incoming list is kept by reference and changed in place by the two steps below.
            // The layer at the end therefore gets the same list as the tabs, including the 'all'
            // entry.
            mServerTypeEntities = serverTypeEntities;
            CouponServiceType entity = new CouponServiceType();
            // Id -1 is the same unfiltered value that loadData sends for the first page.
            entity.setServerId(-1);
            entity.setServerName("全部");
            mServerTypeEntities.add(0, entity);
            // Null entries are dropped, so tab positions stay list indexes (onTabSelected and the
            // category layer's loop look entries up by them).
            mServerTypeEntities.removeAll(Collections.singleton(null));
            for (int i = 0; i < mServerTypeEntities.size(); i++) {
                CouponServiceType couponServiceType = mServerTypeEntities.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setCustomView(getTabView(i, couponServiceType.getServerName()));
                // Tabs are appended in list order and added to any tabs already present.
                mTabLayout.addTab(tab);
            }
            // Guarded because the layer field is set only once the stub has inflated.
            if (mThreeLevelLinkLayoutCategory != null) {
                mThreeLevelLinkLayoutCategory.setDataListChanged(1, serverTypeEntities);
            }
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Each answer comes back through its own View callback. The coupon list is fetched with
        // -1, the same unfiltered id the 'all' tab uses.
        getPresenter().getCouponBanner();
        getPresenter().getCouponServerTypeList();
        getPresenter().getCouponListsByType(isRefresh, -1);
    }

    @OnClick({R.id.iv_category_more, R.id.store_shadow_view, R.id.attachLayout})
    public void onViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.store_shadow_view:
                if (mSlidingLayer.isOpened()) mSlidingLayer.closeLayer(true);
                break;
            case R.id.attachLayout:
                // Opening the user's own coupons needs a login token. Without one, the login
                // screen opens instead and nothing else happens.
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance()
                            .build("/login/login_activity")
                            .navigation();
                    return;
                }

                ARouter.getInstance()
                        .build("/beautysalon/coupon_my")
                        .navigation();
                break;
            case R.id.iv_category_more:
                mSlidingLayer.toggle();
                appBarLayout.setExpanded(false);
                break;
            default:
                break;
        }
    }

    private void initBanners(final List<HomeIndexEntity.BannerBean> bannerBeans) {

        // With no banners the method returns early and leaves the carousel as it was.
        if (CollectionUtils.isEmpty(bannerBeans)) {
            return;
        }
        ArrayList<String> resores = new ArrayList<>();
        for (HomeIndexEntity.BannerBean bannerBean : bannerBeans) {
            resores.add(bannerBean.getImageUrl());
        }
        boolean isAutoPlay = true;
        //控制自动轮播
        icvHomeBanner.getViewPager().setPageTransformer(false, new DefaultTransformer());
        icvHomeBanner.getCardView().setRadius(0f);
        // One banner gets no auto-scroll and no indicator. Two or more get auto-scroll with 4000
        // ms on each page and a 500 ms scroll, started before bind.
        if (bannerBeans.size() <= 1) {
            icvHomeBanner.setIsAutoScrollEnable(false);
            icvHomeBanner.isShowIndicator(false);
            isAutoPlay = false;
        } else {
            icvHomeBanner.setIsAutoScrollEnable(true);
            icvHomeBanner.isShowIndicator(true);
            icvHomeBanner.setStayDuration(4000);
            icvHomeBanner.setAutoScrollDuration(500);
            icvHomeBanner.startImageCycle();
        }
        // URLs are handed over in bannerBeans order, so a click position indexes straight back
        // into bannerBeans.
        icvHomeBanner.bind(isAutoPlay, resores, new ImageCycleView.ImageCycleViewListener<TTImageView>() {
            @Override
            public void displayImage(final String imageURL, TTImageView imageView, int imageWidth) {
                ImageHelper.obtainImage(CouponActivity.this, imageURL, imageView);
            }

            @Override
            public void onImageClick(int position, int width, TTImageView imageView) {
                HomeIndexEntity.BannerBean bannerBean = bannerBeans.get(position);
                // A null entry in the banner list is ignored on click.
                if (bannerBean == null) {
                    return;
                }
                LinkJumper.jumpToBanner(CouponActivity.this, bannerBean);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onScrolledBackground(int position) {

            }

            @Override
            public TTImageView getView() {
                TTImageView tv = new TTImageView(CouponActivity.this);
                tv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return tv;
            }
        });
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {

        // Only the category stub is handled; inflation of any other stub does nothing here.
        switch (stub.getId()) {
            case R.id.vs_category_view:
                initStubCategory(inflated);
                break;
        }
    }

    private void initStubCategory(View view) {
        mThreeLevelLinkLayoutCategory = view.findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayoutCategory.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<CouponServiceType>() {
            @Override
            public void onItemClick(final int level, View v, final CouponServiceType entity) {

                // Level 1 is a service type. A type without children applies its filter at once
                // and toggles the layer. A type with children only fills level 2, posted to run
                // after this click, and requests no list yet.
                if (level == 1) {
                    mThreeLevelLinkLayoutCategory.setCheckId(level, entity.getServerId());

                    if (CollectionUtils.isEmpty(entity.getChildren())) {
                        mSlidingLayer.toggle();
                        serverId = entity.getServerId();
                        getPresenter().getCouponListsByType(true, serverId);
                    } else {
                        mThreeLevelLinkLayoutCategory.post(new Runnable() {
                            @Override
                            public void run() {
                                mThreeLevelLinkLayoutCategory.setDataListChanged(2, entity.getChildren());
                            }
                        });
                    }

                    // The matching tab is selected too, so the tab row follows the layer. For an
                    // unselected tab, isOther makes its onTabSelected return early and avoids a
                    // second request. An already-selected tab gets onTabReselected, which does
                    // nothing, so isOther stays false.
                    for (int i = 0, size = mServerTypeEntities.size(); i < size; i++) {
                        CouponServiceType couponServiceType = mServerTypeEntities.get(i);
                        TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                        if (couponServiceType != null && tabAt != null && couponServiceType.getServerId() == entity.getServerId()) {
                            isOther = !tabAt.isSelected();
                            tabAt.select();
                            break;
                        }
                    }
                } else if (level == 2) {
                    mSlidingLayer.toggle();
                    mThreeLevelLinkLayoutCategory.setCheckId(level, entity.getServerId());
                    serverId = entity.getServerId();
                    getPresenter().getCouponListsByType(true, serverId);
                }
            }

            @Override
            public void bindDataForView(int level, TextView tvTxt, CouponServiceType entity, int positionId) {

                // positionId is the id checked at this level. A match gets the highlight text
                // color and, on level 1, the white background instead of the grey one.
                tvTxt.setText(entity.getServerName());
                tvTxt.setTextColor(positionId == entity.getServerId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_FE8100) : ActivityCompat.getColor(getContextActivity(), R.color.color_25));
                switch (level) {
                    case 1:
                        tvTxt.setBackgroundColor(positionId == entity.getServerId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_ffffff) : ActivityCompat.getColor(getContextActivity(), R.color.color_f4));
                        break;
                    case 2:
                        tvTxt.setGravity(Gravity.CENTER);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public View getTabView(int currentPosition, String title) {
        View v = View.inflate(this, R.layout.custom_tab_category, null);
        TextView tv = v.findViewById(R.id.tv_service_name);
        ImageView imageView = v.findViewById(R.id.iv_indicator);
        tv.setText(title);
        // Position 0 starts styled as selected, because TabLayout selects the first tab added to
        // an empty row.
        if (currentPosition == 0) {
            imageView.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return v;
    }

    private void setTabSelectedState(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped. Otherwise bold text and a visible indicator mark
        // the selected tab.
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView textView = customView.findViewById(R.id.tv_service_name);
        ImageView imageView = customView.findViewById(R.id.iv_indicator);
        imageView.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void setTabUnSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView textView = customView.findViewById(R.id.tv_service_name);
        ImageView imageView = customView.findViewById(R.id.iv_indicator);
        imageView.setVisibility(View.GONE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private class InteractListener implements SlidingLayer.OnInteractListener {

        @Override
        public void onOpen() {
            // The shadow appears as soon as opening starts and hides only after closing finishes.
            // Clicks on it close the layer through onViewClicked.
            mShadowView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShowPreview() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onPreviewShowed() {
        }

        @Override
        public void onClosed() {
            mShadowView.setVisibility(View.GONE);
        }

    }

}
