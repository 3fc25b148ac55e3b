/*
 * Runs a guide screen where the user picks skin quality or service labels and chooses an app skin
 * theme. The View interface receives results, and the Presenter sends network requests through
 * ApiHelper and builds the grid adapters. The Presenter also holds the selection state
 * (mSelectLabel, mLabelPostList, mSkinLabelIndex, mSkinEntityModel), which the adapters and click
 * listeners read and write directly. attachView must run before anything else, because it sets the
 * activity and creates the lists the adapters are given. A tap in the skin grid records a model,
 * and saveSkinChange then loads, downloads or resets the theme and reports the choice to the
 * server.
 */
package com.rennofen.user.mrb.contract.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import skin.support.SkinCompatManager;

/**
 * 选择标签
 */
public class GuideLabelContract {
	/**
	 * Callbacks the presenter uses to return results. queryParentServer gets null when its request
	 * fails, and showLoadSkinResult gets false with an empty code when a download fails.
	 */
	public interface View extends LoadingView {
		void showLoadSkinResult(boolean result, String themeCode);

		void showAllSkins(List<SkinEntityModel> models);

		void queryParentServer(List<SkinQualityLabelEntity> bean);
	}


	/**
	 * Its package-private fields are shared state: SkinQualityAdapter, SkinLabelAdapter and
	 * SkinLabelClickListener access them without going through methods.
	 */
	public static class Presenter extends ViewTypePresenter<View> {

		private Activity mActivity;
		private BaseDelegateAdapter mSkinQualityAdapter;
		private BaseDelegateAdapter mSkinLabelAdapter;
		/**
		 * Selected keys, stored as decimal strings. SkinQualityAdapter compares them with a cell's
		 * position or entity id, and the header shows how many there are.
		 */
		List<String> mLabelPostList;
		/**
		 * Reused as the request body; it is cleared before each call, so only serverIds is sent.
		 */
		private HashMap<String, Object> mHashMap;
		/**
		 * Read during binding by the header and SkinQualityAdapter, so a change only shows after
		 * those adapters rebind.
		 */
		int mSelectLabel;  //0肤质单选 其他为服务标签多选
		/**
		 * Each adapter built here gets its own view type code.
		 */
		private static final int SKIN_QUALITY_TOP_ADAPTER = 10;
		private static final int SKIN_QUALITY_ADAPTER = 11;
		private static final int SKIN_LABEL_TOP_CODE = 12;
		private static final int SKIN_LABEL_CODE = 13;
		/**
		 * setSkinQualityLabelList refills this instance rather than replacing it, since this is
		 * the list given to SkinQualityAdapter.
		 */
		private List<SkinQualityLabelEntity> mSkinQualityLabelList;

		/**
		 * Must be called before the adapter builders. Calling skinQualityAdapter earlier would
		 * pass a null activity and a null list.
		 */
		@Override
		public void attachView(View view) {
			super.attachView(view);
			mActivity = getView().getContextActivity();
			mLabelPostList = new ArrayList<>();
			mSkinQualityLabelList = new ArrayList<>();
		}

		/**
		 * On success it hands the data, which may itself be null, to the view. On error it hands
		 * null, so the view has to handle null in both cases; a null response makes no view call.
		 */
		public void queryParentServer() {
			ApiHelper.getClient()
					.request(ApiHelper.getService().queryParentServer(),
							getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<SkinQualityLabelEntity>>>() {
								@Override
								public void start(Disposable d) {
								}

								@Override
								public void onNext(BaseModel<List<SkinQualityLabelEntity>> bean) {
									if (bean != null) {
										getView().queryParentServer(bean.getData());
									}
								}

								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(ExceptionHandle.ResponeThrowable e) {
									getView().queryParentServer(null);
								}
							});
		}

