/*
 * Wraps a RecyclerView item view with a per-holder SparseArray cache of child views keyed by id,
 * plus chained setters that each look up a child through getView and return the holder. getView
 * searches the item view once per id and serves later calls from the cache, but lookups that find
 * nothing are not cached. Every setter except setEnable uses the looked-up view directly, so an id
 * missing from the layout throws NullPointerException there.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "ViewHolder";
    private SparseArray<View> views = null;

    public ViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * Returns the cached view for the id, otherwise finds it in the item view and caches it.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view != null) {
            // The cast is unchecked, so a wrong target type fails with ClassCastException at the
            // caller's assignment, not inside this method.
            return (T) view;
        }
        view = itemView.findViewById(viewId);
        // A missing id returns null without caching, so every later call for that id searches the
        // view tree again.
        if (view == null)
            return null;
        views.put(viewId, view);
        return (T) view;
    }

    /**
     * 文本设置
     */
    public ViewHolder setText(@IdRes int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
    /**
     * 文本设置
     */
    public ViewHolder setText(@IdRes int viewId, Spanned value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setBackgroundColor(@IdRes int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setTextColor(@IdRes int viewId, int textColor) {
        TextView view = getView(viewId);
        // Takes a color resource id and resolves it through the view's resources, unlike
        // setBackgroundColor, which takes a color value.
        view.setTextColor(view.getResources().getColor(textColor));
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha(@IdRes int viewId, float value) {
        // API 11 and up set alpha directly. Older versions start a zero-length AlphaAnimation with
        // fillAfter, so the view keeps that alpha after the instant animation ends.
        if (Build.VERSION.SDK_INT >= 11) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        // false yields GONE, which removes the view from layout; setInvisible hides it but keeps
        // its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInvisible(@IdRes int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    public ViewHolder linkify(@IdRes int viewId) {
        TextView view = getView(viewId);
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // text into links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public ViewHolder setTypeface(Typeface typeface, @IdRes int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // ORs the subpixel flag into the existing paint flags instead of replacing them, for
            // each listed id.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ViewHolder setTag(@IdRes int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setTag(@IdRes int viewId, int key, Object tag) {
        View view = getView(viewId);
        // View.setTag(int, Object) throws IllegalArgumentException unless the key is an
        // application resource id.
        view.setTag(key, tag);
        return this;
    }

    public ViewHolder setCheck(@IdRes int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setRadio(@IdRes int viewId, boolean checked) {
        RadioButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setEnable(@IdRes int viewId, boolean enable) {
        View view = getView(viewId);
        // The only setter that tolerates a missing view: it does nothing and still returns the
        // holder.
        if (view != null) view.setEnabled(enable);
        return this;
    }

}
