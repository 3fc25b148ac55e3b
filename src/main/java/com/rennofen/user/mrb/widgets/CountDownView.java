/*
 * Builds a horizontal countdown entirely in code: a day label, then three rounded colored boxes
 * for hours, minutes and seconds, with colon labels between them. Sizes and colors come from XML
 * attributes read once in init, with dp/sp defaults. timerStart replaces any running
 * CountDownTimer with a new one. Each tick rewrites the three boxes and passes the remaining time
 * to the tick listener, and the finish callback calls the finish listener; timerCancel stops the
 * timer.
 */
package com.rennofen.user.mrb.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 倒计时
 */
public class CountDownView extends LinearLayout {
    private TextView[] mTextViews;
    private TextView mDayViews;
    /**
     * Corner radius of each box background in pixels; defaults to 20dp.
     */
    private int radius = SizeUtils.dp2px(20);
    private int mDayColor;
    private int mBackColor;
    private int mTextColor = Color.WHITE;
    /**
     * Text sizes are held in pixels and converted back to sp before setTextSize, which expects sp.
     */
    private int textSize = SizeUtils.sp2px(11);
    private int textDaySize = SizeUtils.sp2px(14);
    private int paddingLeft = SizeUtils.dp2px(2);
    private int paddingTop = SizeUtils.dp2px(1);
    /**
     * Nothing in this class changes this flag, so the day label starts visible; only setShowDay
     * changes its visibility later.
     */
    private boolean isShowDay = true;
    /**
     * Tick interval in milliseconds, and also the divisor that turns the remaining milliseconds
     * into seconds.
     */
    private int countSpeed = 1000;
    private CountDownListener countDownListener;
    private int tvWellColor;
    private int tvWellPaddingLeft = SizeUtils.dp2px(2);
    private CountTickListener countTickListener;
    /**
     * Only one timer is kept; timerStart cancels the previous one first.
     */
    private CountDownTimer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("WrongConstant")
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView, 0, 0);
        if (typedArray != null) {
            mDayColor = typedArray.getColor(R.styleable.CountDownView_cdv_dayColor, context.getResources().getColor(R.color.color_F72E2E));
            mBackColor = typedArray.getColor(R.styleable.CountDownView_cdv_backColor, context.getResources().getColor(R.color.color_F72E2E));
            mTextColor = typedArray.getColor(R.styleable.CountDownView_cdv_textColor, Color.WHITE);
            // The getters fall back to the field initializers, so attributes left unset keep the
            // dp/sp defaults declared above.
            textDaySize = (int) typedArray.getDimension(R.styleable.CountDownView_cdv_sizeDay, textDaySize);
            textSize = (int) typedArray.getDimension(R.styleable.CountDownView_cdv_textSize, textSize);
            paddingLeft = (int) typedArray.getDimension(R.styleable.CountDownView_cdv_paddingLeft, paddingLeft);
            paddingTop = (int) typedArray.getDimension(R.styleable.CountDownView_cdv_paddingTop, paddingTop);
            radius = (int) typedArray.getDimension(R.styleable.CountDownView_cdv_backRadius, radius);
            tvWellColor = typedArray.getColor(R.styleable.CountDownView_cdv_wellColor, context.getResources().getColor(R.color.color_333333));
            tvWellPaddingLeft = (int) typedArray.getDimension(R.styleable.CountDownView_cdv_spaceWell, tvWellPaddingLeft);
            typedArray.recycle();
        }

        LinearLayout layout = this;
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, not dp; the day label and all three boxes share this one
        // params object, while the colon labels get default params.
        layoutParams.setMargins(2, 2, 2, 2);
        layoutParams.gravity = Gravity.CENTER;
        mDayViews = new TextView(context);
        mDayViews.setLayoutParams(layoutParams);
        mDayViews.setTextColor(mDayColor);
        mDayViews.setTextSize(SizeUtils.px2sp(textDaySize));
        mDayViews.setText("-天");
        if (!isShowDay)
            mDayViews.setVisibility(GONE);
        mDayViews.setLayoutParams(layoutParams);
        layout.addView(mDayViews);

        mTextViews = new TextView[3];
        for (int i = 0; i < mTextViews.length; i++) {
            // Each box gets its own rounded rectangle filled with the back color.
            GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setColor(mBackColor);

            TextView textview = new TextView(context);
            textview.setLayoutParams(layoutParams);
            textview.setTextColor(mTextColor);
            textview.setTextSize(SizeUtils.px2sp(textSize));
            textview.setBackground(gradientDrawable);
            textview.setText("--");
            textview.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            layout.addView(textview);
            mTextViews[i] = textview;

            // Colons go only between boxes, so three boxes get two separators: hh : mm : ss.
            if (i != mTextViews.length - 1) {
                TextView mTvWell = new TextView(context);
                mTvWell.setTextColor(tvWellColor);
                mTvWell.setTextSize(SizeUtils.px2sp(textSize));
                mTvWell.setText(":");
                mTvWell.setPadding(tvWellPaddingLeft, paddingTop, tvWellPaddingLeft, paddingTop);
                layout.addView(mTvWell);
            }
        }
    }

    public void setShowDay(boolean showDay) {
        if(mDayViews!=null){
            if (showDay)
                mDayViews.setVisibility(VISIBLE);
            else
                mDayViews.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when no timer exists; setting the field to null makes later calls skip the
     * cancel.
     */
    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * millionS is the total duration in milliseconds.
     */
    public void timerStart(long millionS) {
        timerCancel();
        timer = new CountDownTimer(millionS, countSpeed) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms left is 3725 s, so hh = 1, mm = 2 and ss = 5, shown as 01,
                // 02 and 05. Hours are not reduced modulo 24, so 90,000,000 ms shows 25.
                int mm = (int) (millisUntilFinished / countSpeed / 60 % 60);
                int ss = (int) (millisUntilFinished / countSpeed % 60);
                int hh = (int) (millisUntilFinished / countSpeed / 60 / 60);

                mTextViews[0].setText(hh < 10 ? "0" + hh : hh + "");
                mTextViews[1].setText(mm < 10 ? "0" + mm : mm + "");
                mTextViews[2].setText(ss < 10 ? "0" + ss : ss + "");

                // The day label is hidden on every tick, so once a timer runs only the three boxes
                // remain, whatever setShowDay set before.
                mDayViews.setVisibility(GONE);
                if (countTickListener != null)
                    countTickListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (countDownListener != null)
                    countDownListener.onFinsh();
            }
        };
        timer.start();
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Called on every tick with the same remaining milliseconds the boxes were computed from.
     */
    public void setCountTickListener(CountTickListener countTickListener) {
        this.countTickListener = countTickListener;
    }

    public interface CountDownListener {
        void onFinsh();
    }

    public interface CountTickListener {
        void onTick(long millisUntilFinished);
    }
}
