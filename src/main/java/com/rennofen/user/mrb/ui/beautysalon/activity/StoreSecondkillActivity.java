/*
 * Shows a store's seckill screen as a two-column staggered list. Entry 0 (type 4) holds the
 * seckill projects, entry 1 (type 5) the service-type tabs, and type 6 entries follow, one per
 * project. loadData starts three presenter requests, and the view callbacks store their results in
 * the shared lists secondkillList, ServerTypeList and storeProjectList before rebuilding or
 * patching the adapter. The flag field records whether the pending project request came from a
 * refresh, a load-more or a tab choice, and both project callbacks branch on it. RxBus events
 * reload the seckill list or select a tab, and a sticky copy of the tab header appears once the
 * list is scrolled far enough.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.StoreSecondkillContract;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.entity.request.ProjectEntityReq;
import com.rennofen.user.mrb.entity.response.HomeEntity;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.beautysalon.adapter.StoreSecondkillAdapter;
import com.rennofen.user.mrb.ui.beautysalon.adapter.StoreSecondkillSpacesItemDecoration;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 门店秒杀页面
 **/

@Route(path = "/beautysalon/store_secondkill")
public class StoreSecondkillActivity extends BaseTopActivity<StoreSecondkillContract.View, StoreSecondkillContract.Presenter> implements StoreSecondkillContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_service_type)
    RelativeLayout mLlServiceTypeTop;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.iv_indicator)
    ImageView iv_indicator;
    @BindView(R.id.tv_service_in)
    TextView tv_service_in;
    @BindView(R.id.rl_service_in)
    RelativeLayout rl_service_in;
    @BindView(R.id.iv_indicator_in)
    ImageView iv_indicator_in;
    @Autowired
    String storeCode;

    private StoreSecondkillAdapter mHomeCenterAdapter;

    /**
     * Index into ServerTypeList. bindData uses it to mark and scroll to the selected tab, and tab
     * selection or the BUS_TAG_HOME_TAB event updates it.
     */
    private int mTabPosition = 0;       //当前选中的tab位置
    /**
     * One-based page of the project list. It is reset to 1 on refresh and on tab change,
     * incremented on load-more, and decremented again when that load-more fails.
     */
    private int page = 1;
    /**
     * Id of the selected service type that is sent with each project request. It starts at 0 and,
     * once a tab is picked, becomes that entry's id, which is -1 for the "推荐" tab.
     */
    private int serviceType = 0;
    private boolean isPassiveSelect = false;    //判断tab是否 被动选中，否者主动选中
    /**
     * Stays false until the first onScrolled call has run, so that first call always hides the
     * sticky header.
     */
    boolean isScrolled = false;

    /**
     * Holds 0 until a refresh, load-more or tab choice sets it. The project callbacks therefore
     * treat the initial load as the default case.
     */
    private int flag;//页面状态标识
    public static final int IS_REFRESH = 11;
    public static final int IS_MORE = 12;
    public static final int IS_TAB = 13;

    public static final int INDEX_DISTRICTS = 0;      //区域
    public static final int INDEX_SERVICE_TYPE = 1;   //服务类型
    public static final int INDEX_PROJECT = 2;        //项目

    private ProjectEntityReq mProjectEntityReq = new ProjectEntityReq();
    private List<ServerTypeEntity> mServerTypeEntities = new ArrayList<>();


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The sticky tab header starts hidden; the scroll listener shows it later.
        mLlServiceTypeTop.setVisibility(View.GONE);
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting flag and page before loadData makes showStoreProject replace the
                // projects instead of appending them.
                flag = IS_REFRESH;
                page = 1;
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                flag = IS_MORE;
                page++;
                // Only the project list is fetched here, and showStoreProject's IS_MORE branch
                // appends the result.
                getPresenter().getHomeProjectByType(false,serviceType, page);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload shows the loading state and then repeats all three requests, leaving
                // page unchanged.
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        initRecyclerView();
        /**
         * 设置监听事件
         */
        rl_service.setOnClickListener(new ServiceClickListener(this));
        rl_service_in.setOnClickListener(new ServiceInClickListener(this));
        refreshLayout.setEnableRefresh(false);
        // Prepends the "推荐" entry with id -1 so it is always the first tab. showServerType appends
        // the loaded types after it, replacing those it appended before.
        ServerTypeEntity serverTypeEntity = new ServerTypeEntity();
        serverTypeEntity.setId(-1);
        serverTypeEntity.setName("推荐");
        ServerTypeList.add(0,serverTypeEntity);

    }

    @Override
    public void obtainData() {
        // Initial load. flag is still 0 here, so the project result goes through the default
        // branch as a refresh.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_secondkill;
    }

    private void initRecyclerView() {
        final List<HomeEntity> dataList = new ArrayList<>();
        mHomeCenterAdapter = new StoreSecondkillAdapter(this, dataList);
        // Two columns stacked vertically; the seckill, tab and project entries share this grid.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Applies 8dp of item spacing, converted to pixels.
        recyclerView.addItemDecoration(new StoreSecondkillSpacesItemDecoration(SizeUtils.dp2px(8)));
        recyclerView.setAdapter(mHomeCenterAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    // Saves the first visible child's position and offset whenever the scroll
                    // state changes, so scrollToPosition can restore the view after a tab switch.
                    StoreSecondkillActivity.this.getPositionAndOffset(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Passing null makes the layout manager allocate one slot per span; index 0 is the
                // first visible item in the first column.
                int pos = layoutManager.findFirstVisibleItemPositions(null)[0];
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForPosition(pos);
                if (viewHolder == null) {
                    return;
                }

                if (viewHolder.getItemViewType() >= 5 && isScrolled) { //滑动的时候 标题悬停在最上面
                    StoreSecondkillActivity.this.mLlServiceTypeTop.setVisibility(View.VISIBLE);
                } else {
                    StoreSecondkillActivity.this.mLlServiceTypeTop.setVisibility(View.GONE);
                }
                // Set only after the check, so the very first onScrolled call never shows the
                // sticky header.
                isScrolled = true;
            }
        });
    }

    // 记录RecyclerView当前位置
    private int lastPosition;
    private int lastOffset;

    /**
     * The first laid-out child's top is in pixels and is negative when that child is partly
     * scrolled off. When there are no children, the previous position and offset are kept.
     */
    private void getPositionAndOffset(RecyclerView recyclerView) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View firstVisibleItemView = layoutManager.getChildAt(0);
        if (firstVisibleItemView != null) {
            lastOffset = firstVisibleItemView.getTop();
            lastPosition = layoutManager.getPosition(firstVisibleItemView);
        }
    }

    /**
     * State value passed to getStoreSecKillProjectList. It defaults to 5, and the two header click
     * listeners switch it between 5 and 4.
     */
    int state = 5;
    List<SecondkillProjectModel> secondkillList = new ArrayList<>();
    /**
     * The "推荐" entry is inserted at index 0 in initView, and showServerType appends the loaded
     * types after it.
     */
    List<ServerTypeEntity> ServerTypeList = new ArrayList<>();
    List<StoreProjectEntity> storeProjectList = new ArrayList<>();


    /**
     * Rebuilds every adapter entry from the shared lists and then recreates the tabs. For example,
     * 3 seckill projects, 4 types and 2 projects yield 4 entries: the seckill block, the tab block
     * and 2 project entries.
     */
    private void bindData() {
        List<SecondkillProjectModel> list = new ArrayList<>();
        HomeEntity act = new HomeEntity();
        act.setType(4);
        if (CollectionUtils.isEmpty(secondkillList)) {
            // An empty list is passed instead of null so that the seckill entry always carries a
            // list.
            act.setObj(list);
        } else {
            act.setObj(secondkillList);
        }

        HomeEntity select = new HomeEntity();
        select.setType(5);
        List<ServerTypeEntity> sl = this.ServerTypeList;
        if(sl == null){
            sl = new ArrayList<>();
        }
        select.setObj(sl);

        //设置第一块数据-区块标题信息
        List<HomeEntity> dataList = new ArrayList<>();
        dataList.add(0, act);
        dataList.add(1, select);
        //设置底部更多推荐信息
        List<HomeEntity> recomList = getRecommendList();
        if (CollectionUtils.isNotEmpty(recomList)) {
            dataList.addAll(recomList);
        }
        //设置新的数据源
        mHomeCenterAdapter.replaceData(dataList);
        // Removing the listeners first keeps the previous listener, which still holds the old
        // list, from firing while tabs are rebuilt, and stops listeners from piling up across
        // calls.
        mTabs.clearOnTabSelectedListeners();    //tab 去重，初始化顶部tab选项卡
        mTabs.removeAllTabs();
        // Requires mTabPosition < sl.size(). With only the "推荐" entry, position 0 resolves to id
        // -1.
        int selectedId = sl.get(mTabPosition).getId();
        for (ServerTypeEntity serverTypeEntity : sl) {
            TabLayout.Tab t = mTabs.newTab();
            View v = View.inflate(this, R.layout.custom_tab_category_store_secondkill, null);
            TextView tvServiceName = v.findViewById(R.id.tv_service_name);
            ImageView iv_indicator = v.findViewById(R.id.iv_indicator);
            tvServiceName.setText(serverTypeEntity.getName());

            // Tabs are matched by id, so every entry that shares the selected id gets the bold
            // selected style.
            if (serverTypeEntity.getId() == selectedId) {
                iv_indicator.setVisibility(View.VISIBLE);
                tvServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                t.select();
            }
            t.setCustomView(v);
            mTabs.addTab(t);
        }

        // Moves the tab strip's indicator to mTabPosition immediately, without animation.
        mTabs.setScrollPosition(mTabPosition, 0, false);

        final List<ServerTypeEntity> finalSl = sl;
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView tvServiceName = customView.findViewById(R.id.tv_service_name);
                ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);
                iv_indicator.setVisibility(View.VISIBLE);
                tvServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Updated before the bounds check, so mTabPosition follows the tab even when
                // finalSl has no entry for it.
                mTabPosition = tab.getPosition();
                if (finalSl.size() > mTabPosition) {
                    ServerTypeEntity serverTypeEntity = finalSl.get(mTabPosition);
                    serviceType = serverTypeEntity.getId();
                    page = 1;
                    flag = IS_TAB;
                    refreshLayout.resetNoMoreData();
                    // Fetches page 1 of the chosen type. The IS_TAB branch then replaces the
                    // projects and restores the scroll position.
                    StoreSecondkillActivity.this.getPresenter().getHomeProjectByType(true,serviceType,page);

                    // 被动选中的tab 不需要被改变
                    if (!isPassiveSelect) {
                        notifyItemChange(mTabPosition);
                    }
                    // Cleared after every handled selection, so a passive flag affects only one
                    // selection.
                    isPassiveSelect = false;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected styling applied in bindData and onTabSelected.
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView tvServiceName = customView.findViewById(R.id.tv_service_name);
                ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);
                iv_indicator.setVisibility(View.GONE);
                tvServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Passes the selection to the adapter's tab entry; it does nothing before initRecyclerView has
     * created the adapter.
     */
    private void notifyItemChange(int position) {
        if (mHomeCenterAdapter == null) {
            return;
        }
        mHomeCenterAdapter.setTabPosition(position);
    }

    /**
     * Wraps each stored project in a type 6 entry, giving an empty list when storeProjectList is
     * null or empty.
     */
    private List<HomeEntity> getRecommendList() {
        List<HomeEntity> dataList = new ArrayList<>();
        List<StoreProjectEntity> projectList = this.storeProjectList;
        if (projectList != null && CollectionUtils.isNotEmpty(projectList)) {
            for (StoreProjectEntity storeProjectEntity : projectList) {
                HomeEntity homeEntity = new HomeEntity();
                homeEntity.setType(6);
                homeEntity.setObj(storeProjectEntity);
                dataList.add(homeEntity);
            }
        }
        return dataList;
    }

    @Override
    public void showStoreProject(boolean canLoadMore, List<StoreProjectEntity> storeProjectEntities) {
        // IS_REFRESH shares the default branch, so flag 0 from the initial load also replaces the
        // projects.
        switch (flag) {
            case IS_REFRESH://刷新
            default:
                //刷新成功
                this.storeProjectList = storeProjectEntities;
                insertRecommend();
                break;
            case IS_MORE://加载更多
                //是否可以继续加载更多
                refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(storeProjectEntities) ? 0 : storeProjectEntities.size()) < 20);
                if (CollectionUtils.isEmpty(storeProjectEntities)) {
                    return;
                }
                List<HomeEntity> dataList = new ArrayList<>();
                for (StoreProjectEntity storeProjectEntity : storeProjectEntities) {
                    HomeEntity homeEntity = new HomeEntity();
                    homeEntity.setType(6);
                    homeEntity.setObj(storeProjectEntity);
                    dataList.add(homeEntity);
                }
                // New pages are appended after the existing entries.
                mHomeCenterAdapter.insertItems(dataList);
                break;
            case IS_TAB:
                //刷新成功
                this.storeProjectList = storeProjectEntities;
                insertRecommend();
                // Restores the position and offset that getPositionAndOffset saved before the tab
                // switch.
                scrollToPosition(recyclerView);
                break;
        }
    }

    /**
     * Removes the type 6 entries from index 2 onward in the list that getDataList returns,
     * notifies the adapter, then appends fresh entries. Walking backward keeps removals from
     * shifting indices not yet visited. For example, size 7 with 5 projects gives removed = 5 and
     * a changed range of (2, 0).
     */
    private void insertRecommend() {
        List<HomeEntity> homeEntityList = mHomeCenterAdapter.getDataList();
        int size = homeEntityList.size();
        if (size > 2) {
            int removed = 0;

            for (int i = size - 1; i >= 2; i--) {
                if (homeEntityList.get(i).getType() == 6) {
                    homeEntityList.remove(i);
                    removed++;
                }
            }
            mHomeCenterAdapter.notifyItemRangeRemoved(2, removed);
            mHomeCenterAdapter.notifyItemRangeChanged(2, homeEntityList.size() - 2);
        }
        List<HomeEntity> dataList = getRecommendList();
        if (CollectionUtils.isNotEmpty(dataList)) {
            mHomeCenterAdapter.insertItems(dataList);
        }
    }

    private void scrollToPosition(RecyclerView recyclerView) {
        // lastPosition starts at 0, so before any scroll-state change this scrolls to the top.
        if (recyclerView.getLayoutManager() == null || lastPosition < 0) return;
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);

    }

    @Override
    public void showStoreProjectError(int errorCode, String msg) {
        switch (flag) {
            case IS_REFRESH://刷新
                break;
            case IS_MORE://加载更多
                // Rolls page back so that the next load-more asks for the same page again.
                page--;
                refreshLayout.finishLoadMore(false);
                break;
            case IS_TAB:
                // Clears the projects so that the previous type's items do not remain under the
                // new tab.
                storeProjectList = new ArrayList<>();
                insertRecommend();
                scrollToPosition(recyclerView);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<SecondkillProjectModel> data) {
        // Stored before the null check, so a null result leaves secondkillList null, and
        // onSelectStoreTab then ignores tab events.
        secondkillList = data;
        if (pullToRefresh) {//下拉刷新
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            showLoadWithConvertor(4);
        }
        if(data == null){
            return;
        }

        if(mHomeCenterAdapter != null){
            // The adapter's ClearView runs before bindData replaces every entry.
            mHomeCenterAdapter.ClearView();
        }

        // Rebuilds the whole list and the tabs from the current lists, including any projects
        // already loaded.
        bindData();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // A refresh only needs its pull animation ended. Every other case, including flag 0 on the
        // first load, switches the load converter.
        if (flag == IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Requests the seckill list for storeCode and state, all project categories, and the
        // current page of projects for serviceType. page is not reset here.
        getPresenter().getStoreSecKillProjectList(storeCode,state);
        getPresenter().getAllProjectCategory();
        getPresenter().getHomeProjectByType(pullToRefresh,serviceType,page);
    }

    @Override
    @NonNull
    public StoreSecondkillContract.Presenter createPresenter() {
        return new StoreSecondkillContract.Presenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the adapter's ClearView when the screen is destroyed, matching the cleanup in
        // showContent.
        if(mHomeCenterAdapter != null){
            mHomeCenterAdapter.ClearView();
        }
    }
    /**
     * @param tag
     * @Description 通过RxBus刷新秒杀列表
     */
    @Subscribe(tags = {@Tag("BUS_STORE_SECONDKILL_ONREFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onSecondlill(String tag) {
        // Reloads only the seckill list with the current state; the projects and tabs are left as
        // they are.
        getPresenter().getStoreSecKillProjectList(storeCode,state);
    }

     /**
     * 选择项目分类
     */
    @Subscribe(tags = {@Tag("BUS_TAG_HOME_TAB")}, thread = EventThread.MAIN_THREAD)
    public void onSelectStoreTab(String index) {
        // Tab events are ignored until seckill data has arrived, because that data is what
        // triggers bindData to build the tabs.
        if(secondkillList == null || !CollectionUtils.isNotEmpty(secondkillList)){
            return;
        }

        // The tag payload is the tab index. A non-numeric string throws NumberFormatException.
        mTabPosition = Integer.parseInt(index);
        TabLayout.Tab tab = mTabs.getTabAt(mTabPosition);
        // Marks the next onTabSelected as passive, so it skips notifyItemChange but still loads
        // that type's projects.
        isPassiveSelect = true;//被动选中，选中时不通知列表更新tab位置
        if(tab != null)
            tab.select();
        // Cleared here too: an already selected tab, or none, fires no onTabSelected to clear it.
        isPassiveSelect = false;
    }

    @Override
    public void showServerType(List<ServerTypeEntity> data) {
        // Replaces the entries after the "推荐" entry, then the list and tabs are rebuilt. Null
        // entries are dropped, so tab positions stay indexes into ServerTypeList.
        ServerTypeList.subList(1, ServerTypeList.size()).clear();
        ServerTypeList.addAll(data);
        ServerTypeList.removeAll(Collections.singleton(null));
        bindData();
    }

    /**
     * 通过RxBus刷新秒杀列表
     */
    @Subscribe(tags = {@Tag("BUS_SECONDKILL_CALENDAR")}, thread = EventThread.MAIN_THREAD)
    public void onSkinRes(String tag) {
        // Reloads the seckill list with the current state, the same as onSecondlill.
        getPresenter().getStoreSecKillProjectList(storeCode,state);
    }
}
