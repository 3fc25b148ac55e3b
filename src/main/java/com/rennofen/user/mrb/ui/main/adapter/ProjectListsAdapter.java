/*
 * Renders store projects as cards in a two-column staggered vlayout grid: image, subtitle, prices,
 * tagged name, distance and a tag row. The (Context, List) constructor builds its own layout
 * helper with 8dp gaps and works out a square image size from the screen width. setShowDistance
 * controls the distance label on later binds. Tapping a card routes to the project detail page by
 * project id.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectListsAdapter extends BaseDelegateAdapter<StoreProjectEntity> {
    /**
     * Only the (Context, List) constructor sets this. Under the other constructors, 0 is passed to
     * obtainImage as the image size.
     */
    private int width = 0;
    private boolean isShowDistance = true;


    protected ProjectListsAdapter(Context ctx, LayoutHelper layoutHelper, int layoutId, int viewTypeItem, int viewTypeHeader) {
        super(ctx, layoutHelper, layoutId, viewTypeItem, viewTypeHeader);
    }

    public ProjectListsAdapter(Context ctx, LayoutHelper layoutHelper, int layoutId, List data, int viewTypeItem) {
        super(ctx, layoutHelper, layoutId, data, viewTypeItem);
    }


    public ProjectListsAdapter(Context context, List data) {
        // super receives no layout helper. mLayoutHelper is assigned below, once the two-column
        // helper is configured.
        super(context, null, R.layout.adapter_project_grid_common, data, 1025);
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(2);
        helper.setBgColor(context.getResources().getColor(R.color.color_f4));// 设置背景颜色
        helper.setVGap(SizeUtils.dp2px(8));
        helper.setHGap(SizeUtils.dp2px(8));
        // For example, on a 1080 px wide screen at density 3, dp2px(28) is 84, so each image side
        // is (1080 - 84 - 4) / 2 = 496 px.
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28) - 4) / 2;
        mLayoutHelper = helper;
    }

    /**
     * Takes effect only at the next bind. Cards already on screen keep their old visibility until
     * they are rebound.
     */
    public void setShowDistance(boolean showDistance) {
        isShowDistance = showDistance;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base class binds first, and the project fields are then set over its result.
        super.onBindViewHolder(holder, position);
        final StoreProjectEntity storeProject = mList.get(position);
        holder.setVisible(R.id.iv_beauty_box_tag, storeProject.isBeautBox());
        TTImageView size_selling = holder.getView(R.id.iv_project_image);
        ImageHelper.obtainImage(holder.getItemView().getContext(), storeProject.getIcon(), size_selling, width, width);
        holder.setText(R.id.tv_project_desc, storeProject.getSubTitle());
        holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(storeProject.getSalePrice()));
        holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(storeProject.getOriginalPrice()));
        StringFormatUtils.showTypeTag(storeProject.getLabelType(),storeProject.getProjectName(), holder.getView(R.id.tv_project_name));
        // The label is built as "<" + distance + "km", so 1.5 becomes "<1.5km". It is built even
        // when the flag below hides it.
        holder.setText(R.id.tv_distance, "<" + storeProject.getDistance() + "km");
        holder.setVisible(R.id.tv_distance, isShowDistance);
        TagFlowLayout flowlayount = holder.getView(R.id.flowlayout_tag);
        List<String> mVals = new ArrayList<>();
        // The door-service tag is the only possible tag. With no tags the flow layout is GONE and
        // takes no space in the card.
        if (storeProject.isDoorServer()) {
            mVals.add("可上门");
        }
        flowlayount.setVisibility(CollectionUtils.isEmpty(mVals) ? View.GONE : View.VISIBLE);
        // A new TagAdapter is set on every bind, so a recycled card never keeps tags from its
        // previous project.
        flowlayount.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View root = LayoutInflater.from(flowlayount.getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
                ((TextView) root.findViewById(R.id.tv_tag)).setText(s);
                return root;
            }
        });
        // The lambda captures this bind's storeProject. It replaces the listener from any earlier
        // bind, so a recycled card opens the right project.
        holder.getItemView().setOnClickListener(v -> ARouter.getInstance()
                .build("/project/detail")
                .withInt("projectId", storeProject.getId())
                .navigation());
    }
}
