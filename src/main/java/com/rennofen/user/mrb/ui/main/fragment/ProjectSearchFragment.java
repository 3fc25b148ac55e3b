/*
 * Shows project search results for a keyword, with a sliding panel offering a category filter and
 * a sort order. One request object holds the keyword, page, category and sort fields; refresh,
 * load-more, reload and the panel's option clicks change it and send it to the presenter. The
 * presenter answers through showContent, showError and showParentServerType. Clicks on the two
 * radio buttons and the shadow pass through the click aspect before handleClick opens or closes
 * the panel and picks which option list is visible.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.ProjectSearchContract;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.request.ProjectEntityReq;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.main.adapter.SortAdapter;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.blankj.utilcode.aop.ClickAspect;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProjectSearchFragment extends LoadRefreshFragment<ProjectSearchContract.View,
        ProjectSearchContract.Presenter> implements ProjectSearchContract.View, ViewStub.OnInflateListener {

    @BindView(R.id.rd_server_type)
    RadioButton mRdServerType;
    @BindView(R.id.rd_smart_sorting)
    RadioButton mRdSmartSorting;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.vs_category_view)
    ViewStub mVsCategoryView;
    @BindView(R.id.vs_smart_view)
    ViewStub mVsSmartView;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;

    private String searchKeyWords = "";
    /**
     * Request sent on every search; its page starts at 1 on refresh, first load and option clicks,
     * and rises by one on load-more.
     */
    private ProjectEntityReq mProjectEntityReq = new ProjectEntityReq();
    /**
     * Items from every page loaded so far; showContent clears it on a first-page result and
     * appends on later pages.
     */
    private List<StoreProjectEntity> mProjectEntityList = new ArrayList<>();
    DelegateAdapter delegateAdapter;
    /**
     * Set by initStubCategory, which runs inside initView, and filled later when
     * showParentServerType delivers the categories.
     */
    SortAdapter mServerTypeSortAdapter;

    public static ProjectSearchFragment newInstance(String searchKeyWords) {
        ProjectSearchFragment storeProjectSearchFragment = new ProjectSearchFragment();
        Bundle args = new Bundle();
        args.putString("searchKeyWords", searchKeyWords);
        storeProjectSearchFragment.setArguments(args);
        return storeProjectSearchFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_project_list;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mProjectEntityReq.setPage(1);
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and showError lowers it again on failure,
                // so a failed request for page 3 leaves page 2 and the next load-more asks for
                // page 3 again.
                mProjectEntityReq.setPage(mProjectEntityReq.getPage() + 1);
                loadData(false);
            }
        });

        // Reload on the load state view repeats a first-page load without resetting the page
        // number.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.ss_icon, R.string.search_empty), new ErrorViewCallback());

        initRecyclerView();
        initSlidingLayer();

        // The listener must be attached before inflate, because inflate calls onInflate at once;
        // inflating both stubs here builds both option lists, and mServerTypeSortAdapter, before
        // any category data can arrive.
        mVsCategoryView.setOnInflateListener(this);
        mVsCategoryView.inflate();
        mVsSmartView.setOnInflateListener(this);
        mVsSmartView.inflate();
        return true;
    }

    /**
     * Builds a join point for this call and lets ClickAspect decide whether handleClick runs; any
     * Throwable from the aspect is rethrown unchecked.
     */
    @OnClick({R.id.rd_server_type, R.id.rd_smart_sorting, R.id.store_shadow_view})
    public void onClick(View view){
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // 交由切面决定是否执行 handleClick
            aspect.aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword is there only so the method needs
            // no return value.
            throw rethrow(throwable);
        }
    }

    /**
     * Static part shared by every instance; the static block sets it when the class loads, so it
     * is ready before any onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ProjectSearchFragment.java", ProjectSearchFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.fragment.ProjectSearchFragment", "android.view.View", "view", "", "void"), 128);
    }

    /**
     * Static, so the fragment comes in as outer. Either radio button opens the panel if it is
     * closed, shows its own option list and hides the other; the shadow closes the panel if it is
     * open. Any other id does nothing.
     */
    static final void handleClick(ProjectSearchFragment outer, View view, JoinPoint joinPoint){
        switch (view.getId()) {
            case R.id.rd_server_type:
                if (outer.mSlidingLayer.isClosed()) {
                    outer.mSlidingLayer.openLayer(true);
                }
                // After inflation, setVisibility on a ViewStub is passed to the view it inflated.
                outer.mVsCategoryView.setVisibility(View.VISIBLE);
                outer.mVsSmartView.setVisibility(View.GONE);
                break;
            case R.id.rd_smart_sorting:
                if (outer.mSlidingLayer.isClosed()) {
                    outer.mSlidingLayer.openLayer(true);
                }
                outer.mVsCategoryView.setVisibility(View.GONE);
                outer.mVsSmartView.setVisibility(View.VISIBLE);
                break;
            case R.id.store_shadow_view:
                if (outer.mSlidingLayer.isOpened()) {
                    outer.mSlidingLayer.closeLayer(true);
                }
                break;
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        switch (stub.getId()) {
            case R.id.vs_category_view:
                initStubCategory(inflated);
                break;
            case R.id.vs_smart_view:
                initStubSmart(inflated);
                break;
            default:
                break;
        }
    }

    /**
     * The category list starts empty. Picking an item closes or opens the panel, marks the item
     * checked, copies its name onto the button, sets the server filter and searches again from
     * page 1 with isAddLoad true, so the results replace the list.
     */
    private void initStubCategory(View inflated) {
        List<ParentServerTypeEntity> serverTypeEntities = new ArrayList<>();
        mServerTypeSortAdapter = new SortAdapter(getContextActivity(), serverTypeEntities);
        RecyclerView stub_rv = inflated.findViewById(R.id.rv_stub);
        stub_rv.setNestedScrollingEnabled(false);
        stub_rv.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        stub_rv.setAdapter(mServerTypeSortAdapter);
        mServerTypeSortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The panel is toggled before the null check, so it moves even when the position
                // has no item.
                mSlidingLayer.toggle();
                ParentServerTypeEntity parentServerTypeEntity = mServerTypeSortAdapter.getItem(position);
                if (parentServerTypeEntity == null) return;
                mServerTypeSortAdapter.setCheckId(parentServerTypeEntity.getId());
                mRdServerType.setText(parentServerTypeEntity.getName());
                // An item with id 0 clears the server filter by sending null; any other id filters
                // by that id.
                if (parentServerTypeEntity.getId() == 0) {
                    mProjectEntityReq.setServerId(null);
                } else {
                    mProjectEntityReq.setServerId(parentServerTypeEntity.getId());
                }
                mProjectEntityReq.setPage(1);
                // The presenter is called directly rather than through loadData, so categories are
                // not fetched again.
                getPresenter().getStoreProjectSearch(true, mProjectEntityReq);
            }
        });
    }

    private void initStubSmart(View inflated) {
        List<ParentServerTypeEntity> serverTypeEntities = new ArrayList<>();
        // Five fixed options whose ids equal their positions 0 to 4, so setCheckId by id and the
        // position branches in the click handler refer to the same item.
        for (int i = 0; i < 5; i++) {
            ParentServerTypeEntity parentServerTypeEntity = new ParentServerTypeEntity();
            parentServerTypeEntity.setId(i);
            if (i == 0) {
                parentServerTypeEntity.setName("智能排序");
            } else if (i == 1) {
                parentServerTypeEntity.setName("评分最高");
            } else if (i == 2) {
                parentServerTypeEntity.setName("人气最高");
            } else if (i == 3) {
                parentServerTypeEntity.setName("价格由高到低");
            } else if (i == 4) {
                parentServerTypeEntity.setName("价格由低到高");
            }
            serverTypeEntities.add(parentServerTypeEntity);
        }
        final SortAdapter sortAdapter = new SortAdapter(getContextActivity(), serverTypeEntities);
        RecyclerView stub_rv = inflated.findViewById(R.id.rv_stub);
        stub_rv.setNestedScrollingEnabled(false);
        stub_rv.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        stub_rv.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSlidingLayer.toggle();
                ParentServerTypeEntity parentServerTypeEntity = sortAdapter.getItem(position);
                if (parentServerTypeEntity == null) return;
                sortAdapter.setCheckId(parentServerTypeEntity.getId());
                mRdSmartSorting.setText(parentServerTypeEntity.getName());
                // Position 0 clears both sort fields; the others set rule and type, for example
                // position 2 sends rule 1 and type 2, and position 4 sends rule 2 and type 1.
                if (position == 0) {
                    mProjectEntityReq.setSortRule(null);
                    mProjectEntityReq.setSortType(null);
                } else if (position == 1) {
                    mProjectEntityReq.setSortRule(1);
                    mProjectEntityReq.setSortType(3);
                } else if (position == 2) {
                    mProjectEntityReq.setSortRule(1);
                    mProjectEntityReq.setSortType(2);
                } else if (position == 3) {
                    mProjectEntityReq.setSortRule(1);
                    mProjectEntityReq.setSortType(1);
                } else if (position == 4) {
                    mProjectEntityReq.setSortRule(2);
                    mProjectEntityReq.setSortType(1);
                }
                mProjectEntityReq.setPage(1);
                getPresenter().getStoreProjectSearch(true, mProjectEntityReq);
            }
        });
    }

    /**
     * Skips setup when the panel is not bound. The shadow view is shown and hidden by
     * InteractListener.
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }


    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // A pool owned by this list keeps at most 2 spare views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 2);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKeyWords = bundle.getString("searchKeyWords");
        }
        mProjectEntityReq.setProjName(searchKeyWords);
        loadData(true);
    }

    @NonNull
    @Override
    public ProjectSearchContract.Presenter createPresenter() {
        return new ProjectSearchContract.Presenter();
    }

    @Override
    public void showLoading(boolean isAddLoad) {
        // Only first-page loads show the loading state; load-more relies on the refresh footer.
        if (isAddLoad) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isAddLoad, List<StoreProjectEntity> projectEntities) {
        // isAddLoad true marks a first-page result, which replaces the list and ends the refresh;
        // false appends and ends load-more.
        if (isAddLoad) {
            mProjectEntityList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null page adds nothing, so the previous items stay on screen.
        if (projectEntities != null) {
            mProjectEntityList.addAll(projectEntities);
        }

        // State 2 is used when no items exist at all; otherwise the presenter rebuilds the
        // adapters from the whole list, e.g. 10 items after page 1 and 10 more after page 2 give
        // initList all 20.
        if (mProjectEntityList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> lists = getPresenter().initList(mProjectEntityList);
            delegateAdapter.setAdapters(lists);
            for (DelegateAdapter.Adapter adapter : lists) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(boolean isAddLoad, int code, String error) {
        // A first-page failure shows state 3 and marks the refresh as failed; a load-more failure
        // undoes the page increase from onLoadMore.
        if (isAddLoad) {
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh(false);
        } else {
            mProjectEntityReq.setPage(mProjectEntityReq.getPage() - 1);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean isAddLoad) {
        // Each load also requests the category list, so every refresh, reload and load-more asks
        // for categories again.
        getPresenter().getStoreProjectSearch(isAddLoad, mProjectEntityReq);
        getPresenter().getProjectCategory();
    }

    @Override
    public void showParentServerType(List<ParentServerTypeEntity> parentServerTypeEntities) {
        // Needs mServerTypeSortAdapter, which exists once initView has inflated the category stub.
        mServerTypeSortAdapter.setDataListChanged(parentServerTypeEntities);
    }

    /** 以非受检方式重新抛出任意异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so any Throwable, checked or
        // not, leaves unchanged; the method never returns.
        throw (T) thrown;
    }

    /**
     * Shows the shadow when the panel starts to open and hides it once it has closed; clicking the
     * shadow closes the panel through handleClick. The other callbacks do nothing.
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
