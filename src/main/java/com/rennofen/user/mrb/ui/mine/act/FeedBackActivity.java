/*
 * Lets the user type feedback text and attach up to three images picked from the album or shot
 * with the camera, then submits both through the presenter. Image paths build up in pathList,
 * which the album, camera, presenter and SubmitClickListener all read or replace. After each
 * change initAdapter rebuilds the picture grid from pathList. The bottom-sheet dialog built in
 * show() feeds clicks into onClick, and results return through onActivityResult. showContent and
 * showError close the loading dialog that SubmitClickListener opened.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.FeedBackContract;
import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈页
 */
@Route(path = "/mine/feedback")
public class FeedBackActivity extends BaseTopActivity<FeedBackContract.View, FeedBackContract.Presenter> implements View.OnClickListener, FeedBackContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView; initAdapter swaps its whole set of sub-adapters each time the
     * image list changes.
     */
    DelegateAdapter delegateAdapter;//适配器管理类
    List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Public because SubmitClickListener reads it to choose between upload-with-images and
     * text-only submit; updateView may replace the instance rather than mutate it.
     */
    public ArrayList<String> pathList = new ArrayList<>(); //图片路径

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Must run before any initAdapter call, since initAdapter dereferences delegateAdapter.
        initRecyclerView();
        requestPermissions();
        // Clicks are handled outside this class; the listener keeps a reference to this activity
        // to read the text, pathList and presenter.
        btn_submit.setOnClickListener(new SubmitClickListener(this));
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count against 100, for example 42 typed characters
                // gives "42/100"; nothing here stops input past 100.
                tv_length.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void obtainData() {
        // The first grid build runs with whatever pathList holds, normally empty.
        initAdapter();
    }

    public void initAdapter() {
        // The presenter turns the path list into the sub-adapters for the grid; the result
        // replaces every previous adapter rather than being appended.
        mAdapters = getPresenter().initRelease(pathList);
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
        recyclerView.requestLayout();
    }

    /**
     * 这里实现create Presenter
     */
    @NonNull
    @Override
    public FeedBackContract.Presenter createPresenter() {
        return new FeedBackContract.Presenter();
    }


    @Override
    public void showLoading(boolean isRefresh) {
        // isRefresh is ignored; every load shows the same converter state.
        showLoadWithConvertor(1);
    }

    /**
     * 获取数据成功
     */
    @Override
    public void showContent(boolean isRefresh, Object dto) {
        // Closes the dialog opened by SubmitClickListener, then resets the form so the next submit
        // starts empty.
        LoadingDialog.dismissLoadDialog();
        showToast("哈哈哈，产品的小本本已记录了你的建议");
        et_feedback.setText("");
        pathList.clear();
        // Rebuilding after clear() empties the image grid on screen.
        initAdapter();
    }

    @Override
    public void showError(boolean isRefresh, int resultCode, String errMsg) {
        // Input and pathList are kept on failure so the user can retry without reselecting images.
        LoadingDialog.dismissLoadDialog();
        showToast(errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave pathList untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        // Album and camera both use 101, so either result is read from the same
        // "extra_result_selection_path" list and appended.
        if (requestCode == 101) {
            List<String> mSelected = data.getStringArrayListExtra("extra_result_selection_path");
            //批量添加图片
            if (pathList != null && mSelected != null) {
                pathList.addAll(mSelected);
                initAdapter();
            }
        }
    }

    /**
     * Assigned in show() and dismissed in onClick, so the sheet's options rely on show() having
     * run first.
     */
    Dialog dialog;

    @Override
    public void showDialog() {
        show();

    }

    @Override
    public void updateView(ArrayList<String> list) {
        // Takes the caller's list as the new pathList, so later adds and the clear in showContent
        // act on that list.
        pathList = list;
        initAdapter();
    }

    public void show() {
        // A new dialog is built on every call; this activity is the click listener for its three
        // options.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
        contentView.findViewById(R.id.tv_shot).setOnClickListener(FeedBackActivity.this);
        contentView.findViewById(R.id.tv_album).setOnClickListener(FeedBackActivity.this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(FeedBackActivity.this);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Without a window the dialog is never shown.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void initRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        /**
         * 需要复用相同类型 itemType 的 view 对象(比如轮播图中的 view 对象)，
         * 可以通过设置 RecycledViewPool 来实现，只要设置的 RecycledViewPool 是同一个，即可复用 view
         * setMaxRecycledViews (int viewType, int max) 方法设置某一类型 view 的最大个数。
         */
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        /**
         * delegateAdapter包含多个子Adapter
         */
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void requestPermissions() {
        // RxPermissions emits true only when all three permissions are granted; any denial closes
        // the page.
        new RxPermissions(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_album:
                // Limits the picker to images and to 3 minus the images already held, so with 1
                // held at most 2 more can be chosen, and with 3 held none.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .addFilter(new GifSizeFilter(32, 32, 5242880))
                        .maxSelectable(3 - pathList.size())
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .imageEngine(new Glide4Engine());

                Intent albumIntent = new Intent(this, MatisseActivity.class);
                albumIntent.putExtra("isInsert", false);
                albumIntent.putExtra("isforResult", true);
                startActivityForResult(albumIntent, 101);
                // Dismissed after launching so the sheet is gone when the result comes back.
                dialog.dismiss();
                break;
            case R.id.tv_shot:
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("isforResult", true);
                // Passed as given to CameraActivity; its result comes back under request code 101
                // like the album's.
                intent.putExtra("camera_type", 1);
                startActivityForResult(intent, 101);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
}
