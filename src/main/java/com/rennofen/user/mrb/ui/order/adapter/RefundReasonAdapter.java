/*
 * Lists refund reasons as text rows, each with a checkbox that is ticked only for the selected
 * position. setCheckId stores the selection and asks for a refresh of all rows only when the
 * selection changes, and each bind ticks the row whose position equals it.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

public class RefundReasonAdapter extends RecyclerBaseAdapter<String> {

    /**
     * -1 means nothing is selected, since no row position is negative.
     */
    private double mCheckId = -1;

    public RefundReasonAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(BaseHolder helper, String info, int postion) {
        TextView contentView = helper.getView(R.id.tv_content);
        CheckBox checkBox = helper.getView(R.id.check);
        contentView.setText(info);
        // The int position is widened to double for the comparison; with mCheckId at 2, only row 2
        // is checked.
        checkBox.setChecked(mCheckId == postion);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_reason_change, parent, false);
        return new BaseHolder(rootView);
    }


    public void setCheckId(int checkId) {
        // A repeated call with the same id, such as setCheckId(2) twice, does no refresh.
        if (mCheckId != checkId) {
            this.mCheckId = checkId;
            updateAll();
        }
    }
}
