/*
 * Opens the certificate list when the user drags a horizontal list past its last item. onScrolled
 * records whether the latest scroll step moved right. Once scrolling settles, onScrollStateChanged
 * navigates only if the last item is fully visible and that step was rightward.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

class CertificateScrollListener extends RecyclerView.OnScrollListener {
    final StoreHeaderAdapter adapter;
    /**
     * Reflects only the most recent onScrolled call, so a final leftward or zero dx step clears
     * it.
     */
    boolean isSlidingToLast = false;

     CertificateScrollListener(StoreHeaderAdapter outer) {
         this.adapter = outer;
     }

     @Override
     public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
         super.onScrolled(recyclerView, dx, dy);
         this.isSlidingToLast = dx > 0;
     }

     @Override
     public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
         super.onScrollStateChanged(recyclerView, newState);
         // The cast requires a LinearLayoutManager or a subclass; any other manager type throws
         // ClassCastException, while no manager at all simply skips the check.
         LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
         if (layoutManager != null) {
             // For an empty list both positions are -1, so only the dx flag prevents navigation.
             if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.isSlidingToLast) {
                //获取证书列表
                 ARouter.getInstance()
                         .build("/beautysalon/certificate_list")
                         .withStringArrayList("certificates", (ArrayList<String>) this.adapter.presenter.mStoreCertificateAdapter.getInfos())
                         .navigation();

             }
         }
     }
}
