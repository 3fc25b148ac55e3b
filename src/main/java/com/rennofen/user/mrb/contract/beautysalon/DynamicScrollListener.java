/*
 * Opens the dynamic video screen when a horizontal list is scrolled right to its end. onScrolled
 * records whether the last movement was toward the end. onScrollStateChanged, once scrolling
 * becomes idle, navigates if the last fully visible item is also the last item.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

class DynamicScrollListener extends RecyclerView.OnScrollListener {
	boolean isSlidingToLast = false;
	final DynamicSectionAdapter adapter;
	DynamicScrollListener(DynamicSectionAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Any non-positive dx resets the flag, including a scroll with no horizontal movement.
		// Only a final rightward movement can trigger navigation.
		if (dx > 0)
			isSlidingToLast = true;
		else
			isSlidingToLast = false;
	}
	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// This cast relies on the RecyclerView being given a LinearLayoutManager, as in
		// DynamicSectionAdapter. Any other manager type throws.
		LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
		if (lm == null)
			return;  // 通过LayoutManager找到当前显示的最后的item的position
		int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
		int totalItemCount = lm.getItemCount();
		// 判断是否滚动到底部并且是向右滚动
		if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalItemCount - 1)
		    && isSlidingToLast) {
			ARouter.getInstance().build("/beautysalon/dynamic_video")
			               .withString("storeCode", adapter.presenter.mStoreInfoBean.getStoreCode())
			               .navigation();
		}
	}
}
