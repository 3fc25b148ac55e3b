/*
 * Drives a personal settlement form. The presenter keeps the entered fields, fills them from a
 * previously saved record, validates them and posts them to the server. Submitting builds a
 * request map, then acts on it in one of two ways. It saves straight away when the saved record's
 * verify state is 3; otherwise it fetches a face-recognition token, runs RPVerify and saves only
 * after an AUDIT_PASS result. On success it opens the success route, posts POST_SUCCESS on RxBus
 * and finishes the activity. The presenter also builds the vlayout section adapters, the birthday
 * picker and the gender sheet, and uses uploadState to send inherited image uploads to either the
 * certificate view or the intro entries.
 */
package com.rennofen.user.mrb.contract.settle;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.rennofen.user.mrb.entity.response.FaceRecognitionTokenBean;
import com.rennofen.user.mrb.entity.response.PersonalSettleInfoEntity;
import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * Pairs the View contract with the Presenter that fills, validates and submits the form.
 */
public class IndividualResidenceContract {
    /**
     * Besides the LoadingView callbacks, which receive the saved PersonalSettleInfoEntity from
     * getPersonalSettleDetail, the view takes the server label list and finished upload URLs.
     */
    public interface View extends LoadingView<PersonalSettleInfoEntity> {

        /**
         * Receives the response data from the presenter's queryParentServer as is; the list itself
         * is not null-checked before it arrives here.
         */
        void queryParentServer(List<SkinQualityLabelEntity> entities);

        void updateCertificateView(ArrayList<String> list);

        /**
         * Called from the presenter's uploadState 1 branch only, and only with a non-empty list.
         */
        void uploadOssSuccess(ArrayList<String> list);

        void showDialog();

    }

    /**
     * Form fields are package-visible, and the section adapters are constructed with this
     * presenter; submitPost reads whatever values these fields hold when it runs.
     */
    public static class Presenter extends OssUploadPresenter<IndividualResidenceContract.View> {

        /**
         * 用于显示错误
         */
        int mCode;
        /**
         * Created once by initIndividualTopAdapter and reused, so the notifyDataSetChanged calls
         * from setAddr, setPersonIntro and the date picker all refresh the same instance.
         */
        private BaseDelegateAdapter mIndividualTopAdapter;
        //个人介绍提示文字
        String mPersonIntroHint;
        //本人擅长项目
        String goodAtProject;
        //入驻人姓名
        String mUserName;
        //入驻人地址
        String mAddress;
        //入驻人详细地址
        String mDetailAddress;
        //入驻人联系方式
        String mobile;
        //入驻人性别（1男 2女）
        int sex;
        //入驻人出生日期
        String mBirthday;

        /**
         * Saved record from settleQuerySettle; while it is null, postMoveInDetail always goes
         * through face recognition.
         */
        PersonalSettleInfoEntity mEntity;
        //资质证书图片
        private List<String> mCertificates;

        /**
         * Rebuilt by every postMoveInDetail and read later by savePersonalSettleInfo, so the body
         * sent is the one built by the latest submit.
         */
        private HashMap<String, Object> mPostMap;
        //入驻人擅长标签
        List<SkinQualityLabelEntity> mLabelList;
        //个人介绍和项目简介
        ArrayList<ProjectDetailsDescEntity> projectDetailsDescEntities = new ArrayList<>();
        //日期选择器
        TimePickerView mPvTime;
        //性别选择器Dialog
        BottomSheetDialog mSexSelectDialog;
        //工作年限，-1为未填写
        int workingYears = -1;
        /**
         * 1 means the agreement is accepted; any other value, including the default 0, blocks
         * submitPost and selects the unchecked icon.
         */
        int mReadAndAgreeCode;

        /**
         * mLabelList must exist before settleQuerySettle appends to it, and the picker needs the
         * attached view's activity, so both are set up right after super.attachView.
         */
        @Override
        public void attachView(IndividualResidenceContract.View view) {
            super.attachView(view);
            mLabelList = new ArrayList<>();
            initPickerDialog();
        }

        /**
         * Shows the message and calls WaitDialog.dismiss(), the same call used to end the submit flow elsewhere.
         */
        @Override
        public void showError(int code, String msg) {
            getView().showToast(msg);
            WaitDialog.dismiss();
        }


