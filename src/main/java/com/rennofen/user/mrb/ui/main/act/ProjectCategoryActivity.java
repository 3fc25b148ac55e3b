/*
 * Shows a paged list of store projects filtered by service category, with a row of category tabs
 * and a slide-out two-level category menu kept in step with each other. The category list starts
 * with a local "推荐" entry of id -1. loadData asks the presenter for the full category list only
 * while that entry is the sole one, and it asks for one page of projects on every call. The
 * presenter answers through showServerType, showContent and showError, which fill the tabs and
 * menu, replace or extend the shown list, and roll back the page on a failed load-more. One shared
 * ProjectEntityReq carries the chosen server id and page across refresh, load-more, tab and menu
 * actions, while isOther lets a menu click move the tab without a second request.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.ProjectCategoryContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.request.ProjectEntityReq;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.rennofen.user.mrb.widgets.ThreeLevelLinkLayout;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.BarUtils;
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
 * 项目类型列表
 */
@Route(path = "/home/project_category")
public class ProjectCategoryActivity extends BaseTopActivity<ProjectCategoryContract.View, ProjectCategoryContract.Presenter> implements ViewStub.OnInflateListener, ProjectCategoryContract.View {
    private static final String TAG = "ProjectCategoryActivity";
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.iv_category_more)
    ImageView mIvCategoryMore;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.vs_category_view)
    ViewStub mVsFilterView;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    /**
     * Set only in initStubCategory when the stub inflates at the end of initView, so it is null
     * before that and showServerType checks it.
     */
    private ThreeLevelLinkLayout mThreeLevelLinkLayoutCategory;

    /**
     * One request object mutated in place by every path. The page is set to 1 on refresh and tab
     * or menu choice, goes up by one on load-more and back by one when load-more fails. The server
     * id is null for the recommend tab and a category id otherwise.
     */
    private ProjectEntityReq mProjectEntityReq = new ProjectEntityReq();

    //点击显示的数据
    private List<StoreProjectEntity> mProjectEntityList = new ArrayList<>();
    //该城市所有的品项数据
    private List<ServerTypeEntity> mServerTypeEntities = new ArrayList<>();

    //recycleView
    DelegateAdapter delegateAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        BarUtils.transparentStatusBar(this);
        // The label starts from the helper's current location, and onSelectLocation replaces it
        // later.
        mTvAddress.setText(LocationHelper.getInstance().getCurrentLocation().getName());
        setRefreshLayout(mRefreshLayout);
        //设置刷新
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 before loading makes showContent replace the list instead of
                // appending to it.
                mProjectEntityReq.setPage(1);
                loadData(true);
            }
        });
        //设置加载更多
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, page 3 becomes 4, and if
                // that load fails showError sets it back to 3 so the next load-more asks for page
                // 4 again.
                mProjectEntityReq.setPage(mProjectEntityReq.getPage() + 1);
                loadData(false);
            }
        });

        // Retrying from the load-status screen reruns loadData as a refresh.
        setLoadService(mRefreshLayout,new Callback.OnReloadListener(){
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        initRecyclerView();
        initSlidingLayer();
        // The listener must be set before inflate, or initStubCategory would never run and the
        // menu field would stay null.
        mVsFilterView.setOnInflateListener(this);
        // ViewStub.inflate calls onInflate before it returns, so the menu is wired by the time
        // initView ends.
        mVsFilterView.inflate();
    }

    @Override
    public void obtainData() {
        //默认展示“推荐”门店列表
        //推荐
        ServerTypeEntity recommendType = new ServerTypeEntity();
        // Id -1 marks the local recommend entry. The tab listener maps any id of 0 or less to a
        // null server id, and a list of size 1 is what loadData and showServerType treat as
        // "categories not loaded yet".
        recommendType.setId(-1);
        recommendType.setName("推荐");
        mServerTypeEntities.add(recommendType );
        loadData(true);
    }

    /**
     * Mirrors a tab's selection on its custom view with a visible indicator and bold name, and
     * ignores tabs that have no custom view.
     */
    private void setTabSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;

        TextView textView = customView.findViewById(R.id.tv_service_name);
        ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);

        ivIndicator.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reverses setTabSelectedState by hiding the indicator and setting a normal typeface.
     */
    private void setTabUnSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;

        TextView textView = customView.findViewById(R.id.tv_service_name);
        ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);

        ivIndicator.setVisibility(View.GONE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            // The layer draws no shadow itself; InteractListener dims the content by showing and
            // hiding mShadowView.
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    private void initRecyclerView() {
        //布局可以为线性、网络、固定排布等，可以在需求中详述
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        //VirtualLayoutManager和RecyclerView的联动
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps the shared pool at 2 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 2);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @NonNull
    @Override
    public ProjectCategoryContract.Presenter createPresenter() {
        return new ProjectCategoryContract.Presenter();
    }

    @OnClick({R.id.iv_category_more, R.id.tv_address, R.id.rl_search, R.id.store_shadow_view,R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_category_more:
                // Opens or closes the category menu from the more icon.
                mSlidingLayer.toggle();
                break;
            // The map icon and the address label both open address selection.
            case R.id.iv_map:
            case R.id.tv_address://地址
                startActivity(SelectServiceAddressActivity.class, null);
                break;
            case R.id.rl_search:
                startActivity(SearchActivity.class, null);
                break;
            // Tapping the dimmed area closes the menu, animated, only if it is open.
            case R.id.store_shadow_view:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                break;
        }
    }

    @Override
    public void showServerType(final List<ServerTypeEntity> serverTypeEntities) {
        // A null or empty response leaves the existing tabs and menu untouched, and so does a
        // second response once the categories are in.
        if (CollectionUtils.isEmpty(serverTypeEntities) || mServerTypeEntities.size() > 1) return;
        // Categories are appended after the recommend entry, so mServerTypeEntities index 0 is
        // recommend. The tab listener uses tab position as an index into this list.
        mServerTypeEntities.addAll(serverTypeEntities);
        if (mThreeLevelLinkLayoutCategory != null) {
            // Level 1 of the menu receives only the server categories, without the recommend
            // entry.
            mThreeLevelLinkLayoutCategory.setDataListChanged(1, serverTypeEntities);
        }

        // The selection listener is removed here and re-added only after the loop, so rebuilding
        // and pre-selecting tabs sends no project request.
        mTabs.clearOnTabSelectedListeners();
        mTabs.removeAllTabs();
        for (ServerTypeEntity serverType : mServerTypeEntities) {
            if (null == serverType) continue;

            TabLayout.Tab tab = mTabs.newTab();

            View tabCustomView = View.inflate(this, R.layout.custom_tab_category, null);
            TextView tvServiceName = tabCustomView.findViewById(R.id.tv_service_name);
            ImageView ivIndicator = tabCustomView.findViewById(R.id.iv_indicator);

            tvServiceName.setText(serverType.getName());

            // The recommend tab is styled as selected by hand because no listener is attached yet
            // to call setTabSelectedState.
            if (serverType.getId() == -1) {
                ivIndicator.setVisibility(View.VISIBLE);
                tvServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.select();
            }


            tab.setCustomView(tabCustomView);

            mTabs.addTab(tab);
        }
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelectedState(tab);

                // A menu click that moved the tab set this flag. It is consumed once, skipping the
                // request and the menu sync that the menu click already handled.
                if (isOther) {
                    isOther = false;
                    return;
                }

                if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }

                // Maps the tab to its category. For example, a response of 3 categories gives tabs
                // 0 to 3, and tab 2 reads the second category's id.
                curServerType = mServerTypeEntities.get(tab.getPosition()).getId();
                if (curServerType <= 0) {
                    mProjectEntityReq.setServerId(null);
                } else {
                    mProjectEntityReq.setServerId(curServerType);
                }
                mProjectEntityReq.setPage(1);
                // A tab change always starts again from page 1 with the new filter.
                getPresenter().getProjectByType(true, mProjectEntityReq);

                //其他
                if (curServerType > 0) {
                    // Searches the response list captured by this call, the same list given to
                    // menu level 1, so index i is also the row to check and scroll to at level 1.
                    // Level 2 is updated only when that category has children.
                    int size = serverTypeEntities.size();
                    for (int i = 0; i < size; i++) {
                        ServerTypeEntity serverTypeEntity = serverTypeEntities.get(i);
                        if (serverTypeEntity != null && serverTypeEntity.getId() == curServerType) {
                            mThreeLevelLinkLayoutCategory.setCheckId(1, curServerType);
                            if (CollectionUtils.isNotEmpty(serverTypeEntity.getChriend())) {
                                mThreeLevelLinkLayoutCategory.setDataListChanged(2, serverTypeEntity.getChriend());
                            }
                            mThreeLevelLinkLayoutCategory.getRecyclerViewOne().scrollToPosition(i);
                        }
                    }

                } else {//推荐
                    // Recommend clears the level-1 check by using -1 and empties level 2.
                    mThreeLevelLinkLayoutCategory.setCheckId(1, -1);
                    mThreeLevelLinkLayoutCategory.setDataListChanged(2, new ArrayList<ServerTypeEntity>());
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

    @Override
    public void showLoading(boolean show) {
        // Only a true value changes the load status; false leaves it for showContent or showError
        // to set.
        if (show) {
            showLoadWithConvertor(1);
        }
    }


    @Override
    public void showContent(boolean isRefresh, List<StoreProjectEntity> storeProjectEntities) {
        // A refresh drops both the adapters and the accumulated list before the new page is added.
        if (isRefresh) {
            delegateAdapter.clear();
            mProjectEntityList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            int storeBeanSize = CollectionUtils.isEmpty(storeProjectEntities) ? 0 : storeProjectEntities.size();
            // Fewer than 20 items marks the end of data. For example, 12 items or a null list,
            // counted as 0, stop further load-more, while 20 items allow it.
            mRefreshLayout.finishLoadMore(0, true, storeBeanSize < 20);
        }

        if (storeProjectEntities != null) {
            mProjectEntityList.addAll(storeProjectEntities);
        }

        // The choice depends on the accumulated list, not just this page, so an empty load-more
        // page after earlier pages still shows content.
        if (mProjectEntityList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // The presenter builds one grid adapter over the whole accumulated list, and it
            // replaces whatever adapters the DelegateAdapter held.
            delegateAdapter.setAdapters(Collections.singletonList(((ProjectCategoryContract.Presenter)getPresenter()).initProjectGridView(mProjectEntityList)));
            delegateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载数据错误
     *
     * @param errorCode
     * @param message
     */
    @Override
    public void showError(boolean isRefresh, int errorCode, String message) {
        // A failed refresh switches the status view and ends the refresh as unsuccessful, and the
        // list that was shown stays in place.
        if (isRefresh) {
            showLoadWithConvertor(3);
            mRefreshLayout.finishRefresh(false);
        } else {
            // Undoes the increment from onLoadMore so the failed page is requested again, and
            // keeps the items already shown.
            mProjectEntityReq.setPage(mProjectEntityReq.getPage() - 1);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 加载数据
     *
     * @param isRefresh
     */
    @Override
    public void loadData(final boolean isRefresh) {
        //获取全部品项
        if (mServerTypeEntities.size() <= 1) {
            // Runs only while the recommend entry is alone. An empty category response adds
            // nothing, so the next load tries again, while a filled one stops further category
            // requests.
            getPresenter().getAllProjectCategory();
        }
        //获取品项下的门店
        getPresenter().getProjectByType(isRefresh,mProjectEntityReq);

    }

    /**
     * 加载cateGory相关内容
     *
     * @param stub
     * @param inflated
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        switch (stub.getId()) {
            case R.id.vs_category_view:
                // Only the category stub is handled, and it sets up the menu listener.
                initStubCategory(inflated);
                break;
        }
    }

    private void initStubCategory(View inflated) {
        mThreeLevelLinkLayoutCategory = inflated.findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayoutCategory.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<ServerTypeEntity>() {
            @Override
            public void onItemClick(final int level, View itemView, final ServerTypeEntity entity) {
                // A level-1 row is checked first. With no children, the menu is toggled and
                // projects for that category load from page 1. With children, they are shown at
                // level 2 instead.
                if (level == 1) {
                    mThreeLevelLinkLayoutCategory.setCheckId(level, entity.getId());
                    if (CollectionUtils.isEmpty(entity.getChriend())) {
                        mSlidingLayer.toggle();
                        mProjectEntityReq.setServerId(entity.getId());
                        mProjectEntityReq.setPage(1);
                        getPresenter().getHomeStoreProject(true, mProjectEntityReq);
                    } else {
                        // Updating level 2 is posted to the view's queue, so it runs after the
                        // current click handling returns.
                        mThreeLevelLinkLayoutCategory.post(new Runnable() {
                            @Override
                            public void run() {
                                mThreeLevelLinkLayoutCategory.setDataListChanged(2, entity.getChriend());
                            }
                        });

                    }

                    // Finds the tab with the same category id and selects it. isOther is true only
                    // when the tab actually changes, so onTabSelected returns early and does not
                    // repeat the request or reset the menu. Selecting an already selected tab does
                    // not call onTabSelected, so the flag must stay false then.
                    int size = mServerTypeEntities.size();
                    for (int i = 0; i < size; i++) {
                        ServerTypeEntity serverTypeEntity = mServerTypeEntities.get(i);
                        TabLayout.Tab tabAt = mTabs.getTabAt(i);
                        if (       serverTypeEntity != null
                                && tabAt != null
                                && serverTypeEntity.getId() == entity.getId()) {
                            isOther = !tabAt.isSelected();
                            tabAt.select();
                            break;
                        }
                    }

                } else if (level == 2) {
                    // A level-2 choice toggles the menu and filters by the subcategory id from
                    // page 1. The tabs are left as they are.
                    mSlidingLayer.toggle();
                    mThreeLevelLinkLayoutCategory.setCheckId(level, entity.getId());
                    mProjectEntityReq.setServerId(entity.getId());
                    mProjectEntityReq.setPage(1);
                    getPresenter().getHomeStoreProject(true, mProjectEntityReq);
                }
            }

            @Override
            public void bindDataForView(int level, TextView view, ServerTypeEntity object, int checkId) {
                view.setText(object.getName());
                // The checked item gets a highlight text colour, and at level 1 it also gets a
                // different background, while level-2 rows are centred.
                view.setTextColor(checkId == object.getId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_FE8100) : ActivityCompat.getColor(getContextActivity(), R.color.color_25));
                switch (level) {
                    case 1:
                        view.setBackgroundColor(checkId == object.getId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_ffffff) : ActivityCompat.getColor(getContextActivity(), R.color.color_f4));
                        break;
                    case 2:
                        view.setGravity(Gravity.CENTER);
                        break;
                }
            }
        });
    }

    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel locationModel) {
        // Null events are ignored. Otherwise the label updates, and autoRefresh runs onRefresh,
        // which loads page 1 for the new location.
        if (locationModel != null) {
            mTvAddress.setText(locationModel.getName());
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * A one-shot flag set by level-1 menu clicks and cleared by the next onTabSelected.
     */
    private boolean isOther = false;

    // tab Selected
    private int curServerType;

    /**
     * Shows the dimming view when the menu starts to open and hides it once the menu is fully
     * closed. Only those two callbacks act.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {
        @Override
        public void onOpen() {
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
