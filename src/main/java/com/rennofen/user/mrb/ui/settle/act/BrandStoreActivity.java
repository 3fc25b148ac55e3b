/*
 * Shows the brand store settlement screen: a vlayout RecyclerView whose sections depend on the
 * verification state from the presenter, plus a submit button, a row that dials the service number
 * and a photo picker. obtainData sets up the RecyclerView, then loadData asks the presenter for
 * the settlement info and the label list; their callbacks, showContent and queryParentServer, each
 * store their part and rebuild every section through initAdapter. Photos flow from showDialog
 * through a camera permission to a bottom sheet whose shot and album listeners start an activity
 * for request code 101; onActivityResult sends the chosen paths for upload, and uploadOssSuccess
 * hands the stored path back to the presenter.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.settle.BrandStoreContract;
import com.rennofen.user.mrb.contract.settle.BrandStoreWaitContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.response.SettleInfoEntity;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.widgets.AttachLayout;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/mine/brand_store_presence")
public class BrandStoreActivity extends BaseTopActivity<BrandStoreContract.View, BrandStoreContract.Presenter>
        implements BrandStoreContract.View {
    /**
     * Static part of the onClick join point, created once in the static initializer and combined
     * with each clicked view in onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.attachLayout)
    AttachLayout attachLayout;
    @BindView(R.id.beand_store_rv)
    RecyclerView beandStoreRv;
    @BindView(R.id.submit_post)
    AppCompatTextView submitPost;

    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mBaseDelegateList;
    private List<SkinQualityLabelEntity> mList;
    private BrandStoreWaitContract mWaitContract;
    /**
     * Package-private so ShotClickListener and AlbumClickListener can dismiss it; created lazily
     * by showBottomSheetDialog.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Verification state from SettleInfoEntity.getVerifyState; stays -1 until showContent gets a
     * non-null entity, and selects both the section set and the submit button.
     */
    private int mCode = -1;
    private String mServerTel;

    private static void initJoinPoints() {
        Factory factory = new Factory("BrandStoreActivity.java", BrandStoreActivity.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.BrandStoreActivity", "android.view.View", "view", "", "void"), 258);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setLoadService(beandStoreRv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        // Must exist before initAdapter runs with mCode 1 or 2, because those sections come from
        // this contract rather than the presenter.
        mWaitContract = new BrandStoreWaitContract(BrandStoreActivity.this);
    }

    @Override
    public void obtainData() {
        // initRv has to come first: the load callbacks call initAdapter, which writes into
        // mDelegateAdapter.
        initRv();
        loadData(true);
    }

    private void initAdapter() {
        if (mBaseDelegateList == null)
            mBaseDelegateList = new ArrayList<>();
        // Cleared on every call so repeated callbacks replace the sections instead of stacking
        // them; for example mCode 3 with labels loaded gives top, tab and bottom, while mCode 1
        // gives the three wait sections whatever mList holds.
        mBaseDelegateList.clear();
        if (mCode == 1 || mCode == 2) {
            mBaseDelegateList.add(mWaitContract.createStatusAdapter(mCode));
            mBaseDelegateList.add(mWaitContract.createLabelAdapter());
            mBaseDelegateList.add(mWaitContract.createBottomAdapter());
        } else {
            mBaseDelegateList.add(getPresenter().beandStoreTopAdapter(mCode));
            // The tab section is left out until queryParentServer has delivered a list, so the
            // screen can first show only top and bottom.
            if (mList != null)
                mBaseDelegateList.add(getPresenter().beandStoreTabAdapter(mCode, mList));
            mBaseDelegateList.add(getPresenter().beandStoreBottomAdapter(mCode));
        }
        mDelegateAdapter.setAdapters(mBaseDelegateList);
        mDelegateAdapter.notifyDataSetChanged();
    }

    private void initRv() {
        /**创建VirtualLayoutManager对象 管理副列表的显示方式*/
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        beandStoreRv.setLayoutManager(layoutManager);

        /**设置回收复用池 最大大小*/
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        beandStoreRv.setRecycledViewPool(viewPool);
        //设置回收池最大数量
        viewPool.setMaxRecycledViews(0, 40);
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        beandStoreRv.setAdapter(mDelegateAdapter);
    }

    @NonNull
    @Override
    public BrandStoreContract.Presenter createPresenter() {
        return new BrandStoreContract.Presenter();
    }

    @Override
    public void queryParentServer(List<SkinQualityLabelEntity> list) {
        // A null list is ignored, keeping the earlier list and the current sections.
        if (list != null) {
            mList = list;
            initAdapter();
        }
    }

    @Override
    public void uploadOssSuccess(String path) {
        // Returns the uploaded path to the presenter together with the current state and the
        // presenter's own mPicturesSelectCode.
        getPresenter().setImagePath(mCode, getPresenter().mPicturesSelectCode, path);
    }

    @Override
    public void showDialog() {
        requestCameraWritePermissions();
    }

    @AfterPermissionGranted(13)
    private void requestCameraWritePermissions() {
        // The dialog opens only from the granted callback; the annotation lets EasyPermissions
        // call this method again after a grant under request code 13.
        PermissionUtil.requestCameraPermission(BrandStoreActivity.this, () -> {
            showBottomSheetDialog();
        });
    }

    public void showBottomSheetDialog() {
        // Built once and reused; later calls just show the existing dialog with its listeners.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_release_new, null);
            view.findViewById(R.id.tv_shot).setOnClickListener(new ShotClickListener(this));
            view.findViewById(R.id.tv_album).setOnClickListener(new AlbumClickListener(this));
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
            mBottomSheetDialog.setContentView(view);
        }
        mBottomSheetDialog.show();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Pull-to-refresh uses converter state 1, any other load uses 4, the same state
        // showContent sets.
        showLoadWithConvertor(pullToRefresh ? 1 : 4);
    }

    @Override
    public void showContent(boolean data, SettleInfoEntity settleInfo) {
        showLoadWithConvertor(4);
        // With a null entity the previous mCode and mServerTel are kept, though the wait contract
        // still receives null.
        if (settleInfo != null) {
            mCode = settleInfo.getVerifyState();
            mServerTel = settleInfo.getServiceCall();
        }
        // Submit is visible only for mCode -1 or 3, with the modification label for 3 and the
        // submit label for -1; the attach row hides only for -1. For example mCode 2 hides submit
        // and shows the attach row.
        submitPost.setVisibility(mCode == -1 || mCode == 3 ? View.VISIBLE : View.GONE);
        submitPost.setText(mCode == 3 ? "申请修改" : "提交");
        attachLayout.setVisibility(mCode != -1 ? View.VISIBLE : View.GONE);
        if (mWaitContract != null)
            mWaitContract.setSettleInfo(settleInfo);
        initAdapter();
    }

    @Override
    public void showError(boolean data, int errorCode, String msg) {
        submitPost.setVisibility(View.GONE);
        // errorCode 1 shows the message as a toast and switches to state 4; any other code
        // switches to state 3.
        if (errorCode == 1) {
            showToast(msg);
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean loadForce) {
        // Both requests fire on every call and loadForce is not read; each callback rebuilds all
        // sections from whatever has arrived so far.
        getPresenter().settleQuerySettle();
        getPresenter().queryParentServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beand_store;
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Does the actual click work once ClickAspect proceeds: submit goes to the presenter, the
     * attach row asks for the call permission and then dials.
     */
    static final void handleClick(BrandStoreActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.submit_post:
                activity.getPresenter().submitPost();
                break;
            case R.id.attachLayout:
                activity.requestCallPhonePermissions();
                break;
        }
    }

    @OnClick({R.id.submit_post, R.id.attachLayout})
    public void onClick(View view) {
        // The binding's debounced listeners call this for both ids; the work is passed through
        // BrandStoreClickClosure to ClickAspect.aroundClick, and handleClick runs only if the
        // aspect proceeds.
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, thisJoinPoint};
            aspect.aroundClick(new BrandStoreClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @AfterPermissionGranted(11)
    private void requestCallPhonePermissions() {
        // Dials only from the permission callback, using whatever number showContent last stored,
        // which is null before any settlement info arrives.
        PermissionUtil.requestCallPhonePermission(this, () -> {
            PhoneUtils.dial(mServerTel);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for request code 101, used by both the shot and album flows, are read as a path
        // list under extra_result_selection_path and sent for upload.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                ArrayList<String> pathList = data.getStringArrayListExtra("extra_result_selection_path");
                if (pathList != null) {
                    getPresenter().uploadOssInfo(pathList, true);
                }
            }
            // super is reached only inside the successful branch, so cancelled results or results
            // without data end here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("BUS_TAG_SELECT_LOCATION")
            }
    )
    public void onSelectLocation(LocationModel addressModel) {
        if (addressModel != null) {
            // Address and name are joined with no separator, so "Main St" and "Shop" become "Main
            // StShop".
            getPresenter().setAddress(mCode, addressModel.getAddr() + addressModel.getName());
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the inferred T lets a checked exception leave onClick unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
