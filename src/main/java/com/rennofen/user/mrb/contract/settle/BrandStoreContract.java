/*
 * Runs the brand-store settlement form: a Presenter holds the form state, builds three vlayout row
 * adapters that read and write that state, and submits it. The three rows are the top text fields,
 * a tag grid, and the bottom images with the agreement. Submission checks the fields in a fixed
 * order and copies them into a map. A new application, or one whose verifyState is not 3, then
 * goes through RPVerify face verification, and only AUDIT_PASS continues. The store or update call
 * is followed by authResult, which on success opens the success route and finishes the activity.
 * attachView must run first, because it creates the label list and time dialogs that the other
 * methods use.
 */
package com.rennofen.user.mrb.contract.settle;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.rennofen.user.mrb.entity.request.LabelSimpleBean;
import com.rennofen.user.mrb.entity.response.FaceRecognitionTokenBean;
import com.rennofen.user.mrb.entity.response.SettleInfoEntity;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.ui.main.act.BaseWebActivity;
import com.rennofen.user.mrb.utils.TimeSelectDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * <p>
 * Description: 合同契约-入驻-品牌门店
 */
public class BrandStoreContract {
    /**
     * Screen side of the contract: besides the loading, content and error states it inherits, it
     * receives the parent label list, the first uploaded object key, and requests to open the
     * picture chooser.
     */
    public interface View extends LoadingView<SettleInfoEntity> {
        /**
         * Receives the label list from queryParentServer unchanged, which may be null when the
         * response carries no data.
         */
        void queryParentServer(List<SkinQualityLabelEntity> entityList);

        /**
         * Gets only the first key of a successful upload, even when several files were sent.
         */
        void uploadOssSuccess(String key);

        /**
         * Called when an image slot in the bottom row is tapped, after mPicturesSelectCode has
         * been set to 1, 2 or 3 for that slot.
         */
        void showDialog();
    }

    /**
     * Keeps all form state in fields shared between the adapters' bind code, their text watchers
     * and click handlers, and the submission chain, so every row reads and writes the same values.
     */
    public static class Presenter extends OssUploadPresenter<BrandStoreContract.View> {
        /**
         * Rebuilt by each postMoveInDetail and read later, after verification completes, by
         * settleUpdate or settleSettleStore, so it must hold the latest submission when those
         * calls run.
         */
        private HashMap<String, Object> mPostMap;
        /**
         * The existing settlement record; null means a new application, and it switches submission
         * between settleStore and settleUpdate.
         */
        SettleInfoEntity mEntity;
        /**
         * Selected service labels, created in attachView; tab clicks keep it at five entries at
         * most, but settleQuerySettle(entity) appends without that limit.
         */
        List<SkinQualityLabelEntity> mLabelList;
        /**
         * Last code passed to beandStoreTopAdapter; a value of 3 shows the error row on bind.
         */
        int mCode;
        /**
         * Both adapters are created once and reused, so later calls return the same instance and
         * only rebind it.
         */
        private BaseDelegateAdapter mBeandStoreTopAdapter, beandStoreBottomAdapter;
        /**
         * Image values set by setImagePath for slots 1, 2 and 3; only the business licence is
         * required by submitPost.
         */
        String mBusinessLicense, mUploadFront, mUploadReverseSide;
        /**
         * 1 means the agreement is ticked, 0 means it is not; it starts at 0, so a fresh form
         * fails the agreement check until it is tapped.
         */
        int mReadAndAgreeCode;
        /**
         * Records which image slot opened the chooser, using the same 1/2/3 codes that
         * setImagePath accepts.
         */
        public int mPicturesSelectCode;
        /**
         * Earliest and latest service time pickers, chained so that confirming the first opens the
         * second.
         */
        TimeSelectDialog mEarliestDialog;
        private TimeSelectDialog mLatestDialog;
        /**
         * Form values mirrored from the edit fields by text watchers and from the record by
         * settleQuerySettle(entity); submitPost reads only these fields.
         */
        String mBusinessName, mAddress;
        String mDetailAddress, mResponsiblePerson, mobile;

        @Override
        public void attachView(BrandStoreContract.View baseView) {
            // The base attach must run before the dialogs are built, because initPickerDialog
            // calls getView().
            super.attachView(baseView);
            // Creating the list here means settleQuerySettle(entity) and the tab adapter fail if
            // called before attachView.
            mLabelList = new ArrayList<>();
            initPickerDialog();
        }

