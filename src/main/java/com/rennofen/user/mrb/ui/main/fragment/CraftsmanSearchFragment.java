/*
 * Runs a paged craftsman search. The keyword from the arguments, an optional service-type filter
 * and a sort type are all held in one request model, and every load sends that model to the
 * presenter. A refresh or a filter change resets the page to 1 and replaces the list, while
 * load-more advances the page and appends. Two ViewStubs are inflated up front into sliding-layer
 * panels whose item taps update the model and reload. Results come back through showContent,
 * showError and showParentServerType.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.CraftsmanSearchContract;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.store.BeauticianPageQueryReqModel;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.ui.main.adapter.SortAdapter;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：手艺人搜索界面（按名称搜索美容师，可按服务类型筛选、按评分或人气排序）
 */
public class CraftsmanSearchFragment extends
        LoadRefreshFragment<CraftsmanSearchContract.View, CraftsmanSearchContract.Presenter> implements
        ViewStub.OnInflateListener, CraftsmanSearchContract.View {

    // Bound by CraftsmanSearchFragment_ViewBinding.
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    RadioGroup mRadioGroup;
    RadioButton mRdServerType;
    RadioButton mRdSmartSorting;
    ViewStub mVsCategoryView; // 类别
    ViewStub mVsSmartView; // 智能排序
    View mShadowView;
    SlidingLayer mSlidingLayer;

    /**
     * Page size sent with every request. showContent also compares each load-more result against
     * it to decide whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Shared, mutable query state: page, size, keyword, service id and sort type all live here, so
     * changing one filter keeps the keyword and the other filter.
     */
    private BeauticianPageQueryReqModel mReqModel = new BeauticianPageQueryReqModel();
    /**
     * Accumulates every page loaded since the last refresh. The list adapter is rebuilt from this
     * whole list.
     */
    private List<BeautyPersonInfoBean> mBeauticianList = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private SortAdapter mServerTypeSortAdapter;

    public static CraftsmanSearchFragment newInstance(String searchKeyWords) {
        CraftsmanSearchFragment fragment = new CraftsmanSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords", searchKeyWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the replaced list matches the first
                // page.
                mReqModel.setPage(1);
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. showError winds it back if the
                // request fails.
                mReqModel.setPage(mReqModel.getPage() + 1);
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloads with the model as it stands, including its current page, and replaces
                // the list.
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.ss_icon, R.string.search_empty), new ErrorViewCallback());
        initRecyclerView();
        initSlidingLayer();
        // The inflate listener must be set before inflate. Otherwise onInflate never runs, and the
        // panel adapters, including the one showParentServerType writes to, stay unset.
        mVsCategoryView.setOnInflateListener(this);
        mVsCategoryView.inflate();
        mVsSmartView.setOnInflateListener(this);
        mVsSmartView.inflate();
        return true;
    }

    /**
     * Each filter tab opens the layer if it is closed and shows only its own panel, so switching
     * tabs while open just swaps panels. A tap on the shadow closes the layer.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rd_server_type:
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mVsCategoryView.setVisibility(View.VISIBLE);
                mVsSmartView.setVisibility(View.GONE);
                break;
            case R.id.rd_smart_sorting:
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mVsCategoryView.setVisibility(View.GONE);
                mVsSmartView.setVisibility(View.VISIBLE);
                break;
            case R.id.store_shadow_view:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Both stubs report here, and the stub id picks which panel to build from the inflated
        // view.
        if (stub.getId() == R.id.vs_category_view) {
            initStubCategory(inflated);
        } else if (stub.getId() == R.id.vs_smart_view) {
            initStubSmart(inflated);
        }
    }

    /**
     * 服务类型：由 showParentServerType 填充，id 为 0 表示不限
     */
    private void initStubCategory(View view) {
        mServerTypeSortAdapter = new SortAdapter(getContextActivity(), new ArrayList<ParentServerTypeEntity>());
        RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        recyclerView.setAdapter(mServerTypeSortAdapter);
        mServerTypeSortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                // The layer toggles before the null check, so even a tap that finds no item closes
                // the panel.
                mSlidingLayer.toggle();
                ParentServerTypeEntity item = mServerTypeSortAdapter.getItem(adapterPosition);
                if (item == null) {
                    return;
                }
                mServerTypeSortAdapter.setCheckId(item.getId());
                mRdServerType.setText(item.getName());
                // The id becomes the string filter value, so id 5 sends "5". The model then goes
                // back to page 1 and reloads as a refresh.
                mReqModel.setServerId(item.getId() == 0 ? null : String.valueOf(item.getId()));
                mReqModel.setPage(1);
                // Calls the presenter directly with pullToRefresh true, the same request
                // loadData(true) makes.
                getPresenter().getBeauticiansByPage(true, mReqModel);
            }
        });
    }

    /**
     * 排序：智能排序不传，评分最高 3，人气最高 4（与门店搜索一致）
     */
    private void initStubSmart(View view) {
        List<ParentServerTypeEntity> dataList = new ArrayList<>();
        String[] names = {"智能排序", "评分最高", "人气最高"};
        // Item ids are set equal to list positions 0 to 2, so setCheckId with the id marks the
        // tapped row.
        for (int i = 0; i < names.length; i++) {
            ParentServerTypeEntity entity = new ParentServerTypeEntity();
            entity.setId(i);
            entity.setName(names[i]);
            dataList.add(entity);
        }
        final SortAdapter sortAdapter = new SortAdapter(getContextActivity(), dataList);
        RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        recyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                mSlidingLayer.toggle();
                ParentServerTypeEntity item = sortAdapter.getItem(adapterPosition);
                if (item == null) {
                    return;
                }
                sortAdapter.setCheckId(item.getId());
                mRdSmartSorting.setText(item.getName());
                // The sort type is chosen by position, so tapping the second row sets 3.
                if (adapterPosition == 0) {
                    mReqModel.setSortType(null);
                } else if (adapterPosition == 1) {
                    mReqModel.setSortType(3);
                } else {
                    mReqModel.setSortType(4);
                }
                mReqModel.setPage(1);
                getPresenter().getBeauticiansByPage(true, mReqModel);
            }
        });
    }

    private void initSlidingLayer() {
        // The layer drops from the top with no shadow of its own. mShadowView serves as the dimmed
        // backdrop.
        mSlidingLayer.setStickTo(SlidingLayer.STICK_TO_TOP);
        mSlidingLayer.setShadowSize(0);
        mSlidingLayer.setShadowDrawable(null);
        mSlidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                // The shadow appears as soon as opening starts, but it is hidden only once the
                // layer has fully closed.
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
        });
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // One DelegateAdapter stays on the RecyclerView. showContent swaps in a fresh child
        // adapter each time.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        Bundle bundle = getArguments();
        // A missing argument bundle or keyword searches with an empty name.
        mReqModel.setBeauName(bundle == null ? "" : bundle.getString("searchKeyWords", ""));
        mReqModel.setPage(1);
        mReqModel.setSize(PAGE_SIZE);
        loadData(true);
        // Fetches the service types for the filter panel. showParentServerType puts them into the
        // adapter built when the category stub was inflated.
        getPresenter().getProjectCategory();
    }

    @NonNull
    @Override
    public CraftsmanSearchContract.Presenter createPresenter() {
        return new CraftsmanSearchContract.Presenter();
    }

    @Override
    public void showLoading(boolean loading) {
        // Only a starting load shows loading state 1. Passing false leaves the current screen as
        // it is.
        if (loading) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * 刷新时替换、加载更多时追加；列表适配器按累计的全部数据重建
     */
    @Override
    public void showContent(boolean pullToRefresh, List<BeautyPersonInfoBean> list) {
        if (pullToRefresh) {
            mBeauticianList.clear();
            refreshLayout.finishRefresh();
        } else {
            // Finishes load-more with no delay and as a success. The last flag marks that no more
            // data exists when the page came back null or short, for example 7 results against a
            // page size of 10.
            refreshLayout.finishLoadMore(0, true, list == null || list.size() < PAGE_SIZE);
        }
        if (list != null) {
            mBeauticianList.addAll(list);
        }
        // State 2 is shown whenever nothing has accumulated, so both an empty first page and an
        // empty refresh land there.
        if (mBeauticianList.isEmpty()) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // The presenter builds the child adapter from the accumulated list, so each page
            // redraws the whole list.
            adapters.add(getPresenter().initCraftsmanView(mBeauticianList));
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int error, String message) {
        if (pullToRefresh) {
            // A failed refresh shows state 3 over the list. A failed load-more keeps the list and
            // only shows a toast.
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh(false);
        } else {
            // Undoes the increment from onLoadMore. For example, a failed request for page 3
            // leaves page 2, so the next load-more asks for page 3 again.
            mReqModel.setPage(mReqModel.getPage() - 1);
            refreshLayout.finishLoadMore(false);
            showToast(message);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getBeauticiansByPage(pullToRefresh, mReqModel);
    }

    @Override
    public void showParentServerType(List<ParentServerTypeEntity> parentServerTypeEntityList) {
        // A null result leaves the panel's current items unchanged.
        if (parentServerTypeEntityList != null) {
            mServerTypeSortAdapter.setDataListChanged(parentServerTypeEntityList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_craftsman_list;
    }
}
