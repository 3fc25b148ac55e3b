/*
 * Hosts an editable personal introduction made of ordered text and image rows, held in
 * projectDetailsDescEntities and shown through AddProjectDetailsAdapter. initView reads the
 * starting list and the isLoke and enableEdit flags from the launching Intent, then wires one
 * listener class per control; those listeners read and change this activity's package-private
 * fields directly. Image rows arrive in onActivityResult after the shot or album entries of the
 * sheet built by show(), and text rows come from ConfirmInputClickListener. IntroDoneClickListener
 * returns the list under "details".
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;
import com.rennofen.user.mrb.ui.settle.adapter.AddProjectDetailsAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PersonalIntroductionActivity extends BaseTopActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;                 //标题
    @BindView(R.id.btn_addImg)
    Button btn_addImg;                      //添加图片按钮
    @BindView(R.id.btn_addText)
    Button btn_addText;                     //添加文字按钮
    @BindView(R.id.btn_clear)
    Button btn_clear;                       //清空按钮
    @BindView(R.id.ll_input)
    LinearLayout ll_input;                  //输入容器布局
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_up)
    TextView tv_up;                         //上移
    @BindView(R.id.tv_down)
    TextView tv_down;                       //下移
    @BindView(R.id.tv_update)
    TextView tv_update;                       //修改
    @BindView(R.id.tv_delete)
    TextView tv_delete;                       //删除
    @BindView(R.id.ll_content)
    LinearLayout ll_content;                  //内容布局
    @BindView(R.id.et_text)
    EditText et_text;                       //输入框

    @BindView(R.id.btn_cancel)
    Button btn_cancel;                      //取消按钮
    @BindView(R.id.btn_sure)
    Button btn_sure;                        //确定按钮
    @BindView(R.id.ll_editor)
    LinearLayout ll_editor;                  //编辑布局
    @BindView(R.id.btn_editor)
    Button btn_editor;                      //编辑按钮

    /**
     * Replaced in initView by the Intent's "details" list, or by a new list if that extra is
     * absent; listeners change it in place and then notify projectAdapter.
     */
    ArrayList<ProjectDetailsDescEntity> projectDetailsDescEntities = new ArrayList<>();
    /**
     * Created in initView over the list. Its selPosition is the row index that the up, down, edit
     * and delete actions use, and -1 means no row is selected.
     */
    AddProjectDetailsAdapter projectAdapter;
    /**
     * Index of the text row being edited, or -1 when the next confirm should append a new row.
     */
    int isUpdate = -1;
    /**
     * The item click handler also checks this flag, so rows cannot be selected while locked;
     * UnlockIntroClickListener clears it.
     */
    boolean isLoke = false; // false 是正常  true锁定变为只读状态
    private boolean enableEdit = true; //是否可编辑
    /**
     * Written by the subscriber in requestPermissions and returned by that method.
     */
    boolean isPermissions = false;
    /**
     * Replaced on every show(); the cancel, shot and album sheet listeners dismiss whatever dialog
     * it holds when they are clicked.
     */
    Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalintroduction;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // When getIntent() is null, all Intent reading is skipped and the empty list and defaults
        // are kept.
        if (getIntent() != null) {
            // Unchecked cast: a "details" extra that is not an ArrayList fails with
            // ClassCastException here.
            projectDetailsDescEntities = (ArrayList<ProjectDetailsDescEntity>) getIntent().getSerializableExtra("details");
            if (projectDetailsDescEntities == null)
                projectDetailsDescEntities = new ArrayList<>();
            isLoke = getIntent().getBooleanExtra("isLoke", false);
            enableEdit = getIntent().getBooleanExtra("enableEdit", true);
            // Read-only mode hides every editing control and shows btn_editor, whose
            // UnlockIntroClickListener restores them.
            if (isLoke) {
                btn_clear.setVisibility(View.GONE);
                btn_addImg.setVisibility(View.GONE);
                btn_addText.setVisibility(View.GONE);
                ll_editor.setVisibility(View.GONE);
                titlebar.getRightTextView().setVisibility(View.GONE);
                btn_editor.setVisibility(View.VISIBLE);
            }
            // enableEdit false also removes the unlock button, so a locked intro stays locked.
            if (!enableEdit) {     //是否可编辑
                btn_editor.setVisibility(View.GONE);
            }
        }
        setTitleBar(titlebar);
        // Each listener keeps a reference to this activity and acts on its fields when clicked.
        titlebar.getRightTextView().setOnClickListener(new IntroDoneClickListener(this));
        btn_editor.setOnClickListener(new UnlockIntroClickListener(this));
        btn_addImg.setOnClickListener(new AddIntroImageClickListener(this));
        btn_addText.setOnClickListener(new AddIntroTextClickListener(this));
        btn_clear.setOnClickListener(new ClearIntroClickListener(this));
        btn_cancel.setOnClickListener(new CancelInputClickListener(this));
        btn_sure.setOnClickListener(new ConfirmInputClickListener(this));
        tv_up.setOnClickListener(new MoveRowUpClickListener(this));
        tv_down.setOnClickListener(new MoveRowDownClickListener(this));
        tv_update.setOnClickListener(new EditRowClickListener(this));
        tv_delete.setOnClickListener(new DeleteRowClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run after the Intent's list is in place, because the adapter receives the list
        // object held at this moment.
        projectAdapter = new AddProjectDetailsAdapter(this, projectDetailsDescEntities);
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While locked, row taps are ignored, so the action bar cannot appear.
                if (isLoke)
                    return;
                // Tapping the selected row again deselects it. With selection 2, tapping row 2
                // sets -1 and hides ll_content, while tapping row 4 sets 4 and shows it.
                if (projectAdapter.getSelPosition() == position) {
                    projectAdapter.setSelPosition(-1);
                    ll_content.setVisibility(View.GONE);
                } else {
                    projectAdapter.setSelPosition(position);
                    ll_content.setVisibility(View.VISIBLE);
                }
                projectAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and missing data are dropped before the request code is checked.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Both IntroShotClickListener and IntroAlbumClickListener use request code 1, so both
            // share this path-list handling.
            case 1:
                ArrayList<String> images = data.getStringArrayListExtra("extra_result_selection_path");
                if (images != null) {
                    // Each returned path becomes one "image" row appended at the end in the order
                    // returned; for example, two paths add two rows.
                    for (int i = 0; i < images.size(); i++) {
                        ProjectDetailsDescEntity projectDetailsDescEntity = new ProjectDetailsDescEntity();
                        projectDetailsDescEntity.setValue(images.get(i));
                        projectDetailsDescEntity.setType("image");
                        projectDetailsDescEntities.add(projectDetailsDescEntity);
                    }
                    // Notifies only when a list came back; a null extra changes nothing.
                    projectAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void obtainData() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Plain ViewTypePresenter; this screen has no presenter work, and obtainData and initEvent
        // are empty.
        return new ViewTypePresenter<>();
    }


    /**
     * Builds a new bottom action sheet on each call and stores it in dialog before the three entry
     * listeners are attached.
     */
    public void show() {
        dialog = new Dialog(getContextActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getContextActivity()).inflate(R.layout.dialog_release_new, null);

        inflate.findViewById(R.id.tv_shot).setOnClickListener(new IntroShotClickListener(this));
        inflate.findViewById(R.id.tv_album).setOnClickListener(new IntroAlbumClickListener(this));
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new CancelSheetClickListener(this));

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Without a window the dialog is never shown, although the dialog field already holds it
        // and its listeners are set.
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.setGravity(Gravity.BOTTOM); //dialog显示在底部
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The sheet is widened to full screen width; its height stays as the layout defines it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        dialog.show();//显示对话框
    }

    /**
     * Requests camera, storage read and write, and audio permissions through RxPermissions, then
     * returns isPermissions as it stands when the method returns.
     */
    final boolean requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getContextActivity());
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) throws Exception {
                        if (permission) {
                            isPermissions = true;
                            // 申请的权限全部允许
                        } else {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                            isPermissions = false;
                            // 只要有一个权限被拒绝，就会执行
                        }
                    }
                });
        // IntroShotClickListener and IntroAlbumClickListener launch their activity only when this
        // is true.
        return isPermissions;
    }
}