        /**
         * Does nothing for a null or empty list, so no wait dialog appears. Otherwise the dialog
         * stays up, and the user can cancel it, until uploadOssSuccess or showError dismisses it.
         */
        public void uploadOssInfo(ArrayList<String> uploadUrlList, boolean forHttp) {
            if (uploadUrlList != null && uploadUrlList.size() > 0) {
                WaitDialog.show(getView().getContextActivity(), "正在上传...").setCanCancel(true);
                getStsToken(uploadUrlList, forHttp);
            }
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> objKey) {
            // Dismisses first, so even an empty key list clears the dialog while sending nothing
            // to the view.
            WaitDialog.dismiss();
            if (objKey != null && objKey.size() > 0) {
                getView().uploadOssSuccess(objKey.get(0));
            }
        }

        @Override
        public void showError(int code, String msg) {
            // Both upload failures and any base-class error end here; the dialog is dismissed
            // whichever one occurred.
            getView().showToast(msg);
            WaitDialog.dismiss();
        }

        /**
         * Loads the parent labels without any loading state, so a failure only shows a toast.
         */
        public void queryParentServer() {
            ApiHelper
                    .getClient()
                    .execute(ApiHelper.getService().queryParentServer(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<SkinQualityLabelEntity>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<SkinQualityLabelEntity>> listBaseModel) {
                            // A null model is ignored, but getData() may still be null. A failure
                            // shows its message.
                            if (listBaseModel != null) {
                                getView().queryParentServer(listBaseModel.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showToast(error.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Loads the existing settlement with type "0", the same type value that postMoveInDetail
         * sends.
         */
        public void settleQuerySettle() {
            ApiHelper
                    .getClient()
                    .execute(ApiHelper.getService().querySettle("0"), getView().getLifecycleProvider(), new HttpCallback<BaseModel<SettleInfoEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            // The true argument is passed the same way to showContent and
                            // showError below, so all three calls share one mode.
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<SettleInfoEntity> stringBaseModel) {
                            // The data is passed as is; a null record is shown as content, and the
                            // view is expected to handle a missing record.
                            getView().showContent(true, stringBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showError(true, error.code, error.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * The position is passed on as the adapter's code, so it also overwrites mCode; for
         * example, setAddress(3, "...") makes the top row show its error area on rebind.
         */
        public void setAddress(int position, String address) {
            mAddress = address;
            beandStoreTopAdapter(position).notifyDataSetChanged();
        }

        /**
         * Checks run in a fixed order and stop at the first failure, so the user sees one toast
         * per tap. Text fields fail when null or only whitespace, for example "  ".
         */
        public void submitPost() { //入驻 提交

            if (mBusinessName == null || mBusinessName.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_enter_a_company_name));
                return;
            }

            if (mAddress == null || mAddress.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_select_address));
                return;
            }

            if (mDetailAddress == null || mDetailAddress.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_detail_address));
                return;
            }

            if (mResponsiblePerson == null || mResponsiblePerson.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_responsible_person));
                return;
            }

            if (mobile == null || mobile.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_input_mobile));
                return;
            }

            // The label list is created in attachView, so the null branch only matters if
            // submitPost runs before attach.
            if (mLabelList == null || mLabelList.size() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_select_tabs));
                return;
            }


