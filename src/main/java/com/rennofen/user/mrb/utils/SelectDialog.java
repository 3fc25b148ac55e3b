/*
 * Builds a two-button AlertDialog from fields filled by setters or by the static show; the dialog
 * is created on the first show and reused, so texts set afterwards do not reach it, while click
 * callbacks are read from the fields at click time. Each button runs its own DialogInterface
 * listener first, then the matching OnDialogClickListener method.
 */
package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 选择对话框：一段提示文字和左右两个按钮
 */
public class SelectDialog {

    private final Context mContext;
    private String mTitle;
    private String mMessage;
    private String mLeftText;
    private String mRightText;
    /**
     * Two callback routes: per-button listeners, set only through the static show, and this
     * interface, set by setter; any of them may be null.
     */
    private OnDialogClickListener mOnDialogClickListener;
    private DialogInterface.OnClickListener mRightListener;
    private DialogInterface.OnClickListener mLeftListener;
    /**
     * Cancelable by default, both by Back and by a tap outside.
     */
    private boolean mCancelable = true;
    /**
     * Null until the first show; after that the same dialog object is shown again.
     */
    private AlertDialog mDialog;

    public SelectDialog(Context context) {
        mContext = context;
    }

    /**
     * Shows a dialog at once: the positive button on the right, the negative one on the left.
     */
    public static SelectDialog show(Context context, String title, String message,
                                    String rightText, DialogInterface.OnClickListener rightListener,
                                    String leftText, DialogInterface.OnClickListener leftListener) {
        SelectDialog dialog = new SelectDialog(context);
        // The title is only set here; instances made with the constructor show no title.
        dialog.mTitle = title;
        dialog.mMessage = message;
        dialog.mRightText = rightText;
        dialog.mRightListener = rightListener;
        dialog.mLeftText = leftText;
        dialog.mLeftListener = leftListener;
        dialog.show();
        return dialog;
    }

    public SelectDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    /**
     * 同 setMessage
     */
    public SelectDialog setContentText(String message) {
        return setMessage(message);
    }

    public SelectDialog setLeftText(String leftText) {
        mLeftText = leftText;
        return this;
    }

    public SelectDialog setRightText(String rightText) {
        mRightText = rightText;
        return this;
    }

    public SelectDialog setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
        return this;
    }

    /**
     * Whether Back and a tap outside close the dialog.
     */
    public SelectDialog setCanCancel(boolean cancelable) {
        mCancelable = cancelable;
        // Applies at once to a dialog already built, and is also kept for one built later.
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    /**
     * 同 show
     */
    public void showDialog() {
        show();
    }

    public void show() {
        if (mDialog == null) {
            // Message and button texts are copied into the builder now, so later setMessage,
            // setLeftText or setRightText calls leave this dialog unchanged.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setMessage(mMessage)
                    .setPositiveButton(mRightText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The per-button listener runs before the interface callback; the
                            // standard AlertDialog closes itself on a button click.
                            if (mRightListener != null) {
                                mRightListener.onClick(dialog, which);
                            }
                            if (mOnDialogClickListener != null) {
                                mOnDialogClickListener.onRightClick();
                            }
                        }
                    })
                    .setNegativeButton(mLeftText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mLeftListener != null) {
                                mLeftListener.onClick(dialog, which);
                            }
                            if (mOnDialogClickListener != null) {
                                mOnDialogClickListener.onLeftClick();
                            }
                        }
                    });
            // A null title is left unset so the dialog has no title area.
            if (mTitle != null) {
                builder.setTitle(mTitle);
            }
            mDialog = builder.create();
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
        }
        mDialog.show();
    }

    /**
     * Right maps to the positive button, left to the negative one.
     */
    public interface OnDialogClickListener {
        void onRightClick();

        void onLeftClick();
    }
}
