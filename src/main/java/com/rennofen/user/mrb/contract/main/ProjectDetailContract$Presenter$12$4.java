package com.rennofen.user.mrb.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class ProjectDetailContract$Presenter$12$4 extends TagAdapter<String> {

    final ProjectDetailContract$Presenter$12 this$1;

    ProjectDetailContract$Presenter$12$4(ProjectDetailContract$Presenter$12 this$1, List datas) {
        super(datas);
        this.this$1 = this$1;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // attachToRoot is false, so the parent only supplies layout params and the view is
        // returned unattached.
        View view = LayoutInflater.from(this.this$1.activity).inflate(R.layout
                .adp_project_detail_tag, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(t);
        // An exact match on "秒杀" gets the outlined orange style, and every other tag gets the
        // filled red style. A null tag throws here.
        if (t.equals("秒杀")) {
            textView.setBackgroundResource(R.drawable.shape_fe8100_2_stroke);
            textView.setTextColor(this.this$1.this$0.getView().getContextActivity().getResources()
                    .getColor(R.color.color_FE8100));
        } else {
            textView.setBackgroundResource(R.drawable.shape_f52c29_2);
            textView.setTextColor(this.this$1.this$0.getView().getContextActivity().getResources()
                    .getColor(R.color.color_F52C29));
        }
        return view;
    }
}
