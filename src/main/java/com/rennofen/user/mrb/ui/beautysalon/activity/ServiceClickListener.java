/*
 * Click handler for the first service header: it enlarges that header's title to 17 and shows its
 * indicator, shrinks the other header's title to 14 and hides its indicator, then reloads the
 * activity's seckill list.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

class ServiceClickListener implements View.OnClickListener{
    final StoreSecondkillActivity activity;

    ServiceClickListener(StoreSecondkillActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_service.setTextSize(17);
        activity.iv_indicator.setVisibility(View.VISIBLE);
        activity.tv_service_in.setTextSize(14);
        activity.iv_indicator_in.setVisibility(View.GONE);
        // Stored on the activity so that later reloads through loadData and the RxBus handlers
        // send the same state value.
        activity.state = 5;
        activity.getPresenter().getStoreSecKillProjectList(activity.storeCode,activity.state);
    }
}
