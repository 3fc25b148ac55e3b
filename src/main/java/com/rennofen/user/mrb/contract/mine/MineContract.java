/*
 * Presenter for the member screen: it fetches member info, keeps it in mInfoEntity and in the user
 * session, and builds the single grid adapter of service entries. ServiceAdapter and
 * ServiceClickListener read mServices, the two icon arrays and mInfoEntity directly. The three
 * arrays are indexed by grid position, so they must stay the same length and order. getMemberInfo
 * does not refresh the grid itself; updateAdapterData has to be called after new info arrives for
 * the badges to reflect it.
 */
package com.rennofen.user.mrb.contract.mine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.entity.response.PersonalSettleInfoEntity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 我的契约类
 */
public class MineContract {

    public interface View extends LoadingView<MemberInfoEntity> {
    }

    public static class Presenter extends ViewTypePresenter<MineContract.View> {

        /**
         * Latest member info; null until the first response with data. The adapter reads it for
         * badges and the click handler reads it for the settle type.
         */
        MemberInfoEntity mInfoEntity;
        /**
         * Set by ServiceAdapter to the item view at position 4, the change-skin entry.
         */
        public android.view.View guide;

        public void getMemberInfo() {
            ApiHelper.getClient().request(ApiHelper.getService().getMemberInfo(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<MemberInfoEntity>>() {

                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<MemberInfoEntity> t) {
                    // Assigned before the null check, so a response without data clears the cached
                    // info and the view is not updated.
                    mInfoEntity = t.getData();
                    if (null != mInfoEntity) {
                        UserSessionUtils.saveMemberInfo(mInfoEntity);
                        getView().showContent(true, mInfoEntity);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // A failure only shows the message; mInfoEntity keeps its last value.
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取入驻详情
         */
        private void getPersonalSettleDetail() {
            // Shows a wait dialog when the request starts and dismisses it in onCompleted. On data
            // it routes to the residence state page with the returned verify state and remark.
            ApiHelper.getClient().request(ApiHelper.getService().getPersonalSettleInfo(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<PersonalSettleInfoEntity>>() {

                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(), "加载中...");
                }

                @Override
                public void onNext(BaseModel<PersonalSettleInfoEntity> t) {
                    PersonalSettleInfoEntity infoEntity = t.getData();
                    ARouter.getInstance()
                            .build("/mine/residence_state")
                            .withInt("verifyState",infoEntity.getVerifyState())
                            .withString("verifyRemark",infoEntity.getVerifyRemark())
                            .navigation();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Label resources of the six service entries; the array length is the grid's item count,
         * and the click handler switches on these ids.
         */
        int[] mServices = {
                R.string.coupons,
                R.string.experience_coupon,
                R.string.stores_in,
                R.string.preferential_prompt,
                R.string.change_skin,
                R.string.feedback
        };

        /**
         * Icons used when a non-default skin is active, in the same order as mServices.
         */
        int[] mServicesIds = {
                R.mipmap.mine_yhj_icon,
                R.mipmap.mine_tyq_icon,
                R.mipmap.mine_mdrz_icon,
                R.mipmap.mine_yhts_icon,
                R.mipmap.mine_gxhf_icon,
                R.mipmap.mine_yjfk_icon
        };
        /**
         * Icons for the default skin, in the same order as mServices.
         */
        int[] mServicesIdsDef = {
                R.mipmap.yhj_icon_def,
                R.mipmap.tyq_icon_def,
                R.mipmap.mdrz_icon_def,
                R.mipmap.yhts_icon_def,
                R.mipmap.gxhf_icon_def,
                R.mipmap.yjfk_icon_def
        };

        /**
         * 初始化RecyclerAdapter
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter() {
            List<DelegateAdapter.Adapter> mAdapterList = new ArrayList<>();
            mAdapterList.add(initService());//服务板块
            return mAdapterList;
        }

        private BaseDelegateAdapter mBaseDelegateAdapter;

        /**
         * Built once and cached, so repeated calls, including those through initModuleAdapter,
         * return the same adapter. Four columns weighted 20, 30, 30 and 20 lay the six entries out
         * as a row of four and a row of two, with no margins or gaps.
         */
        public BaseDelegateAdapter initService() {
            if (mBaseDelegateAdapter == null) {
                GridLayoutHelper linearLayoutHelper = new GridLayoutHelper(4);
                linearLayoutHelper.setMargin(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                linearLayoutHelper.setVGap(SizeUtils.dp2px(0));
                linearLayoutHelper.setHGap(SizeUtils.dp2px(0));
                linearLayoutHelper.setWeights(new float[]{20, 30, 30, 20});
                // The item count comes from mServices.length, 6 here, with view type 1.
                mBaseDelegateAdapter = new ServiceAdapter(this, getView().getContextActivity(),
                        linearLayoutHelper, R.layout.adapter_mine_service, mServices.length,
                        1);
            }
            return mBaseDelegateAdapter;
        }

        /**
         * Rebinds every entry so badges pick up the current mInfoEntity; does nothing before
         * initService has built the adapter.
         */
        public void updateAdapterData() {
            if (mBaseDelegateAdapter != null) {
                mBaseDelegateAdapter.notifyDataSetChanged();
            }
        }

    }
}
