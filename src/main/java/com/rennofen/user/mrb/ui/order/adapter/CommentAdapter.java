/*
 * Fills one row of a comment list from a CommentBean: avatar and name, time, text, star score,
 * project name, an optional horizontal strip of photos and an optional store reply. The photos
 * come as a JSON array of URL strings, which Gson parses into a list for a nested ImageAdapter.
 * Each bind sets both branches of every optional part, so a recycled row never keeps text or
 * visibility from an earlier comment.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能：评论Adapter
 */
public class CommentAdapter extends BaseAdapter<CommentBean> {
    public CommentAdapter(List<CommentBean> mData) {
        super(mData, R.layout.adapter_beauty_person_comment);
    }


    @Override
    protected void convert(BaseHolder helper, CommentBean info) {
        // Only the value 1 counts as anonymous; any other value shows the member's own avatar and
        // name.
        if (info.getAnonymous()==1) {//是否匿名
             ImageHelper.obtainResourceImage(helper.getItemView().getContext(),R.mipmap.ic_user_center,helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, "匿名用户");
        } else {
             ImageHelper.obtainImage(helper.getItemView().getContext(),info.getMemberAvatar(),helper.getView(R.id.iv_head));
              helper.setText(R.id.tv_name, info.getMemberName());
        }
        helper.setText(R.id.tv_time, DateUtils.formatChineseDate(info.getCreateTime()))
                .setText(R.id.tv_comment_content, info.getContent());//评论内容

        BaseRatingBar baseRatingBar = helper.getView(R.id.rb_store);
        baseRatingBar.setRating(info.getBeauticianScore());//评分

        // The empty case still sets the text so a reused row does not show the previous comment's
        // project.
        if (TextUtils.isEmpty(info.getProjectName())) {
            helper.setText(R.id.tv_project_name,"" );
        } else {
            helper.setText(R.id.tv_project_name, "项目:" + info.getProjectName());//项目名称
        }

         String images = info.getImages();//评论图片
        RecyclerView rcv = helper.getView(R.id.rcv);
        if (!TextUtils.isEmpty(images)) {//存在图片
             rcv.setVisibility(View.VISIBLE);
            // The images field must hold a JSON array of strings, such as ["a.jpg","b.jpg"], which
            // gives a two-item list.
            List<String> mImages = GsonUtils.fromJson(images, new TypeToken<List<String>>() {}.getType());//评论图片
             BaseAdapter adapter = (BaseAdapter) rcv.getAdapter();
            // The nested adapter, layout manager and decoration are set up only the first time a
            // row shows photos; later binds of the same recycled row reuse them.
            if (adapter == null){
                 adapter = initItemAdapter(new ArrayList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.getItemView().getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcv.setLayoutManager(linearLayoutManager);
                LineItemDecoration mDecoration = new LineItemDecoration(10);
                rcv.removeItemDecoration(mDecoration);
                rcv.addItemDecoration(mDecoration);
                rcv.setAdapter(adapter);
            }
            // The existing list is cleared and refilled in place, so the adapter keeps its list
            // reference and only its contents change for each comment.
            List infos = adapter.getInfos();//拿到原有的集合
            infos.clear();
            infos.addAll(mImages);
            adapter.notifyDataSetChanged();
        } else {
             rcv.setVisibility(View.GONE);
        }

        RelativeLayout rlStoreReplay = helper.getView(R.id.rl_store_replay);
        // An empty reply also clears the text and hides the whole reply block, so a recycled row
        // shows nothing left over from a previous comment.
        if (TextUtils.isEmpty(info.getReplyContent())) {//门店回复
            helper.setText(R.id.tv_store_reply_content, "");
            rlStoreReplay.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_store_reply_content, "门店回复：" + info.getReplyContent());
              rlStoreReplay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The same list is passed both as the adapter's data and as the image list the click handler
     * sends to the photo viewer.
     */
    private BaseAdapter<String> initItemAdapter(ArrayList list) {
        return new ImageAdapter(this, list, R.layout.adapter_image, list);
    }

}
