/*
 * Shows one project's detail page and drives its buy, cart, collect, share and store flows.
 * ARouter fills projectId, couponCode and storeCode, and loadData sends them to the presenter. The
 * View callbacks then render the result: showContent sets the button states and replaces every
 * section adapter with presenter.initAdapter(), and showRecommendProject rebuilds the last adapter
 * as a paged grid. Scrolling and the title-bar tabs stay in step through
 * presenter.getItemIndex(section). isTabSelect keeps the scroll caused by a tab tap from moving
 * the tab indicator back. RxBus events reload the detail or switch the selected store.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.ProjectDetailContract;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.ProjectDetailEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.main.fragment.ProjectShareFragment;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 项目详情Activity
 */
@Route(path = "/project/detail")
public class ProjectDetailActivity extends BaseTopActivity<ProjectDetailContract.View, ProjectDetailContract.Presenter> implements ProjectDetailContract.View {

    private boolean isAutomatic = false;

    //驻店项目
    @Autowired
    int projectId;
    //优惠券码
    @Autowired
    public String couponCode;
    //门店编码
    @Autowired
    public String storeCode;

    /**
     * Hidden near the top of the list and faded in by checkScrollY once the first item has
     * scrolled past a threshold.
     */
    @BindView(R.id.titlebar)
    MyCommonTitleBar mTitlebar;
    /**
     * Not bound by ButterKnife: initTabLayout looks it up inside the title bar's custom center
     * view, so it is null until initView has run.
     */
    TabLayout mTabLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds one sub-adapter per page section. Once showRecommendProject has run, its last
     * sub-adapter is the recommendation grid.
     */
    DelegateAdapter delegateAdapter;