            if (mBusinessLicense == null || mBusinessLicense.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_upload_business_license));
                return;
            }

            // Any value other than 1 counts as unticked, including the initial 0.
            if (mReadAndAgreeCode != 1) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_check_the_agreement));
                return;
            }

            // The double-click guard runs only after validation passes, so a second valid tap in
            // quick succession does not start a second submission.
            if (UtilcodeExtras.isFastDoubleClick()) return;

            postMoveInDetail();
        }

        private void postMoveInDetail() {
            // A new map each time stops keys from an earlier attempt, such as id, from leaking
            // into a new application.
            mPostMap = new HashMap<>();
            // Labels are sent as id and name pairs only; null entries are dropped in
            // getLabelSimpleList.
            List<LabelSimpleBean> labelList = getLabelSimpleList();
            mPostMap.put("businessLicenceUrl", mBusinessLicense);
            mPostMap.put("companyAddr", mAddress);
            mPostMap.put("specificAddress", mDetailAddress);
            mPostMap.put("companyName", mBusinessName);
            mPostMap.put("leaderName", mResponsiblePerson);
            mPostMap.put("mobile", mobile);
            mPostMap.put("labels", labelList);
            mPostMap.put("type", "0");
            // A new application always needs face verification, and settleSettleStore is chosen
            // after AUDIT_PASS because mEntity is still null.
            if (mEntity == null) {
                getFaceRecognitionToken();
            } else {
                // The id is sent as a string; for example, id 42 becomes "42".
                mPostMap.put("id", mEntity.getId() + "");
                mPostMap.put("settleCode", mEntity.getSettleCode());
                mPostMap.put("state", mEntity.getState());
                // verifyState is always reset to "0" on resubmission, whatever the record held.
                mPostMap.put("verifyState", "0");

                // A record with verifyState 3 skips face verification; the empty bizId makes
                // authResult take its direct success branch without calling the server.
                if (mEntity.getVerifyState() == 3) {
                    settleUpdate("");
                } else {
                    //获取人脸识别Token
                    getFaceRecognitionToken();
                }
            }
        }

        //获取人脸识别Token
        public void getFaceRecognitionToken() {
            // Failures only toast. No wait dialog is shown yet on this path, so there is none to
            // dismiss.
            ApiHelper
                    .getClient()
                    .execute(ApiHelper.getService().getFaceRecognitionToken(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<FaceRecognitionTokenBean>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<FaceRecognitionTokenBean> listBaseModel) {
                            if (listBaseModel != null) {
                                FaceRecognitionTokenBean bean = listBaseModel.getData();
                                if (bean != null) {
                                    String bizId = bean.getBizId();
                                    String token = bean.getToken();
                                    // Verification starts only with a non-blank token. bizId is
                                    // passed on even when null, and authResult then treats it as
                                    // blank. Empty responses show the user no message.
                                    if (token != null && token.trim().length() > 0) {
                                        startFaceRecognition(bizId, token);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showToast(error.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        // 开始认证
        private void startFaceRecognition(final String bizId, String token) {
            // The listener captures bizId, so the id from this token request is the one later sent
            // to authResult.
            RPVerify.start(getView().getContextActivity(), token, new RPEventListener() {
                @Override
                public void onFinish(RPResult rpResult, String code, String msg) {
                    // 认证通过
                    if (rpResult == RPResult.AUDIT_PASS) {
                        LogUtils.e("haha = 认证通过 ; code = " + code + " ; msg = " + msg);
                        // mEntity is read when verification finishes, not when it starts, so it
                        // must not change while the verification screen is open.
                        if (mEntity == null) {
                            settleSettleStore(bizId);
                        } else {
                            settleUpdate(bizId);
                        }
                        // 认证未通过
                    } else if (rpResult == RPResult.AUDIT_FAIL) {
                        // A failed or missing verification is only logged; the user sees no
                        // message and nothing is submitted.
                        LogUtils.e("haha = 认证不通过 ; code = " + code + " ; msg = " + msg);
                        // 未认证
                    } else if (rpResult == RPResult.AUDIT_NOT) {
                        LogUtils.e("haha = 未认证 ; code = " + code + " ; msg = " + msg);
                    }
                }
            });
        }

        /**
         * Sends the map built by the most recent postMoveInDetail; bizId is empty on the
         * verifyState 3 path and the verification id otherwise.
         */
        private void settleUpdate(final String bizId) {
            ApiHelper
                    .getClient()
                    .execute(ApiHelper.getService().settleUpdate(mPostMap), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                            // The dialog shown here stays up into authResult, which dismisses it
                            // on both of its paths.
                            WaitDialog.show(getView().getContextActivity(), "提交中...");
                        }

                        @Override
                        public void onNext(BaseModel<Object> listBaseModel) {
                            // The response body is not inspected; any onNext counts as success and
                            // moves on to authResult.
                            authResult(bizId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            // On failure the dialog is dismissed here, because authResult is never
                            // reached.
                            getView().showToast(error.message);
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Same flow as settleUpdate but creates the record; reached only after a new application
         * passes face verification.
         */
        private void settleSettleStore(final String bizId) {
            ApiHelper
                    .getClient()
                    .execute(ApiHelper.getService().settleStore(mPostMap), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "提交中...");
                        }

                        @Override
                        public void onNext(BaseModel<Object> listBaseModel) {
                            authResult(bizId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showToast(error.message);
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * Keeps selection order, for example [A, null, B] becomes [A, B]; an empty selection
         * cannot reach here, because submitPost rejects it.
         */
        private List<LabelSimpleBean> getLabelSimpleList() {
            List<LabelSimpleBean> dataList = new ArrayList<>();
            for (SkinQualityLabelEntity entity : mLabelList) {
                if (entity == null) continue;
                dataList.add(new LabelSimpleBean(entity.getId(), entity.getName()));
            }
            return dataList;
        }

        private void authResult(String bizId) {
            // Only a non-blank bizId is checked with the server; null or blank, as on the
            // verifyState 3 path, goes straight to the success steps below.
            if (bizId != null && bizId.trim().length() > 0) {
                ApiHelper
                        .getClient()
                        .execute(ApiHelper.getService().authResult(bizId), getView().getLifecycleProvider(), new HttpCallback<BaseModel<String>>() {
                            @Override
                            public void start(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseModel<String> model) {
                                getView().showToast(StringUtils.getString(R.string.post_success));
                                // Success opens the move-in success route with code 0, tells
                                // listening pages via RxBus, and then closes this activity; both
                                // branches repeat these steps.
                                ARouter
                                        .getInstance()
                                        .build("/mine/move_in_success")
                                        .withInt("code", 0)
                                        .navigation();
                                RxBus.get().post("POST_SUCCESS", "ok");// 通知展示页面
                                getView().getContextActivity().finish();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable error) {
                                // A failed check only toasts; the activity stays open and the form
                                // can be submitted again.
                                getView().showToast(error.message);
                            }

                            @Override
                            public void onCompleted() {
                                // The submit dialog from settleUpdate or settleSettleStore is
                                // cleared here rather than in onNext.
                                WaitDialog.dismiss();
                            }
                        });
            } else {
                WaitDialog.dismiss();
                getView().showToast(StringUtils.getString(R.string.post_success));
                ARouter
                        .getInstance()
                        .build("/mine/move_in_success")
                        .withInt("code", 0)
                        .navigation();
                RxBus.get().post("POST_SUCCESS", "ok");// 通知展示页面
                getView().getContextActivity().finish();
            }
        }

        /**
         * Prefills the form from a loaded record; a null entity only clears mEntity and leaves the
         * other fields as they were.
         */
        public void settleQuerySettle(SettleInfoEntity entity) {
            mEntity = entity;
            if (mEntity != null) {
                mBusinessName = mEntity.getCompanyName();
                mBusinessLicense = mEntity.getBusinessLicenceUrl();
                mAddress = mEntity.getCompanyAddr();
                mDetailAddress = mEntity.getSpecificAddress();
                mResponsiblePerson = mEntity.getLeaderName();
                mobile = mEntity.getMobile();
                // Record labels are copied into new label objects; this is why the tab adapter
                // matches selections by id rather than by identity.
                List<SettleInfoEntity.LabelsBeanX> labels = entity.getLabels();
                if (labels != null) {
                    for (SettleInfoEntity.LabelsBeanX label : labels) {
                        if (label != null) {
                            SkinQualityLabelEntity skinQualityLabelEntity = new SkinQualityLabelEntity();
                            skinQualityLabelEntity.setId(label.getId());
                            skinQualityLabelEntity.setImageUrl(label.getImageUrl());
                            skinQualityLabelEntity.setName(label.getName());
                            skinQualityLabelEntity.setParentId(label.getParentId());
                            skinQualityLabelEntity.setSettleCode(label.getSettleCode());
                            skinQualityLabelEntity.setSortNum(label.getSortNum());
                            skinQualityLabelEntity.setState(label.getState());
                            // Appends to the current selection rather than replacing it, and does
                            // not apply the five-label limit used by tab clicks.
                            mLabelList.add(skinQualityLabelEntity);
                        }
                    }
                }
            }
        }


        /**
         * Builds a two-step time picker: confirming the earliest time closes that dialog and opens
         * the latest one, and the latest one's back step reopens the earliest.
         */
        private void initPickerDialog() {
            mEarliestDialog = new TimeSelectDialog(getView().getContextActivity());
            mLatestDialog = new TimeSelectDialog(getView().getContextActivity());
            // Only the latest dialog gets this step setting, which sets it apart from the first
            // step.
            mLatestDialog.updateStepBack(2);
            mEarliestDialog.setOnItemClickListener(new TimeSelectDialog.OnItemClickListener() {
                @Override
                public void setStepBack() {
                }

                @Override
                public void setNextBack(String hour, String minute) {
                    // The chosen hour and minute are only toasted; they are not stored in any
                    // field or added to the submission.
                    ToastUtils.showShort("hour = " + hour + " ; min = " + minute);
                    mEarliestDialog.dismiss();
                    mLatestDialog.show();
                }
            });

            mLatestDialog.setOnItemClickListener(new TimeSelectDialog.OnItemClickListener() {
                @Override
                public void setStepBack() {
                    mLatestDialog.dismiss();
                    mEarliestDialog.show();
                }

                @Override
                public void setNextBack(String hour, String minute) {
                    mLatestDialog.dismiss();
                    ToastUtils.showShort("hour = " + hour + " ; min = " + minute);
                }
            });
        }

        /**
         * The code is stored on every call, even after the adapter exists, so the next bind uses
         * the newest value.
         */
        public BaseDelegateAdapter beandStoreTopAdapter(int code) {
            mCode = code;
            if (mBeandStoreTopAdapter == null) {
                // One row with a linear layout; all values are read from presenter fields at bind
                // time, so notifyDataSetChanged is enough to refresh it.
                mBeandStoreTopAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.adapter_beand_store_top, 1, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        LinearLayout beandStoreErrorLl = holder.getView(R.id.beand_store_error_ll);
                        AppCompatTextView beandStoreErrorTv = holder.getView(R.id.beand_store_error_tv);
                        // A code of 3 shows the error area, but any loaded record shows it again a
                        // few lines down.
                        beandStoreErrorLl.setVisibility(mCode == 3 ? android.view.View.VISIBLE : android.view.View.GONE);
                        AppCompatEditText companyNameEt = holder.getView(R.id.company_name_et);
                        LinearLayout companyAddressLl = holder.getView(R.id.company_address_ll);
                        AppCompatTextView companyAddressTv = holder.getView(R.id.company_address_tv);
                        AppCompatEditText fullAddressEt = holder.getView(R.id.full_address_et);
                        AppCompatEditText responsiblePersonEt = holder.getView(R.id.responsible_person_et);
                        AppCompatEditText contactNumberEt = holder.getView(R.id.contact_number_et);
                        LinearLayout serviceTimeLl = holder.getView(R.id.service_time_ll);
                        AppCompatTextView serviceTimeTv = holder.getView(R.id.service_time_tv);

                        // A blank address leaves whatever text the view already shows, so an
                        // address is only ever replaced, never cleared, from here.
                        if (mAddress != null && mAddress.trim().length() > 0) {
                            companyAddressTv.setText(mAddress);
                        }

                        // Refills the fields from the record on every bind. Once the watchers
                        // exist, each setText fires them and writes the same values back into the
                        // fields and the record.
                        if (mEntity != null) {
                            mBusinessName = mEntity.getCompanyName();
                            companyNameEt.setText(mEntity.getCompanyName() == null ? "" : mEntity.getCompanyName());
                            fullAddressEt.setText(mEntity.getSpecificAddress() == null ? "" : mEntity.getSpecificAddress());
                            responsiblePersonEt.setText(mEntity.getLeaderName() == null ? "" : mEntity.getLeaderName());
                            contactNumberEt.setText(mEntity.getMobile() == null ? "" : mEntity.getMobile());

                            beandStoreErrorLl.setVisibility(android.view.View.VISIBLE);

                            // An empty remark leaves the error text as it is.
                            if (!TextUtils.isEmpty(mEntity.getVerifyRemark())) {
                                beandStoreErrorTv.setText(mEntity.getVerifyRemark());
                            }
                        }

                        // The watchers are added once per row view; a rebind (setAddress, a data refresh)
                        // keeps them rather than adding more.
                        boolean watched = companyNameEt.getTag() != null;
                        companyNameEt.setTag(Boolean.TRUE);
                        if (!watched) {
                            companyNameEt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Watchers copy edits both into the presenter field read by
                                    // submitPost and into the record, so a later rebind refills
                                    // the edit with the typed value rather than the old one.
                                    mBusinessName = companyNameEt.getText().toString();
                                    if (mEntity != null) {
                                        mEntity.setCompanyName(mBusinessName);
                                    }
                                }
                            });

                            fullAddressEt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mDetailAddress = fullAddressEt.getText().toString();
                                    if (mEntity != null) {
                                        mEntity.setSpecificAddress(mDetailAddress);
                                    }
                                }
                            });

                            responsiblePersonEt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mResponsiblePerson = responsiblePersonEt.getText().toString();
                                    if (mEntity != null) {
                                        mEntity.setLeaderName(mResponsiblePerson);
                                    }
                                }
                            });

                            contactNumberEt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mobile = contactNumberEt.getText().toString();
                                    if (mEntity != null) {
                                        mEntity.setMobile(mobile);
                                    }
                                }
                            });
                        }

                        // Click listeners replace the earlier ones on each bind, so unlike the
                        // text watchers they need no guard.
                        serviceTimeLl.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                if (mEarliestDialog != null) {
                                    mEarliestDialog.show();
                                }
                            }
                        });
                        companyAddressLl.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Opens the address page; the chosen address reaches this row only
                                // through setAddress.
                                com.blankj.utilcode.util.ActivityUtils.startActivity(BaseWebActivity.class);
                            }
                        });
                    }
                };
            }


            return mBeandStoreTopAdapter;
        }

        /**
         * A new adapter and grid helper are built on each call and are not cached, unlike the top
         * and bottom rows.
         */
        public BaseDelegateAdapter beandStoreTabAdapter(int code, List<SkinQualityLabelEntity> dataList) {
            // Four equal columns with 10 dp gaps and a white background; auto expand is off, so a
            // short last row keeps its cells at a quarter width.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(15), SizeUtils.dp2px(13), SizeUtils.dp2px(15));
            layoutHelper.setWeights(new float[]{25, 25, 25, 25});
            layoutHelper.setVGap(SizeUtils.dp2px(10));
            layoutHelper.setHGap(SizeUtils.dp2px(10));
            layoutHelper.setAutoExpand(false);
            layoutHelper.setSpanCount(4);
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter<SkinQualityLabelEntity>(getView().getContextActivity(), layoutHelper, R.layout.adapter_beand_store_tab_2, dataList, 2) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    AppCompatTextView beandStoreTab = holder.getView(R.id.beand_store_tab);
                    // Uses the adapter's own list, so changes to dataList after creation show only
                    // if that list is the same object.
                    SkinQualityLabelEntity entity = mList.get(position);
                    if (entity != null) {
                        String name = entity.getName();
                        int id = entity.getId();
                        if (name != null && name.trim().length() > 0) {
                            beandStoreTab.setText(name);
                        }

                        // Every bind resets the tab to the unselected look first; a recycled view
                        // keeps no highlight from an earlier item.
                        beandStoreTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                        beandStoreTab.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f2f2_20));

                        // Selection is matched by id, so labels copied from a loaded record
                        // highlight the tabs with the same ids.
                        for (SkinQualityLabelEntity skinQualityLabelEntity : mLabelList) {
                            if (skinQualityLabelEntity != null && skinQualityLabelEntity.getId() == id) {
                                beandStoreTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE8100));
                                beandStoreTab.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_ffe6cc_20));
                            }
                        }

                        beandStoreTab.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // If the id appears more than once, the last match is the one
                                // removed.
                                SkinQualityLabelEntity skinQualityLabelEntity1 = null;
                                for (SkinQualityLabelEntity skinQualityLabelEntity : mLabelList) {
                                    if (skinQualityLabelEntity != null && skinQualityLabelEntity.getId() == id) {
                                        skinQualityLabelEntity1 = skinQualityLabelEntity;
                                    }
                                }
                                if (skinQualityLabelEntity1 != null) {
                                    mLabelList.remove(skinQualityLabelEntity1);
                                } else {
                                    // Adding is blocked at five or more; removing is always
                                    // allowed. For example, with five selected, tapping a sixth
                                    // tab toasts and changes nothing, while tapping a selected one
                                    // drops it to four.
                                    if (mLabelList.size() >= 5) {
                                        getView().showToast("最多选择5个服务类别~");
                                        return;
                                    } else {
                                        // The tab's own object is added, so later matches still
                                        // work by id.
                                        mLabelList.add(entity);
                                    }
                                }
                                // Redraws every tab of this grid so that both the toggled tab and
                                // the count-limited state show.
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            };
            return baseDelegateAdapter;
        }

        public BaseDelegateAdapter beandStoreBottomAdapter(int code) {
            // Created once with one item. Image values are read at bind time, so setImagePath only
            // needs to call notifyDataSetChanged.
            if (beandStoreBottomAdapter == null) {
                beandStoreBottomAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.adapter_beand_store_bottom, 1, 3) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        AppCompatTextView readAndAgree = holder.getView(R.id.read_and_agree);
                        TTImageView businessLicenseIv = holder.getView(R.id.business_license_iv);
                        TTImageView uploadFrontIv = holder.getView(R.id.upload_front_iv);
                        TTImageView uploadReverseSideIv = holder.getView(R.id.upload_reverse_side_iv);

                        if (mBusinessLicense != null && mBusinessLicense.trim().length() > 0) {
                            // The gray placeholder is set before loading, so the previous picture
                            // does not show while the new one loads.
                            businessLicenseIv.setImageResource(R.color.bg_gray);
                            ImageHelper.obtainImage(getView().getContextActivity(), mBusinessLicense, businessLicenseIv);
                        }
                        if (mUploadFront != null && mUploadFront.trim().length() > 0) {
                            ImageHelper.obtainImage(getView().getContextActivity(), mUploadFront, uploadFrontIv);
                        }
                        if (mUploadReverseSide != null && mUploadReverseSide.trim().length() > 0) {
                            ImageHelper.obtainImage(getView().getContextActivity(), mUploadReverseSide, uploadReverseSideIv);
                        }

                        businessLicenseIv.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Slot codes 1, 2 and 3 match the branches in setImagePath; the
                                // chosen picture must come back with the same code.
                                mPicturesSelectCode = 1;
                                getView().showDialog();
                            }
                        });
                        uploadFrontIv.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                mPicturesSelectCode = 2;
                                getView().showDialog();
                            }
                        });
                        uploadReverseSideIv.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                mPicturesSelectCode = 3;
                                getView().showDialog();
                            }
                        });


                        readAndAgree.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Toggles between 1 and 0 and redraws the tick at once; a rebind
                                // does not set the icon from this flag.
                                mReadAndAgreeCode = mReadAndAgreeCode == 1 ? 0 : 1;
                                readAndAgree.setCompoundDrawables(getReadAndAgreeDrawable(), null, null, null);
                            }
                        });

                        // 入驻协议
                        holder.getView(R.id.tv_settle_agreement).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Opens the agreement page through the /home/browser route with a
                                // fixed address and title.
                                ARouter
                                        .getInstance()
                                        .build("/home/browser")
                                        .withString("url", "https://www.settle-site.example/article/1")
                                        .withString("title", "入驻服务协议")
                                        .navigation();
                            }
                        });

                    }
                };
            }


            return beandStoreBottomAdapter;
        }

        /**
         * setBounds is required because setCompoundDrawables draws a drawable at its current
         * bounds; without them the icon would have zero size.
         */
        final Drawable getReadAndAgreeDrawable() {
            Drawable drawable = ContextCompat.getDrawable(getView().getContextActivity(), mReadAndAgreeCode == 1 ? R.mipmap.xz_icon : R.mipmap.wxz_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        }

        /**
         * Codes other than 1 to 3 change no field but still rebind the row. The position only
         * reaches the adapter method, which ignores it once the adapter exists.
         */
        public void setImagePath(int position, int code, String imagePath) {
            if (code == 1) {
                mBusinessLicense = imagePath;
            } else if (code == 2) {
                mUploadFront = imagePath;
            } else if (code == 3) {
                mUploadReverseSide = imagePath;
            }
            beandStoreBottomAdapter(position).notifyDataSetChanged();
        }
    }
}
