/*
 * Lists a store's comments in pages through BaseListActivity, which supplies the request map and
 * receives a BaseAdapter built by initAdapter. observable adds this screen's query keys to that
 * map and posts it as a JSON body. Each row shows the commenter, rating, time, text and a
 * horizontal strip of comment images, and tapping an image opens PhotoActivity at that image.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.BaseListActivity;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.ui.beautysalon.adapter.CommentImageSimpleAdapter;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.rennofen.user.mrb.widgets.DymicRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 门店全部评价：按页列出门店（intent 的 storeCode）的评价，点击图片看大图
 */
public class StoreCommentsActivity extends BaseListActivity<CommentBean, BaseModel2<List<CommentBean>>> {

    @Override
    protected Observable<BaseModel<BaseModel2<List<CommentBean>>>> observable(Map map) {
        // Both keys are written into the map the caller passed in, so they sit beside any entries
        // already there; storeCode is null if the intent has no such extra.
        map.put("queryType", 0);
        map.put("storeCode", getIntent().getStringExtra("storeCode"));
        return ApiHelper.getService().getStoreComments(ApiHelper.toJsonBody(map));
    }

    @Override
    protected BaseAdapter<CommentBean> initAdapter(List<CommentBean> infos) {
        return new BaseAdapter<CommentBean>(infos, R.layout.adapter_item_commtent) {
            @Override
            protected void convert(BaseHolder helper, CommentBean entity) {
                helper.setImage(R.id.iv_header, ImageHelper.transformWmk(entity.getUserHeadImg()));
                // Concatenating with an empty string turns a null name into the text "null"
                // instead of passing null to setText; the time and description lines work the same
                // way.
                helper.setText(R.id.tv_username, entity.getUserName() + "");
                ((DymicRatingBar) helper.getView(R.id.rating_bar)).setMrule(entity.getScoreVal());
                helper.setText(R.id.tv_time, entity.getCreateTime() + "");
                helper.setText(R.id.tv_desc, entity.getDescribe() + "");
                // The more-comments view is hidden on every row this adapter binds.
                helper.setVisible(R.id.store_more_comments, false);
                // Kept final because the image click listener below captures it and reads it only
                // when a tap happens.
                final List<String> imageUrls = entity.getCommentImgs();
                RecyclerView recyclerView = helper.getView(R.id.recycler);
                // A new layout manager and image adapter are made on each bind, so a recycled row
                // never keeps the images of the comment it showed before.
                recyclerView.setLayoutManager(new LinearLayoutManager(StoreCommentsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                CommentImageSimpleAdapter imageAdapter = new CommentImageSimpleAdapter(imageUrls);
                recyclerView.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                        Intent intent = new Intent(StoreCommentsActivity.this, PhotoActivity.class);
                        // putStringArrayListExtra needs an ArrayList, so the URLs are copied into
                        // one; PhotoActivity gets every image of this comment, not just the tapped
                        // one.
                        intent.putStringArrayListExtra("imgList", new ArrayList<>(imageUrls));
                        // position is the index in that same list, so the viewer opens on the
                        // tapped image.
                        intent.putExtra("index", position);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    protected int getCenterText() {
        return R.string.comment_all;
    }
}
