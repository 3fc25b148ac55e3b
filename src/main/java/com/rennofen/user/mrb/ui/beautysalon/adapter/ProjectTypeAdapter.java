/*
 * Renders a list of selectable project types as text cells and highlights one of them. The adapter
 * holds the selected index and compares it with each row's position during binding. The
 * isDayOrHour flag, fixed at construction, picks the highlight style: a background change in one
 * mode and a text colour change in the other. The setters only store values, so callers must
 * trigger a rebind, for example through setDataChange or a notify call, before a new selection
 * appears.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;

import java.util.List;

public class ProjectTypeAdapter extends RecyclerBaseAdapter<UseProjectTypeBean> {

    /**
     * Index of the highlighted row; -1 matches no row, so nothing is highlighted.
     */
    private int selPosition = 0;
    /**
     * Stored and returned only; binding never reads it.
     */
    private int parentSelPosition = 0;
    private boolean isDayOrHour;

    /**
     * Leaves isDayOrHour false and selPosition 0, so the first row starts highlighted in
     * text-colour mode, unlike the public constructor, which starts at -1 in that mode.
     */
    protected ProjectTypeAdapter(@NonNull Context context, @NonNull List<UseProjectTypeBean> list) {
        super(context, list);
    }

    public ProjectTypeAdapter(@NonNull Context context, @NonNull List<UseProjectTypeBean> list, boolean isDayOrHour) {
        super(context, list);
        this.isDayOrHour = isDayOrHour;
        selPosition = isDayOrHour ? 0 : -1;
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public void setParentSelPosition(int parentSelPosition) {
        this.parentSelPosition = parentSelPosition;
    }

    public int getParentSelPosition() {
        return parentSelPosition;
    }

    public void setDataChange(List<UseProjectTypeBean> list) {
        getDataList().clear();
        getDataList().addAll(list);

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adp_subscribe_time, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    protected void bindDataForView(ViewHolder holder, UseProjectTypeBean data, int position) {
        TextView textView = holder.getView(R.id.tv_value);
        textView.setText(data.getName());
        if (isDayOrHour) {
            textView.setTextColor(textView.getResources().getColor(R.color.color_333333));
            if (selPosition == position) {
                textView.setBackgroundResource(R.color.color_ffffff);
            } else {
                textView.setBackgroundResource(R.color.color_EFEFEF);
            }
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.color_333333));
            textView.setBackgroundResource(R.color.color_ffffff);
            if (selPosition == position) {
                textView.setTextColor(textView.getResources().getColor(R.color.color_FD890A));
            } else {
                textView.setTextColor(textView.getResources().getColor(R.color.color_2d2e38));
            }
        }
    }
}
