/*
 * Collects a phone-number error report for a store. The form holds a phone field, a remark with a
 * live character counter and a grid of photos taken through CameraActivity. The image list ends
 * with a placeholder entry whose cell opens the camera. Returned photo paths are inserted before
 * it, and the adapter and the delete listener read and edit that same list. Submitting checks the
 * phone field and sends the photo paths, without the placeholder, to the presenter's getStsToken.
 * When uploadOssSuccess receives the picture list, it builds the feedback request for
 * putAddressError, and saveSuccess finishes the activity.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.beautysalon.AddressErrorFragmentContract;
import com.rennofen.user.mrb.entity.beantySalon.SaveFeedbackRequest;
import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.GsonUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneErrorFragment extends LoadRefreshFragment<AddressErrorFragmentContract.View, AddressErrorFragmentContract.Presenter> implements AddressErrorFragmentContract.View {
    /**
     * Built once in the static block and passed to Factory.makeJP on every onClick.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("PhoneErrorFragment.java", PhoneErrorFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.rennofen.user.mrb.ui.beautysalon.fragment.PhoneErrorFragment", "android.view.View", "view", "", "void"), 255);
    }

    /**
     * Read from the "storeCode" argument that newInstance stores, and sent as the feedback
     * request's store code.
     */
    @Autowired
    public String storeCode;

    /**
     * All three permissions are requested together before the camera is opened.
     */
    private String[] requests = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set true once the combined request is granted, so later taps skip the request and go
     * straight to shooting.
     */
    private boolean mGranted;
    private RxPermissions mRxPermissions;
    BaseAdapter<String> mAdapter;
    /**
     * Photo paths in display order, followed by the placeholder entry as the last item.
     */
    ArrayList<String> mImageLists;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.tv_type_name_ts)
    TextView tvTypeNameTs;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private SaveFeedbackRequest mSaveFeedbackRequest;

    public static PhoneErrorFragment newInstance(String storeCode) {
        PhoneErrorFragment fragment = new PhoneErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeCode", storeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        initRecycleView();
        return true;
    }

    /**
     * 上传图片
     */
    private void initRecycleView() {
        mImageLists = new ArrayList<>();
        // The placeholder text is never loaded as an image; the adapter draws the last cell from a
        // resource.
        mImageLists.add("frist");
        mAdapter = new PhoneErrorImageAdapter(this, mImageLists, R.layout.adapter_project_comment_image);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int viewType, String data, int position) {
                // Only the last cell opens the camera, and only while fewer than three photos
                // exist. With two photos the size is 3, so tapping position 2 opens it. With three
                // photos the size is 4, so the toast shows; tapping any photo shows it too.
                if (position == mImageLists.size() - 1 && mImageLists.size() < 4) {
                    goToTakePhoto();
                } else {
                    showToast("只能上传三张照片");
                }
            }
        });
        // Four columns fit three photos plus the placeholder in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rcvImage.setLayoutManager(gridLayoutManager);
        rcvImage.setAdapter(mAdapter);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Shows the current length against 300, so "hello" gives "5/300" and an empty
                // field gives "0/300". The counter only displays the length.
                tvContentNum.setText(String.format("%s/300", TextUtils.isEmpty(temp) ? 0 : temp.length()));
            }
        });
    }


    @Override
    public void obtainData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_error;
    }

    @Override
    public void showLoading(boolean showLoading) {

    }

    @Override
    public AddressErrorFragmentContract.Presenter createPresenter() {
        return new AddressErrorFragmentContract.Presenter();
    }

    @Override
    public void showContent(boolean isRefresh, Object result) {

    }

    private void goToTakePhoto() {
        if (!mGranted) {
            mRxPermissions = new RxPermissions(getContextActivity());
            // requestEachCombined emits one Permission for the whole set, which is granted only
            // when all three are granted.
            mRxPermissions.requestEachCombined(requests)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                mGranted = true;
                                shooting();

                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                mGranted = false;
                                showToast(getResources().getString(R.string.permissions_toast));
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                mGranted = false;
                                showToast(getResources().getString(R.string.permissions_toast));
                            }
                        }
                    });

        } else {
            shooting();

        }


    }

    private void shooting() {

        if (mGranted) {
            Intent intent = new Intent(getContextActivity(), CameraActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("camera_type", 1);
            // 0x65 is the request code that onActivityResult matches to pick up the returned photo
            // paths.
            startActivityForResult(intent, 0x65);
        } else {
            showToast(getResources().getString(R.string.permissions_toast));
        }
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void uploadOssSuccess(ArrayList<String> mPictureList) {
        // The remark comes from the content field, and the phone number is stored as the feedback
        // content.
        String remark = etContent.getText().toString();
        mSaveFeedbackRequest = new SaveFeedbackRequest();
        mSaveFeedbackRequest.setFeedbackType(1);
        mSaveFeedbackRequest.setMemberId(UserSessionUtils.getMemberInfo().getId());
        mSaveFeedbackRequest.setStoreCode(storeCode);
        mSaveFeedbackRequest.setRemark(remark);
        mSaveFeedbackRequest.setFeedbackContent(etPhone.getText().toString());
        // The certificate is set as a JSON array of the picture paths only when there are
        // pictures; otherwise it stays unset.
        if (mPictureList.size() > 0) {
            mSaveFeedbackRequest.setCertificate(GsonUtils.toJson(mPictureList));
        }
        getPresenter().putAddressError(mSaveFeedbackRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, before the data is read.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        if (data == null)
            return;
        ArrayList<String> mSelectPath;

        switch (requestCode) {

            case 0x65:
                mSelectPath = data.getStringArrayListExtra("extra_result_selection_path");
                if (mImageLists != null && mSelectPath != null) {
                    // Inserting at index 0 keeps the placeholder last, so newer photos appear
                    // before older ones.
                    mImageLists.addAll(0, mSelectPath);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    static final void onClickBody(PhoneErrorFragment fragment, View view, JoinPoint point) {
        // Only tv_submit is bound to onClick, so other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_submit:
                fragment.submit();
                break;
        }
    }

    // The click body runs through the click aspect's around advice.
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        try {
            // Packs this, the view and the join point for the closure. ClickAspect.aroundClick decides whether
            // onClickBody runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            Object[] state = {this, view, point};
            runner.aroundClick(new PhoneErrorFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void submit() {
        // Only the phone number is required; the remark and photos may be empty.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入电话号码");
            return;
        }
        ArrayList<String> fileList = new ArrayList<>();
        // Drops the trailing placeholder; with two photos the size is 3 and subList(0, 2) keeps
        // just the photos. This relies on the placeholder being present, which holds because its
        // cell hides the delete button.
        fileList.addAll(mImageLists.subList(0, mImageLists.size() - 1));
        getPresenter().getStsToken(fileList, false);
    }

    @Override
    public void saveSuccess() {
        // Finishes the host activity first and then shows the success toast.
        getContextActivity().finish();
        showToast("上传成功");
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
