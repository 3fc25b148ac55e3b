/*
 * Fills grid cells for recommended store projects with an image, a name with a label tag, the sale
 * price, a struck-through original price, the distance and optional tags. Tapping a cell opens the
 * project detail route. The image size is computed once from the screen width in the constructor
 * and reused for every cell, and setDataChange replaces the whole data set.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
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

public class RecommendGoodsAdapter extends RecyclerBaseAdapter<StoreProjectEntity> {
    private int mWidth;
    private int mImgWidth;

    public RecommendGoodsAdapter(@NonNull Context context, @NonNull List<StoreProjectEntity> dataList) {
        super(context, dataList);
        getCurrentWidth();
    }

    public void setDataChange(List<StoreProjectEntity> newDatas) {
        getDataList().clear();
        getDataList().addAll(newDatas);
        notifyDataSetChanged();

    }

    // two images per row, minus margins
    private void getCurrentWidth() {
        // Worked example: on a 1080 px screen at density 3, 28 dp is 84 px, so (1080 - 84 - 4) / 2
        // = 496 px per image side. The width is read only once, so the size stays fixed for the
        // adapter's lifetime.
        mWidth = ScreenUtils.getScreenWidth();
        mImgWidth = (mWidth - SizeUtils.dp2px(28.0F) - 4) / 2;

    }

    /**
     * Delegates unchanged, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, StoreProjectEntity data, int position) {
        // A null entry leaves the cell exactly as it was last bound.
        if(data==null)return;


        holder.setVisible(R.id.iv_beauty_box_tag,data.isBeautBox());
        int publicActivity = data.getPublicActivity();
        // Only the value 1 shows the badge; any other value hides it.
        holder.setVisible(R.id.iv_publicActivity,publicActivity==1);
        final TTImageView ivProjectImage = holder.getView(R.id.iv_project_image);
        ImageHelper.obtainImage(getContext(), data.getIcon(), ivProjectImage, mImgWidth, mImgWidth);


        holder.setText(R.id.tv_project_desc, data.getSubTitle());
            holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(data.getSalePrice()));

        holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(data.getOriginalPrice()));
        int labelType = data.getLabelType();
        TextView tvProjectName = holder.getView(R.id.tv_project_name);
        StringFormatUtils.showTypeTag(labelType,data.getProjectName(),tvProjectName);


        // A distance of 2.5 gives the text "<2.5km".
        holder.setText(R.id.tv_distance, "<" + data.getDistance() + "km");

        TagFlowLayout flowlayoutTag = holder.getView(R.id.flowlayout_tag);

        // Holds at most one tag, added only when isDoorServer is true. When the list is empty the
        // flow layout is hidden.
        List<String> objects = new ArrayList<>();
        if (data.isDoorServer()) {
            objects.add("可上门");
        }
        flowlayoutTag.setVisibility(CollectionUtils.isEmpty(objects)?View.GONE:View.VISIBLE);
        // A new TagAdapter is built on every bind, so a recycled cell never shows tags left from
        // its previous project.
        TagAdapter<String> stringTagAdapter = new TagAdapter<String>(objects) {


            @Override
            public View getView(FlowLayout parent, int position, String data) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                tv_tag.setText(data);
                return view;
            }
        };
        flowlayoutTag.setAdapter(stringTagAdapter);
        // The lambda captures this bind's data, so rebinding a recycled cell replaces the handler
        // with one that carries the new project's id.
        holder.getItemView().setOnClickListener(v -> {
            ARouter.getInstance().build("/project/detail").withInt("projectId",data.getId()).navigation();


        });

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_project, parent, false);
        return new BaseHolder(view);
    }
}
