/*
 * Builds one navigation tab from the item_home_nav_tab layout inflated into itself, holding an
 * image and a title. setData shows the trimmed title only when it has text and hands the image URL
 * to ImageHelper.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

/**
 * 标签
 */

public class CustomizeTabItem extends LinearLayout {

    private TTImageView image;
    private TextView tvTitle;

    public CustomizeTabItem(Context context) {
        this(context, null);
    }

    public CustomizeTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_home_nav_tab, this);
        initView();
    }

    private void initView() {
        image = findViewById(R.id.img_view);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setData(String navTxt, String navUrl) {

        // Hidden first so calling setData again with a blank title does not leave an earlier title
        // showing; whitespace-only text such as "  " stays hidden after trimming.
        tvTitle.setVisibility(View.GONE);
        // Throws NullPointerException on a null title.
        String txt = navTxt.trim();
        if (!TextUtils.isEmpty(txt)) {
            tvTitle.setText(txt);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ImageHelper.obtainImage(getContext(), navUrl, image);
    }

}
