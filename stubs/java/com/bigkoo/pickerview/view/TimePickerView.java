// Stand-in for PickerView (com.bigkoo.pickerview.view.TimePickerView): a title bar (cancel, title,
// confirm) over wheels for year, month, day, hour, minute and second (those the type asks for),
// kept within the range; confirm reports the picked time.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * The wheels are built in code and there is no lunar-calendar mode; the library inflates its
 * layout and can switch the wheels to lunar dates.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final int[] base = new int[6];
    private TextView btnSubmit;
    private TextView btnCancel;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        initViews();
        buildContent();
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private void buildContent() {
        int pad = dp(15);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = barText(mPickerOptions.textContentCancel != null ? mPickerOptions.textContentCancel : "取消",
                mPickerOptions.textColorCancel, mPickerOptions.textSizeSubmitCancel);
        btnCancel.setPadding(pad, pad / 2, pad, pad / 2);
        btnCancel.setOnClickListener(this);
        TextView tvTitle = barText(mPickerOptions.textContentTitle != null ? mPickerOptions.textContentTitle : "",
                mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
        btnSubmit = barText(mPickerOptions.textContentConfirm != null ? mPickerOptions.textContentConfirm : "确定",
                mPickerOptions.textColorConfirm, mPickerOptions.textSizeSubmitCancel);
        btnSubmit.setPadding(pad, pad / 2, pad, pad / 2);
        btnSubmit.setOnClickListener(this);
        titleBar.addView(btnCancel);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(btnSubmit);
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setBackgroundColor(mPickerOptions.bgColorWheel);
        String[] labels = {mPickerOptions.labelYear, mPickerOptions.labelMonth, mPickerOptions.labelDay,
                mPickerOptions.labelHours, mPickerOptions.labelMinutes, mPickerOptions.labelSeconds};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setCyclic(mPickerOptions.cyclic);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
            boolean shown = mPickerOptions.type != null && i < mPickerOptions.type.length && mPickerOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Shows the given time, kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTimeInMillis());
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        refill(values);
    }

    /** The values the wheels show now (month 1-12). */
    private int[] currentValues() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = base[i] + wheels[i].getCurrentItem();
        }
        return values;
    }

    private void onWheelChanged(int field) {
        refill(currentValues());
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /** Sets each wheel's range (narrowed at the range's first and last year and month) and value. */
    private void refill(int[] values) {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int year = clamp(values[0], startYear, endYear);
        int minMonth = year == startYear ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endYear ? end.get(Calendar.MONTH) + 1 : 12;
        int month = clamp(values[1], minMonth, maxMonth);
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month - 1, 1);
        int daysInMonth = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == endYear && month == end.get(Calendar.MONTH) + 1
                ? Math.min(daysInMonth, end.get(Calendar.DAY_OF_MONTH)) : daysInMonth;
        int day = clamp(values[2], minDay, maxDay);
        int[][] ranges = {{startYear, endYear}, {minMonth, maxMonth}, {minDay, maxDay}, {0, 23}, {0, 59}, {0, 59}};
        int[] picked = {year, month, day, clamp(values[3], 0, 23), clamp(values[4], 0, 59), clamp(values[5], 0, 59)};
        for (int i = 0; i < 6; i++) {
            base[i] = ranges[i][0];
            wheels[i].setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1]));
            wheels[i].setCurrentItem(picked[i] - ranges[i][0]);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private Date getTime() {
        int[] values = currentValues();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), v);
        }
        // A tap on cancel only dismisses the picker; the library also calls a cancel listener when
        // one is set, and these options have no field for one.
        dismiss();
    }
}
