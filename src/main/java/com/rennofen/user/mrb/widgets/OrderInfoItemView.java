/*
 * Shows one row of order information: a label, a value and an optional copy button, taken from an
 * inflated layout. The label and the initial value can come from the oiv_leftText and
 * oiv_rightText XML attributes. Afterwards, callers replace the value through setText and reveal
 * the copy button by giving it a listener through setCopyClick.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;

/**
 * <p>描述：订单基础信息View </p>
 */
public class OrderInfoItemView extends LinearLayout {

    private Context mContext;
    private TextView tvts, tvValue;
    private TextView tvCopy;
    String rightText;

    public OrderInfoItemView(Context context) {
        this(context, null);
    }

    public OrderInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent, so the layout root's own layout params are dropped and
        // addView gives it this LinearLayout's defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_info_item, null, false);
        tvts = view.findViewById(R.id.tv_ts);
        tvValue = view.findViewById(R.id.tv_value);
        tvCopy = view.findViewById(R.id.tv_copy);
        addView(view);

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.OrderInfoItemView);
        String ts = a.getString(R.styleable.OrderInfoItemView_oiv_leftText);
        rightText = a.getString(R.styleable.OrderInfoItemView_oiv_rightText);
        a.recycle();
        if (!TextUtils.isEmpty(ts)) {
            tvts.setText(ts);
        }
        setText(rightText);
    }

    public void setText(String str){
        if(tvValue == null){
            return;
        }
        // Null or empty values are shown as "-" rather than left blank.
        if(TextUtils.isEmpty(str)){
            tvValue.setText("-");
        }else{
            tvValue.setText(str);
        }
    }
    /**
     * 设置文字并指定字体颜色
     * @param str
     * @param color
     */
    public void setText(String str,@ColorInt int color){
        if(tvValue == null){
            return;
        }
        // The colour is applied only with a non-empty value; on "-" the view keeps whatever colour
        // it had before.
        if(TextUtils.isEmpty(str)){
            tvValue.setText("-");
        }else{
            tvValue.setText(str);
            tvValue.setTextColor(color);
        }
    }

    public void setCopyClick(OnClickListener listenter) {
        if(tvCopy != null){
            // Calling this with null still makes the copy button visible, just without a handler.
            tvCopy.setVisibility(VISIBLE);
            tvCopy.setOnClickListener(listenter);
        }

    }

}
