/*
 * Shows one business district's stores as a paged list, with a banner carousel above it, two
 * dropdowns for service type and sort order, and a filter dialog. Every filter writes into the
 * single request model mReqModel and then calls refreshLayout.autoRefresh(). The refresh listener
 * then calls loadData(true), which passes the model to the presenter. Results return through
 * showContent or showError, and banners and service labels return through serBanner and
 * queryParentServer. obtainData creates mReqModel, mServiceTypes and mSortTypes, so the dropdowns
 * and filter dialog depend on it having run. businessDistrictName sets the title, and
 * businessDistrictId is sent with both the store query and the banner query.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.BusinessDistrictContract;
import com.rennofen.user.mrb.entity.SortEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.BusinessBannerBean;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.entity.store.StorePageQueryReqModel;
import com.rennofen.user.mrb.ui.main.adapter.StoreListAdapter;
import com.rennofen.user.mrb.ui.main.fragment.StoreSelectDialog;
import com.rennofen.user.mrb.widgets.imageCycle.DefaultTransformer;
import com.rennofen.user.mrb.widgets.imageCycle.ImageCycleView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈活动
 */
@Route(path = "/home/business_district")
public class BusinessDistrictActivity extends BaseTopActivity<BusinessDistrictContract.View, BusinessDistrictContract.Presenter> implements BusinessDistrictContract.View {

