/*
 * Lets the signed-in member edit their profile: avatar, nickname, gender and birth date, with a
 * link to the phone-change screen. obtainData fills the form from the session's member info and
 * builds the OSS upload presenter. Bottom sheets, a date picker and the picture selector then
 * write into the shared fields gender, birthday, imageHead and headUploaded. On submit,
 * updateUserInfo checks those fields and, when a new local picture is pending, uploads it before
 * updateRealy sends everything to the server. The reply is then stored back into the session.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的信息
 */
public class MyInformationActivity extends BaseTopActivity {
    @BindView(R.id.iv_user_avatar)//头像
    TTImageView mIvUserAvatar;
    @BindView(R.id.tv_gender)//性别
    TextView mTvGender;
    @BindView(R.id.tv_nickname)//昵称
    EditText mTvNickname;
    @BindView(R.id.tv_account_number)//账号
    TextView mTvAccountNumber;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Created in obtainData and destroyed in onDestroy, so both paths assume obtainData has
     * already run.
     */
    private OssUploadPresenter mAliyunOssContract;
    /**
     * Holds either the local compressed path from the picture selector or the remote URL returned
     * by the upload; headUploaded tells which.
     */
    private String imageHead = "";
    private boolean headUploaded = false;
    /**
     * 0 means not chosen, 1 is shown as 男 and 2 as 女; updateUserInfo refuses to save while it is
     * 0.
     */
    int gender = 0;
    /**
     * Free-form year-month-day text, taken from the stored profile or built by selectAge; an empty
     * value blocks saving.
     */
    private String birthday = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_information;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }


    @Override
    public void obtainData() {
        MemberInfoEntity info = UserSessionUtils.getMemberInfo();
        if(info!=null){
            ImageHelper.obtainImage(MyInformationActivity.this,info.getAvatarUrl(),mIvUserAvatar);
            mTvNickname.setText(info.getNickname());
            mTvAccountNumber.setText(info.getMobile());
            // A stored gender other than 1 or 2 keeps gender at 0 and leaves the label unset.
            if (info.getGender()==1){
                gender = 1;
                mTvGender.setText("男");
            }else if (info.getGender()==2){
                gender = 2;
                mTvGender.setText("女");
            }
            birthday = info.getBirthday();
            if(!TextUtils.isEmpty(birthday)) {
                // Age is just the current year minus the birth year, ignoring month and day, so
                // someone born 30 years before the current year shows 30 even before this year's
                // birthday.
                int age = DateUtils.getYear(birthday);
                mTvAge.setText("" + (DateUtils.getCurrentYear() - age));
            }
        }
        // The upload callback is what resumes a save that was waiting on the avatar upload started
        // by updateUserInfo.
        mAliyunOssContract = new OssUploadPresenter() {
            @Override
            public void uploadOssSuccess(ArrayList list) {
                // Only the first returned entry is used as the avatar URL; an empty or null list
                // leaves the save stalled without a message.
                if (null!=list&&list.size()>0) {
                    imageHead = (String) list.get(0);
                    // Marking the upload done lets a retry after a failed save skip a second
                    // upload of the same picture.
                    headUploaded = true;
                    updateRealy();
                }
            }

            @Override
            public void showError(int code, String msg) {
                MyInformationActivity.this.showToast(msg);
            }

        };
        mAliyunOssContract.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAliyunOssContract.destroy();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen's own presenter is the generic ViewTypePresenter; the avatar upload goes
        // through the separate mAliyunOssContract.
        return new ViewTypePresenter<>();
    }

    @OnClick({R.id.iv_user_avatar, R.id.tv_gender, R.id.tv_submit, R.id.tv_age, R.id.tv_account_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                requestCamera();
                break;
            case R.id.tv_gender:
                selectGender();
                break;
            case R.id.tv_submit:
                updateUserInfo();
                break;
            case R.id.tv_age:
                selectAge();
                break;
            case R.id.tv_account_number:
                // Phone changes are not edited here; the account row only routes to the
                // /mine/update_phone screen.
                ARouter.getInstance().build("/mine/update_phone").navigation();
                break;

        }
    }

    private void requestCamera() {
        selectHead();
    }

    /**
     * The two sheet buttons pass 0 for the camera and 1 for the gallery to
     * openGalleryOrOpenCamera; each choice also dismisses the sheet.
     */
    public void selectHead(){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_head_portrait,null);
        view.findViewById(R.id.takePhotoTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGalleryOrOpenCamera(0);
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.albumTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGalleryOrOpenCamera(1);
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.headPortraitCancelLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Choosing an option sets gender and the label together, so the saved code and the visible
     * text stay in step.
     */
    public void selectGender() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_gender_select,null);
        view.findViewById(R.id.femaleTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = 2;
                mTvGender.setText("女");
                bottomSheetDialog.cancel();
            }
        });

        view.findViewById(R.id.maleTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = 1;
                mTvGender.setText("男");
                bottomSheetDialog.cancel();
            }
        });

        view.findViewById(R.id.cancelLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    public void selectAge() {
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Date.getYear counts from 1900, so 1900 is added back to get the calendar year.
                int age = date.getYear()+1900;

                // Month is zero-based in Date and gets +1; values are not zero-padded, so month
                // index 2 and day 5 give a text ending in -3-5.
                birthday = String.format("%s-%s-%s", age, date.getMonth()+1, date.getDate());
                int currentYear = DateUtils.getCurrentYear();
                mTvAge.setText(""+(currentYear - age));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });

        // The selectable range runs from year 1950 (with today's month and day) up to the current
        // moment, so no future birth date can be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate  = Calendar.getInstance();
        startDate.set(Calendar.YEAR,1950);
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the stored birth year; month and day start at today's values.
        selectedDate.set(Calendar.YEAR,DateUtils.getYear(birthday));
        pvCustomTime.setDate(selectedDate);
        pvCustomTime.setRangDate(startDate,endDate);
        // Only the year, month and day wheels are shown; hour, minute and second are hidden.
        pvCustomTime.setType(new boolean[]{true, true, true,false, false,false});
        pvCustomTime.isDialog(true);
        pvCustomTime.setSubmitColor(getResources().getColor(R.color.text_orange));
        pvCustomTime.setCancelColor(getResources().getColor(R.color.text_gray));

        TimePickerView dd =pvCustomTime.build();
        Dialog mDialog = dd.getDialog();
        // The picker is shown only when it was built as a dialog, which isDialog(true) above
        // requests; the layout and window changes then pin it full width to the bottom of the
        // screen.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            dd.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            dd.show();
        }
    }


    /**
     * Any op other than 0 or 1 leaves selectionModel null and returns without opening anything.
     */
    final void openGalleryOrOpenCamera(int op){
        //参数很多，根据需要添加
        PictureSelectionModel selectionModel = null;

        if(op == 0){
            selectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        }else if(op == 1){
            selectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());

        }

        if(selectionModel == null){
            return;
        }

        // Crops are square and compressed, which onActivityResult relies on because it accepts
        // only a compressed result; the request code CHOOSE_REQUEST routes the result there.
        selectionModel
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)//裁剪图片比例 1:1
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)//是否是圆形裁剪
                .showCropFrame(false)//是否显示裁剪框
                .showCropGrid(false)// 是否显示裁剪网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)
                .minimumCompressSize(100)
                .previewEggs(false)
                .previewImage(false)// 是否可以预览
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current avatar and imageHead untouched.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 只取压缩后的路径
                    List<LocalMedia> mPictures = PictureSelector.obtainMultipleResult(data);
                    // A picture without a compressed copy is ignored, so imageHead never holds an
                    // uncompressed original.
                    if (null!=mPictures&&mPictures.size()!=0&&mPictures.get(0).isCompressed()) {
                        imageHead = mPictures.get(0).getCompressPath();
                        // Resetting the flag makes the next submit upload this new local file
                        // instead of reusing an earlier URL.
                        headUploaded = false;
                        //图片的路径
                        ImageHelper.obtainImage(this,imageHead,mIvUserAvatar);
                    }
                    break;
                default:
                    break;
            }
        }
    }



    public void updateUserInfo() {

        // Checks run in the order nickname, birthday, gender, and only the first failure is shown.
        if(TextUtils.isEmpty(mTvNickname.getText().toString())){
            showToast("请输入昵称");
            return;
        }

        if(TextUtils.isEmpty(birthday)){
            showToast("请选择年龄");
            return;
        }

        if(gender == 0){
            showToast("请选择性别");
            return;
        }
        // With no new avatar, or one already uploaded, the save goes straight out. Otherwise the
        // file is uploaded first, and uploadOssSuccess then calls updateRealy, so the server never
        // receives the local path.
        if (TextUtils.isEmpty(imageHead) || headUploaded){
            updateRealy();
        }else {
            ArrayList<String> list = new ArrayList<>();
            list.add(imageHead);
            mAliyunOssContract.getStsToken(list,false);
        }
    }

    /**
     * Called either directly by updateUserInfo or from uploadOssSuccess, by which point imageHead
     * is a remote URL or empty.
     */
    private void updateRealy(){

        Map<String,Object> map = new HashMap<>();
        // When no avatar was chosen, the avatarUrl key is left out of the request rather than sent
        // empty.
        if(!TextUtils.isEmpty(imageHead))
            map.put("avatarUrl",imageHead);
        map.put("birthday",birthday);
        map.put("gender",gender);
        map.put("nickname", mTvNickname.getText().toString());

        ApiHelper.getClient()
                .subscribe(ApiHelper.getService().updateMemberInfo(ApiHelper.toJsonBody(map)),getLifecycleProvider(),
                        new ResultObserver<BaseModel<MemberInfoEntity>>() {
                            @Override
                            public void onNext(BaseModel<MemberInfoEntity> response) {
                                showToast("修改成功");
                                // The server's returned member info replaces the session copy, so
                                // obtainData shows the saved values next time.
                                UserSessionUtils.saveMemberInfo(response.getData());
                                finish();
                            }
                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                                // The base observer's handling runs first, then its message is
                                // toasted; the screen stays open so the user can retry.
                                super.onError(responeThrowable);
                                showToast(responeThrowable.getMessage());
                            }
                        });
    }
}
