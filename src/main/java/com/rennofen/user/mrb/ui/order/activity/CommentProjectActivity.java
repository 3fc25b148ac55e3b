/*
 * Screen for reviewing a booked service: it loads store, project and beautician details through
 * the presenter, lets the user add photos and rate three items, then posts the review. Photos are
 * kept in mImageLists, whose final "last" entry is the add-photo cell. The adapter, the delete
 * listener, the tap handler and onActivityResult all read or edit this list and depend on that
 * entry staying last. Submitting passes any photos to getStsToken, or builds the request body at
 * once in uploadOssSuccess. saveCommentSuccess then posts update events, opens the result page and
 * closes this screen.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.CommentProjectContract;
import com.rennofen.user.mrb.entity.order.CommentNeedDataBean;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/project/comment")
public class CommentProjectActivity extends BaseTopActivity<CommentProjectContract.View,
        CommentProjectContract.Presenter> implements CommentProjectContract.View {

    @BindView(R.id.titlebar) CommonTitleBar titlebar;
    @BindView(R.id.iv_store_image) TTImageView ivStoreImage;
    @BindView(R.id.tv_store_name) TextView tvStoreName;
    @BindView(R.id.tv_store_ts) TextView tvStoreTs;
    @BindView(R.id.rb_store) BaseRatingBar rbStore;
    @BindView(R.id.iv_project_image) TTImageView ivProjectImage;
    @BindView(R.id.tv_project_name) TextView tvProjectName;
    @BindView(R.id.tv_project_ts) TextView tvProjectTs;
    @BindView(R.id.rb_project) BaseRatingBar rbProject;
    @BindView(R.id.iv_person_image) TTImageView ivPersonImage;
    @BindView(R.id.tv_person_name) TextView tvPersonName;
    @BindView(R.id.tv_person_ts) TextView tvPersonTs;
    @BindView(R.id.rb_person) BaseRatingBar rbPerson;
    @BindView(R.id.rcv_image) RecyclerView rcvImage;
    @BindView(R.id.cb_open) CheckBox cbOpen;
    @BindView(R.id.tv_open_ts) TextView tvOpenTs;
    @BindView(R.id.et_comment_content) EditText etCommentContent;
    @BindView(R.id.tv_show_ts) TextView tvShowTs;
    @BindView(R.id.tv_submint) TextView tvSubmint;

    /**
     * Filled from the Intent extras "id" and "projectId"; id is used both to load details and as
     * reservationId on submit.
     */
    @Autowired public int id;
    @Autowired public int projectId;

    /**
     * Read and changed by CommentImageAdapter, DeleteImageClickListener and CameraClickListener as
     * well as by this class.
     */
    BaseAdapter<String> mAdapter;
    /**
     * Photo paths followed by the "last" placeholder, so a size of 1 means no photos are chosen
     * yet.
     */
    List<String> mImageLists;
    private CommentNeedDataBean mCommentNeedDataBean;
    /**
     * Created on the first showBottomSheetDialog call and reused afterwards; CameraClickListener
     * dismisses it.
     */
    BottomSheetDialog mBottomSheetDialog;

    /**
     * Opens this screen by router path with the two extras that the injector copies into id and
     * projectId.
     */
    public static void startActivity(int id, int projectID) {
        ARouter.getInstance().build("/project/comment")
                .withInt("id", id)
                .withInt("projectId", projectID)
                .navigation();
    }

    @Override protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        initRecycleView();
    }

    private void initRecycleView() {
        mImageLists = new ArrayList<>();
        // the trailing "last" entry is the add-photo placeholder
        mImageLists.add("last");
        mAdapter = new CommentImageAdapter(this, mImageLists, R.layout.adapter_project_comment_image);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int type, String data, int position) {
                // Only the placeholder cell reacts to taps. With five photos the list size is 6,
                // so the tap shows the limit toast instead of asking for the camera permission.
                if(position == mImageLists.size() - 1) {
                    if(mImageLists.size() < 6) {
                        requestCameraWritePermissions();
                    }else {
                        showToast("只能上传五张照片");
                    }
                }
            }
        });
        // Four photo cells per grid row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        rcvImage.setLayoutManager(mGridLayoutManager);
        rcvImage.setAdapter(mAdapter);
    }

    /**
     * EasyPermissions calls this method again once the permissions for request code 13 are
     * granted.
     */
    @AfterPermissionGranted(13)
    private void requestCameraWritePermissions() {
        PermissionUtil.requestCameraPermission(this, this::showBottomSheetDialog);
    }

    public void showBottomSheetDialog() {
        // Listeners are attached only when the dialog is first built; later calls just show the
        // same dialog.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_release_new, null);
            inflate.findViewById(R.id.tv_shot).setOnClickListener(new CameraClickListener(this));

            inflate.findViewById(R.id.tv_album).setOnClickListener(new CommentProjectAlbumClickListener(this));

            inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
            mBottomSheetDialog.setContentView(inflate);
        }
        mBottomSheetDialog.show();
    }


    @Override public void obtainData() {
        loadData(true);
    }

    @Override public void showLoading(boolean pullToRefresh) {
    }

    /**
     * Stores the loaded data as CommentNeedDataBean, which uploadOssSuccess and saveCommentSuccess
     * later read for the store and beautician codes.
     */
    @Override public void showContent(boolean pullToRefresh, Object data) {
        showLoadWithConvertor(4);
        mCommentNeedDataBean = (CommentNeedDataBean) data;
        setProjectDetails();
    }

    @Override public void showError(boolean pullToRefresh, int code, String msg) {
        showToast(msg);
    }

    @Override public void loadData(boolean pullToRefresh) {
        // Requests details for the reservation id and passes pullToRefresh through unchanged.
        getPresenter().getProjDetail(pullToRefresh, id);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_comment_project;
    }

    @NonNull @Override
    public CommentProjectContract.Presenter createPresenter() {
        return new CommentProjectContract.Presenter();
    }


    private void setProjectDetails() {
        // Nothing is shown until the details have arrived.
        if(mCommentNeedDataBean == null) return;

        ImageHelper.obtainImage(this, mCommentNeedDataBean.getStoreLogo(), ivStoreImage);
        tvStoreName.setText(mCommentNeedDataBean.getStoreName());
        ImageHelper.obtainImage(this, mCommentNeedDataBean.getProjectImage(), ivProjectImage);
        tvProjectName.setText(mCommentNeedDataBean.getProjectName());

        // The avatar is loaded only when a URL is present; otherwise the view is left as it was.
        if(!TextUtils.isEmpty(mCommentNeedDataBean.getBeauticianAvatarUrl())) {
            ImageHelper.obtainImage(this, mCommentNeedDataBean.getBeauticianAvatarUrl(), ivPersonImage);
        }
        tvPersonName.setText(mCommentNeedDataBean.getBeauticianName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and results without an Intent, are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(data == null) {
            return;
        }
        // Removes the placeholder, appends the returned paths, then adds it back so it stays last.
        // For example, ["last"] with ["p1","p2"] becomes ["p1","p2","last"].
        if(requestCode == 101) {
            ArrayList<String> mImagePath = data.getStringArrayListExtra("extra_result_selection_path");
            if(mImageLists != null && mImagePath != null) {
                mImageLists.remove(mImageLists.size() - 1);
                mImageLists.addAll(mImagePath);
                mImageLists.add("last");
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.tv_submint}) public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_submint) {
            submit();
        }
    }

    private void submit() {
        // The review text is the only field checked before submitting.
        if(TextUtils.isEmpty(etCommentContent.getText().toString())) {
            showToast("请分享您的服务体验");
            return;
        }
        // More than one entry means real photos exist. subList drops the placeholder, so
        // ["a","b","last"] sends ["a","b"], copied into a separate ArrayList.
        if(mImageLists.size() > 1) {
            ArrayList<String> mUpLoadImageList = new ArrayList<>();
            mUpLoadImageList.addAll(mImageLists.subList(0, mImageLists.size() - 1));
            getPresenter().getStsToken(mUpLoadImageList, false);

        }else {
            // With no photos the body is built at once, and the images key is left out.
            uploadOssSuccess(null);
        }

    }

    @Override
    public void uploadOssSuccess( ArrayList<String> mUpLoadedImageLists) {
        // The body needs the beautician and store codes from the loaded details, so a submit
        // before they arrive does nothing.
        if(mCommentNeedDataBean == null){
            return;
        }
        Map<String, Object> body = new HashMap<>();
        // anonymous is 1 when the checkbox is unchecked and 0 when it is checked.
        body.put("anonymous", !cbOpen.isChecked() ? 1 : 0);
        body.put("content", etCommentContent.getText().toString());
        body.put("storeScore", rbStore.getRating());
        body.put("projectScore", rbProject.getRating());
        body.put("beauticianScore", rbPerson.getRating());
        if(mUpLoadedImageLists != null) {
            // Paths are sent as one JSON array string, for example ["u1","u2"], not as a list.
            body.put("images", new Gson().toJson(mUpLoadedImageLists));
        }
        body.put("beauticianCode", mCommentNeedDataBean.getBeauticianCode());
        body.put("storeCode", mCommentNeedDataBean.getStoreCode());
        body.put("projectId", projectId);
        // This is the field id from the Intent; the local id in onClick holds a view id and does
        // not reach here.
        body.put("reservationId", id);
        body.put("storeName", mCommentNeedDataBean.getStoreName());
        getPresenter().saveComment(body);
    }

    @Override public void saveCommentSuccess() {
        // Posts the reservation id and a refresh event carrying "-1". It then opens the result
        // page for this store and closes this screen.
        RxBus.get().post("BUS_TAG_UPDATE_COMMENT", Integer.valueOf(id));
        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "-1");
        ARouter.getInstance().build("/project/result")
                .withSerializable("storeCode", mCommentNeedDataBean.getStoreCode())
                .navigation();
        finish();
    }

}
