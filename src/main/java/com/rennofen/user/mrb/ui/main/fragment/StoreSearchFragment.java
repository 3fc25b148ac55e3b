/*
 * Shows stores whose name matches a search keyword in a paged, pull-to-refresh list, with three
 * filter menus (service type, business hours, sort order) inside a sliding layer. Every load,
 * refresh, page step and filter choice edits one shared StoreEntityReq and passes it to the
 * presenter's getAllStore. Results come back through showContent, which rebuilds the list
 * adapters, and through showParentServerType, which fills the service-type menu. initView must run
 * before any presenter callback, because it creates the adapters and menus those callbacks use.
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
import com.rennofen.user.mrb.contract.main.StoreSearchContract;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.request.StoreEntityReq;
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
 * 描述：门店搜索界面
 */

public class StoreSearchFragment extends
    LoadRefreshFragment<StoreSearchContract.View, StoreSearchContract.Presenter> implements
    ViewStub.OnInflateListener, StoreSearchContract.View {

  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  @BindView(R.id.radioGroup) RadioGroup mRadioGroup;
  @BindView(R.id.rd_server_type) RadioButton mRdServerType;
  @BindView(R.id.rd_service_time) RadioButton mRdServiceTime;
  @BindView(R.id.rd_smart_sorting) RadioButton mRdSmartSorting;

  @BindView(R.id.vs_category_view) ViewStub mVsCategoryView; // 类别
  @BindView(R.id.vs_time_view) ViewStub mVsTimeView; // 时间
  @BindView(R.id.vs_smart_view) ViewStub mVsSmartView; // 智能排序

  @BindView(R.id.store_shadow_view) View mShadowView;
  @BindView(R.id.store_sliding_menu) SlidingLayer mSlidingLayer;

  /**
   * Keyword sent as the store-name filter. obtainData replaces it from the fragment arguments.
   */
  private String searchKeyWords = "";
  /**
   * One request is shared by paging, refresh and all three filters. A new filter choice keeps the
   * other filters and only resets the page.
   */
  private StoreEntityReq mProjectEntityReq = new StoreEntityReq();
  /**
   * Holds every loaded page. It is cleared only when a refresh result arrives.
   */
  private List<StoreInfoBean> mStoreInfoBeanList = new ArrayList<>();
  DelegateAdapter delegateAdapter;
  /**
   * Service-type menu adapter. It stays null until the category stub inflates and is later filled
   * by showParentServerType.
   */
  SortAdapter mServerTypeSortAdapter;

  /**
   * Stores the keyword under the argument key that obtainData reads back.
   */
  public static StoreSearchFragment newInstance(String searchKeyWords) {
    StoreSearchFragment fragment = new StoreSearchFragment();
    Bundle bundle = new Bundle();
    bundle.putString("searchKeyWords", searchKeyWords);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected boolean initView(@Nullable Bundle savedInstanceState) {
    setRefreshLayout(refreshLayout);
    // Pull-to-refresh and reload restart at page 1 and pass true. Load-more bumps the page and
    // passes false, so its results are appended instead of replacing the list.
    setRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mProjectEntityReq.setPage(1);
        loadData(true);
      }
    });
    setLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mProjectEntityReq.setPage(mProjectEntityReq.getPage() + 1);
        loadData(false);
      }
    });
    // Wraps the refresh layout with loading, empty and error pages. The empty page uses the search
    // icon and the empty-search text.
    setLoadService(refreshLayout, new Callback.OnReloadListener() {
      @Override public void onReload(View v) {
        mProjectEntityReq.setPage(1);
        loadData(true);
      }
    }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
        new EmptyViewCallback(R.mipmap.ss_icon, R.string.search_empty), new ErrorViewCallback());
    initRecyclerView();
    initSlidingLayer();
    mRdServiceTime.setVisibility(View.VISIBLE);
    // Each listener is attached before inflate(), so onInflate runs during that call and builds
    // the stub's menu. All three menus therefore exist as soon as initView returns.
    mVsCategoryView.setOnInflateListener(this);
    mVsCategoryView.inflate();
    mVsTimeView.setOnInflateListener(this);
    mVsTimeView.inflate();
    mVsSmartView.setOnInflateListener(this);
    mVsSmartView.inflate();
    return true;
  }

  /**
   * A radio button opens the sliding layer if it is closed and shows only its own menu. After
   * inflation, ViewStub.setVisibility applies to the inflated view. Tapping the shadow closes the
   * layer.
   */
  @OnClick({ R.id.rd_server_type, R.id.rd_service_time, R.id.rd_smart_sorting,
      R.id.store_shadow_view }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rd_server_type:
        if (mSlidingLayer.isClosed()) {
          mSlidingLayer.openLayer(true);
        }
        mVsCategoryView.setVisibility(View.VISIBLE);
        mVsSmartView.setVisibility(View.GONE);
        mVsTimeView.setVisibility(View.GONE);
        break;
      case R.id.rd_service_time:
        if (mSlidingLayer.isClosed()) {
          mSlidingLayer.openLayer(true);
        }
        mVsCategoryView.setVisibility(View.GONE);
        mVsTimeView.setVisibility(View.VISIBLE);
        mVsSmartView.setVisibility(View.GONE);
        break;
      case R.id.rd_smart_sorting:
        if (mSlidingLayer.isClosed()) {
          mSlidingLayer.openLayer(true);
        }
        mVsCategoryView.setVisibility(View.GONE);
        mVsTimeView.setVisibility(View.GONE);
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

  /**
   * Dispatches by stub id to the builder for that menu.
   */
  @Override public void onInflate(ViewStub stub, View inflated) {
    switch (stub.getId()) {
      case R.id.vs_category_view:
        initStubCategory(inflated);
        break;
      case R.id.vs_time_view:
        initStubTime(inflated);
        break;
      case R.id.vs_smart_view:
        initStubSmart(inflated);
        break;
      default:
        break;
    }
  }

  /**
   * The service-type menu starts empty and is filled from the presenter. Picking an entry with id
   * 0 removes the service filter, and any other id filters by it.
   */
  private void initStubCategory(View view) {
    List<ParentServerTypeEntity> dataList = new ArrayList<>();
    mServerTypeSortAdapter = new SortAdapter(getContextActivity(), dataList);
    RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
    recyclerView.setAdapter(mServerTypeSortAdapter);
    mServerTypeSortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
      @Override public void onItemClick(View v, int adapterPosition) {
        // The layer is toggled before the null check, so it changes state even when no item is
        // found.
        mSlidingLayer.toggle();
        final ParentServerTypeEntity item = mServerTypeSortAdapter.getItem(adapterPosition);
        if (item == null) {
          return;
        }
        mServerTypeSortAdapter.setCheckId(item.getId());
        mRdServerType.setText(item.getName());
        if (item.getId() == 0) {
          mProjectEntityReq.setServerId(null);
        } else {
          mProjectEntityReq.setServerId(item.getId());
        }
        //再次筛选,清空之前数据，重新加载
        mProjectEntityReq.setPage(1);
        // Filter changes call getAllStore directly instead of loadData, so the category list is
        // not fetched again. Passing true makes showContent replace the current list.
        getPresenter().getAllStore(true, mProjectEntityReq);
      }
    });
  }

  /**
   * Builds 17 entries: 全部 with id 0, then hourly slots whose id is the start hour. For example, i
   * = 8 gives k = 9 and the name 08:00-09:00, and i = 23 gives 23:00-24:00.
   */
  private void initStubTime(View view) {
    List<ParentServerTypeEntity> dataList = new ArrayList<>();
    ParentServerTypeEntity workTimeTypeEntity = null;
    ParentServerTypeEntity workTimeTypeEntity1 = new ParentServerTypeEntity();
    workTimeTypeEntity1.setId(0);
    workTimeTypeEntity1.setName("全部");
    dataList.add(workTimeTypeEntity1);
    for (int i = 8; i < 24; i++) {
      int k = i + 1;
      String start = i + ":00";
      // Single-digit hours get a leading zero, so 8 becomes 08, while two-digit hours are left as
      // they are.
      if (String.valueOf(i).length() <= 1) {
        start = "0" + i + ":00";
      }
      String end = k + ":00";
      if (String.valueOf(k).length() <= 1) {
        end = "0" + k + ":00";
      }
      final String name = start + "-" + end;
      workTimeTypeEntity = new ParentServerTypeEntity();
      workTimeTypeEntity.setId(i);
      workTimeTypeEntity.setName(name);
      dataList.add(workTimeTypeEntity);
    }
    final SortAdapter sortAdapter = new SortAdapter(getContextActivity(), dataList);
    RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
    recyclerView.setAdapter(sortAdapter);
    sortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
      @Override public void onItemClick(View v, int adapterPosition) {
        mSlidingLayer.toggle();
        final ParentServerTypeEntity item = sortAdapter.getItem(adapterPosition);
        if (item == null) {
          return;
        }
        sortAdapter.setCheckId(item.getId());
        mRdServiceTime.setText(item.getName());
        // The first row clears both time bounds. It is chosen by position, not by id.
        if (adapterPosition == 0) {//全部
          mProjectEntityReq.setBusinessStartTime(null);
          mProjectEntityReq.setBusinessEndTime(null);
        } else {
          // Splitting 08:00-09:00 on the dash gives 08:00 and 09:00, which are sent as 08:00:00
          // and 09:00:00.
          String[] arr = item.getName().split("-");
          mProjectEntityReq.setBusinessStartTime(arr[0] + ":00");
          mProjectEntityReq.setBusinessEndTime(arr[1] + ":00");
        }
        //再次筛选,清空之前数据，重新加载
        mProjectEntityReq.setPage(1);
        getPresenter().getAllStore(true, mProjectEntityReq);
      }
    });
  }

  /**
   * Three sort options with ids 0 to 2, in list order.
   */
  private void initStubSmart(View view) {
    List<ParentServerTypeEntity> dataList = new ArrayList<>();
    ParentServerTypeEntity smartTypeEntity;
    for (int i = 0; i < 3; i++) {
      smartTypeEntity = new ParentServerTypeEntity();
      smartTypeEntity.setId(i);
      if (i == 0) {
        smartTypeEntity.setName("智能排序");
      } else if (i == 1) {
        smartTypeEntity.setName("评分最高");
      } else if (i == 2) {
        smartTypeEntity.setName("人气最高");
      }
      dataList.add(smartTypeEntity);
    }
    final SortAdapter sortAdapter = new SortAdapter(getContextActivity(), dataList);
    RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
    recyclerView.setAdapter(sortAdapter);
    sortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
      @Override public void onItemClick(View v, int adapterPosition) {
        mSlidingLayer.toggle();
        final ParentServerTypeEntity item = sortAdapter.getItem(adapterPosition);
        if (item == null) {
          return;
        }
        sortAdapter.setCheckId(item.getId());
        mRdSmartSorting.setText(item.getName());
        // Position 0 clears the sort type, and positions 1 and 2 send sort types 3 and 4.
        if (adapterPosition == 0) {//智能排序
          mProjectEntityReq.setSortType(null);
        } else if (adapterPosition == 1) {//评分最高
          mProjectEntityReq.setSortType(3);
        } else if (adapterPosition == 2) {//人气
          mProjectEntityReq.setSortType(4);
        }
        //再次筛选,清空之前数据，重新加载
        mProjectEntityReq.setPage(1);
        getPresenter().getAllStore(true, mProjectEntityReq);
      }
    });
  }

  /**
   * Turns off the layer's own shadow and routes its open and close events to InteractListener,
   * which shows and hides mShadowView instead.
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
    // 创建VirtualLayoutManager对象
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
    // 设置给RecyclerView
    mRecyclerView.setLayoutManager(layoutManager);
    // 设置公共缓存池
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    mRecyclerView.setRecycledViewPool(viewPool);
    // View type 0 keeps at most two recycled views in the shared pool.
    viewPool.setMaxRecycledViews(0, 2);
    delegateAdapter = new DelegateAdapter(layoutManager, true);
    mRecyclerView.setAdapter(delegateAdapter);
  }

  /**
   * Reads the keyword set by newInstance, makes it the store-name filter and starts the first load
   * as a refresh.
   */
  @Override public void obtainData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      searchKeyWords = bundle.getString("searchKeyWords");
    }
    mProjectEntityReq.setStoreName(searchKeyWords);
    loadData(true);
  }

  @NonNull @Override public StoreSearchContract.Presenter createPresenter() {
    return new StoreSearchContract.Presenter();
  }

  /**
   * Only a true value switches to the loading page. False leaves the current page showing.
   */
  @Override public void showLoading(boolean loading) {
    if (loading) {
      showLoadWithConvertor(1);
    }
  }

  /**
   * A refresh result replaces the accumulated list and ends the refresh indicator, while a
   * load-more result is appended and ends the load-more indicator. A null list adds nothing. An
   * empty accumulated list passes 2 to showLoadWithConvertor. Otherwise the call passes 4, and the
   * presenter builds fresh sub-adapters from the whole list: after two pages of 10, all 20 stores
   * are rebuilt.
   */
  @Override public void showContent(boolean pullToRefresh, List<StoreInfoBean> list) {
    if (pullToRefresh) {
      mStoreInfoBeanList.clear();
      refreshLayout.finishRefresh(); // 刷新完成
    } else {
      refreshLayout.finishLoadMore(); // 加载完成
    }
    if (list != null) {
      mStoreInfoBeanList.addAll(list);
    }
    if (mStoreInfoBeanList.size() == 0) {
      showLoadWithConvertor(2);
    } else {
      showLoadWithConvertor(4);
      List<DelegateAdapter.Adapter> adapters = getPresenter().initList(mStoreInfoBeanList);
      delegateAdapter.setAdapters(adapters);
      for (DelegateAdapter.Adapter adapter : adapters) {
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Shows the error page whatever the request kind, and finishes the refresh indicator as failed.
   */
  @Override public void showError(boolean pullToRefresh, int error, String message) {
    showLoadWithConvertor(3);
    refreshLayout.finishRefresh(false);
  }

  /**
   * Requests both the store page and the service-type list. The service-type list arrives through
   * showParentServerType.
   */
  @Override public void loadData(boolean pullToRefresh) {
    getPresenter().getAllStore(pullToRefresh, mProjectEntityReq);
    getPresenter().getProjectCategory();
  }

  /**
   * Relies on mServerTypeSortAdapter already existing, which initView ensures by inflating the
   * category stub.
   */
  @Override public void showParentServerType(List<ParentServerTypeEntity> parentServerTypeBean) {
    mServerTypeSortAdapter.setDataListChanged(parentServerTypeBean);
  }

  /**
   * Ties the shadow overlay to the layer: it becomes visible when opening starts and is hidden
   * once the layer is fully closed. The other events do nothing.
   */
  private class InteractListener implements SlidingLayer.OnInteractListener {

    @Override public void onOpen() {
      mShadowView.setVisibility(View.VISIBLE);
    }

    @Override public void onShowPreview() {

    }

    @Override public void onClose() {

    }

    @Override public void onOpened() {

    }

    @Override public void onPreviewShowed() {

    }

    @Override public void onClosed() {
      mShadowView.setVisibility(View.GONE);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.frag_store_list;
  }
}
