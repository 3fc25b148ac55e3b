/*
 * Binds flash-sale projects into recycled rows and wires each row's clicks. The state passed at
 * construction applies to every row. State 4 shows a reminder button whose look reflects whether a
 * calendar entry already exists, and state 5 shows a buy button that depends on remaining stock.
 * Each bind attaches new BuyClickListener and ItemClickListener objects holding this adapter, the
 * row's model and holder. When clicked, they read context and state back from here.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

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
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class SecondkillProjectAdapter extends RecyclerBaseAdapter<SecondkillProjectModel> {


    /**
     * Read by the click listeners and cast to Activity for permission calls in state 4, so it must
     * be an Activity there.
     */
    Context context;
    /**
     * Fixed for the adapter's life; 4 and 5 are the only values that change the button.
     */
    int state;

    public SecondkillProjectAdapter(@NonNull Context context, @NonNull List<SecondkillProjectModel> dataList,int state) {
        super(context, dataList);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, SecondkillProjectModel bean, int position) {
        // Rows are not filled when the backing list is empty.
        if (!CollectionUtils.isEmpty(getDataList())) {
            init(holder, bean, position);
        }
    }

    private void init(BaseHolder holder, SecondkillProjectModel bean, int position) {
        TTImageView imageView = holder.getView(R.id.iv_icon);
        ImageHelper.obtainImage(getContext(), bean.getIcon(), imageView);
        holder.setText(R.id.tv_projectName, bean.getProjectName());
        holder.setText(R.id.tv_actPrice, "¥" + StringFormatUtils.formatNumber(bean.getActPrice()));
        holder.setText(R.id.tv_originalPrice, "¥" + StringFormatUtils.formatNumber(bean.getOriginalPrice()));
        UtilcodeExtras.strikeThrough((TextView) holder.getView(R.id.tv_originalPrice));
        // Stock text, progress drawable and colour are all set on every bind because holders are
        // reused; a stock of exactly 0 picks the grey variants.
        holder.setText(R.id.tv_stock, "还剩" + bean.getStock() + "件");
        //进度条，已售/总库存
        if (bean.getStock() == 0) {
            ((ProgressBar) holder.getView(R.id.pb_progress)).setProgressDrawable(context.getApplicationContext().getDrawable(R.drawable.progress_home_secondkill_0));
            ((TextView) holder.getView(R.id.tv_stock)).setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_999999));
        } else {
            ((ProgressBar) holder.getView(R.id.pb_progress)).setProgressDrawable(context.getApplicationContext().getDrawable(R.drawable.progress_home_secondkill));
            ((TextView) holder.getView(R.id.tv_stock)).setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_FE972C));
        }
        ((ProgressBar) holder.getView(R.id.pb_progress)).setProgress(NumberUtil.soldPercent(bean.getTotalStock(), bean.getStock()));
        ((TextView) holder.getView(R.id.btn_buy)).setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ffffff));

        // State 4 resets every button property because a reused holder may still carry the "cancel
        // reminder" look from another row.
        if (this.state == 4) {
            //即将开始
            holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
            holder.setText(R.id.btn_buy, "提醒我");
            ((TextView) holder.getView(R.id.btn_buy)).setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ffffff));

            // Without calendar permission the row keeps "remind me" and the calendar is not
            // queried; the key checked here must match the one BuyPermissionListener adds and
            // cancels.
            if (PermissionUtil.hasCalendarPermission((Activity) context)) {
                //有日历读写权限
                if (CalendarReminder.hasReminder(context, TimeUtils.millis2String(bean.getBeginTimeMillis()) + bean.getProjectName())) {
                    holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
                    holder.setText(R.id.btn_buy, "取消提醒");
                    ((TextView) holder.getView(R.id.btn_buy)).setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_FE8100));
                } else {
                    holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                    holder.setText(R.id.btn_buy, "提醒我");
                    ((TextView) holder.getView(R.id.btn_buy)).setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ffffff));
                }
            }
        } else if (this.state == 5) {
            //进行中
            if (bean.getStock() > 0) {
                // Positive stock gives the orange "grab now" button and zero or less the grey
                // "sold out" one, yet a click in state 5 still opens the detail page either way.
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                holder.setText(R.id.btn_buy, "立即抢");
            } else {
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_cccccc_13);
                holder.setText(R.id.btn_buy, "已抢完");
            }
        }
        // New listeners are created on every bind, replacing those from this holder's previous
        // bind.
        holder.getView(R.id.btn_buy).setOnClickListener(new BuyClickListener(this, bean, holder));
        // The whole row opens the detail page whatever the state.
        holder.getItemView().setOnClickListener(new ItemClickListener(this, bean));

    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_limitproject_item, parent, false);
        return new BaseHolder(view);
    }

    public void SecondkillProjectAdapter() {}
}
