/*
 * Dialog where the user picks an appointment day and then a time slot. The caller supplies the day
 * list, reservation type, store, beautician and project through setters. On the first data load,
 * the day list gets titles and dates counted from today, the first day is selected, and its slots
 * are requested from the server. Picking a day, in the horizontal strip or in a separate day
 * dialog, clears the chosen slot and reloads slots for that day into a three-column grid. The
 * confirm button shows the chosen slot and passes it to the time listener.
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
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.DayBean;
import com.rennofen.user.mrb.entity.appointment.SplitByMinuteBean;
import com.rennofen.user.mrb.ui.appointment.listener.DaySelectListener;
import com.rennofen.user.mrb.ui.appointment.listener.NewTimeSelectListener;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.decoration.GridItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 예약 시간 선택 대화창입니다.
 */

public class NewAppointmentSelectTimeDialog extends BaseDialogFragment {
    @BindView(R.id.rcv_day)
    RecyclerView rcvDay;
    @BindView(R.id.tv_select_time_title)
    TextView tvSelectTimeTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rcv_time_solt)
    RecyclerView rcvTimeSolt;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    /**
     * Supplied by the caller and not copied: creatDayLists writes titles and dates into these same
     * beans.
     */
    private List<DayBean> mDayLists;

    private BaseAdapter<DayBean> mDayAdapter;
    /**
     * The highlighted day. Its dateTime is the day sent with each slot request.
     */
    private DayBean mDayBeanSelect;

    private List<SplitByMinuteBean> mTimeFlotLists;
    private BaseAdapter<SplitByMinuteBean> mTimeFlotAdapter;
    /**
     * Only a slot with both pastState and state at 0 can be stored here. It is reset to null
     * whenever another day is picked.
     */
    private SplitByMinuteBean mTimeFlotBeanSelect;
    private NewTimeSelectListener mTimeSelectListener;
    int reservationType;//Reservation type传递了
    /**
     * Defaults to empty so splitByMinute can leave the store out when the setter is never called.
     */
    String storeCode = "";//상점 코드 전달
    String beauticianCode;//미용사 코드 전달
    int projectId;

    boolean isFrist = true;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setBeauticianCode(String beauticianCode) {
        this.beauticianCode = beauticianCode;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    public void setmDayLists(List<DayBean> mDayLists) {
        this.mDayLists = mDayLists;
    }

    public void setTimeSelectListener(NewTimeSelectListener timeSelectListener) {
        mTimeSelectListener = timeSelectListener;
    }

    public static NewAppointmentSelectTimeDialog newInstance() {
        NewAppointmentSelectTimeDialog dialog = new NewAppointmentSelectTimeDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.setOutCancel(true);
        dialog.setShowBottom(true);
        return dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_select_time;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // mDayLists is set only through setmDayLists and is not kept in any saved state. A dialog
        // shown without it, or recreated by the system, closes itself instead of building an empty
        // strip.
        if (getArguments() == null || mDayLists == null) {
            dismiss();
            return;
        }
        // This runs before any slot is chosen, so the button starts with the prompt text.
        updateBt();
        initDay();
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
                // Confirm without a slot only shows a prompt and keeps the dialog open.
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

    private void initTimeFlot() {
        // A new adapter is built on each slot reply, so the grid and its click listener always use
        // the latest mTimeFlotLists.
        mTimeFlotAdapter = new BaseAdapter<SplitByMinuteBean>(
                mTimeFlotLists,
                R.layout.adapter_appointment_select_time_flot) {
            @Override
            protected void convert(BaseHolder holder, SplitByMinuteBean bean) {
                holder.setText(R.id.tv_time_flot, bean.getDateTime());
                // A slot that is past or taken (either flag equal to 1) is drawn grey. Among the
                // others, only the one equal to the selection is drawn orange.
                if (bean.getPastState() == 1 || bean.getState() == 1) {
                    holder.setTextColor(R.id.tv_time_flot, R.color.text_no_click)
                            .setBackgroundRes(R.id.tv_time_flot, R.drawable.shape_gray_2);

                } else {

                    if (bean.equals(mTimeFlotBeanSelect)) {
                        holder.setTextColor(R.id.tv_time_flot, R.color.text_orange)
                                .setBackgroundRes(R.id.tv_time_flot, R.drawable.shape_select_time_flot_2);
                    } else {
                        holder.setTextColor(R.id.tv_time_flot, R.color.text_title_black)
                                .setBackgroundRes(R.id.tv_time_flot, R.drawable.shape_gray_2);
                    }
                }

            }
        };
        mTimeFlotAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<SplitByMinuteBean>() {
            @Override
            public void onItemClick(View view, int viewType, SplitByMinuteBean data, int position) {
                // This mirrors the grey rule: taps on past or taken slots are ignored, so those
                // slots can never become the selection.
                if (data.getPastState() == 0 && data.getState() == 0) {
                    mTimeFlotBeanSelect = data;
                    mTimeFlotAdapter.notifyDataSetChanged();
                    updateBt();
                }
            }
        });
        // Three columns, matching the column count given to GridItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Without a bound grid view, the adapter is built but not attached.
        if (rcvTimeSolt != null) {
            rcvTimeSolt.setLayoutManager(layoutManager);
            // initTimeFlot runs after every slot reply, so this flag makes sure the spacing
            // decoration is added only once instead of stacking on each reply.
            if (isFrist) {
                rcvTimeSolt.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(9.0F), 3));
                isFrist = false;
            }

            rcvTimeSolt.setAdapter(mTimeFlotAdapter);
            mTimeFlotAdapter.notifyDataSetChanged();
        }
    }

    private void initDay() {
        // The day list is set up only once per dialog instance; later calls leave the adapter and
        // the selection untouched.
        if (mDayAdapter == null) {
            // This must run before splitByMinute below, because it selects the first day that the
            // request reads.
            creatDayLists();
            mDayAdapter = new BaseAdapter<DayBean>(
                    mDayLists,
                    R.layout.adapter_appointment_select_time_day) {
                @Override
                protected void convert(BaseHolder holder, DayBean bean) {
                    holder.setText(R.id.tv_day, String.format("%s %d/%d", bean.getTitle(), bean.getMouth(), bean.getDay()));
                    if (bean.getState() == 1) {
                        holder.setText(R.id.tv_status, "不可约");
                    } else {
                        holder.setText(R.id.tv_status, "可约");
                    }
                    // The selected flag is reset on every bind and set only for the bean equal to
                    // mDayBeanSelect, so the bound beans carry the current highlight.
                    bean.setSelected(false);
                    if (bean.equals(mDayBeanSelect)) {
                        bean.setSelected(true);
                        holder.setTextColor(R.id.tv_day, R.color.text_orange)
                                .setTextColor(R.id.tv_status, R.color.text_orange);
                        holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                    } else {
                        holder.setTextColor(R.id.tv_day, R.color.text_title_black)
                                .setTextColor(R.id.tv_status, R.color.text_title_black);
                        holder.getView(R.id.iv_select).setVisibility(View.INVISIBLE);
                    }
                }
            };
            mDayAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<DayBean>() {
                @Override
                public void onItemClick(View view, int viewType, DayBean data, int position) {
                    dayClick(data, position);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvDay.setLayoutManager(layoutManager);
            rcvDay.setAdapter(mDayAdapter);
            splitByMinute();
        }
    }

    private void dayClick(DayBean data, int position) {
        mDayBeanSelect = data;
        // The chosen slot belongs to the previous day, so it is dropped before the new day's slots
        // load, and the button returns to the prompt.
        mTimeFlotBeanSelect = null;
        updateBt();
        splitByMinute();
        mDayAdapter.notifyDataSetChanged();
        rcvDay.smoothScrollToPosition(position);
    }

    private void creatDayLists() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);

        // Each entry gets the next calendar date, starting today. Entry 0 is today and becomes the
        // selection, entries 1 and 2 get fixed titles, and later entries get a weekday title.
        // Example: if today is the last day of a 30-day month, entry 1 gets the next month and day
        // 1, because Calendar.add carries over.
        for (int i = 0; i < mDayLists.size(); i++) {
            if (i == 0) {
                mDayLists.get(i).setTitle("今天");
                mDayBeanSelect = mDayLists.get(i);
            } else if (i == 1) {
                mDayLists.get(i).setTitle("明天");
            } else if (i == 2) {
                mDayLists.get(i).setTitle("后天");
            } else {
                mDayLists.get(i).setTitle("周" + DateUtils.getChineseDigit(calendar.get(Calendar.DAY_OF_WEEK)));

            }
            mDayLists.get(i).setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
            mDayLists.get(i).setYear(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so 1 is added to store months as 1 to 12.
            mDayLists.get(i).setMouth(calendar.get(Calendar.MONTH) + 1);
            mDayLists.get(i).setDay(calendar.get(Calendar.DATE));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void updateBt() {
        if (mTimeFlotBeanSelect == null) {
            tvSure.setText("请选择");
        } else {
            // Only the text before the first space of the slot's start value is kept, followed by
            // a space and the slot's own time text. So a start of the form "day time" shows as
            // "day" plus the slot label.
            String dateTimeStr = mTimeFlotBeanSelect.getStartDateTime().split(" ")[0];
            String date = dateTimeStr + " " + mTimeFlotBeanSelect.getDateTime();
            tvSure.setText(String.format("确定选择(%s)", date));
        }
    }

    private void showDayDialog() {
        AppointmentSelectDayDialog dialog = AppointmentSelectDayDialog.newInstance();
        dialog.setDaySelectListener(new DaySelectListener() {
            @Override
            public void onDaySelect(DayBean dayBean) {
                // The picked day is looked up in this dialog's list with equals to find its strip
                // position. If nothing matches, the picked bean is still selected and the strip
                // scrolls to the start.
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

    public void splitByMinute() {
        Map<String, Object> params = new HashMap<>();
        // Optional filters are sent only when set: the project id when nonzero, and the store and
        // beautician codes when not empty. The reservation type and the selected day are always
        // sent.
        if (projectId != 0) {
            params.put("projectId", projectId);
        }
        if (!storeCode.equals("")) {
            params.put("storeCode", storeCode);
        }
        if (!beauticianCode.equals("")) {
            params.put("beauticianCode", beauticianCode);
        }
        params.put("reservationType", reservationType);
        params.put("dateTime", mDayBeanSelect.getDateTime());
        // The day is captured so each reply can be matched to the day that asked for it. If the
        // user picks another day before a reply arrives, the identity check drops the stale reply,
        // and a stale error leaves the newer slots in place.
        final DayBean requestDay = mDayBeanSelect;
        ApiHelper.getClient()
                .subscribe(ApiHelper.getService().getSplitByMinute(ApiHelper.toJsonBody(params))
                        , new ResultObserver<BaseModel<List<SplitByMinuteBean>>>() {
                            @Override
                            public void onNext(BaseModel<List<SplitByMinuteBean>> result) {
                                // Each reply for the selected day replaces the slot list and
                                // rebuilds the grid. An error for it shows a toast and clears the slots.
                                if (requestDay != mDayBeanSelect) {
                                    return;
                                }
                                mTimeFlotLists = result.getData();
                                initTimeFlot();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                // The message is shown for every failed request, even one for a
                                // day that is no longer selected.
                                showToast(e.getMessage());
                                if (requestDay == mDayBeanSelect) {
                                    mTimeFlotLists = new ArrayList<>();
                                    initTimeFlot();
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void start(Disposable disposable) {
                            }
                        });
    }
}
