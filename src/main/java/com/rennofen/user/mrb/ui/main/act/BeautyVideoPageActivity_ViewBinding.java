/*
 * Binds the activity's three view fields to views found by id, either in the window's decor view
 * or in a given root, and clears them again on unbind. Utils.findRequiredViewAsType is passed the
 * field name so that a missing or mistyped view can be reported by name. unbind works only once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyVideoPageActivity_ViewBinding implements Unbinder {
	private BeautyVideoPageActivity target;

	@UiThread
	public BeautyVideoPageActivity_ViewBinding(BeautyVideoPageActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BeautyVideoPageActivity_ViewBinding(BeautyVideoPageActivity target, View source) {
		this.target = target;

		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvPage2'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BeautyVideoPageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so this binding no longer holds the activity.
		this.target = null;

		target.ivBack = null;
		target.rvPage2 = null;
		target.refreshLayout = null;
	}
}
