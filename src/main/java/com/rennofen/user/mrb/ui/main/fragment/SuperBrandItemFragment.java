/*
 * Shows a paged list of stores for one server type, given as an int argument, in a vlayout
 * RecyclerView with pull-to-refresh and load-more. obtainData builds the request with that id and
 * asks for the first page. Refresh, load-more and the load-state reload all go through loadData to
 * the presenter's getAllStore, which answers through showContent or showError. showContent adds
 * each page to mDataLists and rebuilds two sub-adapters, one for the first three stores and one
 * for the rest.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.SuperBrandContract;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.request.StoreEntityReq;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SuperBrandItemFragment extends LoadRefreshFragment<SuperBrandContract.View,SuperBrandContract.Presenter> implements SuperBrandContract.View {
	private static final String KEY_TYPE = "KEY_TYPE";

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * Server type taken from the arguments and sent as the request's server id.
	 */
	private int status;
	private DelegateAdapter mDelegateAdapter;
	private List<DelegateAdapter.Adapter> mAdapterLists;
	private List<StoreInfoBean> mDataLists;
	private StoreEntityReq mEntityReq;

	public static SuperBrandItemFragment newInstance(int status) {
		SuperBrandItemFragment fragment = new SuperBrandItemFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_TYPE, status);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void showLoading(boolean refresh) {

	}

	@Override
	protected boolean initView(@Nullable Bundle savedInstanceState) {
		// getArguments is non-null only when the fragment was made by newInstance.
		status = getArguments().getInt(KEY_TYPE);
		setRefreshLayout(refreshLayout);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadMore(true);
		// With automatic load-more off, the next page loads only when the user pulls up past the
		// end.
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
		// Retrying from the load-state view always asks for the first page again.
		setLoadService(refreshLayout, new Callback.OnReloadListener() {
			@Override
			public void onReload(View v) {
				loadData(true);
			}
		}, MrbApplication.getInstance().getLoadConverter());
		initRecycleView();
		return false;
	}

	private void initRecycleView() {
		VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
		recyclerView.setLayoutManager(layoutManager);
		//设置回收复用池大小，（如果一个屏幕内相同类型的 View 个数比较多，需要设置一个比较合适的数值，防止重新创建和绑定）
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		recyclerView.setRecycledViewPool(viewPool);
		// Keeps up to ten recycled views of view type 0, so many same-type rows on screen are not
		// created and bound again.
		viewPool.setMaxRecycledViews(0, 10);
		mDelegateAdapter = new DelegateAdapter(layoutManager, true);
		recyclerView.setAdapter(mDelegateAdapter);
	}

	@Override
	public void obtainData() {
		// The request is built once and reused for every refresh and load-more.
		mEntityReq = new StoreEntityReq();
		mEntityReq.setServerId(status);
		loadData(true);
	}

	@Override
	public SuperBrandContract.Presenter createPresenter() {
		return new SuperBrandContract.Presenter();
	}

	@Override
	public void showError(boolean refresh, int code, String msg) {
		// A failed first page switches the whole area to a load-state view; a failed load-more
		// only marks the footer failed and keeps the shown list.
		if (refresh) showLoadWithConvertor(3);
		else refreshLayout.finishLoadMore(false);
	}

	@Override
	public void loadData(boolean refresh) {
		getPresenter().getAllStore(refresh, mEntityReq);
	}

	@Override
	public void showContent(boolean refresh, Object object) {
		// Unchecked cast: any non-list result would throw ClassCastException here.
		List<StoreInfoBean> list = (List<StoreInfoBean>) object;
		// A null first page shows the empty state and returns early, leaving earlier data
		// untouched.
		if (refresh && list == null) {
			showLoadWithConvertor(2);
			return;
		}
		if (list == null) {
			list = new ArrayList<>();
		}
		// Both lists are created lazily on the first response and reused afterward.
		if (mAdapterLists == null) {
			mDataLists = new ArrayList<>();
			mAdapterLists = new ArrayList<>();
		}
		if (refresh) {
			mDataLists.clear();
			// A page shorter than 20 is treated as the last one, e.g. 12 stores finish the refresh
			// with no more data to load.
			refreshLayout.finishRefresh(0, true, Boolean.valueOf(list.size() < 20));
		} else {
			refreshLayout.finishLoadMore(0, true, list.size() < 20);
		}
		mDataLists.addAll(list);
		// Adapters are rebuilt from the full accumulated list each time instead of appending to
		// the old ones.
		mAdapterLists.clear();
		int size = mDataLists.size();
		// With 25 stores the top adapter gets indices 0 to 2 and the second gets 3 to 24; with 3
		// or fewer, one adapter gets them all. subList passes views backed by mDataLists.
		if (size > 3) {
			List<StoreInfoBean> top3 = mDataLists.subList(0, 3);
			mAdapterLists.add(getPresenter().initThreeApater(3, top3));
			mAdapterLists.add(getPresenter().initApater(mDataLists.subList(3, size)));
		} else {
			mAdapterLists.add(getPresenter().initThreeApater(size, mDataLists));
		}
		if (mAdapterLists.size() > 0) {
			mDelegateAdapter.setAdapters(mAdapterLists);
		}
		for (DelegateAdapter.Adapter adapter : mAdapterLists) {
			adapter.notifyDataSetChanged();
		}
		// An empty accumulated list shows the empty state, otherwise the content state.
		if (mDataLists.size() == 0) {
			showLoadWithConvertor(2);
		} else {
			showLoadWithConvertor(4);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_super_brand_item;
	}
}