    /**
     * The section adapters built by the presenter in showContent, installed as the whole list
     * content.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Set by a tab tap just before moveToPosition and cleared by the next onScrolled, so exactly
     * one scroll event skips the tab sync.
     */
    private boolean isTabSelect = false;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_top_back)
    ImageView mIvTopBack;
    @BindView(R.id.iv_top_card)
    ImageView mIvTopCard;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.ll_store)
    LinearLayout mLlStore;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.bt_addcard)
    Button mBtAddcard;
    @BindView(R.id.bt_buynow)
    Button mBtBuynow;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initView(@Nullable Bundle arguments) {
        setTitleBar(mTitlebar);
        mTitlebar.getLeftTextView().setOnClickListener(new ProjectDetailBackClickListener(this));
        // Pull-to-refresh and load-more start disabled; showRecommendProject turns load-more on
        // once it holds at least one project.
        setRefreshLayout(mRefreshLayout);
        setEnableRefresh(false);
        setEnableLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for the next recommendation page; the result comes back through
                // showRecommendProject with isRefresh false.
                getPresenter().getRecommendProjectList(false);

            }
        });
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // A reload from the load-state view starts over with a refresh of the whole
                // detail.
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        // The tab layout is set up first because the scroll listener added in initRecyclerView
        // writes to mTabLayout.
        initTabLayout();
        initRecyclerView();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets up to 40 views of item type 0 be kept for reuse in the shared pool.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title-bar fade runs on every scroll event, including scrolls caused by a tab
                // tap.
                checkScrollY();

                // A scroll triggered by tapping a tab skips the position-based tab update, so the
                // tapped tab stays selected.
                if (isTabSelect) {
                    isTabSelect = false;
                } else {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The cast relies on the VirtualLayoutManager installed in
                        // initRecyclerView being a LinearLayoutManager.
                        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // Tab k is chosen when the first visible position lies in
                        // [getItemIndex(k), getItemIndex(k+1)), and tab 0 only on an exact match.
                        // With indices 0, 3, 5, 8 and 10, position 4 gives tab 1 and position 12
                        // gives tab 4, while position 1 leaves the tab unchanged.
                        if (firstVisibleItemPosition == getPresenter().getItemIndex(0)) {
                            // setScrollPosition moves the indicator without selecting the tab, so
                            // onTabSelected and its scroll do not fire from here.
                            mTabLayout.setScrollPosition(0, 0, true);
                        } else if (firstVisibleItemPosition >= getPresenter().getItemIndex(1) && firstVisibleItemPosition < getPresenter().getItemIndex(2)) {
                            mTabLayout.setScrollPosition(1, 0, true);
                        } else if (firstVisibleItemPosition >= getPresenter().getItemIndex(2) && firstVisibleItemPosition < getPresenter().getItemIndex(3)) {
                            mTabLayout.setScrollPosition(2, 0, true);
                        }else if (firstVisibleItemPosition >= getPresenter().getItemIndex(3) && firstVisibleItemPosition < getPresenter().getItemIndex(4)) {
                            mTabLayout.setScrollPosition(3, 0, true);
                        }else if(firstVisibleItemPosition >= getPresenter().getItemIndex(4)){
                            mTabLayout.setScrollPosition(4, 0, true);
                        }
                    }
                }
            }
        });
    }

    private void initTabLayout() {
        // Tab order follows the project_detail_tabs array, and a tab's position doubles as the
        // section number passed to getItemIndex.
        mTabLayout = mTitlebar.getCenterCustomView().findViewById(R.id.tabLayout);

        String[] tabs = getResources().getStringArray(R.array.project_detail_tabs);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (String tab : tabs) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab is the top of the page, so the floating back and cart icons
                // replace the title bar, matching checkScrollY's near-top state.
                if (tab.getPosition() == 0) {
                    mTitlebar.setVisibility(View.GONE);
                    mIvTopBack.setVisibility(View.VISIBLE);
                    mIvTopCard.setVisibility(View.VISIBLE);
                } else {
                    mTitlebar.setVisibility(View.VISIBLE);
                    mIvTopBack.setVisibility(View.GONE);
                    mIvTopCard.setVisibility(View.GONE);
                }
                // The flag is set before scrolling so the onScrolled this causes does not
                // recompute the tab.
                isTabSelect = true;
                //滚动到某个item
                moveToPosition(getPresenter().getItemIndex(tab.getPosition()));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void checkScrollY() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // Position 0 must still be laid out. Once it has been recycled off screen this returns
        // null and the bar and icons keep their last state.
        View vItem = layoutManager.findViewByPosition(0);
        if (vItem == null) return;
        // height is a quarter of SizeUtils.dp2px(375f) and the fade ends at three quarters. For
        // example, if that returns 1000, height is 250 and scrollValue 750. A scrollY of 375 gives
        // alpha 0.5 and alpha2 0.5, and 750 or more gives 1 and 0.
        int height = SizeUtils.dp2px(375f) / 4;
        int scrollValue = height * 3;
        // The first item's top goes negative as it scrolls up, so the absolute value is the
        // distance scrolled.
        int scrollY = Math.abs(vItem.getTop());
        if (scrollY > height) {
            float alpha;
            float alpha2;
            mIvTopBack.setVisibility(View.GONE);
            mIvTopCard.setVisibility(View.GONE);
            mTitlebar.setVisibility(View.VISIBLE);
            if (scrollY >= scrollValue) {
                alpha = 1.0f;
                alpha2 = 0;
            } else {
                // The fade starts at a third, not at zero: with height 250 and scrollValue 750, a
                // scrollY of 251 gives alpha about 0.33.
                alpha = (scrollY / (scrollValue * 1.0f));
                alpha2 = 1.0f - alpha;
            }
            mTitlebar.setAlpha(alpha);
            mIvTopBack.setAlpha(alpha2);
            mIvTopCard.setAlpha(alpha2);
            // Only a fully opaque title bar gives the list a top margin of BarUtils.getActionBarHeight() + 20. Any lower
            // alpha resets the margin to 0.
            if (alpha == 1.0f) {
                // New FrameLayout params replace the list's params on every such scroll event, and
                // each replacement requests a new layout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, BarUtils.getActionBarHeight() + 20, 0, 0);
                mRecyclerView.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);
                mRecyclerView.setLayoutParams(layoutParams);
            }
        } else {
            // At or above the threshold, the title bar is hidden and both floating icons return
            // fully opaque.
            mTitlebar.setVisibility(View.GONE);
            mTitlebar.setAlpha(1.0f);
            mIvTopBack.setVisibility(View.VISIBLE);
            mIvTopBack.setAlpha(1.0f);
            mIvTopCard.setVisibility(View.VISIBLE);
            mIvTopCard.setAlpha(1.0f);
        }
    }

    /**
     * 滚动到指定位置
     */
    private void moveToPosition(int n) {
        // With no children laid out there is nothing to scroll to, so tab taps before any content
        // is shown do nothing.
        if (mRecyclerView.getChildCount() == 0) {
            return;
        }

        // scrollToPosition only brings the item into view; scrollToPositionWithOffset with 0 then
        // pins its top to the top of the list.
        mRecyclerView.scrollToPosition(n);
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(n, 0);
        }
    }

    @Override
    public void obtainData() {
        // The first load is a refresh, so the load-state view shows loading and then content or an
        // error.
        loadData(true);
    }

    @Override
    public void showRecommendProject(boolean isRefresh, List<StoreProjectEntity> beans) {
        // A refresh empties the presenter's stored list before adding the new page. Load-more
        // instead reports no more data when fewer than 20 arrive: 12 beans, null or an empty list
        // all end paging.
        if (isRefresh) {
            getPresenter().getProjectEntities().clear();
        } else {
            mRefreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(beans) ? 0 : beans.size()) < 20);
        }
        if (beans != null) {
            getPresenter().getProjectEntities().addAll(beans);
        }


        // With nothing stored, load-more is turned off and the adapters are left as they are.
        if (getPresenter().getProjectEntities().size() == 0) {
            setEnableLoadMore(false);
        } else {
            setEnableLoadMore(true);
            // The last sub-adapter is dropped and a fresh grid is built from the whole accumulated
            // list, so each page rebuilds the grid rather than appending to it.
            delegateAdapter.removeLastAdapter();
            delegateAdapter.addAdapter(getPresenter().initProjectGridView(getPresenter().getProjectEntities()));
            delegateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    /**
     * Null until showContent receives a non-null bean. receiveFreeCoupon, showOrderGenerate,
     * showOrderConfirm and showCollect read it without a null check, so they depend on a detail
     * having loaded.
     */
    private ProjectDetailEntity mProjectDetailEntity;

    @Override
    public void showContent(boolean isRefresh, ProjectDetailEntity bean) {
        // A null result switches the load-state view and keeps the previous entity and adapters.
        if(bean==null){
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        mProjectDetailEntity = bean;
        mCbCollect.setChecked(mProjectDetailEntity.isCollect());
        // A reload starts from the layout's label, so a label of the detail shown before (立即抢, 已抢完,
        // 领劵购买) does not stay.
        mBtBuynow.setText("立即购买");
        if(bean.getCouponBuyButton()==1){
            mBtBuynow.setText("领劵购买");
        }
        // Branches are checked in order, so an unlisted project is disabled whatever its flash
        // sale holds. With shelf 1, a flash sale with stock 0 shows 已抢完 with both buttons
        // disabled. Stock 3 with state 5 shows 立即抢. Stock 3 with any other state falls to the last
        // branch and keeps the 立即购买 or 领劵购买 label.
        if(bean.getShelf()==0){
            //未上架
            mTvPrompt.setVisibility(View.VISIBLE);
            mBtBuynow.setEnabled(false);
            mBtBuynow.setBackgroundResource(R.drawable.e5e5e5_17dp_buynow);
            mBtAddcard.setEnabled(false);
            mBtAddcard.setBackgroundResource(R.drawable.e5e5e5_17dp_addcard);
        }else if (bean.getSecKill()!=null&&bean.getSecKill().getStock()<1){
            mTvPrompt.setVisibility(View.GONE);
            mBtBuynow.setEnabled(false);
            mBtBuynow.setBackgroundResource(R.drawable.e5e5e5_17dp_buynow);
            mBtBuynow.setText("已抢完");
            mBtAddcard.setEnabled(false);
            mBtAddcard.setBackgroundResource(R.drawable.e5e5e5_17dp_addcard);
        }else if(bean.getSecKill()!=null&&bean.getSecKill().getStock()>0&&bean.getSecKill().getState()==5){
            mTvPrompt.setVisibility(View.GONE);
            mBtBuynow.setEnabled(true);
            mBtBuynow.setBackgroundResource(R.mipmap.buy_now);
            mBtBuynow.setText("立即抢");
            mBtAddcard.setEnabled(true);
            mBtAddcard.setBackgroundResource(R.mipmap.add_card);
        }else{
            mTvPrompt.setVisibility(View.GONE);
            mBtBuynow.setEnabled(true);
            mBtBuynow.setBackgroundResource(R.mipmap.buy_now);
            mBtAddcard.setEnabled(true);
            mBtAddcard.setBackgroundResource(R.mipmap.add_card);
        }

        // Every successful load replaces all sections, including any recommendation grid added by
        // load-more.
        mAdapters = getPresenter().initAdapter();
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 秒杀倒计时回调
     */
    @Subscribe(tags = {
            @Tag("BUS_SECONDKILL_CALENDAR")},
            thread = EventThread.MAIN_THREAD)
    public void onSkinRes(String mes) {
        // The countdown event reloads the detail so the flash-sale branch in showContent is
        // evaluated again.
        loadData(true);
    }

    @Override
    public void showError(boolean isRefresh, int id, String msg) {
        // Only a failed refresh switches the page to the error state; a failed load-more just
        // shows the message.
        if (isRefresh) {
            showLoadWithConvertor(3);
            showToast(msg);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Always sends the values injected at launch, so a reload ignores a store chosen later
        // through onSelectStore.
        getPresenter().getProjDetail(isRefresh, projectId, couponCode, storeCode);
    }

    @Override
    public void showCoupon(List<StoreCouponBean> beans) {
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCollect(int collect) {
        // Any value other than 1 is treated as uncollected, for both the message and the checkbox.
        showToast(collect == 1 ? "收藏成功" : "取消收藏");
        mProjectDetailEntity.setCollect(collect);
        mCbCollect.setChecked(collect == 1);
        // Posts BUS_TAG_COLLECT with an empty payload so other subscribers can react to the
        // change.
        RxBus.get().post("BUS_TAG_COLLECT","");
    }

    @Override
    @NonNull
    public ProjectDetailContract.Presenter createPresenter() {
        return new ProjectDetailContract.Presenter();
    }


    @OnClick({R.id.ll_collect, R.id.bt_addcard, R.id.ll_store, R.id.ll_share, R.id.bt_buynow, R.id.iv_top_back, R.id.iv_top_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // Collecting needs a loaded detail with a default store, and it sends the opposite
                // of the current state (1 to collect, 0 to remove).
                if(mProjectDetailEntity!=null&&mProjectDetailEntity.getDefaultStore()!=null)
                getPresenter().saveOrUpdateCollect((mProjectDetailEntity.getId()), mProjectDetailEntity.getDefaultStore().getStoreCode(), mProjectDetailEntity.isCollect() ? 0 : 1);
                break;
            case R.id.bt_addcard:
                // Without a login token the user is sent to the login page and nothing is added.
                if(!UserSessionUtils.hasToken()){
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                if(mProjectDetailEntity==null){
                    return;
                }
                // An empty store code is sent when the detail has no default store.
                getPresenter().saveCart(mProjectDetailEntity.getId(), mProjectDetailEntity.getDefaultStore()!=null?mProjectDetailEntity.getDefaultStore().getStoreCode():"");
                break;
            case R.id.bt_buynow:
                if(!UserSessionUtils.hasToken()){
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                if(mProjectDetailEntity==null){
                    return;
                }
                // The coupon path is taken only when couponBuyButton is 1 and no flash sale is
                // live (stock above 0 and state 5), matching showContent, where 立即抢 replaces 领劵购买.
                // For example, couponBuyButton 1 with a flash sale of stock 2 in state 5 goes to
                // checkOrderData instead.
                if(mProjectDetailEntity.getCouponBuyButton()==1&&!(mProjectDetailEntity.getSecKill()!=null&&mProjectDetailEntity.getSecKill().getStock()>0&&mProjectDetailEntity.getSecKill().getState()==5)){
                    getPresenter().receiveFreeCoupon(mProjectDetailEntity.getId(),mProjectDetailEntity.getDefaultStore()!=null?mProjectDetailEntity.getDefaultStore().getStoreCode():"");
                }else{
                    getPresenter().checkOrderData(mProjectDetailEntity.getId(),mProjectDetailEntity.getDefaultStore()!=null?mProjectDetailEntity.getDefaultStore().getStoreCode():"");
                }
                break;
            case R.id.ll_store:
                if(mProjectDetailEntity!=null&&mProjectDetailEntity.getDefaultStore()!=null){
                    ARouter.getInstance().build("/beautysalon/home").withString("storeCode",mProjectDetailEntity.getDefaultStore().getStoreCode()).navigation();
                }
                break;
            case R.id.ll_share:
                // The share dialog gets the current entity, which is still null if no detail has
                // loaded yet.
                ProjectShareFragment.newInstance(mProjectDetailEntity).show(getSupportFragmentManager());
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_card:
                ARouter.getInstance().build("/home/shopping_cart").navigation();
                break;
        }
    }

    @Override
    public void receiveFreeCoupon() {
        // Makes the same request as showOrderGenerate, so both buy paths end in
        // submitOrderConfirm, with an empty actCode when there is no flash sale.
        getPresenter().submitOrderConfirm(mProjectDetailEntity.getId(),mProjectDetailEntity.getDefaultStore()!=null?mProjectDetailEntity.getDefaultStore().getStoreCode():"",mProjectDetailEntity.getSecKill()!=null?mProjectDetailEntity.getSecKill().getActCode():"");
    }

    @Override
    public void showOrderGenerate(boolean isGenerate) {
        getPresenter().submitOrderConfirm(mProjectDetailEntity.getId(),mProjectDetailEntity.getDefaultStore()!=null?mProjectDetailEntity.getDefaultStore().getStoreCode():"",mProjectDetailEntity.getSecKill()!=null?mProjectDetailEntity.getSecKill().getActCode():"");
    }

    @Override
    public void showOrderConfirm() {
        // actCode is added to the confirm-order route only for a flash sale in state 5; stock is
        // not checked here.
        if(mProjectDetailEntity.getSecKill()!=null&&mProjectDetailEntity.getSecKill().getState()==5) {
            ARouter.getInstance().build("/order/confirm_order").withInt("projectId", mProjectDetailEntity.getId()).withString("storeCode", mProjectDetailEntity.getDefaultStore() != null ? mProjectDetailEntity.getDefaultStore().getStoreCode() : "").withString("actCode", mProjectDetailEntity.getSecKill() != null ? mProjectDetailEntity.getSecKill().getActCode() : "").navigation();
        }else{
            ARouter.getInstance().build("/order/confirm_order").withInt("projectId", mProjectDetailEntity.getId()).withString("storeCode", mProjectDetailEntity.getDefaultStore() != null ? mProjectDetailEntity.getDefaultStore().getStoreCode() : "").navigation();
        }
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * 选择门店回调
     */
    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_SELECT_STORE")},
            thread = EventThread.MAIN_THREAD)
    public void onSelectStore(StoreInfoBean bean) {
        // A store picked before the detail has loaded is ignored. Otherwise the new default store
        // is used by later collect, cart and buy actions, and the flash sale is fetched again for
        // that store with the injected projectId.
        if (bean != null && mProjectDetailEntity != null) {
            mProjectDetailEntity.setDefaultStore(bean);
            getPresenter().updateSelectStore(bean);
            getPresenter().getBusRideInfo(bean);
            getPresenter().getProjectSecKill(bean.getStoreCode(), projectId);
        }
    }

    @Override
    public void getLoadData() {
        // Reloads as a refresh, the same as obtainData.
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        // The presenter's countdown is cancelled before the activity is torn down.
        getPresenter().cancelCountDownView();
        super.onDestroy();
    }
}
