/*
 * Binds the four views CommentAllImageActivity marks with @BindView by looking up their ids under
 * a source view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Each lookup throws an exception naming the field if the id is
 * missing or the view has the wrong type.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentAllImageActivity_ViewBinding implements Unbinder {
	private CommentAllImageActivity target;

	@UiThread
	public CommentAllImageActivity_ViewBinding(CommentAllImageActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public CommentAllImageActivity_ViewBinding(CommentAllImageActivity target, View source) {
		this.target = target;
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
				MyCommonTitleBar.class);
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
				SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommentAllImageActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Clearing target first makes a second unbind throw instead of running twice. Nulling
			// the view fields means the activity no longer holds the views.
			this.target = null;
			target.titleBar = null;
			target.tabs = null;
			target.recyclerView = null;
			target.refreshLayout = null;
		}
	}
}
