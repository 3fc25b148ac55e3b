/*
 * Builds a vertical row by inflating one child layout that holds a left label, a right value text,
 * a center image, a right icon and a divider line. It styles these views from XML attributes that
 * are read once during construction. The right value text shows the caller's text in the right
 * color, or, when that text is empty, the stored hint in the hint color. For that reason
 * setRightText runs only after the hint fields are filled. The public setters change the label,
 * the hint, the center image and the right icon later. setRightHintText only stores the value, so
 * the new hint appears on the next setRightText call.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class AppointmentInfoView extends LinearLayout {

    private View viewLine;
    private TextView tvValue;
    private TextView tvts;
    /**
     * Label text from the XML attribute, kept so setLeftText can fall back to it when it is given
     * empty text.
     */
    private String leftText;
    private ImageView mRightView;
    private String rightText;
    private int rightColor;
    private float rightTextSize;
    /**
     * Shown in place of the right value whenever that value is empty.
     */
    private String rightHintText;
    private int rightHintColor;
    private Context mContext;
    private TTImageView mTTImageView;

    public AppointmentInfoView(Context context) {
        this(context, null);
    }

    public AppointmentInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors lead here; mContext is stored before initView because both
     * inflation and attribute reading use it.
     */
    public AppointmentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent and then added as the single child, so the layout_ attributes on
        // the inflated root are not applied against this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_appointment_info, null, false);
        mTTImageView = view.findViewById(R.id.iv_center_image);
        mRightView = view.findViewById(R.id.iv_img);
        tvts = view.findViewById(R.id.tv_ts);
        tvValue = view.findViewById(R.id.tv_value);
        viewLine = view.findViewById(R.id.view_line);
        addView(view);
        // The children exist before the attributes are read, so each value is applied at once; the
        // array is recycled after every value has been copied out.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.AppointmentInfoView);
        leftText = typedArray.getString(R.styleable.AppointmentInfoView_aiv_leftText);
        int leftColor = typedArray.getColor(R.styleable.AppointmentInfoView_aiv_leftColor, getResources().getColor(R.color.text_title_black));
        // The default label size is 15sp converted to pixels; it is later applied with
        // COMPLEX_UNIT_PX so it is not scaled a second time.
        float leftSize = typedArray.getDimension(R.styleable.AppointmentInfoView_aiv_leftTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        rightText = typedArray.getString(R.styleable.AppointmentInfoView_aiv_rightText);
        rightColor = typedArray.getColor(R.styleable.AppointmentInfoView_aiv_rightColor, getResources().getColor(R.color.text_gray));
        rightTextSize = typedArray.getDimension(R.styleable.AppointmentInfoView_aiv_rightTextSize, 15);
        rightHintText = typedArray.getString(R.styleable.AppointmentInfoView_aiv_rightHintText);
        rightHintColor = typedArray.getColor(R.styleable.AppointmentInfoView_aiv_rightHintColor, getResources().getColor(R.color.text_hint));
        boolean isShowLine = typedArray.getBoolean(R.styleable.AppointmentInfoView_aiv_showLine, true);
        // The icon is read as a plain integer, and any value other than -1 shows it; when the
        // attribute is absent, the gray arrow resource is used.
        int iconId = typedArray.getInt(R.styleable.AppointmentInfoView_aiv_rightIcon, R.mipmap.right_gray);
        typedArray.recycle();

        //设置属性
        if (!TextUtils.isEmpty(leftText)) {
            tvts.setText(leftText);
            tvts.setTextColor(leftColor);
            tvts.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        }
        setRightText(rightText);
        if (iconId != -1) {
            mRightView.setVisibility(VISIBLE);
            mRightView.setBackgroundResource(iconId);
        }
        // This is the only place the line is made visible; otherwise its visibility comes from the
        // inflated layout.
        if (isShowLine) {
            viewLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: setRightText("") shows rightHintText in rightHintColor, and setRightText("3pm")
     * shows "3pm" in rightColor.
     */
    public void setRightText(String str) {
        if (tvValue == null)
            return;

        if (TextUtils.isEmpty(str)) {
            tvValue.setText(rightHintText);
            tvValue.setTextColor(rightHintColor);
        } else {
            tvValue.setText(str);
            tvValue.setTextColor(rightColor);
        }
    }

    /**
     * Empty input restores the label from XML rather than clearing it; color and size are left as
     * they are.
     */
    public void setLeftText(String str) {
        if (tvts == null)
            return;
        if (TextUtils.isEmpty(str)) {
            tvts.setText(leftText);
        } else {
            tvts.setText(str);
        }
    }

    public void setRightHintText(String str) {
        this.rightHintText = str;
    }

    /**
     * Makes the image visible and hands the loading of the url to ImageHelper.
     */
    public void setCenterImage(String url) {
        if (mTTImageView == null) {
            return;
        }
        mTTImageView.setVisibility(View.VISIBLE);
        ImageHelper.obtainImage(mContext, url, mTTImageView);
    }

    public void hideCenterImage() {
        mTTImageView.setVisibility(GONE);
    }

    /**
     * Always sets the gray arrow, which replaces any icon chosen through the XML attribute.
     */
    public void showRightIcon() {
        if (mRightView == null)
            return;
        mRightView.setVisibility(VISIBLE);
        mRightView.setBackgroundResource(R.mipmap.right_gray);
    }

    public void hideRightIcon() {
        if (mRightView == null)
            return;
        mRightView.setVisibility(GONE);
    }

}
