/*
 * Shows a personal settlement application screen whose list content depends on a verify state
 * loaded through the presenter. obtainData sets up a DelegateAdapter on a VirtualLayoutManager,
 * then loadData starts two presenter requests. The presenter answers through showContent,
 * queryParentServer, updateCertificateView and uploadOssSuccess, and each of these rebuilds the
 * whole adapter chain in initAdapter from the shared fields mCode, mList and pathList. States 1
 * and 2 take their sections from IndividualResidenceWaitContract, and other states take them from
 * presenter-built adapters. Clicks on the attach layout and the submit button pass through
 * ClickAspect before handleClick runs, and picked photos come back through onActivityResult to be
 * uploaded.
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
import com.rennofen.user.mrb.contract.settle.IndividualResidenceContract;
import com.rennofen.user.mrb.contract.settle.IndividualResidenceWaitContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.response.PersonalSettleInfoEntity;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.widgets.AttachLayout;
import com.blankj.utilcode.aop.ClickAspect;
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

@Route(path = "/mine/individual_residence")
public class IndividualResidenceActivity extends BaseTopActivity<IndividualResidenceContract.View, IndividualResidenceContract.Presenter> implements IndividualResidenceContract.View {

    /**
     * Describes the execution of onClick. It is built once in the static initializer and combined
     * with each click's arguments in onClick.
     */
    private static JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.beand_store_rv)
    RecyclerView beandStoreRv;
    @BindView(R.id.attachLayout)
    AttachLayout attachLayout;
    @BindView(R.id.submit_post)
    AppCompatTextView submitPost;

    /**
     * Holds one sub-adapter per screen section. initRv creates it, and initAdapter empties and
     * refills it. initRv must therefore run before any callback that reaches initAdapter, which
     * obtainData ensures by calling initRv before loadData.
     */
    private DelegateAdapter mDelegateAdapter;
    /**
     * initRv sets it to an empty list, and queryParentServer replaces it only with a non-null
     * list.
     */
    private List<SkinQualityLabelEntity> mList;
    /**
     * Supplies the sections for states 1 and 2, and in showContent it receives the settle info for
     * every state except 3.
     */
    private IndividualResidenceWaitContract mWaitContract;

    //状态
    //-1  未完善
    //1 审核中
    //2 已完成
    //3 失败
    private int mCode = -1;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        // Records onClick as a method-execution join point that takes one View parameter named
        // view and returns void.
        ON_CLICK_JOIN_POINT = (factory = new Factory("IndividualResidenceActivity.java", IndividualResidenceActivity.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.IndividualResidenceActivity", "android.view.View", "view", "", "void"), 235);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_residence;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        //初始化加载view
        setLoadService(beandStoreRv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the load-state view reruns both requests, the same as the first
                // load.
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        mWaitContract = new IndividualResidenceWaitContract(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {
        initRv();
        loadData(true);
    }

    /*****************
     * rv
     ********************************************/

    private void initAdapter() {
        // Every callback rebuilds the full list, so clearing first keeps sections from stacking
        // up.
        mDelegateAdapter.clear();
        // For example, mCode 1 gives the top, tag and certificate sections from mWaitContract,
        // while -1 or 3 gives the presenter's sections built from mList and pathList.
        if (mCode == 1 || mCode == 2) {
            //头布局
            mDelegateAdapter.addAdapter(mWaitContract.createTopAdapter(mCode));
            mDelegateAdapter.addAdapter(mWaitContract.createTagAdapter());
            //证书
            mDelegateAdapter.addAdapters(mWaitContract.buildAdapters());
        } else {
            //头布局
            mDelegateAdapter.addAdapter(getPresenter().initIndividualTopAdapter(mCode));
            // The tab section is skipped only while mList is null; the empty list set by initRv
            // still adds it.
            if (mList != null) {
                mDelegateAdapter.addAdapter(getPresenter().initIndividualTabAdapter(mList));
            }
            //证书
            mDelegateAdapter.addAdapters(getPresenter().initIndividualCertificateAdapters(pathList));
        }
        mDelegateAdapter.notifyDataSetChanged();
    }

    private void initRv() {
        mList = new ArrayList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        beandStoreRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        beandStoreRv.setRecycledViewPool(viewPool);
        // Caps the shared pool at 40 recycled views of view type 0. The limit applies to the pool
        // object already set on the RecyclerView.
        viewPool.setMaxRecycledViews(0, 40);
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        beandStoreRv.setAdapter(mDelegateAdapter);
    }

    /*****************
     * 返回请求的接口
     ********************************************/

    @Override
    public void queryParentServer(List<SkinQualityLabelEntity> list) {
        // A null result keeps the previous labels and skips the rebuild.
        if (list != null) {
            this.mList = list;
            initAdapter();
        }
    }


    //底部弹起
    @Override
    public void showDialog() {
        requestCameraWritePermissions();
    }


    BottomSheetDialog mBottomSheetDialog;

    @Override
    public void updateCertificateView(ArrayList<String> pathList) {
        // Replaces the field with the presenter's list, which later uploads append to.
        this.pathList = pathList;
        initAdapter();
    }

    @Override
    public void uploadOssSuccess(ArrayList<String> pathList) {
        // The list can be null here if updateCertificateView was given null.
        if (this.pathList == null) {
            this.pathList = new ArrayList<>();
        }
        // New upload paths are appended; for example, 2 existing plus 3 uploaded gives 5. The
        // combined list is then handed back to the presenter.
        this.pathList.addAll(pathList);
        getPresenter().setCertificate(this.pathList);

        // The rebuild is posted on the RecyclerView's queue to run 500 ms later, not at once.
        beandStoreRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAdapter();
            }
        }, 500);
    }

    /*****************
     * 权限
     ********************************************/
    @Override
    @NonNull
    public IndividualResidenceContract.Presenter createPresenter() {
        return new IndividualResidenceContract.Presenter();
    }

    @AfterPermissionGranted(11)
    private void requestCallPhonePermissions() {
        PermissionUtil.requestCallPhonePermission(this, () -> {

        });
    }

    @AfterPermissionGranted(13)
    private void requestCameraWritePermissions() {
        // The sheet opens only from the permission callback. @AfterPermissionGranted(13) lets
        // EasyPermissions call this method again once request 13 is granted.
        PermissionUtil.requestCameraPermission(this, () -> showBottomSheetDialog());
    }

    /*****************
     * 底部弹出框
     ********************************************/
    public void showBottomSheetDialog() {

        // The dialog and its listeners are built once and reused on later calls. IndividualResidenceShotClickListener
        // and IndividualResidenceAlbumClickListener rely on mBottomSheetDialog being non-null by the time they run.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_release_new, null);
            view.findViewById(R.id.tv_shot).setOnClickListener(new IndividualResidenceShotClickListener(this));

            view.findViewById(R.id.tv_album).setOnClickListener(new IndividualResidenceAlbumClickListener(this));

            view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> mBottomSheetDialog.dismiss());

            mBottomSheetDialog.setContentView(view);
        }

        // Each call after the first shows the same dialog instance again.
        mBottomSheetDialog.show();
    }

    //五个证书
    ArrayList<String> pathList = new ArrayList<>();

    /**
     * This holds the click body. It is reached only through IndividualResidenceClickClosure.run with the state
     * built in onClick.
     */
    static final void handleClick(IndividualResidenceActivity activity, View view, JoinPoint point) {
        // Only the two ids listed in @OnClick reach this switch; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.attachLayout:
                activity.requestCallPhonePermissions();
                break;
            case R.id.submit_post:
                //提交
                activity.getPresenter().submitPost();
                break;
            default:
                break;
        }
    }

    //点击事件经切面处理后再执行 handleClick
    @OnClick({R.id.attachLayout, R.id.submit_post})
    public void onClick(View view) {
        try {
            // Pairs the static part with this click, using the activity as both this and target
            // and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order activity, view, join point must match the casts in IndividualResidenceClickClosure.run.
            Object[] args = new Object[]{this, view, point};
            // The closure, linked to this join point, is passed to ClickAspect.aroundClick, so
            // handleClick runs only if the aspect runs the closure.
            aspect.aroundClick(new IndividualResidenceClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect, checked ones included, leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) t;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, PersonalSettleInfoEntity settleInfoEntity) {
        showLoadWithConvertor(4);
        // A null entity leaves mCode as it was, which is -1 on the first load.
        if (settleInfoEntity != null) {
            mCode = settleInfoEntity.getVerifyState();
        }
        // Submit is shown only in the incomplete (-1) and failed (3) states.
        submitPost.setVisibility(mCode == -1 || mCode == 3 ? View.VISIBLE : View.GONE);

        // A failed application goes to the presenter to refill its editable sections; any other
        // state hands the entity, possibly null, to mWaitContract.
        if (mCode == 3) {
            getPresenter().settleQuerySettle(settleInfoEntity);
        } else {
            if (mWaitContract != null) {
                mWaitContract.setPersonalInfo(settleInfoEntity);
            }
        }
        // The rebuild comes after mCode is updated so that initAdapter picks the branch for the
        // new state.
        initAdapter();
    }


    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Submit is hidden on every error. Code 1 shows msg as a toast and uses the same load
        // state as showContent; any other code switches to load state 3.
        submitPost.setVisibility(View.GONE);
        if (code == 1) {
            showToast(msg);
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(3);
        }
    }

    /**
     * 请求网络数据
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        // Both requests are started together, and their callbacks each rebuild the list in
        // whatever order they arrive.
        getPresenter().getPersonalSettleDetail();
        getPresenter().queryParentServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) return;

        switch (requestCode) {
            // Request 101 is started by both IndividualResidenceShotClickListener and IndividualResidenceAlbumClickListener.
            case 101:
                //相机拍照、图片选择返回
                ArrayList<String> select;
                // Request 101 returns the picked file paths under this key; a null list skips the
                // upload.
                select = data.getStringArrayListExtra("extra_result_selection_path");
                if (select != null) {
                    getPresenter().uploadOssInfo(select, true);
                }
                break;
            case 4:
                //个人描述
                ArrayList list = (ArrayList) data.getSerializableExtra("details");
                getPresenter().setProjectDetailsDescEntities(list);
                getPresenter().setPersonIntro();
                break;
        }
    }

    /**
     * Runs on the main thread for events tagged BUS_TAG_SELECT_LOCATION.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel dateStr) {
        if (dateStr != null) {
            // Joins addr and name with no separator; for example, "East Road" and "Park" give
            // "East RoadPark".
            String sb = dateStr.getAddr() +
                    dateStr.getName();
            getPresenter().setAddr(sb);
        }
    }
}
