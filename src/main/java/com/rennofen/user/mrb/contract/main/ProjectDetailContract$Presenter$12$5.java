package com.rennofen.user.mrb.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Plain tag list that uses the same layout as the seckill-aware adapter but sets no per-tag
 * background or colour, so the layout defaults apply.
 */
class ProjectDetailContract$Presenter$12$5 extends TagAdapter<String> {

    final ProjectDetailContract$Presenter$12 this$1;

    ProjectDetailContract$Presenter$12$5(ProjectDetailContract$Presenter$12 this$1, List datas) {
        super(datas);
        this.this$1 = this$1;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        View view = LayoutInflater.from(this.this$1.activity).inflate(R.layout
                .adp_project_detail_tag, parent, false);
        ((TextView) view.findViewById(R.id.tv_tag)).setText(t);
        return view;
    }
}
