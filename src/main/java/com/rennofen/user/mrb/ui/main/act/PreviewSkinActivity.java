/*
 * Shows one skin theme's entries as a vertical, page-snapping list and keeps the title bar and the
 * shared position field on the entry on screen. initView reads the injected skinEntityTheme,
 * position and isUsePreSkin at once, so they must be set before it runs. The use button's listener
 * reads position and skinEntities from this activity when clicked. showLoadSkinResult applies a
 * loaded skin file and reports its name to the presenter.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.other.SkinContract;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.entity.mine.SkinEntityTheme;
import com.rennofen.user.mrb.ui.main.adapter.PreviewSkinAdapter;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import skin.support.SkinCompatManager;

@Route(path = "/home/previewskin")
public class PreviewSkinActivity extends BaseTopActivity<SkinContract.View, SkinContract.Presenter> implements SkinContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.rec_skin)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_use)
    Button btn_use;
    /**
     * Entries of the theme shown in the list, indexed by position both here and by the click
     * listener.
     */
    public List<SkinEntityModel> skinEntities;
    /**
     * Index of the entry on screen; it starts from the Intent and is rewritten on every scroll.
     */
    @Autowired
    public int position;
    /**
     * When true, the use button is greyed and clicks only show a toast.
     */
    @Autowired
    public boolean isUsePreSkin;

    @Autowired
    public SkinEntityTheme skinEntityTheme;


    @Override
    public int getLayoutId() {
        return R.layout.activity_previewskin;
    }
    @Override
    protected void initView(@Nullable Bundle state) {
        setTitleBar(mTitleBar);
        // position must be a valid index into this list, or the get below throws.
        skinEntities = skinEntityTheme.getSkinEntities();
        mTitleBar.getCenterTextView().setText(skinEntities.get(position).getThemeName());
        initRecyclerView();
        if (isUsePreSkin) {
            btn_use.setBackgroundResource(R.drawable.shape_999999_20);
        } else
            btn_use.setBackgroundResource(R.drawable.fe8100_bg_20dp);
        btn_use.setOnClickListener(new SkinClickListener(this));
    }

    private void initRecyclerView() {
        // A PagerSnapHelper with a single-span layout settles the list on one whole entry at a
        // time, so the first visible item is the one being previewed.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        PreviewSkinAdapter previewSkinAdapter = new PreviewSkinAdapter(this, getSupportFragmentManager(), skinEntities);
        mRecyclerView.setAdapter(previewSkinAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (null != layoutManager) {
                    // With one span the array has a single element, the index of the first visible
                    // entry.
                    int[] indexs = layoutManager.findFirstVisibleItemPositions(null);
                    position = indexs[0];
                    mTitleBar.getCenterTextView().setText(skinEntities.get(position).getThemeName());
                }
            }
        });
        // Opens the list on the entry chosen before launch; scrolling then keeps the title in
        // step.
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void obtainData() {
    }
    @Override
    public void showPreSkin(SkinEntityModel skinEntityModel) {
    }
    @Override
    public void showAllSkins(List<SkinEntityModel> skinEntities) {
    }

    @Override
    public void showLoadSkinResult(boolean success, String result) {
        // A failed load is turned into an empty skin name before it is applied and reported.
        if (!success) {
            result = "";
        }
        SkinCompatManager.getInstance().loadSkin(result, null, Integer.MAX_VALUE);
        getPresenter().updateSkin(CommonUtils.getSkinName(result));
    }
    @NonNull
    @Override
    public SkinContract.Presenter createPresenter() {
        return new SkinContract.Presenter();
    }
}
