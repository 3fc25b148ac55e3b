/*
 * Opens the beauty-salon home route for a tapped store row, passing that store's code as the
 * "storeCode" extra.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.entity.response.CouponUsageStoreEntity;

class StoreItemClickListener implements BaseHolder.OnViewClickListener {
    final StoreListAdapter adapter;
    final CouponUsageStoreEntity entity;

    StoreItemClickListener(StoreListAdapter adapter, CouponUsageStoreEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onViewClick(View view, int position) {
        // The position argument is not consulted. The entity fixed at bind time decides which
        // store opens.
        ARouter.getInstance().build("/beautysalon/home")
                .withString("storeCode", entity.getStoreCode())
                .navigation();
    }
}