		/**
		 * A wait dialog shows on start and closes on completion or on error; the error also shows
		 * a toast. The response body is not used.
		 */
		public void saveMemberServer(List<String> labelPostList) {
			if (mHashMap == null) {
				mHashMap = new HashMap<>();
			}
			mHashMap.clear();
			mHashMap.put("serverIds", labelPostList);
			ApiHelper.getClient()
					.request(ApiHelper.getService().saveMemberServer(mHashMap),
							getView().getLifecycleProvider(), new HttpCallback<BaseModel<String>>() {
								@Override
								public void start(Disposable d) {
									WaitDialog.show(getView().getContextActivity(), "");
								}

								@Override
								public void onNext(BaseModel<String> bean) {

								}

								@Override
								public void onCompleted() {
									WaitDialog.dismiss();
								}

								@Override
								public void onError(ExceptionHandle.ResponeThrowable e) {
									WaitDialog.dismiss();
									getView().showToast(e.message);
								}
							});
		}

		/**
		 * Skin the server reports as current; only getCurrentPreSkin sets it. When it is non-null,
		 * saveSkinChange uses it ahead of any skin the user tapped.
		 */
		private SkinEntityModel mPreSkinEntityModel;

		/**
		 * The request is asynchronous and errors are silent. A saveSkinChange call before the
		 * reply arrives sees the old value, which is null if nothing has loaded yet.
		 */
		public void getCurrentPreSkin() {
			ApiHelper.getClient()
					.request(ApiHelper.getService().getCurrentPreSkin(),
							getView().getLifecycleProvider(), new HttpCallback<BaseModel<SkinEntityModel>>() {
								@Override
								public void start(Disposable d) {

								}

								@Override
								public void onNext(BaseModel<SkinEntityModel> bean) {
									if (bean != null) {
										mPreSkinEntityModel = bean.getData();
									}
								}

								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(ExceptionHandle.ResponeThrowable e) {

								}
							});
		}

		/**
		 * Sends one request built by pagedBody(1, 20) and passes its records to showAllSkins. No
		 * further pages are requested here, and errors leave the view unchanged.
		 */
		public void getAllSkins() {
			ApiHelper.getClient()
					.request(ApiHelper.getService().getAllSkins(ApiHelper.pagedBody(1, 20)), getView().getLifecycleProvider(),
							new HttpCallback<BaseModel<BaseModel2<List<SkinEntityModel>>>>() {
								@Override
								public void start(Disposable d) {

								}

								@Override
								public void onNext(BaseModel<BaseModel2<List<SkinEntityModel>>> model) {
									if (model.getData() != null) {
										List<SkinEntityModel> list = model.getData().getRecords();
										getView().showAllSkins(list);
									}
								}

								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(ExceptionHandle.ResponeThrowable e) {

								}
							});
		}

		/**
		 * Saves the file as skinName inside dir. When saveSkinChange calls it, skinName is the
		 * file name from CommonUtils.getSkinFileName, so showLoadSkinResult receives that file
		 * name rather than the bare theme code.
		 */
		public void downLoadSkin(String downloadUrl, final String dir, final String skinName) {
			OkGo.<File>get(downloadUrl)
					.execute(new FileCallback(dir, skinName) {
						@Override
						public void onStart(Request<File, ? extends Request> request) {
							super.onStart(request);
						}

						@Override
						public void downloadProgress(Progress progress) {
							super.downloadProgress(progress);
						}

						@Override
						public void onSuccess(Response<File> response) {
							getView().showLoadSkinResult(true, skinName);
						}

						@Override
						public void onError(Response<File> response) {
							super.onError(response);
							getView().showLoadSkinResult(false, "");
						}
					});
		}


		/**
		 * On success it toasts, asks the activity to finish, and then posts the code under
		 * BUS_TAG_SKIN. finish does not stop this method, so the bus post still runs.
		 */
		public void updateSkin(final String netSkin) {
			ApiHelper.getClient().request(ApiHelper.getService().updateSkin(netSkin),
					getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
						@Override
						public void start(Disposable d) {

						}

						@Override
						public void onNext(BaseModel<Object> bean) {
							getView().showToast(StringUtils.getString(R.string.post_success));
							getView().getContextActivity().finish();
							RxBus.get().post("BUS_TAG_SKIN", netSkin);
						}


						@Override
						public void onError(ExceptionHandle.ResponeThrowable e) {
							getView().showToast(e.message);
						}

						@Override
						public void onCompleted() {
							WaitDialog.dismiss();
						}
					});
		}

