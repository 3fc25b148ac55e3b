/*
 * Opens a swipeable pager over the image paths passed in the intent, starting at the requested
 * page, and keeps a "current/total" counter in step with the selected page. The list, the start
 * index and the certificate flag are read from extras and handed to PhotoPagerAdapter; the counter
 * is then updated by the page listener and also once directly after the start page is set.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.mine.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 图片预览：左右滑动查看 imgList 中的图片，从 index 开始；isCertificate 为证书图片（不可保存、不可缩放）。
 * 点击图片关闭页面（见 PhotoFragment）。
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra("imgList");
        // A missing list becomes an empty one, so count is 0 and the counter is left blank.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("index", 0);
        boolean isCertificate = getIntent().getBooleanExtra("isCertificate", false);
        final int count = imgList.size();
        final TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), imgList, isCertificate));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
        // An out-of-range start falls back to the first page; with three images, an index of 5 or
        // -1 both become 0.
        if (index < 0 || index >= count) {
            index = 0;
        }
        viewPager.setCurrentItem(index, false);
        // The counter is set here directly so it is right from the start without relying on a
        // page-change callback; no images gives empty text instead of "1/0".
        tvIndex.setText(count == 0 ? "" : (index + 1) + "/" + count);
    }
}
