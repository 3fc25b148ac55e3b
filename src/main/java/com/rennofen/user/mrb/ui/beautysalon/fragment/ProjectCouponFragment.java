/*
 * Shows a dialog fragment listing the coupons a server returns for one project at one store.
 * newInstance puts projectId and storeCode in the arguments. initData reads them back, starts the
 * request and attaches two listeners: one navigates to the coupon_my route and one dismisses the
 * dialog. A reply carrying data goes to a fresh ProjectCouponAdapter. A null reply, null data or
 * an error shows a toast and closes the dialog.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.fragment.LoadRefreshDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.ui.beautysalon.adapter.ProjectCouponAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCouponFragment extends LoadRefreshDialogFragment {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rv_hour)
    RecyclerView rvHour;
    @BindView(R.id.tv_my_coupon)
    TextView tv_my_coupon;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Set from the arguments in initData. Without arguments, projectId stays 0 and storeCode null,
     * and both are still sent in the request.
     */
    int projectId;
    String storeCode;
    private ProjectCouponAdapter hourAdapter;
    /**
     * Replaced by the list from each successful reply.
     */
    private List<StoreCouponBean> serviceList;

    /**
     * Keeps the values in the arguments Bundle so a recreated fragment can still read them;
     * initData uses the same keys.
     */
    public static ProjectCouponFragment newInstance(int projectId,String storeCode) {

        Bundle args = new Bundle();
        args.putInt("projectId",projectId);
        args.putString("storeCode",storeCode);
        ProjectCouponFragment fragment = new ProjectCouponFragment();
        fragment.setShowBottom(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        rvHour.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            projectId = getArguments().getInt("projectId");
            storeCode = getArguments().getString("storeCode");
        }
        // The request starts before the listeners are attached, but its callbacks arrive later, so
        // the order does not matter for them.
        queryAllList();
        tv_my_coupon.setOnClickListener(new MyCouponClickListener(this));
        tv_sure.setOnClickListener(new SureClickListener(this));
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_coupon;
    }


    /**
     * Sends projectId and storeCode as a JSON body; the callback below decides whether the dialog
     * shows the list or closes.
     */
    public void queryAllList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("storeCode", storeCode);
        ApiHelper.getClient()
                .request(ApiHelper.getService().getProjectCouponList(ApiHelper.toJsonBody(map)), getLifecycleProvider(), new HttpCallback<BaseModel<List<StoreCouponBean>>>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseModel<List<StoreCouponBean>> model) {
                        // A reply without data is treated like a network error, so a failed load
                        // does not leave an empty dialog open.
                        if (model == null || model.getData() == null) {
                            showToast("获取优惠券列表失败");
                            dismiss();
                        } else {
                            showSubscribeTime(model.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        showToast("获取优惠券列表失败");
                        dismiss();
                    }
                });
    }

    private void showSubscribeTime(List<StoreCouponBean> list) {
        serviceList = list;
        // A new adapter starts empty on every load, then setDataChange fills it, so calling
        // queryAllList again replaces the list rather than adding to it.
        rvHour.setAdapter(hourAdapter = new ProjectCouponAdapter(getContext(), new ArrayList()));
        hourAdapter.setDataChange(serviceList);
    }

}
