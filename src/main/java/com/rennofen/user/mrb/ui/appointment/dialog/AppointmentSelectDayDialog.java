/*
 * Shows a bottom sheet of months, each drawn as a seven-column grid of days, for picking an
 * appointment date. The caller passes the days through setDataLists, which groups them by month
 * and pads each month's start with blank cells, and registers a DaySelectListener; initView then
 * builds the outer month list over those groups. Tapping a bookable day sends it to the listener
 * and closes the dialog, and dismiss clears both the listener and the stored days. setDataLists
 * replaces mDayAdapterLists with a new list, so it must run before initView hands that field to
 * the outer adapter.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.DayBean;
import com.rennofen.user.mrb.ui.appointment.listener.DaySelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppointmentSelectDayDialog extends BaseDialogFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private DaySelectListener mDaySelectListener;

    public void setDaySelectListener(DaySelectListener daySelectListener) {
        mDaySelectListener = daySelectListener;
    }

    public static AppointmentSelectDayDialog newInstance() {
        AppointmentSelectDayDialog fragment = new AppointmentSelectDayDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setOutCancel(true);
        fragment.setShowBottom(true);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initDay();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // newInstance always sets arguments, so this check only affects instances created some
        // other way.
        if (getArguments() == null) {
            dismiss();
        }
    }

    @OnClick({R.id.iv_return})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                dismiss();
                break;

        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter();
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_select_day;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is dropped so no selection arrives after closing. mDayLists is cleared only
        // if setDataLists has run.
        mDaySelectListener = null;
        if (mDayLists != null) {
            mDayLists.clear();
        }
    }

    private void initDay() {
        if (mDayAdapter == null) {
            mDayAdapter = new BaseAdapter<LinkedList<DayBean>>(mDayAdapterLists, R.layout.adapter_appointment_select_time_list) {


                @Override
                protected void convert(BaseHolder holder, LinkedList<DayBean> dayBeen) {

                    // Blank cells are added only at the front and every group holds at least one
                    // real day, so the last entry supplies the header's year and month.
                    DayBean dayBean = dayBeen.getLast();
                    if (dayBean != null) {
                        holder.setText(R.id.tv_date, String.format("%s年%s月", dayBean.getYear(), dayBean.getMouth()));
                    }
                    RecyclerView rcv = holder.getView(R.id.rcv);
                    // Seven columns match the days of a week; with the leading blanks, a month's
                    // first listed day lands in its weekday column.
                    rcv.setLayoutManager(new GridLayoutManager(AppointmentSelectDayDialog.this.getContext(), 7));
                    BaseAdapter adapter = initItemAdapter(dayBeen);
                    adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<DayBean>() {
                        @Override
                        public void onItemClick(View view, int position, DayBean data, int viewType) {
                            // State 1 days, which the grid labels as not bookable, ignore taps and
                            // keep the dialog open.
                            if (data.getState() == 1) {
                                return;
                            }
                            // Padding cells (day 0) are blank and cannot be selected.
                            if (data.getDay() == 0) {
                                return;
                            }
                            if (mDaySelectListener != null) {
                                mDaySelectListener.onDaySelect(data);
                            }
                            // Closing here also drops the listener and clears mDayLists through
                            // the overridden dismiss.
                            dismiss();
                        }
                    });
                    rcv.setAdapter(adapter);
                }
            };
            // A tap on a month row just redraws every row.
            mDayAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data, int viewType) {
                    mDayAdapter.notifyDataSetChanged();
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rcv.setLayoutManager(linearLayoutManager);
            rcv.setAdapter(mDayAdapter);
        }
    }

    private List<DayBean> mDayLists;
    private List<LinkedList<DayBean>> mDayAdapterLists;
    private BaseAdapter<LinkedList<DayBean>> mDayAdapter;

    /**
     * Builds the grid adapter for one month: day 0 cells are blank with the background hidden;
     * real days show the background and orange text when selected, black and gray text otherwise,
     * and their status label depends on whether state is 1.
     */
    private BaseAdapter initItemAdapter(LinkedList<DayBean> dayLists) {
        return new BaseAdapter<DayBean>(dayLists, R.layout.adapter_appointment_select_time_list_day) {
            @Override
            protected void convert(BaseHolder holder, DayBean data) {
                if (data.getDay() == 0) {
                    holder.setVisible(R.id.iv_bg, false);
                    holder.setText(R.id.tv_day, "")
                            .setText(R.id.tv_status, "");
                } else {
                    holder.setVisible(R.id.iv_bg, data.isSelected());
                    if (data.isSelected()) {
                        holder.setTextColor(R.id.tv_day, R.color.text_orange)
                                .setTextColor(R.id.tv_status, R.color.text_orange);

                    } else {
                        holder.setTextColor(R.id.tv_day, R.color.text_black)
                                .setTextColor(R.id.tv_status, R.color.text_gray);
                    }
                    if (data.getState() == 1) {
                        holder.setText(R.id.tv_day, "" + data.getDay())
                                .setText(R.id.tv_status, "不可约");
                    } else {
                        holder.setText(R.id.tv_day, "" + data.getDay())
                                .setText(R.id.tv_status, "可约");
                    }
                }
            }
        };
    }

    /**
     * Copies the input, then walks it in order, starting a new group whenever year or month
     * differs from the previous day; the days are expected in sorted order, since a month that
     * reappears later becomes a second group. A null list throws from addAll, and an empty list
     * leaves no groups.
     */
    public void setDataLists(List<DayBean> mDayLists) {
        this.mDayLists = new ArrayList<>();
        this.mDayLists.addAll(mDayLists);
        this.mDayAdapterLists = new ArrayList<>();
        if (this.mDayLists.size() == 0) {
            return;
        }
        DayBean old = null;
        LinkedList<DayBean> dayBeans = null;
        for (int i = 0; i < this.mDayLists.size(); ++i) {
            DayBean tmp = this.mDayLists.get(i);
            if (old == null) {
                dayBeans = new LinkedList<>();
                // getDayOfWeek() - 1 blanks are added, e.g. a first day with value 4 gets three
                // blanks and sits in the fourth column; a value of 1 or less adds none.
                for (int j = 0; j < tmp.getDayOfWeek() - 1; ++j) {
                    dayBeans.addFirst(new DayBean());
                }
            } else if (old.getYear() != tmp.getYear() || old.getMouth() != tmp.getMouth()) {
                // The finished month is stored before the new group starts.
                this.mDayAdapterLists.add(dayBeans);
                dayBeans = new LinkedList<>();
                for (int j = 0; j < tmp.getDayOfWeek() - 1; ++j) {
                    dayBeans.addFirst(new DayBean());
                }
            }
            dayBeans.add(tmp);
            old = tmp;
        }
        // The loop only stores a group when the month changes, so the last month is added here.
        this.mDayAdapterLists.add(dayBeans);
    }
}
