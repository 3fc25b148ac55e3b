/*
 * Opens the store's beautician list when the user scrolls the horizontal beautician strip to its
 * end. onScrolled records the direction of the latest horizontal move. onScrollStateChanged checks
 * that flag once scrolling settles, so the two callbacks share isSlidingToLast.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

class BeauticianScrollListener extends RecyclerView.OnScrollListener {
    final BeauticianSectionAdapter outer;
    /**
     * True when the most recent scroll step moved right (dx > 0). A step with dx of 0 or less
     * clears it.
     */
    boolean isSlidingToLast = false;

    BeauticianScrollListener(BeauticianSectionAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.isSlidingToLast = dx > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast relies on the LinearLayoutManager that BeauticianSectionAdapter installs on
        // this list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // All three must hold: idle state, the last item fully in view, and the last
            // movement to the right. For example, with 5 items, position 4 must be completely
            // visible.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.isSlidingToLast) {
                // Reads the store code from the presenter's store bean at the moment scrolling
                // stops.
                ARouter.getInstance().build("/beautysalon/person_list").withString("storeCode", this.outer.presenter.mStoreInfoBean.getStoreCode()).navigation();
            }
        }
    }
}
