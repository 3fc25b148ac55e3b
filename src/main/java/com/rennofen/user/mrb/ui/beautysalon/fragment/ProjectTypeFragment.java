/*
 * Shows a two-level picker of project types for one coupon: parents in rvDay, and the selected
 * parent's children in rvHour. newInstance stores couponCode in the arguments and the callback in
 * a field. initView attaches the confirm listener to the title bar's right text, and initData
 * loads the types. showSubscribeTime puts a made-up entry ahead of the server list and links
 * parent taps to the child list. ProjectTypeConfirmClickListener reads serviceList and both
 * adapters directly when confirming.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.fragment.LoadRefreshDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;
import com.rennofen.user.mrb.ui.beautysalon.adapter.ProjectTypeAdapter;
import com.rennofen.user.mrb.ui.beautysalon.adapter.RecyclerBaseAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectTypeFragment extends LoadRefreshDialogFragment {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    @BindView(R.id.rv_hour)
    RecyclerView rvHour;
    String couponCode;
    List<UseProjectTypeBean> serviceList;
    ProjectTypeAdapter dayAdapter;
    ProjectTypeAdapter hourAdapter;

    /**
     * This lives only in a field, not in the arguments, so a fragment recreated by the system has
     * it null.
     */
    OnSelectedTypeListener onClickListener;

    public static ProjectTypeFragment newInstance(String couponCode,OnSelectedTypeListener onClickListener) {

        Bundle args = new Bundle();
        args.putString("couponCode",couponCode);
        ProjectTypeFragment fragment = new ProjectTypeFragment();
        fragment.setShowBottom(true);
        fragment.setArguments(args);
        fragment.onClickListener = onClickListener;
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The confirm listener exists before any data does; until showSubscribeTime runs,
        // dayAdapter is null and a tap only shows the toast.
        titlebar.getRightTextView().setOnClickListener(new ProjectTypeConfirmClickListener(this));
        rvDay.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHour.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            couponCode = getArguments().getString("couponCode");
        }
        queryAllList();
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
        return R.layout.fragment_project_type;
    }


    public void queryAllList() {
        Map<String, Object> map = new HashMap<>();
        map.put("couponCode", couponCode);
        ApiHelper.getClient()
                .request(ApiHelper.getService().getUseProjectTypeList(ApiHelper.toJsonBody(map)), getLifecycleProvider(), new HttpCallback<BaseModel<List<UseProjectTypeBean>>>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseModel<List<UseProjectTypeBean>> model) {
                        // A null reply or null data counts as a failure: toast, then close the
                        // picker.
                        if (model == null || model.getData() == null) {
                            showToast("获取项目类型失败");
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
                        showToast("获取项目类型失败");
                        dismiss();
                    }
                });
    }

    private void showSubscribeTime(List<UseProjectTypeBean> list) {
        // serviceList is rebuilt on each load so that adapter indexes match it: index 0 is the
        // made-up entry and server types start at index 1.
        serviceList = new ArrayList<>();
        UseProjectTypeBean all = new UseProjectTypeBean();
        // The made-up entry has id 0 and is its own only child, so confirming it passes the same
        // object as both parent and child.
        all.setName("全部分类");
        all.setId(0);
        List<UseProjectTypeBean> child = new ArrayList<>();
        child.add(all);
        all.setChildren(child);
        serviceList.add(all);
        serviceList.addAll(list);
        rvDay.setAdapter(dayAdapter = new ProjectTypeAdapter(getContext(), serviceList, true));
        rvHour.setAdapter(hourAdapter = new ProjectTypeAdapter(getContext(), new ArrayList(), false));
        hourAdapter.setDataChange(serviceList.get(0).getChildren());
        hourAdapter.setParentSelPosition(0);
        dayAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // On a parent tap the child selection resets to -1 before the new children load. A
                // child picked under the old parent therefore cannot be confirmed under the new
                // one.
                dayAdapter.setSelPosition(position);
                dayAdapter.notifyDataSetChanged();
                hourAdapter.setSelPosition(-1);
                hourAdapter.setParentSelPosition(position);
                hourAdapter.setDataChange(serviceList.get(position).getChildren());
            }
        });
        hourAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A child tap only moves the highlight; nothing is reported until the confirm tap.
                hourAdapter.setSelPosition(position);
                hourAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the confirmed parent and child; for the made-up first entry, both arguments are the
     * same object.
     */
    public interface OnSelectedTypeListener {
        public void showType(UseProjectTypeBean parent,UseProjectTypeBean type);

    }

}
