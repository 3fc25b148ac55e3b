// Stand-in for wuhenzhizao CommonTitleBar (com.wuhenzhizao.titlebar.widget.CommonTitleBar): a 44dp
// title bar with a left and a right part (text, image button or custom layout) and a centre part
// (title text or custom layout), set from its layout attributes, over a thin bottom line. Clicks on
// the parts are reported with the library's action constants; two taps on the title within 500 ms
// are a double click. The image buttons carry the ids titlebar_left_button / titlebar_right_button.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.R;

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    private static final int TYPE_TEXTVIEW = 1;
    private static final int TYPE_IMAGEBUTTON = 2;
    private static final int TYPE_CUSTOM_VIEW = 3;
    private static final int TYPE_CENTER_SEARCHVIEW = 2;

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_CENTER_TEXT = 9;

    private TextView tvLeft;
    private ImageButton btnLeft;
    private View viewCustomLeft;
    private TextView tvRight;
    private ImageButton btnRight;
    private View viewCustomRight;
    private TextView tvCenter;
    private View centerCustomView;

    private OnTitleBarListener listener;
    private OnTitleBarDoubleClickListener doubleClickListener;
    private long lastClickMillis;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        try {
            build(context, array);
        } finally {
            array.recycle();
        }
    }

    private void build(Context context, TypedArray array) {
        // The height is fixed at 44dp. The library reads a titleBarHeight attribute and can pad
        // for the status bar through fillStatusBar, and this stub ignores both.
        int barHeight = dp(44);
        setMinimumHeight(barHeight);
        int padding = dp(12);
        // Text colour and sizes are fixed in this stub. The library reads attributes such as
        // leftTextColor, rightTextColor, centerTextColor and the matching text sizes, and none of
        // them is read here.
        int textColor = Color.parseColor("#333333");

        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        switch (array.getInt(R.styleable.CommonTitleBar_leftType, 0)) {
            case TYPE_TEXTVIEW:
                tvLeft = newText(context, array.getString(R.styleable.CommonTitleBar_leftText), textColor, sp(16));
                tvLeft.setCompoundDrawablesWithIntrinsicBounds(array.getResourceId(R.styleable.CommonTitleBar_leftDrawable, 0), 0, 0, 0);
                tvLeft.setCompoundDrawablePadding(dp(5));
                tvLeft.setPadding(padding, 0, padding, 0);
                tvLeft.setOnClickListener(this);
                addView(tvLeft, leftParams);
                break;
            case TYPE_IMAGEBUTTON:
                btnLeft = newButton(context, array.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0), padding);
                btnLeft.setId(R.id.titlebar_left_button);
                addView(btnLeft, leftParams);
                break;
            case TYPE_CUSTOM_VIEW:
                viewCustomLeft = inflate(context, array.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0));
                if (viewCustomLeft != null) {
                    addView(viewCustomLeft, leftParams);
                }
                break;
            default:
                break;
        }

        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        switch (array.getInt(R.styleable.CommonTitleBar_rightType, 0)) {
            case TYPE_TEXTVIEW:
                tvRight = newText(context, array.getString(R.styleable.CommonTitleBar_rightText), textColor, sp(16));
                tvRight.setPadding(padding, 0, padding, 0);
                tvRight.setOnClickListener(this);
                addView(tvRight, rightParams);
                break;
            case TYPE_IMAGEBUTTON:
                btnRight = newButton(context, array.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0), padding);
                btnRight.setId(R.id.titlebar_right_button);
                addView(btnRight, rightParams);
                break;
            case TYPE_CUSTOM_VIEW:
                viewCustomRight = inflate(context, array.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0));
                if (viewCustomRight != null) {
                    addView(viewCustomRight, rightParams);
                }
                break;
            default:
                break;
        }

        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        int centerType = array.getInt(R.styleable.CommonTitleBar_centerType, 0);
        // Centre type 2 is the library's search box, with its own edit field and actions. This
        // stub shows a plain title text for it instead.
        if (centerType == TYPE_TEXTVIEW || centerType == TYPE_CENTER_SEARCHVIEW) {
            tvCenter = newText(context, array.getString(R.styleable.CommonTitleBar_centerText), textColor, sp(18));
            tvCenter.setSingleLine(true);
            tvCenter.setEllipsize(TextUtils.TruncateAt.END);
            tvCenter.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
            tvCenter.setOnClickListener(this);
            addView(tvCenter, centerParams);
        } else if (centerType == TYPE_CUSTOM_VIEW) {
            centerCustomView = inflate(context, array.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0));
            if (centerCustomView != null) {
                addView(centerCustomView, centerParams);
            }
        }

        // The line is always added, in a fixed colour. The library's showBottomLine and
        // bottomLineColor attributes are not read, so the line cannot be hidden or recoloured from
        // the layout.
        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#dddddd"));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lineParams);
    }

    private TextView newText(Context context, String text, int color, int sizePx) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        return textView;
    }

    private ImageButton newButton(Context context, int imageRes, int padding) {
        ImageButton button = new ImageButton(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageResource(imageRes);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(this);
        return button;
    }

    private View inflate(Context context, int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(context).inflate(layoutId, this, false);
    }

    /** A wrap_content bar is one bar high (its bottom line would otherwise stretch it to the parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(getMinimumHeight(), dp(44)), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (v == tvCenter && doubleClickListener != null) {
            // 500 ms 内两次点击标题即双击
            long now = System.currentTimeMillis();
            if (now - lastClickMillis < 500) {
                doubleClickListener.onClicked(v);
            }
            lastClickMillis = now;
            return;
        }
        if (listener == null) {
            return;
        }
        if (v == tvLeft) {
            listener.onClicked(v, ACTION_LEFT_TEXT, null);
        } else if (v == btnLeft) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == tvRight) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, null);
        } else if (v == btnRight) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        } else if (v == tvCenter) {
            listener.onClicked(v, ACTION_CENTER_TEXT, null);
        }
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageButton getRightImageButton() {
        return btnRight;
    }

    public TextView getCenterTextView() {
        return tvCenter;
    }

    public View getLeftCustomView() {
        return viewCustomLeft;
    }

    public View getRightCustomView() {
        return viewCustomRight;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setDoubleClickListener(OnTitleBarDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    /** Clicks on the bar's parts; action is one of the ACTION_ constants. */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    public interface OnTitleBarDoubleClickListener {
        void onClicked(View v);
    }
}
