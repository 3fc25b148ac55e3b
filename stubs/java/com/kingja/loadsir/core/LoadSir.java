// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): registers a view or activity content:
// the target is replaced in its parent by a LoadLayout that holds it and the status pages.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        View oldContent;
        ViewGroup contentParent;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
            oldContent = contentParent.getChildAt(0);
        } else if (target instanceof View) {
            oldContent = (View) target;
            contentParent = (ViewGroup) oldContent.getParent();
            context = oldContent.getContext();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        int childIndex = 0;
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        if (contentParent != null) {
            childIndex = contentParent.indexOfChild(oldContent);
            contentParent.removeView(oldContent);
        }
        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));
        if (contentParent != null) {
            if (oldLayoutParams != null) {
                contentParent.addView(loadLayout, childIndex, oldLayoutParams);
            } else {
                contentParent.addView(loadLayout, childIndex);
            }
        }
        // The service in this stub always starts on the target itself, whereas LoadSir shows the
        // page set by Builder.setDefaultCallback at registration, a setter this stub's Builder
        // lacks.
        return new LoadService<>(convertor, loadLayout, builder);
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        /** Makes this the configuration of LoadSir.getDefault(). */
        public void commit() {
            getDefault().setBuilder(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
