/*
 * Supplies the error view for the LoadSir framework from layout_error, optionally lifting its
 * content with bottom padding and wiring its reload text to the root view's click handling.
 */
package com.rennofen.user.mrb.widgets.LoadCallback;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.rennofen.user.mrb.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorViewCallback extends Callback {
    private boolean isTop = false;

    public ErrorViewCallback() {
    }

    public ErrorViewCallback(boolean isTop) {
        this.isTop = isTop;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        LinearLayout loadingView = view.findViewById(R.id.errorView);
        if (isTop) {
            loadingView.setPadding(0, 0, 0, 1000);
        } else {
            loadingView.setPadding(0, 0, 0, 0);
        }
        // Forwarding the click to the root view lets the root's own click handling start the
        // reload, so tapping the text acts like tapping the whole view.
        view.findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRootView().performClick();
            }
        });
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
