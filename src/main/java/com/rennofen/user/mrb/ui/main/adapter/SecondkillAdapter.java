/*
 * Binds flash-sale project rows: icon, name, sale price, struck-through original price, remaining
 * stock with a progress bar, and a button whose look depends on one adapter-wide state fixed at
 * construction. In state 4 the button toggles a calendar reminder; in state 5 it shows either a
 * buy label or a sold-out label. Each bind installs a new SecondkillBuyClickListener holding the
 * adapter, item and holder, and a SecondkillItemClickListener on the whole row. As a result,
 * clicks act on the item bound to that view at the time. The button styles drawn here must match
 * the ones the buy listener applies after a reminder toggle.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.rennofen.user.mrb.utils.NumberUtil;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class SecondkillAdapter extends RecyclerBaseAdapter<SecondkillProjectModel> {

    /**
     * Read by SecondkillBuyClickListener at click time. Bind casts it to Activity when state is 4,
     * so the adapter must be built with an Activity in that case.
     */
    Context context;
    /**
     * One value for every row, set once in the constructor. The buy listener reads it on each
     * click to choose between the reminder behaviour and the purchase behaviour.
     */
    int state;

    public SecondkillAdapter(@NonNull Context context, @NonNull List<SecondkillProjectModel> list, int state) {
        super(context, list);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, SecondkillProjectModel item, int position) {
        TTImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageHelper.obtainImage(getContext(), item.getIcon(), iv_icon);
        holder.setText(R.id.tv_projectName, item.getProjectName());
        // Both prices go through StringFormatUtils.formatNumber, with a yuan sign put in front.
        holder.setText(R.id.tv_actPrice, "¥" + StringFormatUtils.formatNumber(item.getActPrice()));
        holder.setText(R.id.tv_originalPrice, "¥" + StringFormatUtils.formatNumber(item.getOriginalPrice()));
        TextView tv_originalPrice = holder.getView(R.id.tv_originalPrice);
        UtilcodeExtras.strikeThrough(tv_originalPrice);
        holder.setText(R.id.tv_stock, "还剩" + item.getStock() + "件");
        // Zero stock switches the progress bar to the sold-out drawable and turns the stock text
        // grey; any other stock uses the orange drawable and orange text. Both branches set the
        // drawable and colour, so a recycled row never keeps the previous item's style.
        if (item.getStock() == 0) {
            ProgressBar pb_progress = holder.getView(R.id.pb_progress);
            pb_progress.setProgressDrawable(context.getApplicationContext().getDrawable(R.drawable.progress_home_secondkill_0));
            TextView tv_stock = holder.getView(R.id.tv_stock);
            tv_stock.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_999999));
        } else {
            ProgressBar pb_progress = holder.getView(R.id.pb_progress);
            pb_progress.setProgressDrawable(context.getApplicationContext().getDrawable(R.drawable.progress_home_secondkill));
            TextView tv_stock = holder.getView(R.id.tv_stock);
            tv_stock.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_FE972C));
        }
        ProgressBar pb_progress = holder.getView(R.id.pb_progress);
        // The percentage comes from NumberUtil.soldPercent, called with total stock first and
        // remaining stock second.
        pb_progress.setProgress(NumberUtil.soldPercent(item.getTotalStock(), item.getStock()));

        TextView btn_buy = holder.getView(R.id.btn_buy);
        // White text is the default; only the case where a reminder already exists turns the text
        // orange.
        btn_buy.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ffffff));
        // State 4: the button starts as 提醒我. It switches to 取消提醒 only when calendar permission is
        // already granted and a matching event exists. Binding never asks for permission.
        if (state == 4) {
            holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
            holder.setText(R.id.btn_buy, "提醒我");
            TextView btn_buy1 = holder.getView(R.id.btn_buy);
            btn_buy1.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ffffff));
            if (PermissionUtil.hasCalendarPermission((Activity) context)) {
                // The event key is TimeUtils.millis2String of the start time followed by the project name.
                // SecondkillBuyClickListener builds the same key to find or delete the event, so
                // both places must match.
                if (CalendarReminder.hasCalendarEvent(context, TimeUtils.millis2String(item.getBeginTimeMillis()) + item.getProjectName())) {
                    holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
                    holder.setText(R.id.btn_buy, "取消提醒");
                    TextView btn_buy1_1 = holder.getView(R.id.btn_buy);
                    btn_buy1_1.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_FE8100));
                } else {
                    holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                    holder.setText(R.id.btn_buy, "提醒我");
                    TextView btn_buy1_1 = holder.getView(R.id.btn_buy);
                    btn_buy1_1.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ffffff));
                }
            }

        } else if (state == 5) {
            // State 5: positive stock shows 立即抢; zero or negative stock shows the grey 已抢完 style.
            if (item.getStock() > 0) {
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                holder.setText(R.id.btn_buy, "立即抢");
            } else {
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_cccccc_13);
                holder.setText(R.id.btn_buy, "已抢完");
            }
        }
        // Both listeners are replaced on every bind, so a recycled holder never keeps a listener
        // for its previous item.
        holder.getView(R.id.btn_buy).setOnClickListener(new SecondkillBuyClickListener(this, item, holder));
        holder.getItemView().setOnClickListener(new SecondkillItemClickListener(this, item));
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_secondkill_item, parent, false);
        return new BaseHolder(view);
    }
}
