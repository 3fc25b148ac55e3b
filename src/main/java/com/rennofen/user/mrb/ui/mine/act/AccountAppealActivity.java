/*
 * Collects an appeal text and images, then submits them through the presenter: with images it
 * calls uploadOssInfo, and without them it calls submitFeedback with null. pathList is the shared
 * list of chosen local paths, and every change to it is followed by initAdapter, which asks the
 * presenter for fresh adapters built from it. Images come from the album or the camera, both
 * launched with request code 101 from the bottom sheet built in showDialog, and both arrive in
 * onActivityResult. A loading dialog opens on submit and closes on success, on error or with any
 * toast.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.StringUtils;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.AccountAppealContract;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.utils.UtilcodeExtras;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号申诉：填写申诉内容并附最多 3 张图片提交；申诉记录入口在页面底部。
 */
@Route(path = "/mine/account_appeal")
public class AccountAppealActivity extends BaseTopActivity<AccountAppealContract.View, AccountAppealContract.Presenter>
        implements AccountAppealContract.View, View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_headImg)
    TTImageView iv_headImg;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One DelegateAdapter stays on the RecyclerView. initAdapter only replaces its child adapters.
     */
    DelegateAdapter delegateAdapter;
    /** 已选图片的本地路径 */
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * Created anew on each showDialog call. Album, camera and cancel taps dismiss the most recent
     * one.
     */
    Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_appeal;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Asked as soon as the view is set up. If permission is refused, the activity shows a
        // toast and finishes.
        requestPermissions();
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, for example "42/100".
                tv_length.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_submit.setOnClickListener(this);
        ll_record.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        MemberInfoEntity info = UserSessionUtils.getMemberInfo();
        // Without stored member info, the default head image and the saved mobile number are shown
        // instead.
        if (info != null) {
            ImageHelper.obtainImage(this, info.getAvatarUrl(), iv_headImg);
            tv_userName.setText(info.getNickname());
        } else {
            ImageHelper.obtainResourceImage(this, R.mipmap.defualt_head, iv_headImg);
            tv_userName.setText(UserSessionUtils.getMobile());
        }
        initAdapter();
    }

    public void initAdapter() {
        // The presenter receives the pathList reference and builds the adapters from its current
        // contents.
        List<DelegateAdapter.Adapter> adapters = getPresenter().initRelease(pathList);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccountAppealContract.Presenter createPresenter() {
        return new AccountAppealContract.Presenter();
    }

    @Override
    public void loadData(boolean isReset) {
    }

    @Override
    public void showLoading(boolean isReset) {
    }

    @Override
    public void showContent(boolean isReset, Object model) {
        // Dismisses the loading dialog, then clears the text and the chosen images so the form
        // starts empty.
        LoadingDialog.dismissLoadDialog();
        showToast("申诉已提交，请耐心等待审核结果");
        et_feedback.setText("");
        pathList.clear();
        initAdapter();
    }

    @Override
    public void showError(boolean isReset, int code, String msg) {
        LoadingDialog.dismissLoadDialog();
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        // Every toast closes the loading dialog first, so validation and permission messages also
        // end any wait state.
        LoadingDialog.dismissLoadDialog();
        super.showToast(msg);
    }

    @Override
    public void showDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_new, null);
        contentView.findViewById(R.id.tv_shot).setOnClickListener(this);
        contentView.findViewById(R.id.tv_album).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Without a window, the sheet is not shown at all.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void updateView(ArrayList<String> list) {
        // Replaces the list reference rather than copying it, so later additions in
        // onActivityResult go into the given list.
        pathList = list;
        initAdapter();
    }

    private void requestPermissions() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast(StringUtils.getString(R.string.permissions_toast));
                        finish();
                    }
                });
    }

    private void submit() {
        String content = et_feedback.getText().toString();
        // Whitespace-only text counts as empty and is rejected before the loading dialog opens.
        if (content.trim().isEmpty()) {
            showToast("请输入申诉内容");
            return;
        }
        LoadingDialog.showLoadDialog(this);
        // A null or empty pathList skips the upload and submits the text alone.
        if (pathList != null && pathList.size() != 0) {
            getPresenter().uploadOssInfo(content, pathList);
        } else {
            getPresenter().submitFeedback(content, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, missing data and any other request code are ignored.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != 101) {
            return;
        }
        // New paths are appended to those already held. For example, picking two when one is held
        // makes three.
        List<String> selected = data.getStringArrayListExtra("extra_result_selection_path");
        if (pathList != null && selected != null) {
            pathList.addAll(selected);
            initAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A quick repeated tap on submit is ignored, so the appeal is not sent twice.
                if (!UtilcodeExtras.isFastDoubleClick(view.getId())) {
                    submit();
                }
                break;
            case R.id.ll_record:
                ARouter.getInstance().build("/mine/appeal_list").navigation();
                break;
            case R.id.tv_album:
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
                // Started for a result with code 101, the same code the camera uses, so both come
                // back through onActivityResult.
                startActivityForResult(albumIntent, 101);
                // The sheet closes as soon as the picker or the camera is launched.
                dialog.dismiss();
                break;
            case R.id.tv_shot:
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("isforResult", true);
                intent.putExtra("camera_type", 1);
                startActivityForResult(intent, 101);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
