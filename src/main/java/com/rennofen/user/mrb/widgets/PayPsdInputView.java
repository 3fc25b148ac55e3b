/*
 * Turns an edit text into a bordered row of cells for a fixed-length code, showing one dot per
 * typed character in its own cell. The constructor reads cell count, dot radius, corner radius and
 * colours from XML attributes, limits input length to the cell count, and hides the cursor and
 * background. onTextChanged redraws the view and notifies the listener when the last cell fills.
 * onSelectionChanged pins the cursor to the end of the text, so typing and deleting happen only
 * there.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.rennofen.user.mrb.R;

/**
 * 密码/验证码格子输入框：maxCount 个格子，每输入一位显示一个圆点，输满后回调 inputFinished
 */
public class PayPsdInputView extends AppCompatEditText {

    private int mMaxCount;
    private float mCircleRadius;
    private float mRectAngle;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Null until setComparePassword is called; of its methods, this view calls only inputFinished.
     */
    private onPasswordListener mListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        // At least one cell, so the cell width division in onDraw never divides by zero.
        mMaxCount = Math.max(1, a.getInt(R.styleable.PayPsdInputView_psd_maxCount, 6));
        mCircleRadius = a.getDimension(R.styleable.PayPsdInputView_psd_radius, 5 * density);
        mRectAngle = a.getDimension(R.styleable.PayPsdInputView_psd_rectAngle, 4 * density);
        mCirclePaint.setColor(a.getColor(R.styleable.PayPsdInputView_psd_circleColor, Color.BLACK));
        int lineColor = a.getColor(R.styleable.PayPsdInputView_psd_divideLineColor, 0xFFCCCCCC);
        a.recycle();

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(lineColor);
        mDividePaint.setStrokeWidth(density);
        mDividePaint.setColor(lineColor);

        // setFilters replaces any filters set earlier, so the text can never be longer than the
        // cell count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        setCursorVisible(false);
        setBackground(null);
        // The typed characters themselves are not drawn, only a dot per character.
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Inset by half the stroke width, so the border line, which is centred on the rectangle's
        // edge, is not cut off at the view bounds.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getPaddingLeft() + width - half, getPaddingTop() + height - half);
        canvas.drawRoundRect(mRect, mRectAngle, mRectAngle, mBorderPaint);
        // Example: 300 units of content width with 6 cells gives 50 per cell, dividers at 50, 100,
        // 150, 200 and 250, and the third dot centred at 125.
        float cell = (float) width / mMaxCount;
        for (int i = 1; i < mMaxCount; i++) {
            float x = getPaddingLeft() + i * cell;
            canvas.drawLine(x, mRect.top, x, mRect.bottom, mDividePaint);
        }
        // Dots follow the text length, not its content, so each typed character adds one dot from
        // the left.
        int length = getText() == null ? 0 : getText().length();
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < length; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            canvas.drawCircle(cx, cy, mCircleRadius, mCirclePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Reported once each time the last cell gets filled.
        if (mListener != null && text != null && text.length() == mMaxCount && lengthAfter > 0) {
            mListener.inputFinished(text.toString());
        }
    }

    /**
     * Keeps the cursor after the last typed character.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            // setSelection calls this method again, but the selection then already sits at the
            // end, so the check stops the recursion.
            setSelection(length);
        }
    }

    public interface onPasswordListener {

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }
}
