/*
 * Shows one page-by-page list of the member's coupons, filtered by the state passed to
 * newInstance. The refresh and load-more gestures, the initial load and the reload button all go
 * through loadData, which asks the presenter for a page. The presenter reports back through
 * showContent or showError. Those two methods close the gesture that started the load. They then
 * switch the load-state page or replace the adapters on the single DelegateAdapter.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.CouponRecordContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CouponRecordFragment extends LoadRefreshFragment<CouponRecordContract.View, CouponRecordContract.Presenter> implements CouponRecordContract.View {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  DelegateAdapter delegateAdapter;

  /**
   * Coupon state filter read from the arguments in initView and sent with every list request.
   */
  int queryMemberCouponState;

  /**
   * The state travels in the arguments bundle so that initView can read it back under the same
   * key.
   */
  public static CouponRecordFragment newInstance(int queryMemberCouponState) {
    CouponRecordFragment fragment = new CouponRecordFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("queryMemberCouponState", queryMemberCouponState);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected boolean isMultiFragment() {
    // The reload action shows the state 1 page and then requests the first page again.
    setLoadService(new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        showLoading(false);
        loadData(true);
      }
    }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    return true;
  }

  @Override
  protected void initEvent() {

  }

  @Override
  public boolean initView(@Nullable Bundle savedInstanceState) {
    setRefreshLayout(refreshLayout);
    setRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData(true);
      }
    });
    setLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadData(false);
      }
    });
    initRecyclerView();
    // Read after the listeners are set, which is still before any loadData call, since loads start
    // from obtainData or a gesture.
    queryMemberCouponState = getArguments().getInt("queryMemberCouponState");
    return false;
  }

  private void initRecyclerView() {
    final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
    recyclerView.setLayoutManager(virtualLayoutManager);
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    recyclerView.setRecycledViewPool(recycledViewPool);
    // Keeps up to 40 recycled views of view type 0 in the pool owned by this list.
    recycledViewPool.setMaxRecycledViews(0, 40);
    delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
    recyclerView.setAdapter(delegateAdapter);

  }

  @Override
  public void obtainData() {
    showLoading(true);
    loadData(true);
  }

  @NonNull
  @Override
  public CouponRecordContract.Presenter createPresenter() {
    return new CouponRecordContract.Presenter();
  }

  @Override
  public void showLoading(boolean showLoading) {
    showLoadWithConvertor(1);
  }

  @Override
  public void showContent(boolean isRefresh, BaseModel2<List<StoreCouponBean>> result) {
    // A refresh re-enables load-more, because an earlier page may have turned it off.
    if (isRefresh) {
      refreshLayout.finishRefresh();
      refreshLayout.setEnableLoadMore(true);
    } else {
      refreshLayout.finishLoadMore();
    }
    // An empty record list switches to state 2 and leaves the adapters unchanged. This also
    // happens on a load-more.
    if (result.getRecords().size() == 0) {
      showLoadWithConvertor(2);
    } else {
      showLoadWithConvertor(4);
      // The presenter builds the whole adapter list from this result's records, replacing the
      // previous adapters.
      delegateAdapter.setAdapters(getPresenter().initModuleAdapter(result.getRecords()));
      delegateAdapter.notifyDataSetChanged();
      // Load-more is turned off once the records reach the total, e.g. 20 of 20. A refresh turns
      // it back on.
      if (result.getRecords().size() >= result.getTotal()) {
        refreshLayout.setEnableLoadMore(false);
      }
    }
  }

  @Override
  public void showError(boolean isRefresh, int errorCode, String errorMsg) {
    // A failed refresh switches to state 3. A failed load-more keeps the current content and only
    // shows a toast with the message.
    if (isRefresh) {
      refreshLayout.finishRefresh();
      showLoadWithConvertor(3);
    } else {
      refreshLayout.finishLoadMore();
      showToast(errorMsg);
    }
  }

  @Override
  public void loadData(boolean isRefresh) {
    // isRefresh tells the presenter whether to ask for the first page or the next one, and the
    // state filter goes with every call.
    getPresenter().getMyCouponList(isRefresh, queryMemberCouponState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_ptr;
  }

}
