/*
 * Shows a bottom-sheet dialog that lists a video's comments and their replies, and lets the user
 * post comments, reply, like, and page through more. The presenter sends results back through the
 * View callbacks. Each callback updates mVideoCommentEntities, the source list of top-level
 * comments, and then dataSort flattens it into mMultiItemEntities, the rows the adapter shows.
 * Each comment becomes its own row, followed by its de-duplicated replies and an optional "more"
 * row. Every row stores its parent's index and a running position count, which the click handlers
 * and addComment read back later. Each tap builds a new input dialog, and the shared offsetY
 * scrolls the host when the dialog opens and undoes the scroll when it closes.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.LoadRefreshDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.video.VideoCommentContract;
import com.rennofen.user.mrb.entity.response.CommentMoreBean;
import com.rennofen.user.mrb.entity.response.VideoChildCommentEntity;
import com.rennofen.user.mrb.entity.response.VideoCommentEntity;
import com.rennofen.user.mrb.ui.video.adapter.CommentDialogMutiAdapter;
import com.rennofen.user.mrb.utils.RecyclerViewUtil;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * Acts as the contract's View. It must be built through newInstance so that initData finds the
 * videoId and commentNum arguments.
 */
public class VideoCommentFrgDialog extends LoadRefreshDialogFragment<VideoCommentContract.View, VideoCommentContract.Presenter> implements VideoCommentContract.View {
    @BindView(R.id.et_comment_content)
    TextView mEtCommentContent;
    @BindView(R.id.tv_comment_num_total)
    TextView mTvCommentNumTotal;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Flattened rows shown by the adapter; only dataSort clears or appends to this list.
     */
    private List<MultiItemEntity> mMultiItemEntities = new ArrayList<>();
    /**
     * Top-level comments in server order. Rows keep indices into this list through setPosition, so
     * any insert at index 0 needs a full dataSort rebuild.
     */
    private List<VideoCommentEntity> mVideoCommentEntities = new ArrayList<>();
    /*参数*/
    private int mVideoId;
    /**
     * Count shown in the header. showTotalCommentNum keeps it in step, and it is passed to the
     * listener after each successful post.
     */
    private int mCommentNumTotal;
    /*工具*/
    private CommentDialogMutiAdapter mVideoCommentListAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private InputTextMsgDialog inputTextMsgDialog;
    private onVideoCommentListener mOnVideoCommentListener;
    /**
     * Top edge of the tapped row when the input opened. The dismiss callback scrolls by its
     * negative to undo the shift.
     */
    private int offsetY;

    /**
     * The listener must be set before any input opens or any post succeeds, because scrollLocation
     * and the success callbacks call it directly.
     */
    public void setOnVideoCommentListener(onVideoCommentListener onVideoCommentListener) {
        this.mOnVideoCommentListener = onVideoCommentListener;
    }

    /**
     * 视频评论回调接口
     */
    public interface onVideoCommentListener {
        /**
         * 评论成功回调
         *
         * @param commentNum 当前评论数目
         */
        void onCommentSuccess(int commentNum);

        /**
         * 滚动定位位置
         *
         * @param offsetY 偏移量
         */
        void scrollLocation(int offsetY);
    }

