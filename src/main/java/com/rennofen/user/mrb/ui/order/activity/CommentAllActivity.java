/*
 * Shows every comment for one project on the screen routed at /project/all, as a list built on
 * BaseListActivity. observable adds projectId to the request map and posts it as a JSON body to
 * the project-comment endpoint, and the adapter from initAdapter renders each CommentBean. A row
 * shows avatar, name, text, a Chinese-formatted date, the star score, an optional horizontal photo
 * strip and an optional store reply. The photo strip reuses a nested RecyclerView and a
 * CommentAllPhotoAdapter whose list is shared with the click listener that opens the photo viewer.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.BaseListActivity;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/project/all")
public class CommentAllActivity extends BaseListActivity<CommentBean, BaseModel2<List<CommentBean>>> {
    /**
     * Injected from the Intent by ARouter autowiring; if nothing sets it, the int default 0 is
     * what gets sent.
     */
    @Autowired
    public int projectId;

    @Override
    protected Observable<BaseModel<BaseModel2<List<CommentBean>>>> observable(Map map) {
        // Added to the map passed in, so it travels with whatever keys are already there; an
        // existing projectId entry is overwritten.
        map.put("projectId", projectId);
        return ApiHelper.getService().getProjectCommentList(ApiHelper.toJsonBody(map));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // A 10 dp gap between comment rows, converted to pixels for the screen's density.
        return new LineItemDecoration(SizeUtils.dp2px(10));
    }

    @Override
    protected void setRecycleViewPadding(RecyclerView recyclerView) {
        // Only a 10 dp top padding is applied; the null check skips this when the list view is not
        // yet there.
        if (null != recyclerView)
            recyclerView.setPadding(SizeUtils.dp2px(0)
                    ,SizeUtils.dp2px(10)
                    ,SizeUtils.dp2px(0)
                    ,SizeUtils.dp2px(0));
    }

    @Override
    protected BaseAdapter<CommentBean> initAdapter(List<CommentBean> infos) {
        return new BaseAdapter<CommentBean>(infos, R.layout.adapter_comment_all) {
            @Override
            protected void convert(BaseHolder helper, CommentBean item) {
                ImageHelper.obtainImage(CommentAllActivity.this, item.getMemberAvatar(), helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, item.getMemberName())
                        .setText(R.id.tv_comment_content, item.getContent())
                        .setText(R.id.tv_time, DateUtils.formatChineseDate(item.getCreateTime()));
                BaseRatingBar baseRatingBar = helper.getView(R.id.rb_store);
                baseRatingBar.setRating(item.getProjectScore());
                RecyclerView rcv = helper.getView(R.id.rcv);
                // images is a JSON array of URL strings, for example ["a.jpg","b.jpg"] parses to a
                // two-item list; null or empty hides the strip.
                String images = item.getImages();
                if (!TextUtils.isEmpty(images)) {
                    rcv.setVisibility(View.VISIBLE);
                    List<String> ss = GsonUtils.fromJson(images, new TypeToken<List<String>>() {
                    }.getType());
                    // Rows are recycled, so the nested RecyclerView may already carry an adapter
                    // from an earlier comment; it is set up only the first time and refilled
                    // afterwards.
                    BaseAdapter<String> adapter = (BaseAdapter<String>) rcv.getAdapter();
                    if (adapter == null) {
                        adapter = initItemAdapter(new ArrayList<>());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContextActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rcv.setLayoutManager(linearLayoutManager);
                        LineItemDecoration lineItemDecoration = new LineItemDecoration(10);
                        rcv.removeItemDecoration(lineItemDecoration);
                        rcv.addItemDecoration(lineItemDecoration);
                        rcv.setAdapter(adapter);
                    }
                    // The adapter's own list is cleared and refilled in place, so a recycled row
                    // drops the previous comment's photos before showing this one's.
                    List<String> infos = adapter.getInfos();
                    infos.clear();
                    infos.addAll(ss);
                    adapter.notifyDataSetChanged();
                } else {
                    rcv.setVisibility(View.GONE);
                }
                String replyContent = item.getReplyContent();
                LinearLayout llReply = helper.getView(R.id.ll_store_reply);
                // The reply area is hidden when there is no reply text, otherwise shown with the
                // reply after a fixed label.
                if (TextUtils.isEmpty(replyContent)){
                    llReply.setVisibility(View.GONE);
                }else {
                    llReply.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_store_reply,"门店回复："+replyContent);
                }
            }
        };
    }

    private BaseAdapter<String> initItemAdapter(ArrayList<String> images) {
        // The same list is passed as both the adapter data and its images field, so refilling the
        // adapter's infos also changes what a photo click sends to the viewer.
        return new CommentAllPhotoAdapter(this, images, R.layout.adapter_image, images);
    }

    @Override
    protected int getCenterText() {
        // Title text for the screen, given as a string resource id.
        return R.string.comment_all;
    }
}
