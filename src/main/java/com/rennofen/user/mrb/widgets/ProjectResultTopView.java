/*
 * Top banner for a result page, showing a status line and a hint line over a background chosen
 * from a state code passed to setText.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.mrb.R;

public class ProjectResultTopView extends LinearLayout {


    private TextView tvStatus,tvTs;
    private LinearLayout ll;

    public ProjectResultTopView(Context context) {
        this(context, null);
    }

    public ProjectResultTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectResultTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with a null root, so the banner layout's root params are replaced by this
        // LinearLayout's defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_result_top, null ,false);
        tvStatus = view.findViewById(R.id.tv_status);
        tvTs = view.findViewById(R.id.tv_ts);
        ll = view.findViewById(R.id.ll_top);
        addView(view);
    }

    /**
     * Either text may be null; the TextView then shows nothing.
     */
    public void setText(String status,String ts,int s ){
        if(tvStatus != null){
            tvStatus.setText(status);
        }
        if(tvTs != null){
            tvTs.setText(ts);
        }
        if(ll != null){
            // Only 0 and 1 are mapped explicitly; any other code, e.g. 2 or -1, falls through to
            // the cancelled background.
            if(s ==0){
                ll.setBackgroundResource(R.mipmap.ic_order_wait_pay);
            }else if(s == 1){
                ll.setBackgroundResource(R.mipmap.ic_order_payed);
            }else{
                ll.setBackgroundResource(R.mipmap.ic_order_cancel);
            }

        }
    }


}
