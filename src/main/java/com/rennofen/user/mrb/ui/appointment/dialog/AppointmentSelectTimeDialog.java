/*
 * Dialog that lets the user pick an appointment day from a horizontal strip and then a time slot
 * from a three-column grid, and reports the chosen slot to a TimeSelectListener. initData builds a
 * 180-day list with today preselected, generates slots for that day from startTime, endTime and
 * timeInterval, and then refreshes the confirm button. Picking a day in the strip or in the
 * calendar dialog opened by iv_date goes through dayClick. dayClick refills the shared slot list
 * in place and clears the slot choice. The time and interval setters must be called before
 * initData runs, because slot generation parses those strings there.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.DayBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.appointment.TimeFlotBean;
import com.rennofen.user.mrb.ui.appointment.listener.DaySelectListener;
import com.rennofen.user.mrb.ui.appointment.listener.TimeSelectListener;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.decoration.GridItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择时间对话框
 */

public class AppointmentSelectTimeDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.rcv_day)
    RecyclerView rcvDay;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.rcv_time_solt)
    RecyclerView rcvTimeSolt;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_select_time_title)
    TextView tvSelectTimeTitle;
    private BaseAdapter<DayBean> mDayAdapter;
    private BaseAdapter<TimeFlotBean> mTimeFlotAdapter;
    /**
     * Currently chosen slot. It is null until the user taps a bookable slot and is reset to null
     * whenever the day changes; the confirm label and the tv_sure check depend on it.
     */
    private TimeFlotBean mTimeFlotBeanSelect;
    /**
     * Selected day. creatDayLists sets it to today's entry and dayClick changes it later; both
     * adapters compare items to it with equals to draw the highlight.
     */
    private DayBean mDayBeanSelect;
    private List<DayBean> mDayLists;
    /**
     * Backing list of mTimeFlotAdapter. resetTime clears and refills this same instance, so the
     * adapter only needs notifyDataSetChanged and never a new list.
     */
    private List<TimeFlotBean> mTimeFlotLists;
    /**
     * Slot length in minutes, added with Calendar.MINUTE. With 45, a 09:00 start gives slots
     * 09:00-09:45, 09:45-10:30 and so on.
     */
    private int timeInterval = 45;
    private TimeSelectListener mTimeSelectListener;
    private StoreInfoBean mStoreInfoBean;

    public void setTimeSelectListener(TimeSelectListener timeSelectListener) {
        mTimeSelectListener = timeSelectListener;
    }

    /**
     * Opening and closing times as strings parsed by DateUtils.parseTime. An end of "00:00:00" is
     * treated as midnight at the end of the day.
     */
    String startTime = "";
    String endTime = "";

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setTimeInterval(int interval) {
        this.timeInterval = interval;
    }
    /**
     * Always attaches an empty Bundle, so dialogs made here pass the getArguments() check in
     * initData.
     */
    public static AppointmentSelectTimeDialog newInstance() {

        AppointmentSelectTimeDialog dialog = new AppointmentSelectTimeDialog();
        dialog.setArguments(new Bundle());
        dialog.setOutCancel(false);
        dialog.setShowBottom(true);
        return dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments the dialog closes before any list or adapter is built.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // Order matters here. initDay sets mDayBeanSelect to today, and initTimeFlot dereferences
        // it; dayClick later relies on both adapters already existing.
        initDay();
        initTimeFlot();
        updateBt();
    }


    /**
     * 刷新点确定
     */
    private void updateBt() {
        // Shows a prompt until a slot is chosen, then puts the slot's time value inside the
        // confirm label.
        if (mTimeFlotBeanSelect == null) {
            tvSure.setText("请选择");
        } else {
            tvSure.setText(String.format("确定选择(%s)", mTimeFlotBeanSelect.getTimeValue()));
        }
    }

    private void showDayDialog() {
        //日历对话框
        AppointmentSelectDayDialog dialog = AppointmentSelectDayDialog.newInstance();
        dialog.setDaySelectListener(new DaySelectListener() {
            @Override
            public void onDaySelect(DayBean dayBean) {
                // The calendar dialog receives mDayLists, so a picked day normally equals one
                // entry, and its index lets the strip scroll to it. If nothing matches, the day is
                // still selected but the strip scrolls to position 0.
                for (int i = 0; i < mDayLists.size(); i++) {
                    if (mDayLists.get(i).equals(dayBean)) {
                        dayClick(dayBean, i);
                        return;
                    }
                }
                dayClick(dayBean, 0);
            }
        });
        dialog.setDataLists(mDayLists);
        dialog.show(getFragmentManager());
    }

    @OnClick({R.id.iv_close, R.id.iv_date, R.id.tv_sure})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_date:
                showDayDialog();
                break;
            case R.id.tv_sure:
                // Confirm requires a selected slot; otherwise a toast is shown and the dialog
                // stays open. The listener is optional, and after a valid choice the dialog closes
                // either way.
                if (mTimeFlotBeanSelect == null) {
                    showToast("请选择时间");
                    return;
                }
                if (mTimeSelectListener != null) {
                    mTimeSelectListener.onTimeSelect(mTimeFlotBeanSelect);
                }
                dismiss();
                break;
        }

    }


    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_select_time;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    /**
     * 初始化时间段
     */
    private void initTimeFlot() {
        // Runs once. Later day changes reuse this adapter and only refill mTimeFlotLists through
        // resetTime.
        if (mTimeFlotAdapter == null) {
            mTimeFlotLists = new ArrayList<>();
            resetTime(mDayBeanSelect.getYear(), mDayBeanSelect.getMouth(), mDayBeanSelect.getDay());


            mTimeFlotAdapter = new BaseAdapter<TimeFlotBean>(mTimeFlotLists, R.layout.adapter_appointment_select_time_flot) {
                @Override
                protected void convert(BaseHolder holder, TimeFlotBean bean) {
                    // Each hour and minute whose decimal form has one character gets a leading
                    // zero, so 9 and 0 print as 09 and 00, which gives labels like 09:00-09:45.
                    holder.setText(R.id.tv_time_flot,
                            String.format("%s:%s-%s:%s",
                                    (bean.getStartHours() + "").length() == 1 ? "0" + bean.getStartHours() : bean.getStartHours(),
                                    (bean.getStartMinutesValue() + "").length() == 1 ? "0" + bean.getStartMinutesValue() : bean.getStartMinutesValue(),
                                    (bean.getEndHours() + "").length() == 1 ? "0" + bean.getEndHours() : bean.getEndHours(),
                                    (bean.getEndMinutesValue() + "").length() == 1 ? "0" + bean.getEndMinutesValue() : bean.getEndMinutesValue()
                            )
                    );
                    // Status 0 marks a slot on today that has already started, and it is greyed
                    // out. The selected slot is drawn in orange, and other bookable slots use the
                    // normal title color.
                    if (bean.getStatus() == 0) {
                        holder.setTextColor(R.id.tv_time_flot, R.color.text_no_click)
                                .setBackgroundRes(R.id.tv_time_flot, R.drawable.shape_gray_2);
                    } else if (bean.equals(mTimeFlotBeanSelect)) {
                        holder.setTextColor(R.id.tv_time_flot, R.color.text_orange)
                                .setBackgroundRes(R.id.tv_time_flot, R.drawable.shape_select_time_flot_2);
                    } else {
                        holder.setTextColor(R.id.tv_time_flot, R.color.text_title_black)
                                .setBackgroundRes(R.id.tv_time_flot, R.drawable.shape_gray_2);

                    }
                }
            };
            mTimeFlotAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<TimeFlotBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, TimeFlotBean timeFlotBean, int position) {
                    // Only bookable slots (status 1) can be selected, and taps on past slots are
                    // ignored. The whole grid is redrawn so the previous highlight goes away.
                    if (timeFlotBean.getStatus() == 1) {
                        mTimeFlotBeanSelect = timeFlotBean;
                        mTimeFlotAdapter.notifyDataSetChanged();
                        updateBt();
                    }
                }
            });

            // Three columns, with 9dp spacing between items.
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            rcvTimeSolt.setLayoutManager(manager);
            rcvTimeSolt.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(9), 3));
            rcvTimeSolt.setAdapter(mTimeFlotAdapter);
        }

    }

    private void initDay() {
        // Runs once, so the 180 days stay fixed for the dialog's lifetime.
        if (mDayAdapter == null) {
            mDayLists = new ArrayList<>();
            creatDayLists();


            mDayAdapter = new BaseAdapter<DayBean>(mDayLists, R.layout.adapter_appointment_select_time_day) {

                @Override
                protected void convert(BaseHolder holder, DayBean day) {
                    holder.setText(R.id.tv_day, String.format("%s %d/%d", day.getTitle(), day.getMouth(), day.getDay()))
                            .setText(R.id.tv_status, "可约");//预约只有可约

                    // The selected flag is recomputed on every bind, so it follows mDayBeanSelect
                    // rather than any earlier choice.
                    day.setSelected(false);
                    if (day.equals(mDayBeanSelect)) {//选中
                        day.setSelected(true);
                        holder.setTextColor(R.id.tv_day, R.color.text_orange)
                                .setTextColor(R.id.tv_status, R.color.text_orange);
                    } else {
                        holder.setTextColor(R.id.tv_day, R.color.text_title_black)
                                .setTextColor(R.id.tv_status, R.color.text_title_black);

                    }
                }
            };

            mDayAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<DayBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, DayBean dayBean, int position) {
                    dayClick(dayBean, position);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvDay.setLayoutManager(manager);
            rcvDay.setAdapter(mDayAdapter);
        }


    }


    /**
     * 天 选中
     *
     * @param dayBean
     */
    private void dayClick(DayBean dayBean, int position) {
        // Regenerates the slots for the new day before redrawing and scrolls the strip to the
        // tapped item. It then drops any slot chosen for the previous day, so the confirm button
        // goes back to its prompt.
        mDayBeanSelect = dayBean;
        resetTime(mDayBeanSelect.getYear(), mDayBeanSelect.getMouth(), mDayBeanSelect.getDay());
        mDayAdapter.notifyDataSetChanged();
        rcvDay.smoothScrollToPosition(position);
        mTimeFlotAdapter.notifyDataSetChanged();
        mTimeFlotBeanSelect = null;
        updateBt();
    }

    private void creatDayLists() {
        // Starts from the current date and moves one day per entry, so Calendar carries month and
        // year boundaries. The first three entries get fixed titles and the rest get a weekday
        // label built from DAY_OF_WEEK. The first entry, today, becomes the initial selection.
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(new Date());
        for (int i = 0; i < 180; i++) {
            DayBean day = new DayBean();
            if (i == 0) {
                day.setTitle("今天");
                mDayBeanSelect = day;
            } else if (i == 1) {
                day.setTitle("明天");
            } else if (i == 2) {
                day.setTitle("后天");
            } else {
                day.setTitle("周" + DateUtils.getChineseDigit(mCal.get(Calendar.DAY_OF_WEEK)));
            }
            day.setDayOfWeek(mCal.get(Calendar.DAY_OF_WEEK));
            day.setYear(mCal.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so January (0) is stored as 1.
            day.setMouth(mCal.get(Calendar.MONTH) + 1);
            day.setDay(mCal.get(Calendar.DAY_OF_MONTH));
            mDayLists.add(day);

            //进行日期加一天操作
            mCal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * 按开始时间、结束时间重新生成时间段
     * 结束时间不晚于开始时间时按跨天拆成两段
     */
    private void resetTime(int year, int month, int day) {
        // Chooses which ranges to fill by comparing the end's hour and minute with the start's.
        // For 09:00 to 18:00 one range is filled. For 22:00 to 02:00 the list gets 00:00-02:00
        // first and then 22:00-24:00, and both parts carry the selected day. An end of 00:00:00
        // becomes 24:00:00, which runs from the start to midnight.
        String startTime = this.startTime;
        String endTime = this.endTime;
        Date date = DateUtils.parseTime(startTime);
        int hr1 = date.getHours();//时
        int min1 = date.getMinutes();//分


        Date date2 = DateUtils.parseTime(this.endTime);
        int hr2 = date2.getHours();//时
        int min2 = date2.getMinutes();//分

        if (this.endTime.equals("00:00:00")) {
            mTimeFlotLists.clear();
            resetTimeFlotLists(year, month, day, startTime, "24:00:00");
        } else if (hr2 > hr1 || (hr2 == hr1 && min2 > min1)) {//结束时间晚于开始时间
            mTimeFlotLists.clear();
            resetTimeFlotLists(year, month, day, startTime, endTime);
        } else {//跨过零点
            // This branch is also reached when end equals start. For example, 10:00 to 10:00
            // yields slots covering 00:00-10:00 followed by 10:00-24:00.
            mTimeFlotLists.clear();
            resetTimeFlotLists(year, month, day, "00:00:00", endTime);
            resetTimeFlotLists(year, month, day, startTime, "24:00:00");
        }

    }

    /**
     * 根据开始时间 结束时间
     * 重新填充时间段数据
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void resetTimeFlotLists(int year, int month, int day, String startTime, String endTime) {
        // Appends slots of timeInterval minutes, starting at startTime, for as long as a slot's
        // end stays at or before endTime. startCal marks the current slot start, and endCal runs
        // one interval ahead as the loop test. Both take today's date, and only their hour and
        // minute are used.
        Date date1 = DateUtils.parseTime(startTime);
        int hr1 = date1.getHours();//时
        int min1 = date1.getMinutes();//分


        Date date2 = DateUtils.parseTime(endTime);
        int hr2 = date2.getHours();//时
        int min2 = date2.getMinutes();//分


        // The literal "24:00:00" means midnight at the end of the day, so hr2 becomes 24. No
        // HOUR_OF_DAY value (0-23) reaches 24, so the loop test always passes and only the wrap
        // checks below end the loop.
        if (endTime.equals("24:00:00")) {
            hr2 = 24;
        }
        /*起始时间*/
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(new Date());
        startCal.set(Calendar.HOUR_OF_DAY, hr1);
        startCal.set(Calendar.MINUTE, min1);

        /*当前时间段的结束时间*/
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(new Date());
        endCal.set(Calendar.HOUR_OF_DAY, hr1);
        endCal.set(Calendar.MINUTE, min1);
        endCal.add(Calendar.MINUTE, timeInterval);

        int mm1 = endCal.get(Calendar.HOUR_OF_DAY);
        int mm2 = endCal.get(Calendar.HOUR_OF_DAY);
        boolean isEnd = false;


        // Worked example for 09:00 to 18:00 with 45 minutes: endCal starts at 09:45 and each pass
        // adds 45. The slots run from 09:00-09:45 through 17:15-18:00, twelve in all, and the next
        // endCal, 18:45, fails the test.
        while (endCal.get(Calendar.HOUR_OF_DAY) < hr2
                || endCal.get(Calendar.HOUR_OF_DAY) == hr2 && endCal.get(Calendar.MINUTE) <= min2) {
            TimeFlotBean timeFlotBean = new TimeFlotBean();
            timeFlotBean.setYear(year);
            timeFlotBean.setMouth(month);
            timeFlotBean.setDay(day);
            timeFlotBean.setStartHours(startCal.get(Calendar.HOUR_OF_DAY));
            timeFlotBean.setStartMinutes(startCal.get(Calendar.MINUTE));
            //结束时间 = 开始时间 + 时间间隔
            startCal.add(Calendar.MINUTE, timeInterval);
            timeFlotBean.setEndHours(startCal.get(Calendar.HOUR_OF_DAY));
            timeFlotBean.setEndMinutes(startCal.get(Calendar.MINUTE));


            //根据时间 设置时间是否可以预约
            if (timeFlotBean.getYear() == DateUtils.getCurrentYear() &&
                    timeFlotBean.getMouth() == DateUtils.getCurrentMonth() &&
                    timeFlotBean.getDay() == DateUtils.getCurrentDay()) {//今天
                if (DateUtils.getCurrentHour() < timeFlotBean.getStartHours()) {
                    timeFlotBean.setStatus(1);//可预约
                } else if (DateUtils.getCurrentHour() == timeFlotBean.getStartHours()
                        && DateUtils.getCurrentMinute() < timeFlotBean.getStartMinutes()) {
                    timeFlotBean.setStatus(1);//可预约
                } else {
                    timeFlotBean.setStatus(0);//过期
                }
            } else {//非当天默认可以预约
                timeFlotBean.setStatus(1);//可预约
            }

            mTimeFlotLists.add(timeFlotBean);

            /*时间判断大小循环如 11:00 ~ 00:00*/
            mm1 = endCal.get(Calendar.HOUR_OF_DAY);
            endCal.add(Calendar.MINUTE, timeInterval);
            mm2 = endCal.get(Calendar.HOUR_OF_DAY);
            // For a run to 24:00, a crossing that lands past 00:00 ends the loop, so a slot
            // running past midnight is never added; with a 22:00 start the last slot is
            // 22:45-23:30. The isEnd part stops the loop on the pass after the slot that ended at
            // midnight.
            if (hr2 == 24 && mm2 < mm1
                    && (endCal.get(Calendar.HOUR_OF_DAY) != 0 || endCal.get(Calendar.MINUTE) != 0)
                    || isEnd) {
                break;
            }
            // A crossing that lands exactly on 00:00 still allows one more slot, the one ending at
            // midnight. From 22:30 the slots are 22:30-23:15 and 23:15-00:00, and then isEnd stops
            // the loop.
            if (hr2 == 24 && mm2 < mm1 && endCal.get(Calendar.HOUR_OF_DAY) == 0 && endCal.get(Calendar.MINUTE) == 0) {
                isEnd = true;
            }
            // For ranges that do not end at 24:00, any midnight crossing ends the loop. Otherwise
            // the wrapped small hour would pass the hour test again.
            if (mm2 < mm1 && !isEnd) {
                break;
            }
        }
    }

}
