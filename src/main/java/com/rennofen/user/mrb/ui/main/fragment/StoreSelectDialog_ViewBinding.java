/*
 * Binds StoreSelectDialog's layout views to its fields and sends taps from five of them (the
 * outside area, both time labels, reset and confirm) to onItemClick, which acts on the view id.
 * The constructor must run against the dialog's inflated layout, since every lookup is required.
 * It keeps its own references to the clickable views so unbind can remove their listeners. unbind
 * is single use and throws if called again.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.DistanceSelectView;
import com.zhy.view.flowlayout.FlowLayout;

public class StoreSelectDialog_ViewBinding implements Unbinder {
	private StoreSelectDialog target;

	/**
	 * These mirror the clickable target fields so their listeners can still be removed after
	 * unbind nulls the target's fields.
	 */
	private View outsideView;
	private View timeStartView;
	private View timeEndView;
	private View resetView;
	private View sureView;

	@UiThread
	public StoreSelectDialog_ViewBinding(final StoreSelectDialog target, View source) {
		this.target = target;

		View view;
		// The full-size background view shares the handler; onItemClick dismisses the dialog for
		// this id.
		view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onItemClick'");
		target.view = view;
		outsideView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
		// The distance selector, checkboxes and tag layout get no listeners; the dialog reads or
		// sets their state directly.
		target.dsv = Utils.findRequiredViewAsType(source, R.id.dsv, "field 'dsv'", DistanceSelectView.class);
		target.cbCar = Utils.findRequiredViewAsType(source, R.id.cb_car, "field 'cbCar'", CheckBox.class);
		target.cbWater = Utils.findRequiredViewAsType(source, R.id.cb_water, "field 'cbWater'", CheckBox.class);
		target.cbMaintain = Utils.findRequiredViewAsType(source, R.id.cb_maintain, "field 'cbMaintain'", CheckBox.class);
		target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FlowLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onItemClick'");
		target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
		timeStartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onItemClick'");
		target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
		timeEndView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onItemClick'");
		target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
		resetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onItemClick'");
		target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
		sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreSelectDialog target = this.target;
		// A second unbind finds the target already null and throws rather than touching cleared
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view = null;
		target.dsv = null;
		target.cbCar = null;
		target.cbWater = null;
		target.cbMaintain = null;
		target.flTag = null;
		target.tvTimeStart = null;
		target.tvTimeEnd = null;
		target.tvReset = null;
		target.tvSure = null;

		// Removing listeners releases the anonymous listeners' captured reference to the dialog.
		outsideView.setOnClickListener(null);
		outsideView = null;
		timeStartView.setOnClickListener(null);
		timeStartView = null;
		timeEndView.setOnClickListener(null);
		timeEndView = null;
		resetView.setOnClickListener(null);
		resetView = null;
		sureView.setOnClickListener(null);
		sureView = null;
	}
}
