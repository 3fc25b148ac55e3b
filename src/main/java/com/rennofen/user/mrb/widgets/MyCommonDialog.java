package com.rennofen.user.mrb.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.rennofen.user.mrb.R;

/**
 * Both constructors are private, so instances come only from Builder, which calls apply with its
 * settings.
 */
public class MyCommonDialog extends Dialog {

    private View mDialogView;

    private MyCommonDialog(Context context) {
        // Theme 0 falls back to the default dialog theme.
        this(context, 0);
    }

    private MyCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 给文本框设置文字
     *
     * @param id   控件的id
     * @param text 设置的文字
     */
    public void setText(int id, String text) {
        // id must exist in the dialog's layout; otherwise findViewById returns null and setText
        // throws.
        TextView textView = mDialogView.findViewById(id);
        textView.setText(text);
    }

    /**
     * 设置点击点击事件
     *
     * @param id       控件的id
     * @param listener 点击监听器
     */
    public void setOnClickListener(int id, View.OnClickListener listener) {
        // A null listener is skipped, so an existing listener cannot be cleared this way.
        if (listener != null) {
            mDialogView.findViewById(id).setOnClickListener(listener);
        }
    }


    /**
     * 获得布局中的某个控件
     *
     * @param id      控件Id
     * @param <vType> View类型泛型
     * @return View
     */
    public <vType extends View> vType findView(int id) {
        // Unchecked cast. A wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (vType) mDialogView.findViewById(id);
    }

    /**
     * apply the params for build
     *
     * @param builder the builder holding the params
     */
    private void apply(Builder builder) {
        mDialogView = builder.mView;
        if (mDialogView != null) {
            setContentView(mDialogView);
        } else {
            // Building requires a view from one of the setView methods.
            throw new NullPointerException("layout is null");
        }
        Window dialogWindow = getWindow();
        // Runs after setContentView. Sizes are in px or a LayoutParams constant such as
        // WRAP_CONTENT.
        dialogWindow.setLayout(builder.mWidth, builder.mHeight);
        dialogWindow.setGravity(builder.mGravity);
        // 0 means no animation was set, which keeps the theme's animation.
        if (builder.mAnimation != 0) {
            dialogWindow.setWindowAnimations(builder.mAnimation);
        }


    }

    /**
     * 设置Window大小
     *
     * @param width  宽度(px)
     * @param height 高度(px)
     */
    public void setWindowSize(int width, int height) {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(width, height);
    }

    /**
     * 构造器
     */
    public static class Builder {
        private Context mContext;
        private View mView;
        private int mThemeResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mGravity = Gravity.CENTER;
        private int mAnimation;

        /**
         * 构造器
         *
         * @param context     上下文对象
         * @param themeResId  主题的Id
         */
        public Builder(Context context, int themeResId) {
            mContext = context;
            mThemeResId = themeResId;
        }

        public Builder(Context context) {
            this(context, R.style.common_dialog);
        }

        /**
         * 设置宽度
         * @param width 宽度(px),不建议采用dp
         * @return Builder
         */
        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        /**
         * 设置高度
         * @param height 高度（px）,不建议采用dp
         * @return Builder
         */
        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        /**
         * 通过布局View对象设置布局
         * @param view 布局View对象
         * @return Builder
         */
        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * 通过布局资源Id设置布局
         * @param layoutId 布局View的资源Id
         * @return Builder
         */
        public Builder setView(int layoutId) {
            // Inflated with no parent, so the root's layout width and height in the XML are
            // dropped. The size comes from setWidth and setHeight.
            mView = LayoutInflater.from(mContext).inflate(layoutId, null);
            return this;
        }

        /**
         * 设置对话框位置
         * @param gravity 位置
         * @return Builder
         */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * 设置动画
         *
         * @param animationResId 动画资源id
         * @return Builder
         */
        public Builder setAnimation(int animationResId) {
            mAnimation = animationResId;
            return this;
        }

        /**
         * 从屏幕下方滑入的动画
         *
         * @return Builder
         */
        public Builder showAnimationFormBottom() {
            mAnimation = R.style.main_menu_anim_style;
            // Also sets gravity, so a later setGravity call overrides the bottom placement.
            mGravity = Gravity.BOTTOM;
            return this;
        }

        public MyCommonDialog bulider() {
            // Each call creates a new dialog from the current settings.
            MyCommonDialog dialog = new MyCommonDialog(mContext, mThemeResId);
            dialog.apply(this);
            return dialog;
        }
    }


}