        /**
         * 获取服务器标签
         */
        public void queryParentServer() {
            // When the request fails, the error message is shown to the user.
            ApiHelper.getClient()
                    .request(ApiHelper.getService().queryParentServer(), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<List<SkinQualityLabelEntity>>>() {

                                @Override
                                public void start(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseModel<List<SkinQualityLabelEntity>> listBaseModel) {
                                    // A null response is ignored; a non-null one passes its data
                                    // list to the view without checking it.
                                    if (listBaseModel != null) {
                                        List<SkinQualityLabelEntity> settleProjectEntity = listBaseModel.getData();
                                        getView().queryParentServer(settleProjectEntity);
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showToast(throwable.message);
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
        }


        /**
         * 获取上次的入驻信息
         */
        public void getPersonalSettleDetail() {

            // Shows loading when the request starts; success hands the data to showContent and
            // failure hands the code and message to the view's showError. The entity is not stored
            // here, because settleQuerySettle does that.
            ApiHelper.getClient()
                    .request(ApiHelper.getService().getPersonalSettleDetail(), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<PersonalSettleInfoEntity>>() {

                                @Override
                                public void start(Disposable d) {
                                    getView().showLoading(true);
                                }

                                @Override
                                public void onNext(BaseModel<PersonalSettleInfoEntity> response) {
                                    ((View) getView()).showContent(true, response.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showError(true, throwable.code, throwable.message);
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });

        }

        /**
         * Checks name, address, detail address, gender, birthday, phone, labels and agreement in
         * that order. The first failure shows its toast and returns, so only one message appears
         * per tap. Whitespace-only strings count as empty. Gender must be exactly 1 or 2, so the
         * unset default 0 fails. The double-click guard runs only after every check passes, so
         * only a complete form is throttled by it.
         */
        public void submitPost() {
            if (mUserName == null || mUserName.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_input_name));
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
            if (sex != 1 && sex != 2) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_input_sex));
                return;
            }
            if (mBirthday == null || mBirthday.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_input_birthday));
                return;
            }
            if (mobile == null || mobile.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_enter_the_contact_number));
                return;
            }
            if (mLabelList == null || mLabelList.size() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_select_tabs));
                return;
            }
            if (mReadAndAgreeCode != 1) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_check_the_agreement));
                return;
            }
            if (UtilcodeExtras.isFastDoubleClick()) {
                return;
            }
            postMoveInDetail();
        }

        /**
         * Stores the list reference as given; postMoveInDetail puts it into the map under
         * certificates, null if this was never called.
         */
        public void setCertificate(ArrayList<String> logoUrls) {
            this.mCertificates = logoUrls;
        }

        /**
         * Maximum number of certificate images; also the column count of the certificate grid.
         */
        int picMaxSize = 5;

        /**
         * Required fields were checked by submitPost, so they go in unconditionally. Optional keys
         * are added only when set: workingYears when above -1, goodAtProject when not blank, and
         * intro as a JSON string of the intro entries when that list is non-null and non-empty.
         */
        private void postMoveInDetail() {
            //主营标签
            List<Integer> myTagTabs = getLabelSimpleList();

            mPostMap = new HashMap<>();
            mPostMap.put("leaderName", mUserName);
            mPostMap.put("companyAddr", mAddress);
            mPostMap.put("specificAddress", mDetailAddress);//详细地址
            mPostMap.put("gender", sex);//性别
            mPostMap.put("age", mBirthday);//出生日期:yyyy-MM-dd
            mPostMap.put("mobile", mobile);
            mPostMap.put("certificates", mCertificates);//资质信息图片
            mPostMap.put("serverIds", myTagTabs);//主营标签集合
            if (workingYears > -1) {
                //工作年限
                mPostMap.put("workingYears", workingYears);
            }

            if (!StringUtils.isTrimEmpty(goodAtProject)) {
                //个人优势项目
                mPostMap.put("goodAtProject", goodAtProject);
            }

            if (projectDetailsDescEntities != null && projectDetailsDescEntities.size() > 0) {
                //个人介绍,可为空
                mPostMap.put("intro", new Gson().toJson(projectDetailsDescEntities));
            }

            // Example: a saved record with verify state 3 saves at once with an empty biz id,
            // which later makes authResult skip its request. No saved record, or any other state
            // such as 1, goes to face recognition first.
            if (mEntity == null) {
                getFaceRecognitionToken();
            } else {
                if (mEntity.getVerifyState() == 3) {
                    savePersonalSettleInfo("");
                } else {
                    getFaceRecognitionToken();
                }
            }
        }

        /**
         * Collects label ids in list order, skipping null entries and keeping duplicates; for
         * example, labels with ids 4, null, 7 give [4, 7].
         */
        private List<Integer> getLabelSimpleList() {
            List<Integer> myTagTabs = new ArrayList<>();
            for (SkinQualityLabelEntity entity : mLabelList) {
                if (entity == null) {
                    continue;
                }

                myTagTabs.add(entity.getId());
            }
            return myTagTabs;
        }

        /**
         * If the request fails, its message is shown. If the token is blank, the flow stops with no
         * message. In both cases nothing is saved.
         */
        public void getFaceRecognitionToken() {
            // Only a non-blank token leads on to startFaceRecognition; the bizId is passed along
            // without being checked here.
            ApiHelper.getClient()
                    .request(ApiHelper.getService().getFaceRecognitionToken(), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<FaceRecognitionTokenBean>>() {

                                @Override
                                public void start(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseModel<FaceRecognitionTokenBean> response) {
                                    if (response != null) {
                                        FaceRecognitionTokenBean dataBean = response.getData();
                                        if (dataBean != null) {
                                            String bizId = dataBean.getBizId();
                                            String token = dataBean.getToken();
                                            if (token != null && token.trim().length() > 0) {
                                                startFaceRecognition(bizId, token);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable t) {
                                    getView().showToast(t.message);
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
        }

        /**
         * Only AUDIT_PASS saves, passing bizId on so authResult can report it. AUDIT_FAIL and
         * AUDIT_NOT show a toast and save nothing, and any other result does nothing.
         */
        private void startFaceRecognition(String bizId, String token) {
            RPVerify.start(getView().getContextActivity(), token, new RPEventListener() {
                @Override
                public void onFinish(RPResult rpResult, String code, String msg) {
                    if (rpResult == RPResult.AUDIT_PASS) {
                        LogUtils.e("haha = 认证通过 ; code = " + code + " ; msg = " + msg);
                        savePersonalSettleInfo(bizId);
                    } else if (rpResult == RPResult.AUDIT_FAIL) {
                        LogUtils.e("haha = 认证不通过 ; code = " + code + " ; msg = " + msg);
                        ToastUtils.showShort("人脸认证不通过");
                    } else if (rpResult == RPResult.AUDIT_NOT) {
                        LogUtils.e("haha = 未认证 ; code = " + code + " ; msg = " + msg);
                        ToastUtils.showShort("未进行人脸认证");
                    }
                }
            });
        }

        /**
         * The wait dialog opened at start stays up after success because onNext hands off to
         * authResult, which dismisses it; only onError dismisses it here.
         */
        private void savePersonalSettleInfo(String bizId) {
            ApiHelper.getClient()
                    .request(ApiHelper.getService().savePersonalSettleInfo(ApiHelper.toJsonBody(mPostMap)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Object>>() {

                                @Override
                                public void start(Disposable d) {
                                    WaitDialog.show(getView().getContextActivity(), "提交中...");
                                }

                                @Override
                                public void onNext(BaseModel<Object> response) {
                                    authResult(bizId);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showToast(throwable.message);
                                    WaitDialog.dismiss();
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
        }

        private void authResult(String bizId) {
            // A null or blank biz id, as passed by the verify state 3 path, skips the server call;
            // the dialog is dismissed here because no request callback will do it.
            if (bizId == null || bizId.trim().length() <= 0) {
                WaitDialog.dismiss();
                getView().showToast(StringUtils.getString(R.string.post_success));
                ARouter.getInstance().build("/mine/move_in_success")
                        .withInt("code", 1)
                        .navigation();
                RxBus.get().post("POST_SUCCESS", "ok");
                getView().getContextActivity().finish();
                return;
            }

            // On this path dismissing the dialog is left to onCompleted. Success runs the same
            // steps as the blank-id branch, while failure only shows the message and leaves the
            // activity open.
            ApiHelper.getClient()
                    .request(ApiHelper.getService().authResult(bizId), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<String>>() {

                                @Override
                                public void start(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseModel<String> response) {
                                    getView().showToast(StringUtils.getString(R.string.post_success));
                                    ARouter.getInstance().build("/mine/move_in_success").withInt("code", 1)
                                            .navigation();
                                    RxBus.get().post("POST_SUCCESS", "ok");
                                    getView().getContextActivity().finish();
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showToast(throwable.message);
                                }

                                @Override
                                public void onCompleted() {
                                    WaitDialog.dismiss();
                                }
                            });
        }

        /**
         * Set to 1 by uploadOssInfo for certificate images and to 2 by
         * setProjectDetailsDescEntities for intro images; uploadOssSuccess branches on it, and at
         * the initial 0 it only dismisses the dialog.
         */
        int uploadState;//上传阿里云状态


        /**
         * A null or empty list is ignored, with no dialog shown and uploadState left unchanged.
         */
        public void uploadOssInfo(ArrayList<String> imgPaths, boolean isSingle) {
            if (imgPaths != null && imgPaths.size() > 0) {
                uploadState = 1;
                WaitDialog.show(getView().getContextActivity(), "正在上传...").setCanCancel(true);
                getStsToken(imgPaths, isSingle);
            }
        }

        /**
         * Image values from the intro entries in entry order; filled by
         * setProjectDetailsDescEntities and rewritten in place by uploadOssSuccess.
         */
        private ArrayList<String> detailsList = new ArrayList<>();

        /**
         * Dismisses the wait dialog first in every state. State 1 forwards a non-empty list to the
         * view. State 2 replaces each detailsList entry that contains none of the listed URL
         * strings with the next uploaded URL, then writes detailsList back into the image entries
         * in order.
         */
        @Override
        public void uploadOssSuccess(ArrayList<String> dataList) {
            WaitDialog.dismiss();
            if (uploadState == 1) {
                if (dataList != null && dataList.size() > 0) {
                    getView().uploadOssSuccess(dataList);
                }
            } else if (uploadState == 2) {
                if (CollectionUtils.isEmpty(dataList))
                    return;

                // Example: detailsList [a, k, b], where k contains one of the listed strings, with
                // dataList [u1, u2] becomes [u1, k, u2]; inserting at i and removing i + 1
                // replaces the element without shifting the rest.
                int j = 0;
                for (int i = 0; i < detailsList.size(); i++) {
                    if (!detailsList.get(i).contains("https://image.app.example/") &&
                            !detailsList.get(i).contains("https://image.app.example/") &&
                            !detailsList.get(i).contains("https://image.app.example/") &&
                            !detailsList.get(i).contains("https://image.app.example/")) {
                        detailsList.add(i, dataList.get(j));
                        detailsList.remove(i + 1);
                        j++;
                    }
                }

                // j2 marks where the search for the next image entry starts, so each detailsList
                // value goes to the first image entry after the one filled last. Example: entries
                // [text, image, text, image] with detailsList [u1, k] set the first image to u1
                // and the second to k.
                int j2 = 0;
                for (int j1 = 0; j1 < detailsList.size(); j1++) {
                    for (int i1 = j2, length = projectDetailsDescEntities.size(); i1 < length; i1++) {
                        if (projectDetailsDescEntities.get(i1).getType().equals("image")) {
                            projectDetailsDescEntities.get(i1).setValue(detailsList.get(j1));
                            if (i1 + 1 < projectDetailsDescEntities.size())
                                j2 = i1 + 1;
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Copies the saved record into the form fields. Working years, goodAtProject and
         * certificates are not copied. Each non-null server label becomes a SkinQualityLabelEntity
         * with its id and name and is appended to mLabelList. A null intro string makes Gson
         * return null, leaving projectDetailsDescEntities null, which postMoveInDetail checks. A
         * null entity only clears mEntity.
         */
        public void settleQuerySettle(PersonalSettleInfoEntity entity) {
            this.mEntity = entity;
            if (mEntity != null) {
                projectDetailsDescEntities = new Gson().fromJson(mEntity.getIntro(), new TypeToken<List<ProjectDetailsDescEntity>>() {
                }.getType());
                List<PersonalSettleInfoEntity.LabelsBean> servers = entity.getServers();
                if (servers != null) {
                    for (PersonalSettleInfoEntity.LabelsBean labelsBean : servers) {
                        if (labelsBean == null) {
                            continue;
                        }
                        SkinQualityLabelEntity baseEntity = new SkinQualityLabelEntity();
                        baseEntity.setId(labelsBean.getId());
                        baseEntity.setName(labelsBean.getName());
                        mLabelList.add(baseEntity);
                    }
                }

                mUserName = mEntity.getLeaderName();
                mAddress = mEntity.getCompanyAddr();
                sex = mEntity.getGender();
                mBirthday = mEntity.getAge();
                mDetailAddress = mEntity.getSpecificAddress();
                mobile = mEntity.getMobile();
            }
        }

        /**
         * Built on the first call and reused afterwards, so the layout is inflated and its
         * listeners attached once; cancel only dismisses the sheet.
         */
        final void showSexSelectDialog() {
            if (mSexSelectDialog == null) {
                mSexSelectDialog = new BottomSheetDialog(getView().getContextActivity());
                android.view.View view = getView().getContextActivity().getLayoutInflater().inflate(R.layout.layout_gender_select, null);
                view.findViewById(R.id.femaleTV).setOnClickListener(new FemaleClickListener(this));

                view.findViewById(R.id.maleTV).setOnClickListener(new MaleClickListener(this));

                view.findViewById(R.id.cancelLL).setOnClickListener(view1 -> mSexSelectDialog.dismiss());

                mSexSelectDialog.setContentView(view);
            }

            mSexSelectDialog.show();
        }

        /**
         * The birthday picker shows year, month and day only, ranges from the start of 1920 to the
         * current time and opens on the current date. A chosen date is stored in mBirthday as
         * yyyy-MM-dd. The top section is then refreshed through initIndividualTopAdapter with the
         * stored mCode, which returns the existing adapter.
         */
        private void initPickerDialog() {
            //时间选择器
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1920, Calendar.JANUARY, 1);
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            mPvTime = new TimePickerBuilder(getView().getContextActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, android.view.View v) {
                    mBirthday = DateUtils.formatDate(date, "yyyy-MM-dd");
                    //初始化顶部数据列表
                    initIndividualTopAdapter(mCode).notifyDataSetChanged();
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText("")
                    .setOutSideCancelable(false)
                    .isCyclic(true)
                    .setTitleColor(ContextCompat.getColor(getView().getContextActivity(), R.color.color_333333))
                    .setSubmitColor(ContextCompat.getColor(getView().getContextActivity(), R.color.color_FE8100))
                    .setCancelColor(ContextCompat.getColor(getView().getContextActivity(), R.color.color_333333))
                    .setTitleBgColor(ContextCompat.getColor(getView().getContextActivity(), R.color.color_ffffff))
                    .setBgColor(ContextCompat.getColor(getView().getContextActivity(), R.color.color_ffffff))
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(true).build();

            Dialog mDialog = mPvTime.getDialog();
            // The dialog is checked for null before its container and window are adjusted: full
            // width with no side margins, bottom gravity and a slide animation.
            if (mDialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                mPvTime.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }

            }
        }


        /**
         * 顶部适配器
         */
        public DelegateAdapter.Adapter initIndividualTopAdapter(int code) {
            // Only the first call creates the adapter; later calls store the new code and return
            // the existing instance without rebuilding it.
            this.mCode = code;
            if (mIndividualTopAdapter == null) {
                mIndividualTopAdapter = new IndividualTopAdapter(this, getView().getContextActivity(),
                        new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.adapter_individual_top, 1, 1);
            }
            return mIndividualTopAdapter;
        }

        public BaseDelegateAdapter initIndividualTabAdapter(List<SkinQualityLabelEntity> list) {
            // A new adapter is built on each call. It is a four-column grid with equal weights,
            // 10dp gaps, 13dp side margins and 15dp top and bottom margins.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setMargin(SizeUtils.dp2px(13), SizeUtils.dp2px(15), SizeUtils.dp2px(13), SizeUtils.dp2px(15));
            gridLayoutHelper.setWeights(new float[]{25, 25, 25, 25});
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setSpanCount(4);
            return new IndividualTabAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_beand_store_tab_2, list, 2);
        }


        public void setAddr(String mAddress) {
            // Stores the picked address and refreshes the top section.
            this.mAddress = mAddress;
            //初始化顶部数据列表
            initIndividualTopAdapter(mCode).notifyDataSetChanged();
        }

        public void setPersonIntro() {
            // Sets mPersonIntroHint to a fixed text and refreshes the top section.
            this.mPersonIntroHint = "查看详情";
            //初始化顶部数据列表
            initIndividualTopAdapter(mCode).notifyDataSetChanged();
        }

        public List<DelegateAdapter.Adapter> initIndividualCertificateAdapters(ArrayList<String> list) {
            // Returns the certificate section as three adapters in display order: header, image
            // grid, bottom.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initIndividualCertificateTopAdapter());
            adapters.add(initIndividualCertificate(list));
            adapters.add(initIndividualBottomAdapter());
            return adapters;
        }

        public DelegateAdapter.Adapter initIndividualCertificateTopAdapter() {
            return new BaseDelegateAdapter(getView().getContextActivity(), new SingleLayoutHelper(), R.layout.adapter_individual_certificate_top, 1, 3) {
            };
        }

        public BaseDelegateAdapter initIndividualCertificate(ArrayList<String> list) {
            // The item count keeps one extra slot until the limit is reached. A null or empty list
            // gives 1, 3 images give 4, and 5 images give 5.
            int size = 1;
            if (list != null && list.size() != 0) {
                if (list.size() == picMaxSize) {
                    size = list.size();
                } else {
                    size = list.size() + 1;
                }
            }
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(picMaxSize);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setMargin(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(5), 0);
            return new IndividualCertificateAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_individual_certificate, size, 4, list);
        }


        public DelegateAdapter.Adapter initIndividualBottomAdapter() {
            // A new bottom adapter is built on each call and is constructed with this presenter.
            return new IndividualBottomAdapter(this, getView().getContextActivity(),
                    new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.adapter_individual_bottom, 1, 5);
        }

        final Drawable getReadAndAgreeDrawable() {
            // Picks the checked icon when mReadAndAgreeCode is 1, otherwise the unchecked one.
            // Bounds are set to the drawable's minimum size because a drawable's bounds are empty
            // until set.
            Drawable drawable = ContextCompat.getDrawable(getView().getContextActivity(), mReadAndAgreeCode == 1 ? R.mipmap.xz_icon : R.mipmap.wxz_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        }

        public void setProjectDetailsDescEntities(ArrayList<ProjectDetailsDescEntity> projectDetailsDescEntities) {
            // Switching to state 2 first makes the upload results come back through the intro
            // branch of uploadOssSuccess. Only image values containing none of the listed URL
            // strings are uploaded. If there is nothing to upload, uploadOssSuccess is called with
            // an empty list. That branch returns early, so the entries keep their values and only
            // the dialog is dismissed.
            uploadState = 2;
            this.projectDetailsDescEntities = projectDetailsDescEntities;
            //个人介绍
            //上传图片详情
            detailsList.clear();

            for (int i = 0; i < this.projectDetailsDescEntities.size(); i++) {
                if (this.projectDetailsDescEntities.get(i).getType().equals("image")) {
                    detailsList.add(this.projectDetailsDescEntities.get(i).getValue());
                }
            }

            if (detailsList == null || detailsList.size() == 0) {
                uploadOssSuccess(new ArrayList<>());
            } else {
                ArrayList<String> uploadList = new ArrayList<>();
                for (int i = 0; i < detailsList.size(); i++) {
                    if (detailsList.get(i).indexOf("https://image.app.example/") > -1 || detailsList.get(i).indexOf("https://image.app.example/") > -1 || detailsList.get(i).indexOf("https://image.app.example/") > -1 || detailsList.get(i).indexOf("https://image.app.example/") > -1) {
                        continue;
                    } else {
                        uploadList.add(detailsList.get(i));
                    }
                }

                if (uploadList.size() == 0) {
                    uploadOssSuccess(new ArrayList<>());
                } else {
                    // The values still needing upload are sent in detailsList order, which is the
                    // order uploadOssSuccess consumes them when it refills detailsList.
                    WaitDialog.show(getView().getContextActivity(), "正在上传...").setCanCancel(true);
                    getStsToken(uploadList, false);
                }
            }
        }
    }
}
