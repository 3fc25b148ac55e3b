/*
 * Turns each store tag into a view for a TagFlowLayout by inflating the tag layout and setting the
 * tag's name as its text. Inflation uses the owning StoreResultAdapter's activity, so that adapter
 * must be built with a non-null activity.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class StoreTagAdapter extends TagAdapter<StoreInfoBean.StoreTagEntity> {
    final StoreResultAdapter adapter;

    StoreTagAdapter(StoreResultAdapter adapter, List tags) {
        super(tags);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, StoreInfoBean.StoreTagEntity s) {
        // attachToRoot is false because the flow layout adds the returned view itself.
        View view = LayoutInflater.from(this.adapter.activity).inflate(R.layout.adp_store_detail_tag, parent, false);
        TextView tag = view.findViewById(R.id.tv_tag);
        tag.setText(s.getName());
        return view;
    }
}
