/*
 * Binds store project rows: image, name, prices, remaining stock and a countdown, with the time
 * label, button text and colors chosen by activity state and stock. Each bind adds the row's
 * CountDownView to a shared list and posts the row position on RxBus when its countdown finishes.
 * It also attaches StoreSecondkillBuyClickListener to the button and DetailClickListener to the
 * whole row. ClearView stops and detaches every countdown collected since the last clear.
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
import com.rennofen.user.mrb.widgets.CountDownView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class StoreSecondkillItemAdapter extends RecyclerBaseAdapter<SecondkillProjectModel> {

    /**
     * Grows by one entry per bind, so a recycled CountDownView can be listed more than once until
     * ClearView empties it.
     */
    List<CountDownView> countDownViewList = new ArrayList<>();

    public StoreSecondkillItemAdapter(@NonNull Context context, @NonNull List<SecondkillProjectModel> data) {
        super(context, data);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, SecondkillProjectModel data, int position) {
        final CountDownView countDownView = holder.getView(R.id.cd_seconds);
        // The listener captures the position at bind time and posts it as a string under the
        // refresh tag, so the receiver learns which row's countdown ended.
        countDownView.setCountDownListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinsh() {
                RxBus.get().post("BUS_STORE_SECONDKILL_ONREFRESH", position + "");
            }
        });
        // Defaults to the span in milliseconds between the end time and the current time; state 4
        // replaces it with the span to the begin time. For example, an end 90,000 ms after the
        // current time gives 90,000, and the timer runs for that long.
        long mills = TimeUtils.getTimeSpan(data.getEndTimeMillis(), data.getCurrentTimeMillis(), TimeConstants.MSEC);
        TTImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageHelper.obtainImage(getContext(), data.getIcon(), iv_icon);
        holder.setText(R.id.tv_projectName, data.getProjectName());
        holder.setText(R.id.tv_actPrice, "¥" + StringFormatUtils.formatPrice(data.getActPrice()));
        holder.setText(R.id.tv_originalPrice, "¥" + StringFormatUtils.formatPrice(data.getOriginalPrice()));
        UtilcodeExtras.strikeThrough(holder.<TextView>getView(R.id.tv_originalPrice));

        holder.setText(R.id.tv_stock, "还剩" + data.getStock() + "件");
        // Zero stock swaps in the grey progress drawable and grey stock text; the else branch sets
        // both back, which a recycled holder needs.
        if (data.getStock() == 0){
            holder.<ProgressBar>getView(R.id.pb_progress).setProgressDrawable(getContext().getApplicationContext().getDrawable(R.drawable.progress_home_secondkill_0));
            holder.<TextView>getView(R.id.tv_stock).setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.color_999999));
        }else {
            holder.<ProgressBar>getView(R.id.pb_progress).setProgressDrawable(getContext().getApplicationContext().getDrawable(R.drawable.progress_home_secondkill));
            holder.<TextView>getView(R.id.tv_stock).setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.color_FE972C));
        }
        // The bar's progress comes from NumberUtil.soldPercent applied to the total and remaining
        // stock.
        holder.<ProgressBar>getView(R.id.pb_progress).setProgress(NumberUtil.soldPercent(data.getTotalStock(), data.getStock()));
        // Resets the button text to white before the state branches, because a recycled holder may
        // still carry the orange text of the cancel-reminder style.
        holder.<TextView>getView(R.id.btn_buy).setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.color_ffffff));
        // Only states 4 and 5 set the time label, time background and button. Other states keep
        // whatever the holder last showed and still count down to the end time.
        if (data.getActState() == 4) {
            mills = TimeUtils.getTimeSpan(data.getBeginTimeMillis(), data.getCurrentTimeMillis(), TimeConstants.MSEC);
            holder.setText(R.id.tv_time_text, "距开始");
            holder.getView(R.id.ll_time_back).setBackgroundResource(R.mipmap.secondkill_blue);
            //未开始
            holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
            // Defaults to the reminder offer. The saved event is checked only when calendar
            // permission is granted, and the permission check casts the adapter's context, which
            // must be an Activity.
            holder.setText(R.id.btn_buy, "提醒我");
            holder.<TextView>getView(R.id.btn_buy).setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.color_ffffff));
            //如果拥有日历权限
            if (PermissionUtil.hasCalendarPermission((Activity) getContext())) {
                //是否已经提醒
                if (CalendarReminder.hasEvent(getContext(), "" + TimeUtils.millis2String(data.getBeginTimeMillis()) + data.getProjectName())) {
                    // The event key is the begin-time string followed by the project name. It must
                    // be built the same way as in StoreSecondkillBuyPermissionListener, or an existing reminder
                    // is not found.
                    holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
                    // Shows the cancel option, with an outlined background and orange text, when a
                    // matching calendar event exists.
                    holder.setText(R.id.btn_buy, "取消提醒");
                    holder.<TextView>getView(R.id.btn_buy).setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.color_FE8100));
                }else {
                    holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                    holder.setText(R.id.btn_buy, "提醒我");
                    holder.<TextView>getView(R.id.btn_buy).setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.color_ffffff));
                }
            }
        } else if (data.getActState() == 5) {
            // The running state keeps the countdown to the end time computed above.
            holder.setText(R.id.tv_time_text, "距结束");
            holder.getView(R.id.ll_time_back).setBackgroundResource(R.mipmap.secondkill_red);
            //活动进行中
            if (data.getStock() > 0) {
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                holder.setText(R.id.btn_buy, "立即抢");
            } else {
                // Zero stock shows the sold-out label on a grey background.
                holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_cccccc_13);
                holder.setText(R.id.btn_buy, "已抢完");
            }
        }
        // A span of zero or less cancels any timer left from an earlier bind and hides the time
        // block.
        if (mills > 0) {
            countDownView.timerStart(mills);
            holder.getView(R.id.ll_time_back).setVisibility(View.VISIBLE);
        } else {
            countDownView.timerCancel();
            holder.getView(R.id.ll_time_back).setVisibility(View.GONE);
        }
        countDownViewList.add(countDownView);
        // Both listeners are replaced on every bind, so they hold this row's model and holder
        // rather than those of a recycled row.
        holder.getView(R.id.btn_buy).setOnClickListener(new StoreSecondkillBuyClickListener(this, data, holder));
        holder.getItemView().setOnClickListener(new DetailClickListener(this, data));
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_secondkill_item,
                viewGroup, false);
        return new BaseHolder(layoutView);
    }

    /**
     * Cancels each collected countdown and drops its listener, so stopped timers post no refresh
     * events, then empties the list. It returns at once when the list is empty.
     */
    public void ClearView() {
        if (countDownViewList == null || countDownViewList.size() == 0) return;
        for (CountDownView view : countDownViewList) {
            if (view != null) {
                view.timerCancel();
                view.setCountDownListener(null);
            }
        }
        countDownViewList.clear();
    }
}
