/*
 * Builds FlowLayout tag views like a plain tag adapter, but styles each one by its text. The one
 * literal checked in getView gets the FE8100 stroke background and text color, and every other
 * string gets the F52C29 background and color.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SeckillAwareTagAdapter extends TagAdapter<String> {

    final ProjectHeaderAdapter adapter;

    SeckillAwareTagAdapter(ProjectHeaderAdapter adapter, List datas) {
        super(datas);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        View view = LayoutInflater.from(this.adapter.activity).inflate(R.layout
                .adp_project_detail_tag, parent, false);
        TextView textView = view.findViewById(R.id.tv_tag);
        textView.setText(t);
        // Because equals is called on t, a null tag string throws here, and the match is exact and
        // case-sensitive.
        if (t.equals("秒杀")) {
            textView.setBackgroundResource(R.drawable.shape_fe8100_2_stroke);
            // Colors are resolved through the presenter's view activity, not the activity used for
            // inflating.
            textView.setTextColor(this.adapter.presenter.getView().getContextActivity().getResources()
                    .getColor(R.color.color_FE8100));
        } else {
            textView.setBackgroundResource(R.drawable.shape_f52c29_2);
            textView.setTextColor(this.adapter.presenter.getView().getContextActivity().getResources()
                    .getColor(R.color.color_F52C29));
        }
        return view;
    }
}
