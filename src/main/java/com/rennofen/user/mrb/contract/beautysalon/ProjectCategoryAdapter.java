/*
 * Binds the project section of the store page: a tab row of service categories above a vertical
 * list of projects. With no data at all the section is hidden. Otherwise it rebuilds the tabs from
 * the category list, selects the first tab with a custom view and records that tab's id in the
 * presenter. It then wires the tab and more listeners and the presenter-owned project adapter. The
 * views it finds are stored on the presenter, which uses them later, such as the empty image and
 * the more link.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;

import java.util.List;

class ProjectCategoryAdapter extends BaseDelegateAdapter<StoreInfoBean> {
    final BeautySalonMainContract.Presenter presenter;
    /**
     * Raw list whose items are cast to ParentServerTypeEntity when tabs are built. If it is null
     * or empty, the tabs, listeners and list are left as they are.
     */
    final List storeCategoryEntities;

    ProjectCategoryAdapter(BeautySalonMainContract.Presenter presenter, final Context mContext, final LayoutHelper layoutHelper, final int viewType, final int holderResId, final int itemCount, final List list) {
        super(mContext, layoutHelper, viewType, holderResId, itemCount);
        this.presenter = presenter;
        this.storeCategoryEntities = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (this.presenter.isAllNull()) {
            holder.getItemView().setVisibility(View.GONE);
            holder.getView(R.id.tablayout).setVisibility(View.GONE);
        } else {
            holder.getItemView().setVisibility(View.VISIBLE);
            holder.getView(R.id.tablayout).setVisibility(View.VISIBLE);
            // Handed to the presenter before the emptiness check below, so it is set even when
            // there are no categories.
            this.presenter.mProjectView = holder.getView(R.id.tablayout);
            TabLayout tablayout = holder.getView(R.id.tablayout);
            if (!(this.storeCategoryEntities == null || this.storeCategoryEntities.size() == 0)) {
                // Clearing listeners and tabs first lets a rebind start from an empty row, so tabs
                // and tab listeners are not doubled.
                tablayout.clearOnTabSelectedListeners();
                tablayout.removeAllTabs();
                for (int i = 0; i < this.storeCategoryEntities.size(); i++) {
                    TabLayout.Tab tabAt = tablayout.newTab().setText(((ParentServerTypeEntity) this.storeCategoryEntities.get(i)).getName());
                    // Only the first category gets the custom selected view, and its id becomes
                    // the presenter's current service id. With categories A, B and C, A is
                    // selected and its id is stored.
                    if (i == 0) {
                        tabAt.setCustomView(this.presenter.createSelectview(tabAt.getText().toString()));
                        this.presenter.mCurServiceId = ((ParentServerTypeEntity) this.storeCategoryEntities.get(0)).getId();
                    }
                    // The second argument selects only the tab at index 0.
                    tablayout.addTab(tabAt, i == 0);
                }
                tablayout.addOnTabSelectedListener(new ProjectCategoryTabListener(this));
                holder.getView(R.id.tv_select_more).setOnClickListener(new ProjectMoreClickListener(this));
                RecyclerView recyclerView = holder.getView(R.id.rcv);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getView().getContextActivity()));
                // The presenter creates the project adapter once, and later binds reuse it.
                if (this.presenter.mProjectAdapter == null) {
                    this.presenter.createProjectAdapter();
                }
                recyclerView.setAdapter(this.presenter.mProjectAdapter);
                // These views are stored on the presenter so it can reach the empty image and the
                // more link after binding.
                this.presenter.mEmptyImageView = (ImageView) holder.getView(R.id.iv_project_empty);
                this.presenter.tvSelectMore = (TextView) holder.getView(R.id.tv_select_more);
            }
        }
    }
}
