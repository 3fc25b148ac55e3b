/*
 * Binds one card per store from the contract's recruits list. Each card gets its logo, label,
 * name, capped star rating, distance, address and phone, a nested recruit list built through
 * contract.bindStoreList, and a StoreClickListener. Whether contract.filterKeyword is blank
 * decides the nested list. With a blank keyword, the card shows a one-item list holding its own
 * bean and the section stays visible. With a keyword set, every card gets the contract's shared
 * linkedRecruits and the section is hidden. The adapter reads the contract's activity,
 * filterKeyword and linkedRecruits but does not change them.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.QueryRecruitAllBean;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

class LinkedStoreAdapter extends BaseDelegateAdapter<QueryRecruitAllBean> {
    /**
     * Replaced with a new one-item list on each unfiltered bind, so the field only ever holds the
     * list of the most recently bound row. The nested adapter for that row is handed the list
     * directly.
     */
    private List<QueryRecruitAllBean> mQueryRecruitAllBeans;
    final LinkedToStoreContract contract;

    LinkedStoreAdapter(LinkedToStoreContract linkedToStoreContract, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType) {
        super(context, layoutHelper, layoutId, list, viewType);
        this.contract = linkedToStoreContract;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        TTImageView logoView = baseViewHolder.getView(R.id.linked_to_store_image);
        MrbTagTextView typeView = baseViewHolder.getView(R.id.tv_type);
        AppCompatTextView titleView = baseViewHolder.getView(R.id.linked_to_store_title);
        RatingBar ratingBar = baseViewHolder.getView(R.id.linked_to_store_rb);
        AppCompatTextView distanceView = baseViewHolder.getView(R.id.linked_to_store_distance);
        AppCompatTextView addrView = baseViewHolder.getView(R.id.linked_to_store_addr);
        AppCompatTextView mobileView = baseViewHolder.getView(R.id.linked_to_store_mobile);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.linked_to_store_ll);
        MyRecyclerView myRecyclerView = baseViewHolder.getView(R.id.linked_to_store_rv);
        // mList comes from the base adapter. A null entry skips all binding, so a recycled view
        // keeps whatever the previous row put into it.
        QueryRecruitAllBean queryRecruitAllBean = this.mList.get(position);
        if (queryRecruitAllBean != null) {
            typeView.setType(queryRecruitAllBean.getStoreLabel());
            String storeCode = queryRecruitAllBean.getStoreCode();
            String storeLogo = queryRecruitAllBean.getStoreLogo();
            String storeName = queryRecruitAllBean.getStoreName();
            int storeStar = queryRecruitAllBean.getStoreStar();
            String distanceMeters = queryRecruitAllBean.getDistanceMeters();
            String storeAddr = queryRecruitAllBean.getStoreAddr();
            String storeTel = queryRecruitAllBean.getStoreTel();
            ImageHelper.obtainImage(this.contract.activity, storeLogo, logoView);
            titleView.setText(storeName == null ? "" : storeName);
            // Ratings above 5 are capped, so a storeStar of 7 shows 5 stars. Values of 5 or below,
            // including negatives, pass through unchanged.
            if (storeStar > 5) {
                storeStar = 5;
            }
            ratingBar.setRating(storeStar);
            // distanceMeters is inserted verbatim between "<" and "km", so "3.2" is shown as
            // "<3.2km".
            distanceView.setText(String.format("<%skm", distanceMeters));
            if (storeAddr == null) {
                storeAddr = "";
            }
            addrView.setText(storeAddr);
            mobileView.setText(storeTel != null ? storeTel : "");
            // Blank here means null or whitespace only. getAdapter and StoreClickListener use the
            // same test, so all three switch to filter mode together.
            if (this.contract.filterKeyword == null || this.contract.filterKeyword.trim().length() == 0) {
                this.mQueryRecruitAllBeans = new ArrayList();
                this.mQueryRecruitAllBeans.add(queryRecruitAllBean);
                // The nested list shows exactly this store's recruit, tagged with this store's own
                // code and name.
                this.contract.bindStoreList(storeCode, storeName, this.mQueryRecruitAllBeans, myRecyclerView);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                // While filtering, the keyword is passed in as the store code and every row shows
                // the shared linkedRecruits list.
                this.contract.bindStoreList(this.contract.filterKeyword, storeName, this.contract.linkedRecruits, myRecyclerView);
                linearLayout.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind, carrying this row's store code. It only
            // navigates when no filter keyword is set.
            baseViewHolder.itemView.setOnClickListener(new StoreClickListener(this, storeCode));
        }
    }
}
