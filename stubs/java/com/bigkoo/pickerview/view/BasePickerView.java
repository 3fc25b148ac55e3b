// Stand-in for PickerView (com.bigkoo.pickerview.view.BasePickerView): holds a picker's content and
// shows it either in a dialog or over the bottom of the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected LinearLayout contentContainer;
    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean showing;

    public BasePickerView(Context context, PickerOptions pickerOptions) {
        this.context = context;
        this.mPickerOptions = pickerOptions;
    }

    protected void initViews() {
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        if (mPickerOptions.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(contentContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            mDialog.setOnDismissListener(d -> showing = false);
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            contentContainer.setClickable(true);
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
            showing = true;
            return;
        }
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        // The view is added to the activity's content view at once, with no slide-in animation;
        // the library adds it to the window's decor view and animates it in.
        ViewGroup decorView = ((Activity) context).findViewById(android.R.id.content);
        decorView.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return showing && rootView.getParent() != null;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    /** The picker's content (title bar and wheels). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** The dialog it shows in, or null when it is not shown as a dialog. */
    public Dialog getDialog() {
        return mDialog;
    }
}
