/*
 * Screen for reporting a wrong store address: the user picks an address, writes a note whose
 * length is shown against 300, attaches photos and submits. Photos are kept in mImageLists, whose
 * last entry is a placeholder add tile. Tapping that tile asks for camera and storage permissions
 * and opens CameraActivity for a result, and the returned paths are inserted ahead of the
 * placeholder. Submit passes the photo paths, without the placeholder, to the presenter, and
 * uploadOssSuccess builds the feedback request from the list it receives and sends it. Clicks on
 * the address and submit views pass through ClickAspect before reaching onClickBody.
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
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.beantySalon.SaveFeedbackRequest;
import com.rennofen.user.mrb.ui.main.act.BaseWebActivity;
import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.GsonUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 纠错页面
 */
public class AddressErrorFragment extends LoadRefreshFragment<AddressErrorFragmentContract.View, AddressErrorFragmentContract.Presenter> implements AddressErrorFragmentContract.View {

    /**
     * Built once by initJoinPoints and reused to create each click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @BindView(R.id.tv_type_name_ts)
    TextView tvTypeNameTs;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    BaseAdapter<String> mAdapter;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the argument bundle by the ARouter injector, and sent as the store code of the
     * feedback request.
     */
    @Autowired
    public String storeCode;
    //选择的图片
    ArrayList<String> mImageLists;
    // 需要申请的权限
    private String[] requests = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest
            .permission.WRITE_EXTERNAL_STORAGE};
    private RxPermissions mRxPermissions;
    /**
     * Becomes true once a combined permission result is granted; while it is true, later taps skip
     * the request and open the camera directly.
     */
    private boolean mGranted;

    static {
        initJoinPoints();
    }

    // 为 onClick 创建切面所需的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressErrorFragment.java", AddressErrorFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.AddressErrorFragment",
                        "android.view.View", "view", "", "void"), 267);
    }

    /**
     * Stores storeCode under the same key the injector reads.
     */
    public static AddressErrorFragment newInstance(String storeCode) {
        AddressErrorFragment fragment = new AddressErrorFragment();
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

    private void initRecycleView() {
        mImageLists = new ArrayList<>();
        // Placeholder add tile; it must stay the last entry, because the adapter, the tap handler
        // and submit all treat the final index as the tile and not as a photo.
        mImageLists.add("frist");
        mAdapter = new AddressErrorFragment$ImageAdapter(this, mImageLists, R.layout.adapter_project_comment_image);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<String>() {

            @Override
            public void onItemClick(View view, int viewType, String data, int position) {
                // Only taps on the last tile do anything. For example, with two photos the size is
                // 3, 3 < 4, so the camera opens; with three photos the size is 4 and a toast says
                // only three photos may be uploaded.
                if (position == mImageLists.size() - 1) {
                    if (mImageLists.size() < 4)
                        goToTakePhoto();
                    else
                        showToast("只能上传三张照片");
                }
            }
        });
        // Four columns fit three photos plus the add tile in a single row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rcvImage.setLayoutManager(manager);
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
                String text = s.toString();
                if (tvContentNum != null) {
                    // Shows the current length over 300; for example, 12 characters gives
                    // "12/300", and empty text gives "0/300". The null check covers calls made
                    // after unbind has cleared the field.
                    tvContentNum.setText(String.format("%s/300", TextUtils.isEmpty(text) ? 0 : text.length()));
                }
            }
        });
    }

    @Override
    public AddressErrorFragmentContract.Presenter createPresenter() {
        return new AddressErrorFragmentContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_error;
    }

    /**
     * All three permissions are requested as one combined result, so accept runs once. A grant
     * opens the camera; a denial shows the same toast whether or not the system would show a
     * rationale.
     */
    private void goToTakePhoto() {
        if (!mGranted) {
            mRxPermissions = new RxPermissions(getContextActivity());
            mRxPermissions.requestEachCombined(requests).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        mGranted = true;
                        shooting();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        mGranted = false;
                        showToast(getResources().getString(R.string.permissions_toast));
                    } else {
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
            // Request code 101 must match the check in onActivityResult; CameraActivity reads the
            // two extras.
            startActivityForResult(intent, 101);
        } else {
            showToast(getResources().getString(R.string.permissions_toast));
        }
    }

    @Override
    public void obtainData() {

    }

    @Override
    public void showContent(boolean isRefresh, Object data) {

    }

    @Override
    public void showError(boolean isRefresh, int type, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showLoading(boolean isShowProgress) {

    }

    @Override
    public void loadData(boolean isLoadMore) {

    }


    @Override
    public void saveSuccess() {
        getContextActivity().finish();
        showToast("上传成功");
    }

    /**
     * Called with the uploaded list. The list is stored as JSON in certificate only when it is
     * non-empty, so a report without photos leaves certificate unset. The feedback type is fixed
     * at 0, the address text goes into the feedback content, the note goes into the remark, and
     * the member id comes from the session, which must hold member info.
     */
    @Override
    public void uploadOssSuccess(ArrayList<String> list) {
        String remake = etContent.getText().toString();
        SaveFeedbackRequest request = new SaveFeedbackRequest();
        request.setFeedbackType(0);
        request.setMemberId(UserSessionUtils.getMemberInfo().getId());
        request.setStoreCode(storeCode);
        request.setRemark(remake);
        request.setFeedbackContent(tvAddress.getText().toString());
        if (list.size() > 0) {
            request.setCertificate(GsonUtils.toJson(list));
        }
        getPresenter().putAddressError(request);
    }

    /**
     * 选择图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, so cancelling the camera leaves the
        // list unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null)
                return;
            if (requestCode == 101) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("extra_result_selection_path");
                if (mImageLists != null && stringArrayListExtra != null) {
                    // Inserting at index 0 keeps the placeholder last; for example, [placeholder]
                    // plus [a.jpg] becomes [a.jpg, placeholder].
                    mImageLists.addAll(0, stringArrayListExtra);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 点击的实际处理，由切面调度执行
    static final void onClickBody(AddressErrorFragment fragment, View view, JoinPoint joinPoint) {
        // Any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_select_address:
                fragment.selectAddress();
                break;
            case R.id.tv_submit:
                fragment.submit();
                break;
        }
    }

    @OnClick({R.id.tv_select_address, R.id.tv_submit})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new AddressErrorFragment$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void selectAddress() {
        // Opens the web activity with no extras; the address field is filled only by
        // onSelectLocation, not by anything returned from this call.
        startActivity(BaseWebActivity.class, null);
    }

    /**
     * Runs on the main thread for each location posted under this tag; a null item is ignored, and
     * the text it sets is the address that submit checks.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel item) {
        if (item == null) return;
        tvAddress.setText(item.getAddr());
    }

    private void submit() {
        // An address is required, while photos and the note are optional.
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showToast("请选择地址");
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        // Copies every entry except the final placeholder; for example, [a, b, placeholder] gives
        // [a, b], and with no photos the result is []. Copying into a new list keeps it separate
        // from later edits to mImageLists.
        list.addAll(mImageLists.subList(0, mImageLists.size() - 1));
        getPresenter().getStsToken(list, false);

    }

    // 不经包装地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
