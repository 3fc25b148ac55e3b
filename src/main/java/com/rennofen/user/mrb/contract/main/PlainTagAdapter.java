/*
 * Builds one tag view per string for a FlowLayout, inflating the shared tag layout through the
 * owning adapter's activity and showing the string unchanged, with no styling that depends on its
 * value.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class PlainTagAdapter extends TagAdapter<String> {

    final ProjectHeaderAdapter adapter;

    PlainTagAdapter(ProjectHeaderAdapter adapter, List datas) {
        super(datas);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // Inflating against parent with attachToRoot false applies the FlowLayout's layout params
        // but leaves adding the view to FlowLayout.
        View view = LayoutInflater.from(this.adapter.activity).inflate(R.layout
                .adp_project_detail_tag, parent, false);
        ((TextView) view.findViewById(R.id.tv_tag)).setText(t);
        return view;
    }
}