		/**
		 * Builds a new single-row header on every call, unlike the cached grid adapters. In label
		 * mode the tip is formatted with mLabelPostList.size(), so the header must rebind to show
		 * a new count.
		 */
		public BaseDelegateAdapter skinQualityTopAdapter() {
			return (new BaseDelegateAdapter(mActivity, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(),
					R.layout.adapter_skin_quality_top, 1, SKIN_QUALITY_TOP_ADAPTER) {
				@Override
				public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
					AppCompatTextView skinQualityTitle = holder.getView(R.id.skin_quality_title);
					AppCompatTextView skinQualityTips = holder.getView(R.id.skin_quality_tips);
					skinQualityTitle.setText(StringUtils.getString(mSelectLabel == 0 ? R.string.select_skin_quality_tips : R.string
							.select_skin_quality_tips_1));
					skinQualityTips.setText(mSelectLabel == 0 ? mContext.getString(R.string
							.select_you_skin_quality) : mContext.getString(R.string.select_label_guide_tips_1,
							mLabelPostList.size()));
				}
			});
		}

		/**
		 * A null list leaves the grid empty. This method also builds the grid adapter if it does
		 * not exist yet, which needs attachView to have run.
		 */
		public void setSkinQualityLabelList(List<SkinQualityLabelEntity> list) {
			//更新序列
			mSkinQualityLabelList.clear();
			if (list != null) {
				mSkinQualityLabelList.addAll(list);
			}
			skinQualityAdapter().notifyDataSetChanged();
		}


		/**
		 * Built on the first call and reused after that. The weights 37, 26 and 37 add up to 100,
		 * so the middle of the three columns is narrower. Padding is 20 on every side, with a gap
		 * of 10 between rows and 20 between columns.
		 */
		public BaseDelegateAdapter skinQualityAdapter() {
			if (null == mSkinQualityAdapter) {
				GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
				layoutHelper.setPadding(20, 20, 20, 20);
				layoutHelper.setWeights(new float[]{37, 26, 37});
				layoutHelper.setVGap(10);
				layoutHelper.setHGap(20);
				layoutHelper.setAutoExpand(false);
				layoutHelper.setSpanCount(3);
				mSkinQualityAdapter = new SkinQualityAdapter(this, mActivity, layoutHelper,
						R.layout.adapter_skin_quality, mSkinQualityLabelList, SKIN_QUALITY_ADAPTER);
			}
			return mSkinQualityAdapter;
		}


		/**
		 * Returns the live list, not a copy. Adding or removing keys changes what the grid and
		 * header show on their next bind.
		 */
		public List<String> getLabelPostList() {
			return mLabelPostList;
		}

		/**
		 * Replaces the caller's list contents with three fixed skin types (ids 1 to 3, local
		 * images) and copies them into the grid; a null list does nothing. In mode 0 the grid keys
		 * selections by position (0 to 2), not by these ids.
		 */
		public void loadingSkinQuality(List<SkinQualityLabelEntity> list) {
			if (list != null) {
				list.clear();
				SkinQualityLabelEntity skinQualityLabelEntity1 = new SkinQualityLabelEntity();
				SkinQualityLabelEntity skinQualityLabelEntity2 = new SkinQualityLabelEntity();
				SkinQualityLabelEntity skinQualityLabelEntity3 = new SkinQualityLabelEntity();
				skinQualityLabelEntity1.setName("干性肌肤");
				skinQualityLabelEntity1.setId(1);
				skinQualityLabelEntity1.setResImage(R.mipmap.guide_label_3);

				skinQualityLabelEntity2.setName("油性肌肤");
				skinQualityLabelEntity2.setId(2);
				skinQualityLabelEntity2.setResImage(R.mipmap.guide_label_1);

				skinQualityLabelEntity3.setName("混合性肌肤");
				skinQualityLabelEntity3.setId(3);
				skinQualityLabelEntity3.setResImage(R.mipmap.guide_label_2);
				list.add(skinQualityLabelEntity1);
				list.add(skinQualityLabelEntity2);
				list.add(skinQualityLabelEntity3);
				setSkinQualityLabelList(list);
			}
		}

		/**
		 * Only stores the mode; nothing rebinds until the adapters are notified.
		 */
		public void setSelectLabel(int mSelectLabel) {
			this.mSelectLabel = mSelectLabel;
		}

		/**
		 * Skin last tapped in the skin grid, written by SkinLabelClickListener. While it and the
		 * server skin are both null, saveSkinChange restores the default theme.
		 */
		SkinEntityModel mSkinEntityModel;

		/**
		 * Builds a new static single-row header on every call; the anonymous subclass adds no
		 * binding.
		 */
		public BaseDelegateAdapter skinLabelTopAdapter() {
			return (new BaseDelegateAdapter(mActivity, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(),
					R.layout.adapter_skin_label_top, 1,
					SKIN_LABEL_TOP_CODE) {
			});
		}

		/**
		 * Grid position of the marked skin, set by SkinLabelClickListener. It is not reset when
		 * the list changes, so a new list keeps the same marked position.
		 */
		int mSkinLabelIndex;

		/**
		 * Only the first call builds the adapter; later calls return it and ignore their argument.
		 * The same list is passed both as the base data and as entities, and binding reads
		 * entities.
		 */
		public BaseDelegateAdapter skinLabelAdapter(List<SkinEntityModel> mSkinLabelModels) {
			if (null == mSkinLabelAdapter) {
				GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
				layoutHelper.setPadding(20, 20, 20, 20);
				layoutHelper.setWeights(new float[]{33f, 33f, 33f});
				layoutHelper.setVGap(10);
				layoutHelper.setHGap(20);
				layoutHelper.setAutoExpand(false);
				layoutHelper.setSpanCount(3);
				mSkinLabelAdapter = new SkinLabelAdapter(this, mActivity, layoutHelper,
						R.layout.adapter_skin_label_item, mSkinLabelModels, SKIN_LABEL_CODE, mSkinLabelModels);
			}
			return mSkinLabelAdapter;
		}


		/**
		 * Has three paths. If a server skin is known, it loads that skin's file and reports it,
		 * whatever the user tapped. If not, and the tapped code is non-empty and not Orange, it
		 * loads and reports when the file exists; when the file is missing it only starts a
		 * download, and nothing is loaded or reported here. In every other case it restores the
		 * default theme and reports Orange. Because the load listener is null, the outcome of
		 * loadSkin is not observed here.
		 */
		public void saveSkinChange() {
			if (mPreSkinEntityModel != null) {
				SkinCompatManager.getInstance().loadSkin(CommonUtils.getSkinFileName(mPreSkinEntityModel.getThemeCode()), null,
						Integer.MAX_VALUE);
				updateSkin(mPreSkinEntityModel.getThemeCode());
			} else if (mSkinEntityModel != null && !TextUtils.isEmpty(mSkinEntityModel.getThemeCode()) &&
					!TextUtils.equals(mSkinEntityModel.getThemeCode(), "Orange")) {
				File file = new File(skin.support.utils.SkinFileUtils.getSkinDir(mActivity), CommonUtils.getSkinFileName(mSkinEntityModel.getThemeCode
						()));
				if (!file.exists()) {
					downLoadSkin(mSkinEntityModel.getAndroidPkgUrl(), skin.support.utils.SkinFileUtils.getSkinDir(mActivity), CommonUtils
							.getSkinFileName(mSkinEntityModel.getThemeCode()));
				} else {
					SkinCompatManager.getInstance().loadSkin(CommonUtils.getSkinFileName(mSkinEntityModel.getThemeCode()), null,
							Integer.MAX_VALUE);
					updateSkin(mSkinEntityModel.getThemeCode());
				}
			} else {
				SkinCompatManager.getInstance().restoreDefaultTheme();
				updateSkin("Orange");
			}
		}
	}
}
