/*
 * Runs a two-step guide at /login/guide_label, and the SELECT_LABEL extra chooses the step: 0
 * (also the default) for skin quality, 1 for skin labels. In step 0, confirming requires a
 * selection; the screen then reopens itself with SELECT_LABEL 1 and finishes. In step 1,
 * confirming posts the chosen labels and the skin change through the presenter. The presenter
 * holds the selection and builds the sub-adapters that share one DelegateAdapter. Its callbacks
 * (queryParentServer, showAllSkins, showLoadSkinResult) return the loaded data.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.login.GuideLabelContract;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/login/guide_label")
public class GuideLabelActivity extends BaseTopActivity<GuideLabelContract.View, GuideLabelContract.Presenter>
        implements GuideLabelContract.View,CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.guide_label_rv)
    RecyclerView guideLabelRv;
    @BindView(R.id.select_label_ok)
    AppCompatButton selectLabelOk;
    @BindView(R.id.select_label_skip)
    AppCompatTextView selectLabelSkip;
    /**
     * initRv treats any non-zero value as the label step, while the title and onClick treat only 1
     * that way. So a value of 2 would load labels but keep the step-0 buttons.
     */
    private int mSelectLabel;

    private DelegateAdapter mAdapter;
    private List<SkinQualityLabelEntity> mSkinQualityLabelList;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, the skin-quality step.
        mSelectLabel = getIntent().getIntExtra("SELECT_LABEL", 0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {
        // The guide-seen flag is written whenever either step builds its screen, before any
        // selection is made.
        SPUtils.getInstance().put("SP_IS_GUID", true);
        initTitle();
        initRv();
    }

    private void initTitle() {
        titleBar.getCenterTextView().setText(StringUtils.getString(mSelectLabel == 1 ?  R.string.select_label : R.string.select_skin_quality));
        titleBar.setListener(this);
    }

    private void initRv() {
        // The presenter learns the step before any of its adapter factories are called.
        getPresenter().setSelectLabel(mSelectLabel);
        // This list is later handed to the presenter through setSkinQualityLabelList, and
        // queryParentServer refills it in place.
        mSkinQualityLabelList = new ArrayList<>();
        // 创建VirtualLayoutManager对象
        final VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(this);
        // 设置recyclerView的LayoutManager
        guideLabelRv.setLayoutManager(mLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        guideLabelRv.setRecycledViewPool(viewPool);
        // Keeps up to 40 spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        mAdapter = new DelegateAdapter(mLayoutManager);
        guideLabelRv.setAdapter(mAdapter);
        // Step 0 adds two sub-adapters and loads into the empty list. Otherwise a third header
        // adapter is added, and three requests start. The label adapter arrives later in
        // showAllSkins, so it always ends up last.
        if (mSelectLabel == 0) {
            mAdapter.addAdapter(getPresenter().skinQualityTopAdapter());
            mAdapter.addAdapter(getPresenter().skinQualityAdapter());
            getPresenter().loadingSkinQuality(mSkinQualityLabelList);
        } else {
            mAdapter.addAdapter(getPresenter().skinQualityTopAdapter());
            mAdapter.addAdapter(getPresenter().skinQualityAdapter());
            mAdapter.addAdapter(getPresenter().skinLabelTopAdapter());
            getPresenter().getCurrentPreSkin();
            getPresenter().getAllSkins();
            getPresenter().queryParentServer();
        }

    }

    @NonNull
    @Override
    public GuideLabelContract.Presenter createPresenter() {
        return new GuideLabelContract.Presenter();
    }

    @OnClick({R.id.select_label_ok, R.id.select_label_skip})
    public void onClick(View view) {
        // Repeated taps on the same id are dropped here, in addition to the debouncing done by the
        // binding.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.select_label_skip:
                // Skipping in step 0 still moves on to step 1, while skipping in step 1 just
                // closes the screen.
                if (mSelectLabel != 1) {
                    nextActivity();
                } else {
                    finish();
                }
                break;
            case R.id.select_label_ok:
                //皮肤状况
                if (mSelectLabel != 1) {
                    // A null or empty selection shows a toast and stays on this step.
                    if (getPresenter().getLabelPostList() == null || getPresenter().getLabelPostList().size() <= 0) {
                        ToastUtils.showShort(StringUtils.getString(R.string.please_select_skin_quality));
                    } else {
                        nextActivity();
                    }
                } else {
                    //肤质标签
                    postLabel();
                }

                break;
        }
    } 

    /**
     * An empty selection only shows a toast. Otherwise the labels are saved first and the skin
     * change second; closing the screen is left to the presenter.
     */
    private void postLabel() {
        List<String> labelPostList = getPresenter().getLabelPostList();
        if (CollectionUtils.isEmpty(labelPostList)) {
            ToastUtils.showShort(StringUtils.getString(R.string.select_label_guide_tips));
            return;
        }
        getPresenter().saveMemberServer(labelPostList);
        getPresenter().saveSkinChange();
    }

    /**
     * The screen reopens on its own route with SELECT_LABEL 1 and then finishes, so Back does not
     * return to step 0.
     */
    private void nextActivity() {
        ARouter.getInstance().build("/login/guide_label")
                .withInt("SELECT_LABEL", 1)
                .navigation();
        finish();
    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public void showError(boolean isRefresh, int code, String reason) {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void showContent(boolean isRefresh, Object data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_label;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 1 closes the screen; every other title-bar action is ignored.
        if (action == 1) {
            finish();
        }
    }

    @Override
    public void queryParentServer(List<SkinQualityLabelEntity> skinQualityLabelList) {
        // A null result is ignored. Clearing and refilling keeps the same list instance that the
        // presenter already holds.
        if (skinQualityLabelList != null) {
            mSkinQualityLabelList.clear();
            mSkinQualityLabelList.addAll(skinQualityLabelList);
            getPresenter().setSkinQualityLabelList(mSkinQualityLabelList);
        }
    }

    @Override
    public void showAllSkins(List<SkinEntityModel> skinEntityModelList) {
        // Each call appends one more sub-adapter after those added in initRv.
        mAdapter.addAdapter(getPresenter().skinLabelAdapter(skinEntityModelList));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadSkinResult(boolean isLoadSuccess, String pathName) {
        // On failure the path is blanked, and that same value goes to both the skin manager and
        // updateSkin, so the loaded skin and the stored name stay in step.
        if(!isLoadSuccess){
            pathName = "";
        }
        SkinCompatManager.getInstance().loadSkin(pathName, null, Integer.MAX_VALUE);
        getPresenter().updateSkin(CommonUtils.getSkinName(pathName));
    }
}
