// Stand-in for LoadSir (com.kingja.loadsir.callback.Callback): one status page (loading, empty,
// error ...). Its view is inflated from onCreateView() when first shown; a tap on it reloads
// unless onReloadEvent consumes it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public abstract class Callback implements Serializable {
    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (onCreateView() == 0) {
            return rootView;
        }
        if (rootView == null) {
            // This stub always inflates the layout from onCreateView(), whereas LoadSir first uses
            // the view from onBuildView(context) when that returns one and calls onViewCreate
            // afterwards.
            rootView = View.inflate(context, onCreateView(), null);
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        return rootView;
    }

    /** Returning true consumes the tap, so the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** A copy per registered page, so one page's views are not shared with another. */
    public Callback copy() {
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(this);
            oos.flush();
            final ClassLoader loader = getClass().getClassLoader();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bao.toByteArray())) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    return Class.forName(desc.getName(), false, loader);
                }
            };
            return (Callback) ois.readObject();
        } catch (Exception e) {
            return this;
        }
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
