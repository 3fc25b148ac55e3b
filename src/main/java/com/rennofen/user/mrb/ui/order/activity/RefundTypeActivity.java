/*
 * Lets the user choose between two refund paths for one project, showing the project's image and
 * name and fetching its after-sale entries into dataBean. A tap on ll_wsy is handled by
 * UnusedRefundClickListener and a tap on ll_yhx by VerifiedAfterSaleClickListener. Both listeners
 * read mProjectInfoBean, and the second also reads dataBean to choose where to go. The fetch runs
 * from obtainData only when mProjectInfoBean was injected.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 申请退款
 */
@Route(path = "/project/refund_type")
public class RefundTypeActivity extends BaseTopActivity {

    @Autowired(name = "projectInfoBean")
    ProjectInfoBean mProjectInfoBean;
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.iv_project_image)
    TTImageView mIvProjectImage;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.ll_wsy)
    LinearLayout ll_wsy;
    @BindView(R.id.ll_yhx)
    LinearLayout ll_yhx;
    /**
     * Entries from the last successful response. It stays null until a response arrives, and
     * VerifiedAfterSaleClickListener treats null like any count other than one.
     */
    List<AfterSaleModel> dataBean;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitleBar);
        ll_wsy.setOnClickListener(new UnusedRefundClickListener(this));
        ll_yhx.setOnClickListener(new VerifiedAfterSaleClickListener(this));
    }

    @Override
    public void obtainData() {
        // Without the injected project there is no id to request with, so the header stays blank
        // and no request is made.
        if (mProjectInfoBean == null) return;
        ImageHelper.obtainImage(this, mProjectInfoBean.getServiceImage(), mIvProjectImage);
        mTvProjectName.setText(mProjectInfoBean.getServiceName());
        getAfterSales();
    }

    /**
     * Requires mProjectInfoBean to be set, since its id names the project. Only the response's
     * data list is kept, and an error is shown as a toast.
     */
    public void getAfterSales() {
        ApiHelper.getClient().request(ApiHelper.getService().getAfterSales(mProjectInfoBean.getId()), getLifecycleProvider(), new HttpCallback<BaseModel<List<AfterSaleModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onNext(BaseModel<List<AfterSaleModel>> listBaseModel) {
                dataBean = listBaseModel.getData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showToast(responeThrowable.message);
            }
        });
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No contract-specific presenter is used, because this screen calls ApiHelper directly.
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_type;
    }
}
