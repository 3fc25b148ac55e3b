/*
 * Shows a label that marks an item as either a platform or a brand, each with its own text and
 * background drawable. setType picks one from an integer code or hides the view.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rennofen.user.mrb.R;

/**
 * <p>
 * 类说明：显示一个平台或品牌的标签，如果是品牌就为蓝色，如果是平台为橙色
 */

public class MrbTagTextView extends AppCompatTextView {

    public MrbTagTextView(Context context) {
        this(context, null);
    }

    public MrbTagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MrbTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setting visibility is needed because an earlier setType call with another code may have set
     * it to GONE.
     */
    public void setPlatform() {
        setVisibility(VISIBLE);
        setText("平台");
        setBackgroundResource(R.drawable.shape_f5b94b_fe8100_2);
    }

    public void setBrand() {
        setVisibility(VISIBLE);
        setText("品牌");
        setBackgroundResource(R.drawable.shape_01cafd_3485fd_2);
    }

    /**
     * type 为 2 显示品牌，为 1 显示平台，其他值隐藏
     */
    public void setType(int type) {
        if (type == 2) {
            setBrand();
        } else if (type == 1) {
            setPlatform();
        } else {
            setVisibility(GONE);
        }
    }
}
