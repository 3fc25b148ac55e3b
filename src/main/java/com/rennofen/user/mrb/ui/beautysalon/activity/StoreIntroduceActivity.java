/*
 * Shows one store's detail screen, reached through the ARouter path "/beautysalon/store_introduce"
 * with a StoreInfoBean passed as an Intent extra. getLayoutId supplies the layout whose views are
 * bound to the annotated fields. initView makes the status bar transparent, makes the back icon
 * close the screen, loads the store image and sets the store name. obtainData prepares a vertical
 * list that shows one image per URL string. initView reads mStoreInfoBean without a null check, so
 * the bean must be injected before initView runs, and a missing extra there throws
 * NullPointerException.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.blankj.utilcode.util.BarUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情
 */
@Route(path = "/beautysalon/store_introduce")
public class StoreIntroduceActivity extends BaseTopActivity {

    @BindView(R.id.iv_bg)
    TTImageView ivBg;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_store_icon)
    TTImageView ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_introduce)
    TextView tvStoreIntroduce;
    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @BindView(R.id.tv_store_honor)
    TextView tvStoreHonor;
    @BindView(R.id.tv_honor_content)
    TextView tvHonorContent;
    @BindView(R.id.rl_details)
    RelativeLayout rlDetails;
    @BindView(R.id.view_line_10)
    View viewLine10;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * The adapter is built over this same list object, so its contents are what the RecyclerView
     * displays.
     */
    private List<String> mLists;
    private BaseAdapter<String> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_introduce;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        // Tapping the back icon closes this screen; see StoreIntroduceBackClickListener.
        ivReturn.setOnClickListener(new StoreIntroduceBackClickListener(this));

        // The same store image URL is loaded twice, once into the background view and once into
        // the icon.
        ImageHelper.obtainImage(this, mStoreInfoBean.getStoreImage(), ivBg);
        ImageHelper.obtainImage(this, mStoreInfoBean.getStoreImage(), ivStoreIcon);
        tvStoreName.setText(mStoreInfoBean.getStoreName());

    }

    @Override
    public void obtainData() {
        initRecycleView();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    /**
     * StoreIntroduceActivity$$ARouter$$Autowired assigns this directly from the launching Intent,
     * so it cannot be private.
     */
    @Autowired
    public StoreInfoBean mStoreInfoBean;

    private void initRecycleView() {
        // The null check means a later obtainData call reuses the first list and adapter rather
        // than replacing the RecyclerView's adapter.
        if (mAdapter == null) {
            mLists = new ArrayList<>();
            mAdapter = new BaseAdapter<String>(mLists, R.layout.adapter_introduce_image) {
                @Override
                protected void convert(BaseHolder holder, String item) {
                    TTImageView iv = holder.getView(R.id.iv);
                    ImageHelper.obtainImage(StoreIntroduceActivity.this,item,iv);
                }
            };
            // LinearLayoutManager built from a context alone lays rows out vertically.
            rcv.setLayoutManager(new LinearLayoutManager(this));
            rcv.setAdapter(mAdapter);
        }
    }
}
