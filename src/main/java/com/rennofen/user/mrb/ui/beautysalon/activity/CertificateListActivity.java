/*
 * Lists store certificate images in a vertical RecyclerView, taking them only from the
 * "certificates" intent extra; obtainData loads nothing. Each row opens the image viewer through
 * StoreCertificateAdapter's click listener.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 查看门店营业证照列表
 */
@Route(path = "/beautysalon/certificate_list")
public class CertificateListActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Autowired
    ArrayList<String> certificates;
    /**
     * Declared as BaseAdapter, but createStoreCertificateAdapter always sets it to a
     * StoreCertificateAdapter.
     */
    private BaseAdapter<String> mStoreCertificateAdapter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        initRecycleView();
    }

    private void initRecycleView() {
        // The default LinearLayoutManager orientation is vertical, giving one certificate per row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        createStoreCertificateAdapter(certificates);
        recyclerView.setAdapter(mStoreCertificateAdapter);
    }

    @Override
    public void obtainData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_list;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }
    private void createStoreCertificateAdapter(List<String> datas) {
        // The same list goes in as the BaseAdapter data and as stringList, which onBindViewHolder
        // and click handling read.
        mStoreCertificateAdapter = new StoreCertificateAdapter(CertificateListActivity.this,datas, R.layout.adapter_item_certificate_list, datas);
    }
}
