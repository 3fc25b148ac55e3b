/*
 * Shows the time slots of a limited-time sale as a row of selectable cells, each with a time and a
 * state label. Binding reads each TimesBean's state code to pick the label and compares the row
 * position with selectPosition to style the selected slot. setSelectPosition only stores the
 * index, so callers must rebind rows before the change shows. The views come from
 * adapter_limitsecond_item through BaseHolder.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class SecondTimeAdapter extends com.rennofen.user.core.view.adapter.RecyclerBaseAdapter<SecondListModel.TimesBean> {
    /**
     * Starts at 0, so the first slot is styled as selected until a caller changes it.
     */
    private int selectPosition = 0;
    private Context                    context;
    private long                       currentTimeMillis;

    public SecondTimeAdapter(@NonNull Context context, @NonNull List<SecondListModel.TimesBean> list, long currentTimeMillis) {
        super(context, list);
        this.currentTimeMillis = currentTimeMillis;
        this.context = context;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, SecondListModel.TimesBean data, int position) {
        // Binding happens only when CollectionUtils.isEmpty returns false for the data list.
        if (CollectionUtils.isEmpty(getDataList())) {
            //什么都不做
        } else {
            init(holder, data, position);
        }
    }

    private void init(BaseHolder holder, SecondListModel.TimesBean data, int position) {
        holder.setText(R.id.tv_time, data.getTime());
        // State codes map to labels: 4 is not yet started, 5 is selling, 6 has ended and 7 is
        // closed. Any other code leaves btn_state as it was, so a recycled cell can keep an
        // earlier slot's label.
        if (data.getState() == 4) {
            // For state 4, the label depends on TimeUtils.e and then TimeUtils.f applied to the begin time. When
            // neither holds, the generic upcoming label is used.
            if (UtilcodeExtras.isTomorrow(data.getBeginTimeMillis())) {
                holder.setText(R.id.btn_state, "明天开抢");
            } else if (UtilcodeExtras.isDayAfterTomorrow(data.getBeginTimeMillis())) {
                holder.setText(R.id.btn_state, "后天开抢");
            } else {
                holder.setText(R.id.btn_state, "即将开抢");
            }
        } else if (data.getState() == 5) {
            holder.setText(R.id.btn_state, "抢购中");
        } else if (data.getState() == 6) {
            holder.setText(R.id.btn_state, "已结束");
        } else if (data.getState() == 7) {
            holder.setText(R.id.btn_state, "已关闭");
        }
        // The selected slot gets a white background, red text and full opacity. Every other slot
        // gets a transparent background, white text and half opacity on both views. Each branch
        // sets all three, so a recycled cell is fully reset.
        if (position == selectPosition) {
            holder.getView(R.id.btn_state).setBackgroundResource(R.drawable.shape_ffffff_10);
            ((TextView) holder.getView(R.id.btn_state)).setTextColor(context.getResources().getColor(R.color.color_F52C29));
            holder.getView(R.id.btn_state).setAlpha(1.0f);
            holder.getView(R.id.tv_time).setAlpha(1.0f);
        } else {
            holder.getView(R.id.btn_state).setBackgroundResource(R.color.transparent);
            ((TextView) holder.getView(R.id.btn_state)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
            holder.getView(R.id.btn_state).setAlpha(0.5f);
            holder.getView(R.id.tv_time).setAlpha(0.5f);
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_limitsecond_item, parent, false);
        return new BaseHolder(v);
    }
}
