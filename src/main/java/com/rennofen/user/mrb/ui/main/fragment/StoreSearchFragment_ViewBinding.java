/*
 * Binds the store search fragment's views to its fields and sends taps on four of them to the
 * fragment's single onClick handler. The constructor looks up each view by id in the inflated
 * layout, casts it when the field needs a narrower type, and stores it on the target. It also
 * keeps its own references to the four clickable views, so unbind can remove their listeners after
 * the target's fields are nulled. unbind can run only once: it clears the target's fields, then
 * the listeners, and a second call throws.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private StoreSearchFragment target;

	/**
	 * Held apart from the target's fields because unbind nulls those first and still needs these
	 * views to remove their listeners.
	 */
	private View serverTypeView;
	private View serviceTimeView;
	private View smartSortingView;
	private View shadowView;

	@UiThread
	public StoreSearchFragment_ViewBinding(final StoreSearchFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the description text when the id is absent from the layout,
		// so each of these ids must exist in the fragment's layout.
		view = Utils.findRequiredView(source, R.id.rd_server_type, "field 'mRdServerType' and method 'onClick'");
		target.mRdServerType = Utils.castView(view, R.id.rd_server_type, "field 'mRdServerType'", RadioButton.class);
		serverTypeView = view;
		// All three radio buttons and the shadow share one handler, so onClick must tell them
		// apart by view id; the debouncing listener drops rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rd_service_time, "field 'mRdServiceTime' and method 'onClick'");
		target.mRdServiceTime = Utils.castView(view, R.id.rd_service_time, "field 'mRdServiceTime'", RadioButton.class);
		serviceTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rd_smart_sorting, "field 'mRdSmartSorting' and method 'onClick'");
		target.mRdSmartSorting = Utils.castView(view, R.id.rd_smart_sorting, "field 'mRdSmartSorting'", RadioButton.class);
		smartSortingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		// Bound as a plain View with no cast, since the target field needs no narrower type.
		view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
		target.mShadowView = view;
		shadowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The ViewStubs are bound uninflated; inflating them is left to the fragment.
		target.mVsCategoryView = Utils.findRequiredViewAsType(source, R.id.vs_category_view, "field 'mVsCategoryView'", ViewStub.class);
		target.mVsTimeView = Utils.findRequiredViewAsType(source, R.id.vs_time_view, "field 'mVsTimeView'", ViewStub.class);
		target.mVsSmartView = Utils.findRequiredViewAsType(source, R.id.vs_smart_view, "field 'mVsSmartView'", ViewStub.class);
		target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreSearchFragment target = this.target;
		// Reading the target into a local before clearing the field lets the method null the
		// fragment's views while marking the binding as spent.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRdServerType = null;
		target.mRdServiceTime = null;
		target.mRdSmartSorting = null;
		target.mRadioGroup = null;
		target.mRecyclerView = null;
		target.refreshLayout = null;
		target.mShadowView = null;
		target.mVsCategoryView = null;
		target.mVsTimeView = null;
		target.mVsSmartView = null;
		target.mSlidingLayer = null;

		// Detaching listeners drops the anonymous classes' hold on the fragment held through their
		// captured target.
		serverTypeView.setOnClickListener(null);
		serverTypeView = null;
		serviceTimeView.setOnClickListener(null);
		serviceTimeView = null;
		smartSortingView.setOnClickListener(null);
		smartSortingView = null;
		shadowView.setOnClickListener(null);
		shadowView = null;
	}
}
