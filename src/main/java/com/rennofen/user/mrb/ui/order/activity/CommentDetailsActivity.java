/*
 * Shows one reservation's comment: obtainData starts a request for reservationId, and the callback
 * hands the returned CommentBean to showContent, which fills the project, store, beautician,
 * member, rating, photo and reply views. Load states are switched through showLoadWithConvertor,
 * with state 1 at request start and state 3 for errors and empty data. reservationId is read when
 * the request is built, so it must already hold its injected value when obtainData runs. The photo
 * strip's adapter is created on first display and then only refilled.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Opened through ARouter at this path; callers supply reservationId as an int extra.
 */
@Route(path = "/project/comment_details")
public class CommentDetailsActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_project_image)
    TTImageView ivProjectImage;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.iv_project_car)
    ImageView ivProjectCar;
    @BindView(R.id.iv_store_image)
    TTImageView ivStoreImage;
    @BindView(R.id.tv_type)
    MrbTagTextView tvType;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_ts)
    ImageView ivTs;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rb_store_store)
    BaseRatingBar rbStoreStore;
    @BindView(R.id.iv_head)
    TTImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb_store)
    BaseRatingBar rbStore;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.iv_person_head)
    TTImageView ivPersonHead;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.rb_person_store)
    BaseRatingBar rbPersonStore;
    @BindView(R.id.rl_store_reply)
    RelativeLayout rlStoreReply;
    @BindView(R.id.tv_store_reply_time)
    TextView tvStoreReplyTime;
    @BindView(R.id.tv_store_reply_content)
    TextView tvStoreReplyContent;
    /**
     * Public so the ARouter injector can assign it directly; it stays 0 when the extra is absent
     * and is sent as is to getCommentDetails.
     */
    @Autowired
    public int reservationId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void obtainData() {
        // The only network load of the screen; it always passes true.
        getProjDetail(true);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter();
    }

    // Loads the comment of this reservation and shows it.
    public void getProjDetail(boolean pullToRefresh) {
        // The request is handed the activity's lifecycle provider, and the callback's start,
        // onNext and onError drive what the screen shows.
        ApiHelper.getRequestManager().request(ApiHelper.getApiService().getCommentDetails(reservationId), getLifecycleProvider(), new HttpCallback<BaseModel<CommentBean>>() {
            @Override
            public void start(Disposable d) {
                showLoadWithConvertor(1);
            }

            @Override
            public void onNext(BaseModel<CommentBean> response) {
                // getData may be null; showContent turns that into state 3 instead of filling
                // views.
                showContent(pullToRefresh, response.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showToast(e.getMessage());
                // Errors end in the same state 3 as a response with no data, after a toast with
                // the message.
                showLoadWithConvertor(3);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * With null data no view is touched, so earlier content stays as it was.
     */
    private void showContent(boolean pullToRefresh, CommentBean data) {
        if (data == null) {
            showLoadWithConvertor(3);
            return;
        }
        /**
         * 项目
         */
        ImageHelper.obtainImage(this, data.getProjectImage(), ivProjectImage);
        tvProjectName.setText(data.getProjectName());
        /**
         * 总店
         */
        ImageHelper.obtainImage(this, data.getStoreLogo(), ivStoreImage);
        tvStoreName.setText(data.getStoreName());
        rbStoreStore.setRating(data.getStoreScore());
        /**
         * 美容师
         */
        ImageHelper.obtainImage(this, data.getBeauticianLogo(), ivPersonHead);
        tvPersonName.setText(data.getBeauticianName());
        rbPersonStore.setRating(data.getBeauticianScore());
        /**
         * 用户信息
         */
        if (!TextUtils.isEmpty(data.getMemberAvatar())) {
            ImageHelper.obtainImage(this, data.getMemberAvatar(), ivHead);
        }
        if (!TextUtils.isEmpty(data.getMemberName())) {
            tvName.setText(data.getMemberName());
        }
        tvTime.setText(DateUtils.formatChineseDate(data.getCreateTime()));
        rbStore.setRating(data.getProjectScore());
        tvCommentContent.setText(data.getContent());
        // Holds a JSON array of image addresses, e.g. ["a.jpg","b.jpg"] parses to a two-item list
        // shown left to right in the horizontal strip.
        String images = data.getImages();
        if (!TextUtils.isEmpty(images)) {
            rcv.setVisibility(View.VISIBLE);
            // A TypeToken subclass carries the full List<String> type, which a plain class literal
            // would lose to erasure.
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> imagesList = GsonUtils.fromJson(images, listType);
            BaseAdapter<String> itemAdapter = (BaseAdapter<String>) rcv.getAdapter();
            // Layout manager, decoration and adapter are set up only on the first display; later
            // calls reuse the attached adapter.
            if (itemAdapter == null) {
                itemAdapter = initItemAdapter(new ArrayList<>());
                LinearLayoutManager gm = new LinearLayoutManager(getContextActivity());
                gm.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcv.setLayoutManager(gm);
                LineItemDecoration itemDecoration = new LineItemDecoration(10);
                rcv.removeItemDecoration(itemDecoration);
                rcv.addItemDecoration(itemDecoration);
                rcv.setAdapter(itemAdapter);
            }
            // The adapter's backing list is cleared and refilled in place, then
            // notifyDataSetChanged redraws every item.
            List<String> infos = itemAdapter.getInfos();
            infos.clear();
            infos.addAll(imagesList);
            itemAdapter.notifyDataSetChanged();
        } else {
            // Hiding the strip leaves any previous adapter contents in place.
            rcv.setVisibility(View.GONE);
        }

        // The reply block shows only when reply text exists; otherwise it is hidden and its text
        // cleared so no earlier reply lingers.
        if (!TextUtils.isEmpty(data.getReplyContent())) {
            rlStoreReply.setVisibility(View.VISIBLE);
            tvStoreReplyContent.setText(data.getReplyContent());
            tvStoreReplyTime.setText(DateUtils.formatChineseDate(data.getReplyTime()));
        } else {
            rlStoreReply.setVisibility(View.GONE);
            tvStoreReplyContent.setText("");
        }

    }


    /**
     * 获取item适配器
     *
     * @return 返回一个适配器用于绑定列表
     */
    private BaseAdapter<String> initItemAdapter(ArrayList<String> imageList) {
        // The same list goes in both list positions, and the photo click listener reads
        // adapter.images when it opens the viewer.
        return new CommentDetailsPhotoAdapter(this, imageList, R.layout.adapter_image, imageList);
    }
}
