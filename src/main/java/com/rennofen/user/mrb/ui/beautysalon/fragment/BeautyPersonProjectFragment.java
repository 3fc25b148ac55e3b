/*
 * Shows a paged list of projects for one beauty person and store, loaded 20 at a time. Refresh,
 * load-service reload and load-more all go through loadData, which keeps the page number in the
 * shared request map mMap and sends storeCode, beadId and beauCode with it. Results reach
 * showContent, which builds the ProjectListsAdapter on first use and adds it to the
 * DelegateAdapter set up by initRecycleView, then replaces or appends to mLists. A response whose
 * data is null is treated as an empty page.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.main.adapter.ProjectListsAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautyPersonProjectFragment extends LoadRefreshFragment {

    /**
     * Argument keys written by newInstance; the injector reads the fields back under the same
     * strings.
     */
    private static final String KEY_TYPE = "storeCode";
    private static final String KEY_TYPE_BEADID = "beadId";
    private static final String KEY_TYPE_BEAUCODE = "beauCode";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request parameters reused across calls so the page number persists between load-more
     * requests.
     */
    private HashMap mMap;
    private ProjectListsAdapter mProjectListsAdapter;
    /**
     * Backing list of mProjectListsAdapter; it stays null until the first response reaches
     * showContent.
     */
    private List<StoreProjectEntity> mLists;
    /**
     * Container adapter set on the RecyclerView; the project adapter is added into it lazily.
     */
    private DelegateAdapter mDelegateAdapter;
    @Autowired
    public String storeCode;
    @Autowired
    public int beadId;
    @Autowired
    public String beauCode;

    /**
     * The beautyCode parameter is stored under the beauCode key, which fills the beauCode field.
     */
    public static BeautyPersonProjectFragment newInstance(String storeCode, int beadId, String beautyCode) {
        BeautyPersonProjectFragment fragment = new BeautyPersonProjectFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, storeCode);
        args.putInt(KEY_TYPE_BEADID, beadId);
        args.putString(KEY_TYPE_BEAUCODE, beautyCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more needs an explicit pull-up rather than firing when the end of the list is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                loadData(true);
            }

        },MrbApplication.getInstance().getLoadConverter());
        // Creates the virtual layout and the delegate adapter that showContent later adds the
        // project adapter to.
        initRecycleView();
        return true;
    }

    private void initRecycleView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
        // SizeUtils converts 10dp to pixels for each side, so the padding scales with screen
        // density.
        recyclerView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
    }


    @Override
    public void obtainData() {
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_project;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    private void loadData(final boolean pullToRefresh) {
        // Size 20 matches the short-page threshold in showContent.
        if (mMap == null) {
            mMap = new HashMap();
            mMap.put("size", 20);
        }

        if (pullToRefresh) {
            mMap.put("page", 1);
        } else {
            // A load-more increments the stored page, for example from 1 to 2.
            mMap.put("page", Integer.parseInt(mMap.get("page").toString()) + 1);
        }
        // The identifying fields are put again on each call, using the values injected from the
        // arguments.
        mMap.put("storeCode", storeCode);
        mMap.put("beadId", beadId);
        mMap.put("beauCode", beauCode);
        ApiHelper.getClient().request(ApiHelper.getService().getBeautyPersonProjects(ApiHelper.toJsonBody(mMap)), getLifecycleProvider(), new ResultObserver<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
            @Override
            public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> entity) {
                // Null data is passed on as a null list, so showContent can still finish the
                // refresh or load-more and choose the empty state.
                if (entity.getData() == null) {
                    showContent(pullToRefresh, null);
                } else {
                    showContent(pullToRefresh, entity.getData().getRecords());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                super.onError(responeThrowable);
                if (pullToRefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // A failed load-more undoes the page increment, for example from 3 back to 2,
                    // so a retry requests the same page.
                    mMap.put("page", Integer.parseInt(mMap.get("page").toString()) - 1);
                    refreshLayout.finishLoadMore(false);
                }
                showToast(responeThrowable.message);
            }

        });
    }

    private void showContent(boolean pullToRefresh, List<StoreProjectEntity> lists) {
        // The adapter is created on the first content rather than in initRecycleView; after that,
        // mLists is only cleared and appended to, never reassigned.
        if (mProjectListsAdapter == null) {
            //项目列表
            mLists = new ArrayList<>();
            mProjectListsAdapter = new ProjectListsAdapter(getContextActivity(), mLists);
            mProjectListsAdapter.setShowDistance(false);
            mDelegateAdapter.addAdapter(mProjectListsAdapter);
        }

        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            mLists.clear();
        } else {
            // Null or short pages end load-more: null comes from empty data, and a short page has
            // fewer than 20 records, such as 7.
            refreshLayout.finishLoadMore(0, true, lists == null || lists.size() < 20);
        }

        // A null page leaves existing items untouched; on refresh the list has already been
        // cleared above.
        if (lists != null) {
            mLists.addAll(lists);
        }

        // An empty combined list shows state 2, otherwise state 4.
        if (mLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        mProjectListsAdapter.notifyDataSetChanged();
    }
}
