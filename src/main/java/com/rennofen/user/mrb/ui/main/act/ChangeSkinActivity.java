/*
 * Shows the available skins in a two-column grid and opens a preview screen for the one the user
 * taps. obtainData asks the presenter for the current preview skin and for the full skin list. The
 * presenter answers through showPreSkin, which records whether a preview skin exists, and
 * showAllSkins, which appends a grid adapter to the DelegateAdapter built in initView. A tap
 * routes to "/home/previewskin" with the whole list, the tapped position and that flag. Any
 * "BUS_TAG_SKIN" bus event closes the screen.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.other.SkinContract;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.entity.mine.SkinEntityTheme;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import skin.support.SkinCompatManager;

public class ChangeSkinActivity extends BaseTopActivity<SkinContract.View, SkinContract.Presenter> implements SkinContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.rec_skin)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, so showAllSkins must not be called before initView has run.
     */
    DelegateAdapter delegateAdapter;
    /**
     * Stays false until showPreSkin receives a non-null skin. It is read at click time, so a late
     * callback still affects later taps.
     */
    private boolean isUsePreSkin;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitleBar);
        initRecyclerView();
    }

    @Override
    public void showLoadSkinResult(boolean isSuccess, String skinName) {
    }

    @Override
    public void obtainData() {
        getPresenter().getCurrentPreSkin();
        getPresenter().getAllSkins();
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Keeps at most 4 spare holders for view type 0 in the pool that belongs to this list.
        recycledViewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    private DelegateAdapter.Adapter initSkinView(List<SkinEntityModel> skinEntities) {
        // Lays the items out in two columns of equal weight (50/50); the gaps and paddings are dp
        // values converted to pixels, so 20dp becomes 60px on a 3x screen.
        GridLayoutHelper gridHelper = new GridLayoutHelper(2);
        gridHelper.setVGap(SizeUtils.dp2px(20.0f));
        gridHelper.setHGap(SizeUtils.dp2px(20.0f));
        gridHelper.setPaddingLeft(SizeUtils.dp2px(22f));
        gridHelper.setPaddingBottom(SizeUtils.dp2px(22f));
        gridHelper.setPaddingRight(SizeUtils.dp2px(22f));
        gridHelper.setPaddingTop(SizeUtils.dp2px(22f));
        gridHelper.setWeights(new float[]{50, 50});
        // With auto-expand off, a lone item in the last row keeps half the width instead of
        // stretching across.
        gridHelper.setAutoExpand(false);
        // The item count is fixed at the list's size when the adapter is built; onBindViewHolder
        // then reads the same list by position.
        return new BaseDelegateAdapter(getContextActivity(),
                gridHelper, R.layout.adapter_change_skin_label, skinEntities.size(), 1) {

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                SkinEntityModel skinEntityModel = skinEntities.get(position);
                final TTImageView imageView = holder.getView(R.id.skin_label_image);
                ImageHelper.obtainImage(mContext, skinEntityModel.getThemeIcon(), imageView);
                holder.setText(R.id.tv_name, skinEntityModel.getThemeName());
                // The check mark shows when the current skin name, mapped through
                // CommonUtils.getSkinName, equals the item's theme code regardless of case, so
                // "dark" matches "DARK".
                holder.setVisible(R.id.skin_label_image_select,
                        StringUtils.equalsIgnoreCase(CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName()), skinEntityModel.getThemeCode()));
                // The lambda captures this position and the whole list, which is wrapped in a
                // SkinEntityTheme so it can be passed as a Serializable extra.
                holder.getItemView().setOnClickListener(v -> {
                    SkinEntityTheme entityTheme = new SkinEntityTheme();
                    entityTheme.setSkinEntities(skinEntities);
                    ARouter.getInstance().build("/home/previewskin")
                            .withSerializable("skinEntityTheme", entityTheme)
                            .withInt("position", position)
                            .withBoolean("isUsePreSkin", isUsePreSkin)
                            .navigation();
                });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changeskin;
    }


    @NonNull
    @Override
    public SkinContract.Presenter createPresenter() {
        return new SkinContract.Presenter();
    }

    @Override
    public void showPreSkin(SkinEntityModel skinEntity) {
        isUsePreSkin = skinEntity != null;
    }

    @Override
    public void showAllSkins(List<SkinEntityModel> skinEntities) {
        // Each call appends a new grid section below any already added rather than replacing it.
        delegateAdapter.addAdapter(initSkinView(skinEntities));
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for any event with this tag and ignores the string payload.
     */
    @Subscribe(tags = {
            @Tag("BUS_TAG_SKIN")
    },
            thread = EventThread.MAIN_THREAD
    )
    public void onSkinRes(String isSuccess) {
        finish();
    }
}
