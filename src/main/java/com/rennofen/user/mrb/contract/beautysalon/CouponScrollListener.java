/*
 * Navigates to the coupon list when a horizontal scroll stops with the last item fully visible and
 * the last recorded step moving right. The two callbacks share isSlidingToLast: onScrolled sets
 * it, and onScrollStateChanged reads it once the list goes idle.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

class CouponScrollListener extends RecyclerView.OnScrollListener {
    final StoreHeaderAdapter adapter;
     boolean isSlidingToLast = false;

     CouponScrollListener(StoreHeaderAdapter outer) {
         this.adapter = outer;
     }

     @Override
     public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
         super.onScrolled(recyclerView, dx, dy);
         // Example: a final step with dx 12 sets true; dx -3 or 0 sets false, so settling after
         // scrolling back never navigates.
         this.isSlidingToLast = dx > 0;
     }

     @Override
     public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
         super.onScrollStateChanged(recyclerView, newState);
         LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
         if (layoutManager != null) {
             // An empty list gives -1 on both sides, so only the dx flag prevents navigation.
             if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.isSlidingToLast) {
                 ARouter.getInstance().build("/beautysalon/coupon_list").withString("storeName", this.adapter.storeInfoBean.getStoreName()).withString("storeCode", this.adapter.storeInfoBean.getStoreCode()).navigation();
             }
         }
     }
}
