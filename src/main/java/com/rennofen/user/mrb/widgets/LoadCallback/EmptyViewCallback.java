/*
 * Supplies the empty-state view for the LoadSir loading framework by inflating layout_ept,
 * optionally replacing its picture and message and showing an action button. The constructors only
 * fill fields, and onAttach reads them when the view is attached, so the values chosen at
 * construction decide what the placeholder shows. When a button label is set, its click routes by
 * emptyViewType to a category page or to a search page opened at position 0 or 1.
 */
package com.rennofen.user.mrb.widgets.LoadCallback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.kingja.loadsir.callback.Callback;

public class EmptyViewCallback extends Callback {
    /**
     * View types pick the button's destination in onAttach; any other value, including the default
     * -1, makes the button do nothing.
     */
    public final static int VIEWTYPE_CATEGORY = 10;
    public final static int VIEWTYPE_STORE = 11;
    public final static int VIEWTYPE_BEAUTICIAN = 12;
    /**
     * Drawable and string resource IDs; left at 0, the layout keeps its own picture and message.
     */
    private int resId;
    private int strId;
    private int emptyViewType = -1;
    private boolean isReLoad = false;
    /**
     * String resource for the action button; only the five-argument constructor sets it, so the
     * other constructors never show the button.
     */
    private int btName;

    public EmptyViewCallback() {
    }

    public EmptyViewCallback(int emptyViewType) {
        this.emptyViewType = emptyViewType;
    }

    public EmptyViewCallback(int picId, int strId) {
        this.resId = picId;
        this.strId = strId;
    }

    public EmptyViewCallback(int emptyViewType, int picId, int strId) {
        this.emptyViewType = emptyViewType;
        this.resId = picId;
        this.strId = strId;
    }

    public EmptyViewCallback(int picId, int strId, int btName, boolean isReLoad, int emptyViewType) {
        this.isReLoad = isReLoad;
        this.emptyViewType = emptyViewType;
        this.resId = picId;
        this.strId = strId;
        this.btName = btName;
    }

    public EmptyViewCallback(int emptyViewType, boolean isReLoad) {
        this.emptyViewType = emptyViewType;
        this.isReLoad = isReLoad;
    }

    public EmptyViewCallback(int emptyViewType, boolean isReLoad, int resId, int strId) {
        this.emptyViewType = emptyViewType;
        this.isReLoad = isReLoad;
        this.resId = resId;
        this.strId = strId;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Hands the flag back to the library's reload hook unchanged; it stays false unless a
        // constructor sets it.
        return isReLoad;
    }

    @Override
    public void onAttach(final Context context, View view) {
        super.onAttach(context, view);
        // Both IDs must be positive; if only one is set, neither the image nor the text is
        // changed.
        if (resId > 0 && strId > 0) {
            ImageView mImageView = view.findViewById(R.id.iv_pic);
            TextView mTextView = view.findViewById(R.id.tv_msg);
            mImageView.setImageResource(resId);
            mTextView.setText(strId);
        }

        if (btName > 0) {
            TextView mSureView = view.findViewById(R.id.tv_sure);
            mSureView.setText(btName);
            mSureView.setVisibility(View.VISIBLE);
            mSureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VIEWTYPE_BEAUTICIAN (12) opens the search page with currPositon 1, and
                    // VIEWTYPE_STORE (11) opens the same page with 0.
                    switch (emptyViewType) {
                        case VIEWTYPE_CATEGORY:
                            RouterUtils.navigateForResultless(context, "/home/project_category");
                            break;
                        case VIEWTYPE_STORE:
                            ARouter.getInstance().build("/beautysalon/search").withInt("currPositon", 0).navigation(context);
                            break;
                        case VIEWTYPE_BEAUTICIAN:
                            ARouter.getInstance().build("/beautysalon/search").withInt("currPositon", 1).navigation(context);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_ept;
    }
}
