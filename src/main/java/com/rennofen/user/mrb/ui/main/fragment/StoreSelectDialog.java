/*
 * A filter dialog that edits a caller-supplied StorePageQueryReqModel in place. initData copies
 * the model's distance and business hours into the distance selector and two time labels, the
 * labels open chained hour and minute pickers, and the confirm button writes distance and hours
 * back into the same model and then runs the caller's listener. The model and listener come only
 * through setters, not through the arguments bundle, so they must be set before the dialog shows.
 * mStartTime and mEndTime hold the "hour:minute" strings shared by initData, the pickers, reset
 * and submit.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.store.StorePageQueryReqModel;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.TimeSelectDialog;
import com.rennofen.user.mrb.widgets.DistanceSelectView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.zhy.view.flowlayout.FlowLayout;

public class StoreSelectDialog extends BaseDialogFragment {
	@BindView(R.id.view)
	View view;
	@BindView(R.id.dsv)
	DistanceSelectView dsv;
	@BindView(R.id.cb_car)
	CheckBox cbCar;
	@BindView(R.id.cb_water)
	CheckBox cbWater;
	@BindView(R.id.cb_maintain)
	CheckBox cbMaintain;
	@BindView(R.id.fl_tag)
	FlowLayout flTag;
	@BindView(R.id.tv_time_start)
	TextView tvTimeStart;
	@BindView(R.id.tv_time_end)
	TextView tvTimeEnd;
	@BindView(R.id.tv_reset)
	TextView tvReset;
	@BindView(R.id.tv_sure)
	TextView tvSure;

	/**
	 * The caller's own object, mutated directly by submit, so the caller sees the new filter
	 * values after its listener runs.
	 */
	private StorePageQueryReqModel mReqModel;
	private TimeSelectDialog mLatestDialog;
	private TimeSelectDialog mEarliestDialog;
	private String mStartTime;
	private String mEndTime;
	private View.OnClickListener mSubmitClick;

	public static StoreSelectDialog newInstance() {
		StoreSelectDialog dialog = new StoreSelectDialog();
		dialog.setArguments(new Bundle());
		dialog.setOutCancel(true);
		return dialog;
	}

	public void setReqModel(StorePageQueryReqModel reqModel) {
		mReqModel = reqModel;
	}

	public void setSubmitClick(View.OnClickListener submitClick) {
		mSubmitClick = submitClick;
	}

	@Override
	public int getDialogStyle() {
		return R.style.common_dialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_store_select;
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// With no model the labels keep their layout text and both time fields stay null; submit
		// then only dismisses.
		if (mReqModel != null) {
			if (!TextUtils.isEmpty(mReqModel.getDistance())) {
				// A distance string that is not a valid float makes parseFloat throw here.
				dsv.setDistance(Float.parseFloat(mReqModel.getDistance()));
			}
			if (TextUtils.isEmpty(mReqModel.getBusinessStartTime())) {
				// An empty stored start means the whole day: start defaults to "00:00" and end,
				// below, to "23:59".
				mStartTime = createTime("00", "00");
			} else {
				// Converted by DateUtils.formatTimeOnly so the label and the later comparison use
				// the stored time in the dialog's form.
				mStartTime = DateUtils.formatTimeOnly(mReqModel.getBusinessStartTime());
			}
			tvTimeStart.setText(mStartTime);
			if (TextUtils.isEmpty(mReqModel.getBusinessEndTime())) {
				mEndTime = createTime("23", "59");
			} else {
				mEndTime = DateUtils.formatTimeOnly(mReqModel.getBusinessEndTime());
			}
			tvTimeEnd.setText(mEndTime);
		}
	}

	@Override
	public MvpPresenter createPresenter() {
		return new ViewTypePresenter<>();
	}

	@OnClick({R.id.view, R.id.tv_time_start, R.id.tv_time_end, R.id.tv_reset, R.id.tv_sure})
	public void onItemClick(View view) {
		switch (view.getId()) {
			case R.id.view:
				dismiss();
				break;
			case R.id.tv_time_start:
				shpwTimeStartSelect();
				break;
			case R.id.tv_time_end:
				shpwTimeEndSelect();
				break;
			case R.id.tv_reset:
				reset();
				break;
			case R.id.tv_sure:
				submit();
				break;
		}
	}

	private void submit() {
		// Without a model (for example after the system re-created the dialog) there is nothing to write.
		if (mReqModel == null) {
			dismiss();
			return;
		}
		// A distance of 0 means no distance filter and clears the field; otherwise the float is
		// turned into text by concatenation, e.g. 5.0f becomes "5.0".
		if (dsv.getDistance() == 0) {
			mReqModel.setDistance(null);
		} else {
			mReqModel.setDistance(dsv.getDistance() + "");
		}
		// Only when start is before end are the times stored, the callback run and the dialog
		// closed; otherwise a toast is shown and the dialog stays open.
		if (DateUtils.isTimeBefore(mStartTime, mEndTime)) {
			// Seconds are appended for the stored form, e.g. "08:30" becomes "08:30:00".
			mReqModel.setBusinessStartTime(mStartTime + ":00");
			mReqModel.setBusinessEndTime(mEndTime + ":00");
			if (mSubmitClick != null) {
				// The listener receives a null view, so it must not rely on its argument.
				mSubmitClick.onClick(null);
			}
			dismiss();
		} else {
			showToast("结束时间必须大于开始时间");
		}
	}

	/**
	 * Changes only the dialog's widgets and time fields; the model is left alone until the user
	 * confirms.
	 */
	private void reset() {
		dsv.setDistance(0);
		cbCar.setChecked(false);
		cbMaintain.setChecked(false);
		cbWater.setChecked(false);
		mStartTime = createTime("00", "00");
		mEndTime = createTime("23", "59");
		tvTimeStart.setText(mStartTime);
		tvTimeEnd.setText(mEndTime);
	}

	/**
	 * Each call builds a new picker and replaces mEarliestDialog; picking a start opens the end
	 * picker at once, so both times are chosen in one pass.
	 */
	public void shpwTimeStartSelect() {
		mEarliestDialog = new TimeSelectDialog(getContextActivity());
		mEarliestDialog.setOnItemClickListener(new TimeSelectDialog.OnItemClickListener() {
			@Override
			public void setNextBack(String hour, String minite) {
				mStartTime = createTime(hour, minite);
				tvTimeStart.setText(mStartTime);
				mEarliestDialog.dismiss();
				shpwTimeEndSelect();
			}

			@Override
			public void setStepBack() {
			}
		});
		mEarliestDialog.setTitle("选择最早服务时间");
		mEarliestDialog.show();
	}

	public void shpwTimeEndSelect() {
		mLatestDialog = new TimeSelectDialog(getContextActivity());
		mLatestDialog.updateStepBack(2);
		mLatestDialog.setTitle("选择最晚服务时间");
		mLatestDialog.setOnItemClickListener(new TimeSelectDialog.OnItemClickListener() {
			@Override
			public void setNextBack(String hour, String minite) {
				// No ordering check happens here; submit compares start and end and blocks a bad
				// range.
				mEndTime = createTime(hour, minite);
				tvTimeEnd.setText(mEndTime);
				mLatestDialog.dismiss();
			}

			@Override
			public void setStepBack() {
				// Going back reshows the most recent start picker, or builds one if none exists yet.
				mLatestDialog.dismiss();
				// mEarliestDialog is null only when the end picker was opened straight from its
				// label before any start picker existed.
				if (mEarliestDialog == null) {
					shpwTimeStartSelect();
				} else {
					mEarliestDialog.show();
				}
			}
		});
		mLatestDialog.show();
	}

	/**
	 * Plain concatenation with no padding, so ("08", "30") gives "08:30" and the pickers' strings
	 * pass through as given.
	 */
	private String createTime(String hour, String min) {
		return hour + ":" + min;
	}
}
