/*
 * Stand-in for TUIKit's TitleBarLayout (see com.tencent.qcloud.tim.uikit.TUIKit): left group with an
 * icon, a centred title, a right group.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public class TitleBarLayout extends RelativeLayout {
    private final LinearLayout mLeftGroup;
    private final LinearLayout mRightGroup;
    private final ImageView mLeftIcon;
    private final TextView mMiddleTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tuikit_title_bar, this);
        mLeftGroup = (LinearLayout) findViewById(R.id.page_title_left_group);
        mRightGroup = (LinearLayout) findViewById(R.id.page_title_right_group);
        mLeftIcon = (ImageView) findViewById(R.id.page_title_left_icon);
        mMiddleTitle = (TextView) findViewById(R.id.page_title);
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    public LinearLayout getRightGroup() {
        return mRightGroup;
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    public TextView getMiddleTitle() {
        return mMiddleTitle;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }
}
