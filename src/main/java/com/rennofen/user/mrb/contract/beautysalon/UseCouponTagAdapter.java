/*
 * Turns each tag string into an inflated tag view for the TagFlowLayout. It gets the activity
 * context through the owning UseCouponAdapter's presenter, so that presenter must still have an
 * attached view when the tags are laid out.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class UseCouponTagAdapter extends TagAdapter<String> {
    private final UseCouponAdapter adapter;

    UseCouponTagAdapter(UseCouponAdapter adapter, List<String> tags) {
        super(tags);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        Context context = adapter.presenter.getView().getContextActivity();
        // Inflated against the parent with attachToRoot false, so the flow layout adds the
        // returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adp_project_detail_tag,parent,false);
        TextView textView = view.findViewById(R.id.tv_tag);
        textView.setText(o);
        return view;
    }
}