    /**
     * 获取实例
     *
     * @param videoId
     * @param currentCommentNum
     * @return
     */
    public static VideoCommentFrgDialog newInstance(int videoId, int currentCommentNum) {
        // The bundle keys here must match the ones initData reads back.
        VideoCommentFrgDialog mVideoCommentFrgDialog = new VideoCommentFrgDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoId);
        bundle.putInt("commentNum", currentCommentNum);
        mVideoCommentFrgDialog.setArguments(bundle);
        mVideoCommentFrgDialog.setShowBottom(true);
        return mVideoCommentFrgDialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = refreshLayout.getLayoutParams();
        // Height is fixed to half of ScreenUtils.getScreenHeight(), so the sheet does not grow with the list.
        layoutParams.height = ScreenUtils.getScreenHeight() / 2;
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setBackgroundColor(Color.WHITE);
        // Registers the layout with the base class and turns off pull-to-refresh, so only
        // load-more paging remains. A full reload comes only from the retry handler below.
        setRefreshLayout(refreshLayout);
        setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry from the error or empty view shows the loading state and fetches the
                // first page again.
                showLoading(true);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.pj_icon, R.string.video_comment_empty), new ErrorViewCallback());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts empty; showContent hands it rows through setNewData.
        mVideoCommentListAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        closeDefaultAnimator(mRecyclerView);
        mRecyclerView.setAdapter(mVideoCommentListAdapter);
        //绑定监听
        initListener();
    }

    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (null == recyclerView) {
            return;
        }
        // Zero durations and disabled change animations let the many whole-list
        // notifyDataSetChanged calls redraw rows without animating. The cast below expects the
        // default SimpleItemAnimator.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRecyclerViewUtil = new RecyclerViewUtil();
        Bundle arguments = getArguments();
        // Without arguments there is no video id to query, so the dialog closes and skips loading.
        if (arguments == null) {
            dismiss();
            return;
        }
        mVideoId = arguments.getInt("videoId");
        mCommentNumTotal = arguments.getInt("commentNum");
        showTotalCommentNum(mCommentNumTotal);
        showLoading(true);
        loadData(true);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, @Nullable List<VideoCommentEntity> data) {
        // A refresh replaces the source list and rebuilds every row. An empty refresh only
        // switches the load state and leaves any older rows in the adapter.
        if (isRefresh) {
            if (CollectionUtils.isEmpty(data)) {
                showLoadWithConvertor(2);
            } else {
                showLoadWithConvertor(4);
                mVideoCommentEntities.clear();
                mVideoCommentEntities.addAll(data);
                dataSort(0);
                mVideoCommentListAdapter.setNewData(mMultiItemEntities);
            }
        } else {
            // Marks "no more data" when a page holds fewer than 50 items. For example, 30 items
            // gives 30 < 50, so load-more stops; exactly 50 keeps it on; null counts as 0.
            refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(data) ? 0 : data.size()) < 50);
            if (CollectionUtils.isEmpty(data)) {
                //暂无更多评论
            } else {
                // Only comments from the old size onward are flattened: dataSort(start) appends
                // their rows after the existing ones instead of rebuilding. When the list was
                // empty, start is 0 and the rows are fully rebuilt.
                int start = mVideoCommentEntities.size();
                mVideoCommentEntities.addAll(data);
                dataSort(start);
                mVideoCommentListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示评论总数
     *
     * @param totalCommentNum
     */
    @Override
    public void showTotalCommentNum(int totalCommentNum) {
        mCommentNumTotal = totalCommentNum;
        // Zero or a negative count leaves the header blank instead of showing a count.
        if (totalCommentNum <= 0) {
            mTvCommentNumTotal.setText("");
        } else {
            mTvCommentNumTotal.setText(String.format("%d条评论", totalCommentNum));
        }
    }

    @Override
    public void submitLikeSuccess(int index) {
        // The click handler already changed the like count and state, so success only redraws.
        mVideoCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelLikeSuccess(int index) {
        mVideoCommentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveCommentSuccess(VideoCommentEntity mVideoCommentEntity) {
        // The first comment on an empty list switches the load view back to content before rows
        // are added.
        if (mVideoCommentEntities.size() == 0) {
            showLoadWithConvertor(4);
        }
        // Inserting at 0 shifts every stored index, which is why a full rebuild and setNewData
        // follow.
        mVideoCommentEntities.add(0, mVideoCommentEntity);
        dataSort(0);
        mVideoCommentListAdapter.setNewData(mMultiItemEntities);
        //滑动到顶部
        mRecyclerView.scrollToPosition(0);
        // showTotalCommentNum updates mCommentNumTotal, so the listener below receives the
        // incremented value.
        showTotalCommentNum(mCommentNumTotal + 1);
        //评论成功回调
        mOnVideoCommentListener.onCommentSuccess(mCommentNumTotal);
    }

    @Override
    public void saveCommentReplySuccess(VideoChildCommentEntity mVideoChildCommentEntity, int commentIndex, int replyIndex, boolean isRevocation) {
        // Both branches append the reply to the parent at commentIndex, which must be a valid
        // index into mVideoCommentEntities, and then rebuild. The de-duplication in dataSort drops
        // the reply if compareTo matches it to an existing child.
        if (isRevocation) {
            mVideoCommentEntities.get(commentIndex).getChildren().add(mVideoChildCommentEntity);
            //重新排序
            dataSort(0);
            mVideoCommentListAdapter.notifyDataSetChanged();
        } else {
            mVideoCommentEntities.get(commentIndex).getChildren().add(mVideoChildCommentEntity);
            //重新排序
            dataSort(0);
            mVideoCommentListAdapter.notifyDataSetChanged();
        }
        showTotalCommentNum(mCommentNumTotal + 1);
        //评论成功回调
        mOnVideoCommentListener.onCommentSuccess(mCommentNumTotal);
    }

    /**
     * 请求失败后的显示
     *
     * @param isRefresh
     * @param code
     * @param msg
     */
    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        // A failed refresh shows the error view. A failed load-more only ends the footer and keeps
        // the rows.
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 加载数据
     *
     * @param isRefresh
     */
    @Override
    public void loadData(boolean isRefresh) {
        // mVideoId must already be set by initData. showContent and showError branch on the
        // isRefresh flag they receive, replacing rows when it is true and appending when it is
        // false.
        getPresenter().getVideoCommentList(isRefresh, mVideoId);
    }

    /**
     * 显示子评论
     *
     * @param isRefresh
     * @param data
     * @param commentDataParentPosition
     */
    @Override
    public void showChildComment(boolean isRefresh, @Nullable List<VideoChildCommentEntity> data, int commentDataParentPosition, boolean hasTime) {
        // An empty result changes nothing, so the parent's "more" row stays.
        if (CollectionUtils.isEmpty(data)) {
            //暂无更多
        } else {
            // hasTime decides whether a "more" row follows the children after the rebuild. The new
            // replies are merged with the loaded ones and de-duplicated there.
            mVideoCommentEntities.get(commentDataParentPosition).setMore(hasTime);
            mVideoCommentEntities.get(commentDataParentPosition).getChildren().addAll(data);
            dataSort(0);
            mVideoCommentListAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public VideoCommentContract.Presenter createPresenter() {
        return new VideoCommentContract.Presenter();
    }

    @OnClick({R.id.iv_close, R.id.ll_bottom})
    public void onViewClicked(View view) {
        // Routes the clicks bound on iv_close and ll_bottom.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // A null view and position -1 mean a new top-level comment, with no scroll offset.
            case R.id.ll_bottom:
                //显示评论输入框
                initInputTextMsgDialog(null, false, null, -1);
                break;
        }
    }

    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity multiItemEntity, int position) {
        // Closes and drops any earlier input dialog first. The null check below therefore always
        // builds a new dialog whose listener captures this call's arguments.
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            // Top of the tapped row within its parent, passed to the host so the row stays visible
            // above the input.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        String replyTargetName = null;
        if (multiItemEntity != null) {
            if (multiItemEntity instanceof VideoCommentEntity) {
                VideoCommentEntity mVideoCommentEntity = (VideoCommentEntity) multiItemEntity;
                replyTargetName = mVideoCommentEntity.getMemberNickName();
            } else if (multiItemEntity instanceof VideoChildCommentEntity) {
                VideoChildCommentEntity mVideoChildCommentEntity = (VideoChildCommentEntity) multiItemEntity;
                replyTargetName = mVideoChildCommentEntity.getMemberNickName();
            }
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContextActivity(), R.style.ActionSheetDialogStyle);
            if (replyTargetName != null) {
                // Only replies get a custom hint; a new comment keeps the dialog's default.
                inputTextMsgDialog.setHint("回复 @" + replyTargetName + "：");
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                @Override
                public void onTextSend(String msg) {
                    addComment(isReply, multiItemEntity, position, msg);
                }

                @Override
                public void dismiss() {
                    // Restores the bar's default hint when no text remains, undoing the reply hint
                    // the click handler set.
                    if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                        mEtCommentContent.setHint(getResourceString(R.string.video_comment_edit_hint));
                    }
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    public void scrollLocation(int offsetY) {
        mOnVideoCommentListener.scrollLocation(offsetY);
    }

    /**
     * 关闭并释放输入框
     */
    private void dismissInputDialog() {
        // Dismisses the dialog if it is showing, then cancels it and clears the field so the next
        // open starts fresh.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示输入框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    /**
     * 添加评论
     *
     * @param isReply
     * @param multiItemEntity
     * @param position        -1则为评论,否则为回复评论
     * @param msg
     */
    private void addComment(boolean isReply, MultiItemEntity multiItemEntity, int position, String msg) {
        // Position -1, from the bottom bar, posts a new comment; any position of 0 or more posts a
        // reply. replyIndex is the parent's positionCount plus one, so a count of 4 gives 5. A
        // child reply passes its commentId and replyId, while a top-level reply passes its own id
        // and 0.
        if (position >= 0) {
            if (multiItemEntity instanceof VideoCommentEntity) {
                VideoCommentEntity mVideoCommentEntity = (VideoCommentEntity) multiItemEntity;
                int commentIndex = mVideoCommentEntity.getPosition();
                int replyIndex = mVideoCommentEntity.getPositionCount() + 1;
                getPresenter().saveVideoCommentReply(mVideoCommentEntity.getVideoId(), mVideoCommentEntity.getId(), 0, msg, commentIndex, replyIndex);
            } else if (multiItemEntity instanceof VideoChildCommentEntity) {
                VideoChildCommentEntity mVideoChildCommentEntity = (VideoChildCommentEntity) multiItemEntity;
                int commentIndex = mVideoChildCommentEntity.getPosition();
                int replyIndex = mVideoChildCommentEntity.getPositionCount() + 1;
                getPresenter().saveVideoCommentReply(mVideoChildCommentEntity.getVideoId(), mVideoChildCommentEntity.getCommentId(), mVideoChildCommentEntity.getReplyId(), msg, commentIndex, replyIndex);
            }
        } else {
            getPresenter().saveVideoComment(mVideoId, msg);
        }
    }

    /**
     * 从该评论位置起重新生成列表数据
     *
     * @param commentDataPosition 小于等于0时清空后全部重建
     */
    private void dataSort(int commentDataPosition) {
        // For each comment, the running count grows by 2 and then by its child count. For example,
        // comment 0 with 2 children gets 0+2+2 = 4, shared by the comment, its children and its
        // "more" row. Comment 1 with no children then gets 4+2 = 6. The count grows by 2 per
        // comment whether or not a "more" row is added.
        int commentPositionCount;
        if (commentDataPosition <= 0) {
            //清空列表数据
            mMultiItemEntities.clear();
            commentPositionCount = 0;
        } else {
            // In append mode the count continues from the number of rows already present.
            commentPositionCount = mMultiItemEntities.size();
        }
        int size = mVideoCommentEntities.size();
        for (int i = 0; i < size; i++) {
            // Comments before the start index are already flattened and are skipped.
            if (i >= commentDataPosition) {
                VideoCommentEntity mVideoCommentEntity = mVideoCommentEntities.get(i);
                if (mVideoCommentEntity != null) {
                    mVideoCommentEntity.setPosition(i);
                    //保存当前列表中位置
                    commentPositionCount = commentPositionCount + 2;
                    List<VideoChildCommentEntity> mVideoChildCommentEntities = mVideoCommentEntity.getChildren();
                    if (mVideoChildCommentEntities != null && !mVideoChildCommentEntities.isEmpty()) {
                        // The de-duplicated copy is used only for the rows; the entity's own
                        // children list is not replaced.
                        mVideoChildCommentEntities = removeDuplicate(mVideoChildCommentEntities);
                        int childSize = mVideoChildCommentEntities.size();
                        commentPositionCount = commentPositionCount + childSize;
                        mVideoCommentEntity.setPositionCount(commentPositionCount);
                        mMultiItemEntities.add(mVideoCommentEntity);
                        //子评论
                        for (int j = 0; j < childSize; j++) {
                            VideoChildCommentEntity mVideoChildCommentEntity = mVideoChildCommentEntities.get(j);
                            mVideoChildCommentEntity.setChildPosition(j);
                            mVideoChildCommentEntity.setPosition(i);
                            mVideoChildCommentEntity.setPositionCount(commentPositionCount);
                            mMultiItemEntities.add(mVideoChildCommentEntity);
                        }
                        // A "more" row follows the loaded children only when the comment says more
                        // replies remain.
                        if (mVideoCommentEntity.isMore()) {
                            CommentMoreBean mCommentMoreBean = new CommentMoreBean();
                            mCommentMoreBean.setPosition(i);
                            mCommentMoreBean.setPositionCount(commentPositionCount);
                            mMultiItemEntities.add(mCommentMoreBean);
                        }
                    } else {
                        mVideoCommentEntity.setPositionCount(commentPositionCount);
                        mMultiItemEntities.add(mVideoCommentEntity);
                        //存在子评论
                        if (mVideoCommentEntity.getHasReply() > 0) {
                            CommentMoreBean mCommentMoreBean = new CommentMoreBean();
                            mCommentMoreBean.setPosition(i);
                            mCommentMoreBean.setPositionCount(commentPositionCount);
                            mMultiItemEntities.add(mCommentMoreBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * 评论实体去重
     *
     * @param entities
     * @return
     */
    public static ArrayList<VideoChildCommentEntity> removeDuplicate(List<VideoChildCommentEntity> entities) {
        // The TreeSet orders entities by compareTo. Any entity that compares equal to one already
        // added is dropped, and the returned list is in ascending compareTo order.
        Set<VideoChildCommentEntity> set = new TreeSet<>(VideoChildCommentEntity::compareTo);
        set.addAll(entities);
        return new ArrayList<>(set);
    }

    /**
     * 绑定监听
     */
    private void initListener() {
        mVideoCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so that a like or fetch is not sent twice.
                if (UtilcodeExtras.isFastDoubleClick()) {
                    return;
                }
                // Each clickable child view must carry an Integer tag. Tag 3 rows are
                // CommentMoreBean, tag 2 rows are child replies, and tag 1 rows are top-level
                // comments.
                int tag = (int) view.getTag();
                switch (tag) {
                    case 3: {
                        //子评论更多按钮
                        CommentMoreBean mCommentMoreBean = (CommentMoreBean) mVideoCommentListAdapter.getData().get(position);
                        // The "more" row's position indexes its parent in mVideoCommentEntities.
                        // The fetched page comes back through showChildComment.
                        VideoCommentEntity mVideoCommentEntity = mVideoCommentEntities.get(mCommentMoreBean.getPosition());
                        getPresenter().getVideoChildCommentList(false, mVideoCommentEntity.getVideoId(), mVideoCommentEntity.getId(), mCommentMoreBean.getPosition(), mVideoCommentEntity);
                        break;
                    }
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            //回复子评论
                            VideoChildCommentEntity mVideoChildCommentEntity = (VideoChildCommentEntity) mVideoCommentListAdapter.getData().get(position);
                            if (mVideoChildCommentEntity == null) {
                                return;
                            }
                            // Puts the reply hint on the bottom bar as well; the dismiss callback
                            // clears it when no text was left.
                            mEtCommentContent.setHint("回复 @" + mVideoChildCommentEntity.getMemberNickName() + "：");
                            initInputTextMsgDialog(view, true, mVideoChildCommentEntity, position);
                        } else if (view.getId() == R.id.ll_like) {
                            VideoChildCommentEntity mVideoChildCommentEntity = (VideoChildCommentEntity) mVideoCommentListAdapter.getData().get(position);
                            if (mVideoChildCommentEntity == null) {
                                return;
                            }
                            if (mVideoChildCommentEntity.isLikeState()) {
                                //取消点赞
                                getPresenter().cancelLike(mVideoChildCommentEntity.getVideoId(), mVideoChildCommentEntity.getId(), 1, mVideoChildCommentEntity.getPosition());
                            } else {
                                //提交点赞
                                getPresenter().submitLike(mVideoChildCommentEntity.getVideoId(), mVideoChildCommentEntity.getId(), 1, mVideoChildCommentEntity.getPosition());
                            }
                            // The count is adjusted from the old state before the state flips. For
                            // example, a liked reply with 5 likes becomes 4 likes with state 0.
                            // Child rows pass 1 and top-level rows pass 0 as the third argument.
                            mVideoChildCommentEntity.setLikeNum(mVideoChildCommentEntity.getLikeNum() + (mVideoChildCommentEntity.isLikeState() ? -1 : 1));
                            mVideoChildCommentEntity.setLikeState(mVideoChildCommentEntity.isLikeState() ? 0 : 1);
                        }
                        break;
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            //回复评论(文本)
                            VideoCommentEntity mVideoCommentEntity = (VideoCommentEntity) mVideoCommentListAdapter.getData().get(position);
                            mEtCommentContent.setHint("回复 @" + mVideoCommentEntity.getMemberNickName() + "：");
                            // Passes the row's parent so the offset is measured from the enclosing
                            // item. addComment picks reply or new comment from position, not from
                            // this false flag.
                            initInputTextMsgDialog((View) view.getParent(), false, mVideoCommentEntity, position);
                        } else if (view.getId() == R.id.ll_like) {
                            VideoCommentEntity mVideoCommentEntity = (VideoCommentEntity) mVideoCommentListAdapter.getData().get(position);
                            if (mVideoCommentEntity == null) {
                                return;
                            }
                            if (mVideoCommentEntity.isLikeState()) {
                                //取消点赞
                                getPresenter().cancelLike(mVideoCommentEntity.getVideoId(), mVideoCommentEntity.getId(), 0, mVideoCommentEntity.getPosition());
                            } else {
                                //提交点赞
                                getPresenter().submitLike(mVideoCommentEntity.getVideoId(), mVideoCommentEntity.getId(), 0, mVideoCommentEntity.getPosition());
                            }
                            // Same update-before-response as for replies: the count moves by one
                            // from the old state, and then the state flips.
                            mVideoCommentEntity.setLikeNum(mVideoCommentEntity.getLikeNum() + (mVideoCommentEntity.isLikeState() ? -1 : 1));
                            mVideoCommentEntity.setLikeState(mVideoCommentEntity.isLikeState() ? 0 : 1);
                        }
                        break;
                }
            }
        });
        // Attaches only if initData has already created the util.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.attach(mRecyclerView);
        }
    }

    @Override
    public void onDestroy() {
        // Releases and clears the util so a later destroy skips it.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.release();
            mRecyclerViewUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_comment;
    }
}
