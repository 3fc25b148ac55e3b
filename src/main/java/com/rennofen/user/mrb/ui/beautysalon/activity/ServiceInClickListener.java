/*
 * Click handler for the second service header: it mirrors the first header's handler with the
 * sizes and indicators swapped, sets state 4 and reloads the seckill list.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

class ServiceInClickListener implements View.OnClickListener{
    final StoreSecondkillActivity activity;

    ServiceInClickListener(StoreSecondkillActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_service.setTextSize(14);
        activity.iv_indicator.setVisibility(View.GONE);
        activity.tv_service_in.setTextSize(17);
        activity.iv_indicator_in.setVisibility(View.VISIBLE);
        // Kept on the activity, so pull-to-refresh and the bus-driven reloads keep using 4 until
        // the other header is clicked.
        activity.state = 4;
        activity.getPresenter().getStoreSecKillProjectList(activity.storeCode,activity.state);
    }
}
