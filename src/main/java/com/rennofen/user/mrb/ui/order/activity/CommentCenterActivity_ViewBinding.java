/*
 * Binds the title bar, tab strip and view pager of CommentCenterActivity by id, using the window's
 * decor view when given only the activity, and clears them in unbind. A missing or mistyped view
 * makes the lookup throw with the quoted field name. A second unbind throws because target is
 * cleared on the first.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CommentCenterActivity_ViewBinding implements Unbinder {
	private CommentCenterActivity target;

	@UiThread
	public CommentCenterActivity_ViewBinding(CommentCenterActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public CommentCenterActivity_ViewBinding(CommentCenterActivity target, View source) {
		this.target = target;
		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field \'titlebar\'",
				CommonTitleBar.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field \'tabLayout\'",
				MySlidingTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field \'vp\'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommentCenterActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.titlebar = null;
			target.tabLayout = null;
			target.vp = null;
		}
	}
}
