/*
 * Wraps a list item view so an adapter can fill it through chained setters. Each setter finds its
 * child by id through a per-holder SparseArray cache, so repeated binds of a recycled holder skip
 * findViewById. Clicks on the whole item go to one OnViewClickListener, with the holder's adapter
 * position at click time. onRelease empties the cache and drops image drawables and the listener;
 * after that the item's click handler stays set but reports nothing.
 */
package com.rennofen.user.core.view.adapter.vlayout;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.user.core.image.ImageHelper;

/**
 * 通用 ViewHolder：按 id 缓存子控件，提供链式设置方法
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    /**
     * Holds only views that were found; an id missing from the layout is looked up again on every
     * call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    protected OnViewClickListener mOnViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Cached after the first lookup; an id missing from the item view gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public BaseHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * colorRes is a colour resource id, resolved against the item view's context.
     */
    public BaseHolder setTextColor(@IdRes int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /**
     * false hides with GONE.
     */
    public BaseHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseHolder setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 加载网络图片
     */
    public BaseHolder setImage(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        ImageHelper.obtainImage(itemView.getContext(), url, view);
        return this;
    }

    public BaseHolder setImage(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * The whole item view reports clicks with the holder's current adapter position.
     */
    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
        // Each call installs a fresh click handler on the item view, replacing the previous one.
        // The handler reads mOnViewClickListener when clicked, so passing null, or a later
        // onRelease, silences clicks without removing the handler.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnViewClickListener.onViewClick(v, getAdapterPosition());
                }
            }
        });
    }

    /**
     * 释放资源：清掉缓存的控件和点击回调，图片控件的图片也一并释放
     */
    public void onRelease() {
        // valueAt walks the cache by index, so views never fetched through getView are left
        // untouched.
        for (int i = 0; i < mViews.size(); i++) {
            View view = mViews.valueAt(i);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            }
        }
        mViews.clear();
        mOnViewClickListener = null;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
