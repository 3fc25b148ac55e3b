/*
 * Shows one image per URL string in adapter_image; each URL goes through ImageHelper.transformWmk
 * before ImageHelper.obtainImage loads it into iv_image using the adapter's context. Clicks are
 * left to the caller's listener.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.mrb.R;

import java.util.List;

/**
 * 评价里的图片横排：每条显示一张图片，点击由调用方打开大图
 */
public class CommentImageSimpleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImageSimpleAdapter(List<String> imageUrls) {
        super(R.layout.adapter_image, imageUrls);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageHelper.obtainImage(mContext, ImageHelper.transformWmk(item), (ImageView) helper.getView(R.id.iv_image));
    }
}
