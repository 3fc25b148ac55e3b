/*
 * Supplies the loading view for the LoadSir framework from layout_loading, with optional bottom
 * padding that lifts its content toward the top.
 */
package com.rennofen.user.mrb.widgets.LoadCallback;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.rennofen.user.mrb.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingViewCallback extends Callback {

    AnimationDrawable animationDrawable;
    private boolean isTop = false;

    public LoadingViewCallback() {
    }

    public LoadingViewCallback(boolean isTop) {
        this.isTop = isTop;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        LinearLayout loadingView = view.findViewById(R.id.loadingView);
        // isTop adds 1000 px of bottom padding; the else branch sets zero explicitly so the view
        // always ends with a known padding.
        if (isTop) {
            loadingView.setPadding(0, 0, 0, 1000);
        } else {
            loadingView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onDetach() {
        // Stops the animation, when one is held, before the base class detaches the view.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        super.onDetach();
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
