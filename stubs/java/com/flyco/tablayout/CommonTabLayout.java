// Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): a row of equal tabs, each an
// icon over a title plus a badge; a tap selects the tab (icon and colour change) and is reported.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextsize;
    private final boolean mTextBold;
    private final boolean mIconVisible;
    private final int mIconWidth;
    private final int mIconHeight;
    private final int mIconMargin;
    private final int mIndicatorHeight;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static class Tab {
        View view;
        ImageView icon;
        TextView title;
        MsgView msg;
    }

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        mTextSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
        mTextUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
        mTextsize = ta.getDimension(R.styleable.CommonTabLayout_tl_textsize, sp(13));
        mTextBold = ta.getBoolean(R.styleable.CommonTabLayout_tl_textBold, false);
        mIconVisible = ta.getBoolean(R.styleable.CommonTabLayout_tl_iconVisible, true);
        mIconWidth = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_iconWidth, 0);
        mIconHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_iconHeight, 0);
        mIconMargin = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_iconMargin, dp(2.5f));
        // Defaults to 0 here, so no indicator is drawn unless tl_indicator_height is set; the
        // library's default for its normal indicator style is 2dp.
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_indicator_height, 0);
        mIndicatorPaint.setColor(ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, Color.parseColor("#ffffff")));
        ta.recycle();
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            Tab tab = buildTab(mTabEntitys.get(i));
            final int position = i;
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabs.add(tab);
            mTabsContainer.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    private Tab buildTab(CustomTabEntity entity) {
        Context context = getContext();
        Tab tab = new Tab();
        FrameLayout frame = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        tab.icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                mIconWidth > 0 ? mIconWidth : LayoutParams.WRAP_CONTENT,
                mIconHeight > 0 ? mIconHeight : LayoutParams.WRAP_CONTENT);
        iconParams.bottomMargin = mIconMargin;
        tab.icon.setVisibility(mIconVisible ? VISIBLE : GONE);
        column.addView(tab.icon, iconParams);
        tab.title = new TextView(context);
        tab.title.setGravity(Gravity.CENTER);
        tab.title.setText(entity.getTabTitle());
        tab.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextsize);
        tab.title.getPaint().setFakeBoldText(mTextBold);
        column.addView(tab.title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        frame.addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.msg = new MsgView(context);
        tab.msg.setVisibility(GONE);
        frame.addView(tab.msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        tab.view = frame;
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            tab.title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            CustomTabEntity entity = mTabEntitys.get(i);
            tab.icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
        invalidate();
    }

    /**
     * Private in this stub, so other code cannot choose a tab; in the library setCurrentTab is
     * public.
     */
    private void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public TextView getTitleView(int tab) {
        return tab < mTabs.size() ? mTabs.get(tab).title : null;
    }

    public MsgView getMsgView(int position) {
        if (position >= mTabs.size()) {
            position = mTabs.size() - 1;
        }
        return mTabs.get(position).msg;
    }

    /** Shows a number badge on the tab (a dot for 0 or less). */
    public void showMsg(int position, int num) {
        getMsgView(position).show(num);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /** Moves the badge from the tab's centre top by leftPadding (right) and bottomPadding (up), in dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        Tab tab = mTabs.get(Math.min(position, mTabs.size() - 1));
        int half = mIconVisible ? Math.max(mIconWidth, tab.icon.getMeasuredWidth()) / 2
                : (int) (tab.title.getPaint().measureText(tab.title.getText().toString()) / 2);
        msgView.setTranslationX(half + dp(leftPadding));
        msgView.setTranslationY(-dp(bottomPadding));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicatorHeight <= 0 || mTabs.isEmpty()) {
            return;
        }
        View current = mTabs.get(mCurrentTab).view;
        canvas.drawRect(current.getLeft(), getHeight() - mIndicatorHeight, current.getRight(), getHeight(), mIndicatorPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
