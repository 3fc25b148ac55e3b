/*
 * Time picker dialog shown from the bottom, built on MyCommonDialog with an hour wheel (00–23) and
 * a minute wheel (00–59). The constructor must fill the string lists before initViews hands them
 * to the wheel adapters, and initViews must run before initWheelListeners, which attach to the
 * wheels it finds. Wheel callbacks store the selected indices. The next button looks those indices
 * up in the same lists to pass zero-padded hour and minute strings to the listener, while the
 * step-back button only notifies it.
 */
package com.rennofen.user.mrb.utils;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonDialog;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog implements View.OnClickListener {


    private       MyCommonDialog        dialog;
    private       WheelView             hourWheel;
    private       WheelView             minuteWheel;
    private       AppCompatTextView     titleView;
    private       AppCompatImageView    cancelView;
    private       AppCompatTextView     stepBackView;
    private       AppCompatTextView     nextBackView;
    private List<String>                hours;
    private List<String>                minutes;
    /**
     * Last indices reported by the wheels; onClick reads them, so they must stay within the list
     * sizes.
     */
    private       int                   hourIndex;
    private       int                   minuteIndex;
    private       OnItemClickListener   listener;

    public TimeSelectDialog(Activity context) {
        // Height is 420dp converted to pixels for the device density.
        dialog = new MyCommonDialog.Builder(context)
                .setView(R.layout.dialog_time_select)
                .setWidth(-1)
                .setHeight(SizeUtils.dp2px(420))
                .showAnimationFormBottom()
                .bulider();
        fillTimeData();
        initViews();
        initWheelListeners();
    }

    private void initWheelListeners() {
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hourIndex = index;
            }
        });
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteIndex = index;
            }
        });
    }

    /**
     * Builds each list once; the null checks make repeat calls no-ops. Values under 10 get a
     * leading zero, e.g. 7 becomes "07" while 15 stays "15".
     */
    private void fillTimeData() {
        if (hours == null) {
            hours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i >= 0 && i < 10) {
                    hours.add("0" + i);
                } else
                    hours.add(i + "");
            }
        }
        if (minutes == null) {
            minutes = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                if (i >= 0 && i < 10) {
                    minutes.add("0" + i);
                } else
                    minutes.add(i + "");
            }
        }
    }

    private void initViews() {
        hourWheel = (WheelView) dialog.findView(R.id.hour);
        hourWheel.setTextSize(36);
        hourWheel.setLineSpacingMultiplier(1.5f);
        hourWheel.setAdapter(new ArrayWheelAdapter<>(hours));
        hourWheel.setDividerType(WheelView.DividerType.FILL);
        hourWheel.setCurrentItem(0);
        minuteWheel = (WheelView) dialog.findView(R.id.min);
        minuteWheel.setTextSize(36);
        minuteWheel.setLineSpacingMultiplier(1.5f);
        minuteWheel.setDividerType(WheelView.DividerType.FILL);
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(minutes));
        minuteWheel.setCurrentItem(0);
        titleView = (AppCompatTextView) dialog.findView(R.id.time_title);
        cancelView = (AppCompatImageView) dialog.findView(R.id.time_cancel);
        stepBackView = (AppCompatTextView) dialog.findView(R.id.step_back);
        nextBackView = (AppCompatTextView) dialog.findView(R.id.next_back);
        cancelView.setOnClickListener(this);
        stepBackView.setOnClickListener(this);
        nextBackView.setOnClickListener(this);
    }

    public void setTitle(String title) {
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Index 2 shows the step-back button with its string; any other index hides it.
     */
    public void updateStepBack(int index) {
        if (index == 2 && stepBackView != null) {
            stepBackView.setText(StringUtils.getString(R.string.step_back));
            stepBackView.setVisibility(View.VISIBLE);
        } else {
            stepBackView.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Each fresh show resets both wheels to 00, and the stored indices with them, since
        // onClick reads the indices, not the wheels; pressing next without scrolling reports "00",
        // "00". Calls while already showing change nothing.
        if (dialog != null && !dialog.isShowing()) {
            hourWheel.setCurrentItem(0);
            minuteWheel.setCurrentItem(0);
            hourIndex = 0;
            minuteIndex = 0;
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses without notifying the listener; step back and next leave the dialog
        // open, so closing it afterwards falls to the listener or the caller.
        if (v.getId() == R.id.time_cancel) {
            dismiss();
        } else if (v.getId() == R.id.step_back) {
            if (listener != null)
                listener.setStepBack();
        } else if (v.getId() == R.id.next_back) {
            if (listener != null)
                listener.setNextBack(hours.get(hourIndex), minutes.get(minuteIndex));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for the step-back and next buttons: setStepBack carries no data, setNextBack
     * receives the chosen hour and minute as two-digit strings.
     */
    public interface OnItemClickListener{
        void setStepBack();
        void setNextBack(String hour, String minute);
    }
}
