/*
 * Binds the reservation section of the project detail page from state held on the presenter: the
 * default store card with chat and phone buttons, the count of bookable stores, an optional bus
 * line block and an optional drive time. Each bind reads the presenter's fields afresh. It
 * attaches new click listeners that keep a reference to this adapter and reach the presenter
 * through it.
 */
package com.rennofen.user.mrb.contract.main;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

class ProjectReserveAdapter extends BaseDelegateAdapter
    {
        /**
         * Owning presenter; its mProjectDetailEntity, mBusLineEntity and mDriveTime drive every
         * part of the bind.
         */
        final ProjectDetailContract.Presenter outer;

        ProjectReserveAdapter(final ProjectDetailContract.Presenter outer, final Context context, final LayoutHelper layoutHelper, final int layoutId, final int count, final int viewType) {
            super(context, layoutHelper, layoutId, count, viewType);
            this.outer = outer;
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // With no detail entity, the visibility, text and listeners of the rows below are left
            // as they were.
            if (outer.mProjectDetailEntity == null) {
                return;
            }
            final StoreInfoBean defaultStore = outer.mProjectDetailEntity.getDefaultStore();
            if (defaultStore != null) {
                holder.setVisible(R.id.rl_default_store, true);
                holder.setText(R.id.tv_store_name, defaultStore.getStoreName());
                holder.setText(R.id.tv_business_time, outer.getView().getContextActivity().getString(R.string.store_business_time, defaultStore.getBusinessStartTime(), defaultStore.getBusinessEndTime()));
                holder.setText(R.id.tv_store_address, defaultStore.getLocation() + defaultStore.getAddress());
                // The distance is passed as a format argument to str_distance_km; the same
                // resource formats the bus distance below.
                holder.setText(R.id.tv_store_distance, outer.getView().getContextActivity().getResources().getString(R.string.str_distance_km, new Object[] { defaultStore.getDistanceMeters() }));
                holder.getView(R.id.iv_detail_msg).setOnClickListener(new StoreChatClickListener(this, defaultStore));
                holder.getView(R.id.iv_detail_cal).setOnClickListener(new StorePhoneClickListener(this, defaultStore));
            }
            else {
                holder.setVisible(R.id.rl_default_store, false);
            }
            // Example: a store count of 3 sets the text to "3" plus the bookable-stores suffix and
            // shows the label. A count of 1 or 0 hides the label and leaves its text unchanged.
            if (outer.mProjectDetailEntity.getStoreNum() > 1) {
                holder.setText(R.id.tv_reserve_store, outer.mProjectDetailEntity.getStoreNum() + "家门店可预约");
            }
            holder.setVisible(R.id.tv_reserve_store, outer.mProjectDetailEntity.getStoreNum() > 1);
            // The listener is attached even when the label is hidden.
            holder.getView(R.id.tv_reserve_store).setOnClickListener(new ReserveStoreClickListener(this));

            // A null bus line hides the whole bus block. The two bus click listeners are only set
            // up in the non-null branch, so they exist only when an entity was present at bind
            // time.
            if(outer.mBusLineEntity == null)
                holder.setVisible(R.id.ll_bus, false);
            else {
                holder.setVisible(R.id.ll_bus, true);
                holder.setText(R.id.tv_bus_line, outer.mBusLineEntity.getLineName()+" 可前往");
                holder.setText(R.id.tv_bus_ride, outer.mBusLineEntity.getUserSiteName());
                holder.setText(R.id.tv_bus_distance, "点乘坐，"+outer.getView().getContextActivity().getResources().getString(R.string.str_distance_km, outer.mBusLineEntity.getDistance()));
                holder.setText(R.id.tv_bus_station, "始发 "+outer.mBusLineEntity.getStartSiteName()+"  "+outer.mBusLineEntity.getDepTime()+"出发");
                holder.setText(R.id.tv_bus_destination, "开往 "+outer.mBusLineEntity.getEndSiteName()+"  ");
                holder.setText(R.id.tv_bus_drop, outer.mBusLineEntity.getStoreSiteName()+"点下车");
                holder.getView(R.id.ll_bus_more).setOnClickListener(new BusMoreClickListener(ProjectReserveAdapter.this));
                holder.getView(R.id.ll_bus_new).setOnClickListener(new BusLineClickListener(ProjectReserveAdapter.this));
            }

            // Only a positive drive time is shown, formatted to one decimal through
            // StringFormatUtils; zero or a negative value hides the row.
            if(outer.mDriveTime > 0){
                holder.setVisible(R.id.ll_travel_time, true);
                holder.setText(R.id.tv_travel_time, StringFormatUtils.formatOneDecimal(outer.mDriveTime));
            }else
                holder.setVisible(R.id.ll_travel_time, false);
        }
    }
