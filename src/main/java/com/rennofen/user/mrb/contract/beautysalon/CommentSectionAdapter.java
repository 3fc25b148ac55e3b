/*
 * Binds the store's comment block: star score, rating bar, favorable rate, comment count and a
 * nested comment list. When presenter.isAllNull() is true, it hides the whole block instead. Each
 * visible bind writes the current more-link, content and count views into presenter fields so the
 * presenter can reach them later. It also reuses the one CommentAdapter the presenter holds. The
 * more-link and all-comments row get listeners that read storeInfoBean back from this adapter when
 * tapped.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.ui.order.adapter.CommentAdapter;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.willy.ratingbar.BaseRatingBar;

class CommentSectionAdapter extends BaseDelegateAdapter<StoreInfoBean> {
    final BeautySalonMainContract.Presenter presenter;
    /**
     * Set once in the constructor. It supplies the score, rate and rating shown here, and the
     * store code the two click listeners navigate with.
     */
    final StoreInfoBean storeInfoBean;

    CommentSectionAdapter(BeautySalonMainContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, StoreInfoBean storeInfoBean) {
        super(context,layoutHelper, layoutId, count, viewType);
        this.presenter=presenter;
        this.storeInfoBean=storeInfoBean;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
       super.onBindViewHolder(holder, position);

            // The hidden branch only changes visibility. It leaves the presenter's view fields and
            // the click listeners as an earlier visible bind set them.
            if (presenter.isAllNull()) {
                holder.getItemView().setVisibility(View.GONE);
                holder.getView(R.id.ll_title).setVisibility(View.GONE);
                holder.getView(R.id.ll_content).setVisibility(View.GONE);
                holder.getView(R.id.line).setVisibility(View.GONE);
            }else {
                holder.getItemView().setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);

                //底部评论
                presenter.mCommentView = (TextView) holder.getView(R.id.tv_select_person_more);
                presenter.mCententView = holder.getView(R.id.ll_content);

                // A null or empty comment list hides both the more-link and the content block. Any
                // other list shows both, so the block follows the list's current state on each
                // bind.
                if (presenter.mCommentBeanLists == null || presenter.mCommentBeanLists.size() == 0) {
                    if (presenter.mCommentView != null && presenter.mCententView != null) {
                        presenter.mCommentView.setVisibility(View.GONE);
                        presenter.mCententView.setVisibility(View.GONE);
                    }
                } else {
                    if (presenter.mCommentView != null && presenter.mCententView != null) {
                        presenter.mCommentView.setVisibility(View.VISIBLE);
                        presenter.mCententView.setVisibility(View.VISIBLE);
                    }
                }
                presenter.mCommentNumsView = (TextView) holder.getView(R.id.tv_person_numbers);
                // With %s the count is printed as-is; for example, a count of 12 shows (12).
                presenter.mCommentNumsView.setText(String.format("(%s)", presenter.mCommentNums));
                BaseRatingBar baseRatingBar = holder.getView(R.id.rb_store);

                // Appending an empty string turns the star value into the text shown in the score
                // view.
                holder.setText(R.id.tv_all_score, storeInfoBean.getStar() + "")
                        .setText(R.id.tv_good, storeInfoBean.getFavorableRate() + "%");
                baseRatingBar.setRating(storeInfoBean.getStar());
                ((TextView) holder.getView(R.id.tv_comment_more)).setText(String.format("共%d条", presenter.mCommentNums));
                RecyclerView rv = holder.getView(R.id.rcv);

                // Only the first bind creates the shared comment adapter. Later binds reuse that
                // adapter. A RecyclerView without a layout manager gets one and the divider.
                if (presenter.mCommentAdapter == null) {
                    presenter.mCommentAdapter = new CommentAdapter(presenter.mCommentBeanLists);
                }
                if (rv.getLayoutManager() == null) {
                    rv.setLayoutManager(new LinearLayoutManager(presenter.getView().getContextActivity()));
                    // Because this sits inside the layout-manager check, binding the same
                    // RecyclerView again does not add one more 10dp divider each time.
                    rv.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10)));
                }
                rv.setAdapter(presenter.mCommentAdapter);

                //点击事件
                presenter.mCommentView.setOnClickListener(new CommentMoreClickListener(this));
                holder.getView(R.id.ll_all_comment).setOnClickListener(new AllCommentsClickListener(this));
            }
        }
}
