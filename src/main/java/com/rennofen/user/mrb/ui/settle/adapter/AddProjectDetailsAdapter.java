/*
 * Shows a list of project-detail entries in a RecyclerView, each row being either an image or a
 * line of text depending on the entry's type. setDataChange replaces the list as a whole, and
 * bindDataForView fills each row. A selected position is kept alongside the list but is never read
 * while binding.
 */
package com.rennofen.user.mrb.ui.settle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;

import java.util.List;

public class AddProjectDetailsAdapter extends RecyclerBaseAdapter<ProjectDetailsDescEntity> {
    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    /**
     * Starts at -1 and is set to -1 again in the constructor; the adapter only stores and returns
     * this value.
     */
    private int selPosition = -1;
    public AddProjectDetailsAdapter(@NonNull Context context, @NonNull List<ProjectDetailsDescEntity> dataList) {
        super(context, dataList);
        selPosition=-1;
    }
    /**
     * Empties the backing list, copies every entry of newDatas into it, then redraws all rows.
     */
    public void setDataChange(List<ProjectDetailsDescEntity> newDatas){
        getDataList().clear();
        getDataList().addAll(newDatas);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adp_project_details, parent, false);

        return new BaseHolder(view);
    }



    @Override
    protected void bindDataForView(BaseHolder holder, ProjectDetailsDescEntity itemData, int position) {

        TextView tv_text = holder.getView(R.id.tv_text);
        TTImageView iv_img = holder.getView(R.id.iv_img);

        // The match is exact and case-sensitive: "image" shows the picture, while "Image" or any
        // other type takes the text branch. Both branches set both visibilities because a recycled
        // holder keeps the visibility left by the previous row.
        if(itemData.getType().equals("image")){
            ImageHelper.obtainImage(getContext(),itemData.getValue(),  iv_img);
            tv_text.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
        }else {
            tv_text.setText(itemData.getValue());
            tv_text.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
        }


    }



}
