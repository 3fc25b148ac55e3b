/*
 * Shows the home feed as a two-column staggered list: fixed module rows (banner, nav, optional
 * activity icons, optional activity projects, districts, service-type tabs) followed by one row
 * per project of the chosen service type. Presenter callbacks feed it: showContent copies the
 * index modules into mHomeData, caches it as JSON under "cache_home" and rebuilds everything
 * through bindData, while showStoreProject replaces or appends project rows according to flag. The
 * refresh, load-more, tab and location handlers set flag, page and serviceType before each
 * request, and the callbacks read them back. The static INDEX_PROJECT, recomputed by bindData,
 * tells insertRecommend where project rows begin. A pinned copy of the tab bar is shown once
 * scrolling passes the modules, and event-bus subscriptions react to location, tab, skin and
 * flash-sale events.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.main.HomeContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.response.HomeEntity;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.entity.response.HomeOthersEntity;
import com.rennofen.user.mrb.entity.response.MainAdvertisingEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.manager.HighLightManager;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.main.act.SelectServiceAddressActivity;
import com.rennofen.user.mrb.ui.main.adapter.HomeCenterAdapter;
import com.rennofen.user.mrb.ui.main.adapter.HomeSpacesItemDecoration;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.OnBottomMPosCallback;
import com.rennofen.user.mrb.widgets.OnTopPPosCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class HomeFragment extends LoadRefreshFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View {
    /**
     * Position where project rows start in the adapter list; not final because bindData recomputes
     * it from which optional modules are present, and insertRecommend reads it to know which rows
     * to replace.
     */
    public static int INDEX_PROJECT = 5;
    public final static int INDEX_BANNER = 0;
    public final static int INDEX_NAV = 1;
    public final static int INDEX_MODULE_A = 2;
    public final static int INDEX_DISTRICTS = 3;
    public final static int INDEX_SERVICE_TYPE = 4;
    /**
     * IS_REFRESH, IS_MORE and IS_TAB are the values of flag, which tells the shared success and
     * error callbacks which request produced the response.
     */
    public final static int IS_REFRESH = 11;
    public final static int IS_MORE = 12;
    public final static int IS_TAB = 13;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_search)
    View mRlSearch;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.base_toolbar)
    RelativeLayout mRlBaseToolbar;
    @BindView(R.id.ll_service_type)
    RelativeLayout mLlServiceTypeTop;
    @BindView(R.id.iv_category_more)
    ImageView mIvCategoryMore;

    /**
     * Id of the service type whose projects are requested; starts at 0 and becomes the selected
     * tab's id, where the leading recommend tab carries id -1.
     */
    private int serviceType;
    /**
     * One-based page of project results; reset to 1 on refresh, tab change and location change,
     * and incremented by load-more.
     */
    private int page;
    /**
     * Both values are captured when the scroll state changes and replayed by scrollToPosition
     * after a tab switch rebuilds the project rows.
     */
    private int lastPosition;//滑动的位置
    private int lastOffset;//被滑动条目的起始处的偏移量
    /**
     * Holds the IS_* value of the most recent request; showError and the project callbacks branch
     * on it, so it must be set before the presenter call.
     */
    private int flag;
    private String mRecommendWord;
    /**
     * True while a tab is selected from an event-bus message, so the selection listener skips
     * telling the adapter about the new tab position.
     */
    private boolean isPassiveSelect;
    /**
     * Static, so the guide overlay is shared across instances and the showing check can see one
     * created earlier.
     */
    public static HighLight mHighlight;

    private HomeCenterAdapter mHomeCenterAdapter;
    /**
     * Starts as an empty entity so the callbacks have something to fill; the cache load may
     * replace it with null.
     */
    private HomeOthersEntity mHomeData = new HomeOthersEntity();
    /**
     * Index of the selected tab, kept across bindData rebuilds so the same tab is re-selected
     * after new data arrives.
     */
    private int mTabPosition = 0;
    private AdvertisingPreviewDialog advertisDialog;

    public HomeFragment() {
        serviceType = 0;
        page = 1;
        isPassiveSelect = false;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // The pinned tab bar stays hidden until the scroll listener finds that the module rows
        // have scrolled past.
        mLlServiceTypeTop.setVisibility(View.GONE);
        mTvAddress.setText(LocationHelper.getInstance().getCurrentLocation().getName());
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads everything from page 1; flag tells showError to only
                // finish the refresh animation.
                flag = IS_REFRESH;
                page = 1;
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches only the next page of projects, with no loading view, and
                // showStoreProject appends the results.
                flag = IS_MORE;
                page = page + 1;
                getPresenter().getHomeProjectByType(false, serviceType, page);
            }
        });
        initRecyclerView();

        setTabBgBySkin(CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName()));
        return true;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void obtainData() {
        initCacheData();
        loadData(true);

        // The advertising preview is requested only while the fragment is visible and the user has
        // not just logged out.
        if (isVisible() && !UserSessionUtils.isLoginOutSuccess()) {
            getPresenter().getAdvertisingPreviewList(false, true);
        }
    }

    @OnClick({R.id.iv_shopping_cart, R.id.rl_search, R.id.iv_map, R.id.tv_address, R.id.iv_category_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
            case R.id.tv_address:
                startActivity(SelectServiceAddressActivity.class, null);
                break;
            case R.id.rl_search:
                // Passes the current recommended word to search; it is null until
                // showRecommendWord has run.
                ARouter.getInstance().build("/project/search").withString("searchKeyWords", mRecommendWord).navigation();
                break;
            case R.id.iv_shopping_cart:
                // Opening the cart needs a session token; without one the login screen opens
                // instead.
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                } else {
                    RouterUtils.navigateForResultless(getContext(), "/home/shopping_cart");
                }
                break;
            case R.id.iv_category_more:
                //更多项目分类
                RouterUtils.navigateForResultless(getContext(), "/home/project_category");
                break;
        }
    }

    @Override
    @NonNull
    public HomeContract.Presenter createPresenter() {
        return new HomeContract.Presenter();
    }

    private void initRecyclerView() {
        List<HomeEntity> list = new ArrayList<>();
        mHomeCenterAdapter = new HomeCenterAdapter(getContextActivity(), list);
        // Two vertical columns; kept in the sglm field so the guide overlay can scroll it
        // directly.
        sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sglm);
        recyclerView.addItemDecoration(new HomeSpacesItemDecoration(SizeUtils.dp2px(8.0F)));
        recyclerView.setAdapter(mHomeCenterAdapter);

        // Records the scroll position for later restore, and toggles the pinned tab bar based on
        // the type of the first visible row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // With two spans this array has one entry per column; only the first column's
                    // first visible position decides the pinned bar.
                    int[] firstPositions = layoutManager.findFirstVisibleItemPositions(null);
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForPosition(firstPositions[0]);
                    // The holder can be null while that position is not laid out, in which case
                    // the bar keeps its current visibility.
                    if (holder == null) return;
                    int viewType = holder.getItemViewType();
                    // View types below 5 or equal to 7 hide the pinned bar; every other type shows
                    // it.
                    if (viewType < 5 || viewType == 7) {
                        mLlServiceTypeTop.setVisibility(View.GONE);
                    } else {
                        mLlServiceTypeTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Reads the JSON saved by showContent; an empty string makes Gson return null, and bindData
     * then returns early, leaving the list empty until the network answers.
     */
    private void initCacheData() {
        String content = SPUtils.getInstance().getString("cache_home", "");
        try {
            // A parse failure is swallowed and mHomeData keeps its previous value.
            mHomeData = new Gson().fromJson(content, new com.google.gson.reflect.TypeToken<HomeOthersEntity>() {
            }.getType());
        } catch (Exception e) {
        }
        bindData();
    }

    /**
     * Rebuilds the whole adapter list and the tab bar from mHomeData; every module row is a
     * HomeEntity whose type selects its layout and whose obj carries its data.
     */
    private void bindData() {
        // Null only when the cache load produced null; then nothing is shown.
        if (mHomeData == null) {
            return;
        }
        //每一个HomeEntity代表一个模块的数据
        List list = new ArrayList();
        //banner
        HomeEntity bannerData = new HomeEntity();
        List bannerList = new ArrayList();
        bannerData.setType(1);
        if (CollectionUtils.isEmpty(mHomeData.getBanner()))
            bannerData.setObj(bannerList);
        else
            bannerData.setObj(mHomeData.getBanner());
        //nav 头部图标
        HomeEntity navData = new HomeEntity();
        List navList = new ArrayList();
        navData.setType(2);
        if (CollectionUtils.isEmpty(mHomeData.getNav()))
            navData.setObj(navList);
        else
            navData.setObj(mHomeData.getNav());
        //活动图标
        HomeEntity actData = new HomeEntity();
        List actList = new ArrayList();
        actData.setType(3);
        if (CollectionUtils.isEmpty(mHomeData.getModuleA()))
            actData.setObj(actList);
        else
            actData.setObj(mHomeData.getModuleA());
        //全城购（区服务）
        HomeEntity districtData = new HomeEntity();
        List districtList = new ArrayList();
        districtData.setType(4);
        if (CollectionUtils.isEmpty(mHomeData.getDistricts()))
            districtData.setObj(districtList);
        else
            districtData.setObj(mHomeData.getDistricts());
        //服务分类
        HomeEntity serveTypeData = new HomeEntity();
        // The tab list always gets a leading recommend entry with id -1, so there is at least one
        // tab even when the server sends no types.
        serveTypeData.setType(5);
        List<ParentServerTypeEntity> serverTypes = mHomeData.getServerTypes();
        if (serverTypes == null) {
            serverTypes = new ArrayList<>();
        }
        ParentServerTypeEntity e = new ParentServerTypeEntity();
        e.setId(-1);
        e.setName("推荐");
        serverTypes.add(0, e);
        serveTypeData.setObj(serverTypes);

        list.add(bannerData);
        list.add(navData);
        // The activity-icons row is added only when it has items, which shifts every later row
        // down by one.
        if (!CollectionUtils.isEmpty(mHomeData.getModuleA())) {
            list.add(actData);
        }
        // With activity projects, an extra row of type 7 is added. INDEX_PROJECT counts the rows
        // before the project rows: banner, nav, optional icons, optional activity, districts and
        // tabs, so 4 with neither optional row, 5 with one and 6 with both.
        if (mHomeData.getActivity() != null && !CollectionUtils.isEmpty(mHomeData.getActivity().getProjects())) {
            HomeEntity project = new HomeEntity();
            project.setType(7);
            project.setObj(mHomeData.getActivity());
            list.add(project);
            INDEX_PROJECT = CollectionUtils.isEmpty(mHomeData.getModuleA()) ? 5 : 6;
        } else {
            if (CollectionUtils.isEmpty(mHomeData.getModuleA())) {
                INDEX_PROJECT = 4;
            } else {
                INDEX_PROJECT = 5;
            }
        }
        list.add(districtData);
        list.add(serveTypeData);
        // Project rows follow the fixed modules, so their first index equals INDEX_PROJECT.
        List<HomeEntity> HomeProject = getRecommendList();
        if (CollectionUtils.isNotEmpty(HomeProject))
            list.addAll(HomeProject);

        mHomeCenterAdapter.replaceData(list);
        // Old listeners are removed before tabs are rebuilt, so removing and adding tabs does not
        // fire selection handlers and reload projects.
        mTabs.clearOnTabSelectedListeners();
        mTabs.removeAllTabs();
        // The tab whose id equals the one at mTabPosition is pre-selected and bolded; with fewer
        // server types than that, none is.
        ParentServerTypeEntity selected = mTabPosition < serverTypes.size() ? serverTypes.get(mTabPosition) : null;
        for (ParentServerTypeEntity serverType : serverTypes) {
            // Null entries get no tab.
            if (serverType == null) {
                continue;
            }
            TabLayout.Tab tab = mTabs.newTab();
            View view = View.inflate(getContext(), R.layout.custom_tab_category, null);
            TextView tvName = view.findViewById(R.id.tv_service_name);
            ImageView ivIndicator = view.findViewById(R.id.iv_indicator);
            tvName.setText(serverType.getName());
            if (selected != null && serverType.getId() == selected.getId()) {
                ivIndicator.setVisibility(View.VISIBLE);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.select();
            }
            tab.setCustomView(view);
            mTabs.addTab(tab);
        }
        // Scrolls the tab strip so the stored tab is on screen without animation.
        mTabs.setScrollPosition(mTabPosition, 0, false);
        List<ParentServerTypeEntity> finalServerTypes = serverTypes;
        // Added only after the tabs exist, so the tab.select() calls above don't trigger a project
        // reload.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                TextView tvName = view.findViewById(R.id.tv_service_name);
                ImageView ivIndicator = view.findViewById(R.id.iv_indicator);
                ivIndicator.setVisibility(View.VISIBLE);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Selecting a tab restarts paging for its service type, clears the no-more-data
                // state from earlier load-more calls and fetches with a loading view;
                // showStoreProject then replaces the project rows and restores the scroll
                // position.
                mTabPosition = tab.getPosition();
                if (finalServerTypes.size() > mTabPosition) {
                    ParentServerTypeEntity serverType = finalServerTypes.get(mTabPosition);
                    serviceType = serverType.getId();
                    page = 1;
                    flag = IS_TAB;
                    refreshLayout.resetNoMoreData();
                    getPresenter().getHomeProjectByType(true, serviceType, page);
                    // A user tap also informs the adapter of the new tab position; a selection
                    // from an event-bus message skips this, and the flag is cleared for the next
                    // tap.
                    if (!isPassiveSelect) {
                        notifyItemChange(mTabPosition);
                    }
                    isPassiveSelect = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                TextView tvName = view.findViewById(R.id.tv_service_name);
                ImageView ivIndicator = view.findViewById(R.id.iv_indicator);
                ivIndicator.setVisibility(View.GONE);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Forwards the selected tab index to the adapter, ignoring calls before the adapter exists.
     */
    private void notifyItemChange(int position) {
        if (mHomeCenterAdapter == null) {
            return;
        }
        mHomeCenterAdapter.setTabPosition(position);
    }

    /**
     * Wraps each stored project in a type-6 row; returns an empty list when there is no data,
     * never null.
     */
    private List<HomeEntity> getRecommendList() {
        //获取需要展示的推荐列表数据
        List<HomeEntity> projectList = new ArrayList<>();
        List<StoreProjectEntity> HomeProject;
        if (mHomeData != null) {
            HomeProject = mHomeData.getProject();
            if (CollectionUtils.isNotEmpty(HomeProject)) {
                for (StoreProjectEntity pe : HomeProject) {
                    HomeEntity projectData = new HomeEntity();
                    projectData.setType(6);
                    projectData.setObj(pe);
                    projectList.add(projectData);
                }
            }
        }
        return projectList;
    }


    @Override
    public void showContent(boolean isShowLoading, HomeIndexEntity result) {
        // A call with the loading view finishes the pull-to-refresh; otherwise the state view is
        // switched with code 4.
        if (isShowLoading) {
            refreshLayout.finishRefresh();
        } else {
            showLoadWithConvertor(4);
        }
        if (result == null) {
            return;
        }
        // Only the module fields are overwritten; the project list keeps whatever the project
        // request stored, and the whole entity, projects included, is cached for the next start.
        if (mHomeData == null) {
            mHomeData = new HomeOthersEntity();
        }
        mHomeData.setBanner(result.getBanner());
        mHomeData.setNav(result.getNav());
        mHomeData.setModuleA(result.getModuleA());
        mHomeData.setDistricts(result.getDistricts());
        mHomeData.setServerTypes(result.getServerTypes());
        mHomeData.setActivity(result.getActivity());
        String str = new Gson().toJson(mHomeData);
        SPUtils.getInstance().put("cache_home", str);
        bindData();
        //第一次打开高亮
        final View decorView = getActivity().getWindow().getDecorView();
        // Runs once after the next layout pass, removing itself first. While the first-run guide
        // flag is still set and no guide is showing, it tells the adapter which row guide2 points
        // at: 4 when activity projects add a row, else 3.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                boolean first = SPUtils.getInstance().getBoolean("SP_FIRST_HOME", true);
                if (!first) {
                    return;
                }
                if (mHighlight != null && mHighlight.isShowing()) {
                    return;
                }
                if (mHomeData.getActivity() != null && !CollectionUtils.isEmpty(mHomeData.getActivity().getProjects())) {
                    mHomeCenterAdapter.guide2_position = 4;
                } else {
                    mHomeCenterAdapter.guide2_position = 3;
                }
            }
        });
    }

    @Override
    public void showError(boolean isShowLoading, int statusCode, String errorMsg) {
        // A failed refresh or location reload only ends the refresh animation; any other failure
        // switches the state view with code 3.
        if (flag == IS_REFRESH) {
            //下拉刷新
            refreshLayout.finishRefresh();
        } else {
            //首页第一次状态显示异常
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean isShowLoading) {
        //搜索热词,首页默认展示首页数据
        getPresenter().getHomeRecommendWord(isShowLoading);
        getPresenter().getHomeIndex(isShowLoading);
        getPresenter().getHomeProjectByType(isShowLoading, serviceType, page);
    }

    //访问接口拿到的项目列表
    @Override
    public void showStoreProject(boolean isShowLoading, List<StoreProjectEntity> result) {
        if (mHomeData == null) {
            mHomeData = new HomeOthersEntity();
        }
        // Tab switch replaces the project rows and restores the scroll position; load-more
        // appends; a refresh or the first load replaces the rows without scrolling.
        switch (flag) {
            case IS_TAB:
                mHomeData.setProject(result);
                insertRecommend();
                scrollToPosition(recyclerView);
                break;
            case IS_MORE:
                int size = result == null ? 0 : result.size();
                // Fewer than 20 results marks no more data, so 12 items ends paging and a full 20
                // leaves load-more enabled. An empty or null page finishes loading and changes
                // nothing.
                refreshLayout.finishLoadMore(0, true, size < 20);
                if (CollectionUtils.isEmpty(result))
                    return;
                // The stored list is rebuilt rather than appended in place, so a null stored list
                // is handled and the cache-ready entity holds all pages so far.
                List<StoreProjectEntity> allProjects = new ArrayList<>();
                if (mHomeData.getProject() != null) {
                    allProjects.addAll(mHomeData.getProject());
                }
                allProjects.addAll(result);
                mHomeData.setProject(allProjects);
                //加载更多，新数据直接追加显示
                List<HomeEntity> entities = new ArrayList<>();
                for (StoreProjectEntity spe : result) {
                    HomeEntity entity = new HomeEntity();
                    entity.setType(6);
                    entity.setObj(spe);
                    entities.add(entity);
                }
                mHomeCenterAdapter.insertItems(entities);
                break;
            default:
                mHomeData.setProject(result);
                insertRecommend();
                break;
        }
    }

    @Override
    public void showStoreProjectError(int statusCode, String errorMsg) {
        // A failed tab request clears the project rows so no projects of the previous type remain;
        // other flags with no case here leave the list unchanged.
        switch (flag) {
            case IS_TAB:
                //推荐项目列表
                mHomeData.setProject(new ArrayList<StoreProjectEntity>());
                insertRecommend();
                scrollToPosition(recyclerView);
                break;
            case IS_MORE:
                // Steps page back so the next load-more retries the page that failed.
                page--;
                //加载更多
                refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showRecommendWord(boolean isShowLoading, String result) {
        mRecommendWord = result;
        // An empty or null word leaves the existing hint text.
        if (!TextUtils.isEmpty(mRecommendWord)) {
            mTvHint.setText(mRecommendWord);
        }
    }


    @Override
    public void showAdvertisPreview(MainAdvertisingEntity entity, boolean isShowPrecick) {

        // Any earlier dialog is dismissed first, so at most one preview stays open.
        if (advertisDialog != null) {
            advertisDialog.dismiss();
        }
        if (isShowPrecick) {
            advertisDialog = AdvertisingPreviewDialog.newInstance("", entity);
            advertisDialog.show(getFragmentManager());
            // Statistics code 1 is sent when the dialog is shown and code 2 when it is clicked.
            getPresenter().commitStatisticalData(entity, 1);//曝光数据统计
            advertisDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().commitStatisticalData(entity, 2);//点击提交数据统计
                }
            });
        } else if (advertisDialog != null) {
            advertisDialog.dismiss();
        }
    }

    //插入推荐项目列表数据
    private void insertRecommend() {
        // Removes project rows from INDEX_PROJECT onward, then appends the rows for the current
        // mHomeData projects. The loop runs backwards so each removal leaves the indices still to
        // visit unchanged, and rows of other types in that range stay.
        List<HomeEntity> oldItems = mHomeCenterAdapter.getDataList();
        int size = oldItems.size();
        if (size > INDEX_PROJECT) {
            mHomeCenterAdapter.notifyItemRangeRemoved(INDEX_PROJECT, size);
            for (int i = size - 1; i >= INDEX_PROJECT; i--) {
                if (oldItems.get(i).getType() == 6) {
                    oldItems.remove(i);
                }
            }
            mHomeCenterAdapter.notifyItemRangeChanged(INDEX_PROJECT, size);
        }
        //插入推荐项目列表
        List<HomeEntity> projectList = getRecommendList();
        if (CollectionUtils.isNotEmpty(projectList)) {
            mHomeCenterAdapter.insertItems(projectList);
        }
        // Full refresh after the list edits so every row binds against the rebuilt data.
        mHomeCenterAdapter.notifyDataSetChanged();
    }

    //记录当前的位置
    private void getPositionAndOffset(RecyclerView recyclerView) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //获取可视的第一个
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该view的position
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让RecyclerView滚动到指定位置
    private void scrollToPosition(RecyclerView recyclerView) {
        // Uses the values captured on the last scroll-state change, so a list never scrolled is
        // restored to position 0 with offset 0.
        if (recyclerView.getLayoutManager() != null && lastPosition >= 0) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_HOME_TAB")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSelectStoreTab(String msg) {
        // The message must be a decimal tab index, or parseInt throws. Nothing happens until
        // server types have loaded.
        if (mHomeData != null && CollectionUtils.isNotEmpty(mHomeData.getServerTypes())) {
            mTabPosition = Integer.parseInt(msg);
            TabLayout.Tab tab = mTabs.getTabAt(mTabPosition);
            // Marks the selection as passive for the listener. Selecting the tab that is already
            // selected goes through onTabReselected, which does nothing, so no reload happens.
            isPassiveSelect = true;
            if (tab != null) {
                tab.select();
            }
            isPassiveSelect = false;
        }
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_SELECT_LOCATION")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSelectLocation(LocationModel msg) {
        // A location change updates the address label and reloads all home data from page 1 as a
        // refresh.
        if (msg == null) {
            return;
        }
        if (mTvAddress != null) {
            mTvAddress.setText(msg.getName());
        }
        flag = IS_REFRESH;
        page = 1;
        loadData(true);
    }

    /**
     * Same manager set on the list in initRecyclerView; null before initView runs.
     */
    StaggeredGridLayoutManager sglm;
    /**
     * Set when the guide reaches the guide1 step so the next click scrolls guide2 into view first.
     */
    boolean isStoreGuide = false;

    /**
     * Builds the first-run guide overlay: the search bar, the adapter's guide1 and guide2 views
     * when present, then two views from MainActivity. It is skipped when not visible, already
     * completed or already showing.
     */
    private void showHighLight() {
        if (!isSupportVisible()) {
            return;
        }
        boolean first = SPUtils.getInstance().getBoolean("SP_FIRST_HOME", true);
        if (!first) {
            return;
        }
        if (mHighlight != null && mHighlight.isShowing()) {
            return;
        }
        // Scrolls to the top first so the search bar and the first guide view are on screen when
        // their positions are read.
        sglm.scrollToPositionWithOffset(0, 0);
        mHighlight = HighLightManager.getInstance().create(getContext());

        int[] location = new int[2];
        mRlSearch.getLocationInWindow(location);

        mHighlight.addHighLight(mRlSearch, R.layout.layout_home_guide1,
                new OnBottomMPosCallback(20),
                new zhy.com.highlight.shape.RectLightShape(0, 0, 10, 100, 100));

        if (mHomeCenterAdapter.guide1 != null) {
            mHighlight.addHighLight(mHomeCenterAdapter.guide1,
                    R.layout.layout_home_guide2, new OnBottomMPosCallback(20), new
                            zhy.com.highlight.shape.RectLightShape(10, -10, 10, 10, 10));
        }
        if (mHomeCenterAdapter.guide2 != null) {
            mHighlight.addHighLight(mHomeCenterAdapter.guide2, R.layout.layout_home_guide3,
                    new OnBottomMPosCallback(0), new zhy.com.highlight.shape.RectLightShape(-10, 0, 10, 100, 100));
        }
        mHighlight.addHighLight(MainActivity.home_guide1,
                R.layout.layout_home_guide4, new OnTopPPosCallback(50), new zhy.com.highlight.shape.CircleLightShape())
                .addHighLight(MainActivity.home_guide2,
                        R.layout.layout_home_guide5, new OnTopPPosCallback(50), new zhy.com.highlight.shape.CircleLightShape());
        mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
            @Override
            public void onRemove() {
                // Finishing or dismissing the guide clears the first-run flag, so neither this
                // method nor the layout listener in showContent acts again.
                SPUtils.getInstance().put("SP_FIRST_HOME", false);
                mHighlight.remove();
            }
        });
        mHighlight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
            @Override
            public void onNext(HightLightView hightLightView, View view, View view1) {
                if (view == mHomeCenterAdapter.guide1) {
                    isStoreGuide = true;
                }
            }
        });
        mHighlight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                // Before moving past the guide1 step, the list scrolls so the row at
                // guide2_position is at the top and guide2 can be highlighted on screen.
                if (isStoreGuide && mHomeCenterAdapter.guide2 != null) {
                    sglm.scrollToPositionWithOffset(mHomeCenterAdapter.guide2_position, 0);
                }
                mHighlight.next();
                isStoreGuide = false;
            }
        });
        mHighlight.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the adapter release its view references when the fragment's views are destroyed.
        if (mHomeCenterAdapter != null)
            mHomeCenterAdapter.ClearView();
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_HOME_SECONDKILL_ONREFRESH")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSecondlill(String msg) {
        // A flash-sale refresh re-fetches only the module index, without a loading view.
        getPresenter().getHomeIndex(false);
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_HOME_SECONDKILL_SHOWHIGHLIGHT")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void showHighLight(String msg) {
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_SECONDKILL_CALENDAR")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSecondkill(String msg) {
        getPresenter().getHomeIndex(false);
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_SKIN")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSkinRes(String skinName) {
        // Updates the search bar background for the new skin and re-fetches the index so the
        // modules are rebound.
        setTabBgBySkin(skinName);
        getPresenter().getHomeIndex(false);
    }

    private void setTabBgBySkin(String skinName) {
        // An empty skin name or "Orange" selects one search background; every other skin uses the
        // other.
        if (StringUtils.isEmpty(skinName) || StringUtils.equals(skinName, "Orange")) {
            mRlSearch.setBackgroundResource(R.drawable.bg_top_search_f5);
        } else {
            mRlSearch.setBackgroundResource(R.drawable.bg_top_search_fff0f0f0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_new;
    }

    @Override
    protected void initEvent() {

    }

}
