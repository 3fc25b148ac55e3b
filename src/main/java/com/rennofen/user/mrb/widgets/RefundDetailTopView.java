/*
 * Top banner for the refund detail page. It reuses the view_result_top layout of the result banner
 * but always uses the refund background, so setText takes only the two texts and no state code.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;

/**
 * <p>描述：退款详情 顶部View</p>
 */
public class RefundDetailTopView extends LinearLayout {
    private Context mContext;
    private TextView tvStatus,tvTs;
    private LinearLayout ll;

    public RefundDetailTopView(Context context) {
        this(context, null);
    }

    public RefundDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for inflation in initView, which runs from this constructor.
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_result_top, null ,false);
        tvStatus = view.findViewById(R.id.tv_status);
        tvTs = view.findViewById(R.id.tv_ts);
        ll = view.findViewById(R.id.ll_top);
        addView(view);
    }

    public void setText(String status,String ts){
        if(tvStatus != null){
            tvStatus.setText(status);
        }
        if(tvTs != null){
            tvTs.setText(ts);
        }
        if(ll != null){
            // Set on every call rather than once in initView, so it is reapplied each time the
            // texts change.
            ll.setBackgroundResource(R.mipmap.refund_back);
        }
    }
}
