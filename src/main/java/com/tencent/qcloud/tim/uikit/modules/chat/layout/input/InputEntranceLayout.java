/*
 * Custom FrameLayout that inflates a panel with two text entries, store and person, and reports
 * taps to one MsgClickListener as CLICK_STORE or CLICK_PERSON. All constructors chain into the
 * three-argument one, which inflates the layout right away, so the views exist as soon as the
 * object does. showImage makes chosen entries visible using the same numeric codes.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

/**
 * 输入面板
 */
public class InputEntranceLayout extends FrameLayout implements View.OnClickListener {

    public static final int CLICK_STORE = 1;

    public static final int CLICK_PERSON = 2;

    private Context mContext;
    private TextView mStoreTextView;
    private TextView mPersonTextView;

    private MsgClickListener mMsgClickListener;


    public InputEntranceLayout(@NonNull Context context) {
        this(context, null);
    }

    public InputEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the layout root's layout_ attributes are not applied.
        // addView then gives the view this FrameLayout's default parameters.
        View view = mInflater.inflate(R.layout.view_msg_input_entrance_layout, null, false);
        mStoreTextView = view.findViewById(R.id.tv_store);
        mPersonTextView = view.findViewById(R.id.tv_person);

        mStoreTextView.setOnClickListener(this);
        mPersonTextView.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stays -1 for any view other than the two entries, and that value is still passed to the
        // listener.
        int clickId = -1;
        if (id == R.id.tv_store) {
            clickId = CLICK_STORE;
        } else if (id == R.id.tv_person) {
            clickId = CLICK_PERSON;
        }
        if (mMsgClickListener != null) {
            mMsgClickListener.onItemClick(v, clickId);
        }
    }

    public void setMsgClickListener(MsgClickListener listener) {
        mMsgClickListener = listener;
    }

    public interface MsgClickListener {
        void onItemClick(View view, int clickId);
    }

    public void showImage(int... clickId) {
        for (int i : clickId) {
            // The literals 1 and 2 match CLICK_STORE and CLICK_PERSON. Other values are ignored,
            // and entries are only shown here, never hidden.
            if (i == 1) {
                mStoreTextView.setVisibility(VISIBLE);
            }
            if (i == 2) {
                mPersonTextView.setVisibility(VISIBLE);
            }
        }
    }

}
