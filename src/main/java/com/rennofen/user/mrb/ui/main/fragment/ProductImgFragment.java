/*
 * Shows one image of a product-detail carousel as a full-size, center-cropped view built in code.
 * newInstance stores the image URL, its index and the whole image list as arguments. A tap opens
 * PhotoActivity with that index and list, so browsing starts at this image.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;

import java.util.ArrayList;

/**
 * 项目详情轮播中的一张图片，点击后从这张开始全屏浏览全部图片。
 */
public class ProductImgFragment extends Fragment {

    public static ProductImgFragment newInstance(String url, int index, ArrayList<String> images) {
        ProductImgFragment fragment = new ProductImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("index", index);
        bundle.putStringArrayList("imgList", images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used, so the URL and the list read as null and the
        // index as 0 rather than failing.
        final Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TTImageView imageView = new TTImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageHelper.obtainImage(inflater.getContext(), args.getString("url"), imageView);
        // The listener reads the same args the image load used, so the index and list always
        // belong to the shown picture.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PhotoActivity.class);
                intent.putExtra("index", args.getInt("index"));
                intent.putStringArrayListExtra("imgList", args.getStringArrayList("imgList"));
                v.getContext().startActivity(intent);
            }
        });
        return imageView;
    }
}