    @BindView(R.id.icv_home_banner)
    ImageCycleView icvHomeBanner;
    @BindView(R.id.tv_img_index)
    TextView tvImgIndex;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rcv_select)
    RecyclerView rcvSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Filled from the intent extra of the same name by the ARouter injector. obtainData copies it
     * into mReqModel and passes it to queryBanner.
     */
    @Autowired
    public String businessDistrictId;

    @Autowired
    public String businessDistrictName;

    /**
     * One request object is shared by the dropdown clicks, the filter dialog (via setReqModel) and
     * every loadData call. Replacing it after the dialog exists would split those users.
     */
    private StorePageQueryReqModel mReqModel;
    /**
     * Backing list owned by mAdapter. showContent clears it on a refresh and appends to it on load
     * more.
     */
    private List<StoreInfoBean> mDataLists;
    private StoreListAdapter mAdapter;

    /**
     * Labels the dropdown currently shows. showSelect rebuilds it from mServiceTypes or mSortTypes
     * in the same order, so a clicked row position indexes that source list directly.
     */
    private List<String> mSelectData;//下拉框的数据
    private BaseAdapter<String> mSelectAdapetr;

    public static final int TYPE_SERVICE = 1;//服务选择
    public static final int TYPE_SORT = 2;//排序选择
    /**
     * Which list the dropdown shows: TYPE_SERVICE, TYPE_SORT, or 0 when none is chosen. The row
     * colouring and row click both branch on it.
     */
    private int selectType = 0;

    private List<SkinQualityLabelEntity> mServiceTypes;
    private List<SortEntity> mSortTypes;

    /**
     * Current choices. The dropdown compares row labels to their names to colour the chosen row.
     */
    private SortEntity mSortEntitySelect;
    private SkinQualityLabelEntity mSkinQualityLabelEntitySelect;
    private StoreSelectDialog mStoreSelectDialog;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        titleBar.getCenterTextView().setText(businessDistrictName);
        setRefreshLayout(refreshLayout);
        // 设置下拉刷新 上拉加载
        setEnableRefresh(true);
        setEnableLoadMore(true);
        // Lets the refresh header be dragged to five times its own height.
        refreshLayout.setHeaderMaxDragRate(5.0F);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Retrying from the load-state page runs the same first-page load as a pull to refresh.
        setLoadService(flContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        initRecycleView();
        // Keeps a 710:443 box for the width left after two 15-unit margins. Multiplying before
        // dividing keeps integer precision: with ScreenUtils.getScreenWidth() at 1080 and SizeUtils.dp2px(15.0F) at 45,
        // (1080 - 90) * 443 / 710 = 617.
        int imageHeight = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15.0F) * 2) * 443) / 710;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight);
        icvHomeBanner.setLayoutParams(params);
    }

    @Override
    public void obtainData() {
        // showContent later passes 2 when the list is empty and 4 when it has rows, and showError
        // passes 3 after a failed refresh.
        showLoadWithConvertor(1);
        mSortTypes = new ArrayList<>();
        mServiceTypes = new ArrayList<>();
        mReqModel = new StorePageQueryReqModel();
        mReqModel.setRecommend(0);
        mReqModel.setPage(1);
        // The page size of 20 is also hard-coded in showContent: a page with fewer than 20 rows
        // tells the refresh layout there is no more data.
        mReqModel.setSize(20);
        mReqModel.setBusinessDistrictId(businessDistrictId);

        String[] names = new String[]{"智能排序", "评分最高", "人气最高"};
        // The first option gets a null id. Option i otherwise gets id i + 2, so the second and
        // third options send sort types 3 and 4.
        for (int i = 0; i < names.length; i++) {
            SortEntity sortEntity = new SortEntity();
            if (i == 0) {
                sortEntity.setId(null);
            } else
                sortEntity.setId(i + 2);
            sortEntity.setName(names[i]);
            mSortTypes.add(sortEntity);
        }
        // The first option starts selected, so its row is highlighted the first time the sort
        // dropdown opens.
        mSortEntitySelect = mSortTypes.get(0);
        // Seeds mServiceTypes with only the catch-all entry, so the service dropdown works before
        // the presenter answers. The presenter's reply calls the same method and rebuilds the
        // list.
        queryParentServer(null);
        getPresenter().queryParentServer();
        getPresenter().queryBanner(businessDistrictId);
        // Starts the first-page load through the refresh listener rather than calling loadData
        // directly, so the header animation and finishRefresh stay paired.
        refreshLayout.autoRefresh();
    }

    @NonNull
    @Override
    public BusinessDistrictContract.Presenter createPresenter() {
        return new BusinessDistrictContract.Presenter();
    }

    private void initBanners(final List<BusinessBannerBean> banners) {
        // CollectionUtils.isEmpty is true for null as well as an empty list; either way the banner
        // stays unbound.
        if (CollectionUtils.isEmpty(banners))
            return;
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (BusinessBannerBean bean : banners) {
            // imageUrls keeps the banners' order, which lets onImageClick index banners with the
            // clicked position.
            imageUrls.add(bean.getStoreLogo());
        }

        icvHomeBanner.getViewPager().setPageTransformer(false, new DefaultTransformer());
        boolean isBaner;
        // Auto-scroll runs only with two or more banners. The built-in indicator is hidden in both
        // branches, and tvImgIndex shows the position instead.
        if (banners.size() <= 1) {
            icvHomeBanner.setIsAutoScrollEnable(false);
            icvHomeBanner.isShowIndicator(false);
            isBaner = false;
        } else {
            isBaner = true;
            icvHomeBanner.setIsAutoScrollEnable(true);
            icvHomeBanner.isShowIndicator(false);
            icvHomeBanner.setStayDuration(4000);
            icvHomeBanner.setAutoScrollDuration(500);
            icvHomeBanner.startImageCycle();
        }
        final int size = imageUrls.size();
        icvHomeBanner.bind(isBaner, imageUrls, new ImageCycleView.ImageCycleViewListener<TTImageView>() {
            @Override
            public void displayImage(String imageURL, TTImageView imageView, int position) {
                ImageHelper.obtainImage(BusinessDistrictActivity.this, imageURL, imageView);
            }

            @Override
            public void onImageClick(int position1, int position2, TTImageView imageCycleView) {
                // position1 is used as an index into banners. A null entry ignores the click
                // instead of navigating.
                BusinessBannerBean bean = banners.get(position1);
                if (bean == null)
                    return;

                ARouter.getInstance().build("/beautysalon/home")
                        .withString("storeCode", bean.getStoreCode())
                        .navigation();
            }

            @Override
            public void onPageSelected(int position) {
                // size is captured once at bind time, so the counter's total reflects the list
                // given to this call.
                changeViewIndex(position, size, tvImgIndex);
            }

            @Override
            public TTImageView getView() {
                TTImageView imageView = new TTImageView(BusinessDistrictActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void onScrolledBackground(int offset) {
            }
        });
    }

    /**
     * Turns a zero-based position into one-based values for the pic_index string. For example,
     * position 2 of 5 passes (3, 5), and a length of 0 passes (0, 0).
     */
    private void changeViewIndex(int position, int lenth, TextView tv) {
        if (tv == null)
            return;
        if (lenth == 0) {
            tv.setText(getString(R.string.pic_index, 0, 0));
        } else {
            tv.setText(getString(R.string.pic_index, (position + 1), lenth));
        }
    }

    private void initRecycleView() {
        mDataLists = new ArrayList<>();
        mAdapter = new StoreListAdapter(mDataLists);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<StoreInfoBean>() {
                                            @Override
                                            public void onItemClick(View view, int viewType, StoreInfoBean data, int position) {
                                                ARouter.getInstance().build("/beautysalon/home")
                                                        .withString("storeCode", data.getStoreCode())
                                                        .navigation();
                                            }
                                        }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        recyclerView.setAdapter(mAdapter);

        mSelectData = new ArrayList<>();
        // Every row is set back to black before the check because holders are reused, and a
        // recycled row could otherwise keep orange. The match is by name, so two entries with the
        // same name would both be highlighted.
        mSelectAdapetr = new BaseAdapter<String>(mSelectData, R.layout.adapter_select_pop_item) {
            @Override
            protected void convert(BaseHolder holder, String data) {
                holder.setText(R.id.tv_name, data);
                holder.setTextColor(R.id.tv_name, R.color.text_title_black);
                if (selectType == TYPE_SERVICE && mSkinQualityLabelEntitySelect != null) {
                    if (mSkinQualityLabelEntitySelect.getName().equals(data)) {
                        holder.setTextColor(R.id.tv_name, R.color.text_orange);
                    }
                } else if (selectType == TYPE_SORT && mSortEntitySelect != null) {
                    if (mSortEntitySelect.getName().equals(data)) {
                        holder.setTextColor(R.id.tv_name, R.color.text_orange);
                    }
                }
            }
        };
        mSelectAdapetr.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mServiceTypes or mSortTypes because mSelectData was filled
                // from that list in order. The catch-all service entry has a null id, so the
                // server id is cleared; otherwise the id is sent as a string.
                if (selectType == TYPE_SERVICE && mServiceTypes != null) {
                    mSkinQualityLabelEntitySelect = mServiceTypes.get(position);
                    tvAll.setText(mSkinQualityLabelEntitySelect.getName());
                    mReqModel.setServerId(mSkinQualityLabelEntitySelect.getId() == null ? null : mSkinQualityLabelEntitySelect.getId() + "");
                } else if (selectType == TYPE_SORT && mSortTypes != null) {
                    mSortEntitySelect = mSortTypes.get(position);
                    tvSort.setText(mSortEntitySelect.getName());
                    mReqModel.setSortType(mSortEntitySelect.getId());
                }
                // Reloads from the first page with the updated model, then closes the dropdown
                // through showSelect(0).
                refreshLayout.autoRefresh();
                showSelect(0);
            }
        });
        rcvSelect.setLayoutManager(new LinearLayoutManager(this));
        rcvSelect.setAdapter(mSelectAdapetr);
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        List<StoreInfoBean> datas = (List<StoreInfoBean>) data;
        // A refresh that returns null shows the empty state and leaves the current rows and the
        // refresh header untouched.
        if (isRefresh && datas == null) {
            showLoadWithConvertor(2);
            return;
        } else if (isRefresh) {
            mDataLists.clear();
            // The third argument is the no-more-data flag. For example, a page of 20 rows leaves
            // load more on, and 7 rows turns it off.
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(datas.size() < 20));
        } else {
            refreshLayout.finishLoadMore(0, true, datas.size() < 20);
        }
        mDataLists.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // The load state is chosen from the whole list, so a load-more page with no rows still
        // shows the list while it has earlier rows.
        if (mDataLists.size() == 0)
            showLoadWithConvertor(2);
        else
            showLoadWithConvertor(4);
    }

    @Override
    public void showLoading(boolean isLoad) {

    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        // A failed refresh switches to the error state. A failed load more only ends the footer
        // with a failure flag and keeps the rows already shown. The message is shown as a toast in
        // both cases.
        if (isRefresh) {
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(false);
        }
        showToast(msg);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Every filter travels in mReqModel. isRefresh tells the presenter whether this is a
        // first-page load, and it is handed back to showContent or showError.
        getPresenter().getBusinessData(isRefresh, mReqModel);
    }

    /**
     * tv_select opens the filter dialog, tv_all and tv_sort toggle their dropdown lists, and
     * tapping the ll_select panel closes it.
     */
    @OnClick({R.id.tv_select, R.id.ll_select, R.id.tv_all, R.id.tv_sort})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                showSelectDialog();
                break;
            case R.id.tv_all:
                showSelect(TYPE_SERVICE);
                break;
            case R.id.tv_sort:
                showSelect(TYPE_SORT);
                break;
            case R.id.ll_select:
                showSelect(0);
                break;
        }
    }

    @Override
    public void queryParentServer(List<SkinQualityLabelEntity> datas) {
        // Rebuilds the list with the catch-all entry (null id) always at index 0, followed by the
        // server's labels. A null argument leaves only that entry.
        mServiceTypes.clear();
        SkinQualityLabelEntity labelEntity = new SkinQualityLabelEntity();
        labelEntity.setName("全部");
        labelEntity.setId(null);
        mServiceTypes.add(labelEntity);
        if (datas != null) {
            mServiceTypes.addAll(datas);
        }
    }

    @Override
    public void serBanner(List<BusinessBannerBean> beans) {
        initBanners(beans);
    }

    /**
     * Toggles the dropdown. Closed plus a type opens it. Open on the same type closes it. Open on
     * the other type stays open and swaps the list. Type 0 always closes it. Both labels are reset
     * to the hint colour first, so only the active one is greyed.
     */
    private void showSelect(int type) {
        mSelectData.clear();
        tvAll.setTextColor(getResourceColor(R.color.text_hint));
        tvSort.setTextColor(getResourceColor(R.color.text_hint));
        int visibility = llSelect.getVisibility();
        // A visibility of INVISIBLE falls into the else branch and is treated like an open panel
        // being closed.
        if ((visibility == View.VISIBLE && selectType != type) || (visibility == View.GONE)) {
            llSelect.setVisibility(View.VISIBLE);
        } else {
            llSelect.setVisibility(View.GONE);
        }
        selectType = type;
        if (type == TYPE_SERVICE) {
            for (SkinQualityLabelEntity labelEntity : mServiceTypes) {
                mSelectData.add(labelEntity.getName());
            }
            tvAll.setTextColor(getResourceColor(R.color.text_gray));
            ivAll.animate().rotation(180);
            ivSort.animate().rotation(0);
        } else if (type == TYPE_SORT) {
            for (SortEntity sortEntity : mSortTypes) {
                mSelectData.add(sortEntity.getName());
            }
            tvSort.setTextColor(getResourceColor(R.color.text_gray));
            ivSort.animate().rotation(180);
            ivAll.animate().rotation(0);
        } else {//0的话关闭下拉框
            llSelect.setVisibility(View.GONE);
        }
        mSelectAdapetr.notifyDataSetChanged();
        // Whenever the panel ends up hidden, both arrows turn back, which undoes the 180-degree
        // turn made just above when the same type was tapped twice.
        if (llSelect.getVisibility() == View.GONE) {
            ivAll.animate().rotation(0);
            ivSort.animate().rotation(0);
        }
    }

    private void showSelectDialog() {
        // Created once and reused, so later opens keep the dialog and the same mReqModel
        // reference.
        if (mStoreSelectDialog == null) {
            mStoreSelectDialog = StoreSelectDialog.newInstance();
            mStoreSelectDialog.setReqModel(mReqModel);
            // Submitting the dialog calls refreshLayout.autoRefresh(), the same call made after a dropdown
            // choice.
            mStoreSelectDialog.setSubmitClick(new StoreSelectSubmitClickListener(this));
        }
        // The dialog is shown only while isCancelable() returns true.
        if (mStoreSelectDialog.isCancelable()) {
            mStoreSelectDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_district;
    }
}
