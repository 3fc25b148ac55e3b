/*
 * Shows one appeal record passed in as bean: its approval result, its explanation text and a
 * three-column grid of its images. bean comes from ARouter injection, and nothing is fetched,
 * since obtainData is empty and the presenter is the default one. The image section is hidden when
 * there are no images. Otherwise a DelegateAdapter gets a single AppealImageAdapter whose item
 * count equals the image count.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.blankj.utilcode.util.SizeUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 申诉详情
 */
@Route(path = "/mine/appeal_detail")
public class AppealDetailActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_approvalResult)
    TextView tv_approvalResult;//审批结果
    @BindView(R.id.tv_content)
    TextView tv_content;//申诉说明
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_images)
    LinearLayout ll_images;
    /**
     * Public so the ARouter injector can assign it directly.
     */
    @Autowired
    public AppealRecordModel bean;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> mAdapters;

    @Override
    protected void initView(@Nullable Bundle bundle) {
        setTitleBar(titlebar);
        // Without a record, only the title bar is set and the text views keep their layout
        // defaults.
        if (bean == null)
            return;
        tv_approvalResult.setText(bean.getApprovalResult());
        tv_content.setText(bean.getContent());
        // A null or empty list hides the section and also keeps initImage from calling size() on
        // null.
        if (bean.getImages() == null || bean.getImages().size() == 0)
            ll_images.setVisibility(View.GONE);
        else {
            ll_images.setVisibility(View.VISIBLE);
            // Must come before setAdapters, because it creates delegateAdapter.
            initRecyclerView();
            delegateAdapter.setAdapters(initModuleAdapter());
        }
    }

    /**
     * Builds a fresh list on each call and keeps it in mAdapters.
     */
    public List<DelegateAdapter.Adapter> initModuleAdapter() {
        mAdapters = new ArrayList<>();
        mAdapters.add(initImage());
        return mAdapters;
    }

    public BaseDelegateAdapter initImage() {
        // Three columns with 10dp gaps. Because auto-expand is off, a short last row keeps the
        // column width: 4 images give a row of 3 and a row of 1.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.color_ffffff));
        gridLayoutHelper.setVGap(SizeUtils.dp2px(10.0F));
        gridLayoutHelper.setHGap(SizeUtils.dp2px(10.0F));
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setPaddingBottom(SizeUtils.dp2px(5.0F));
        // The count comes from getImages().size(), and the adapter binds position n to
        // getImages().get(n), so the list must not change while the grid is shown.
        return new AppealImageAdapter(this, this, gridLayoutHelper, R.layout.adapter_feedback, bean.getImages().size(), 3);
    }

    @NonNull
    @Override
    public DefaultContract.Presenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_detail;
    }

    /**
     * Left empty because all data arrives in bean.
     */
    @Override
    public void obtainData() {

    }
}
