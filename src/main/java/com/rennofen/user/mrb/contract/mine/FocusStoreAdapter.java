/*
 * Binds each followed-store row of a vlayout list. It reads a FocusStoreModel from the list it was
 * given and fills in the logo, name, star rating, follower count and the joined category labels.
 * It then attaches two click listeners. The cancel button's listener carries the row position and
 * model back to the presenter, which calls the server and removes that entry. The row click opens
 * the store page.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.FocusStoreModel;

import java.util.List;

class FocusStoreAdapter extends BaseDelegateAdapter {
    /**
     * Holds a reference to the caller's list, so later changes to that list show up on the next
     * bind.
     */
    final List items;
    FocusStoreContract.Presenter presenter;

    FocusStoreAdapter(FocusStoreContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int itemCount, List list) {
        super(context, layoutHelper, layoutId, count, itemCount);
        this.presenter = presenter;
        items = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
        // A null entry returns right after the base binding, which leaves this row's other views
        // and listeners as they were.
        final FocusStoreModel focusStoreModel = (FocusStoreModel) items.get(position);
        if (focusStoreModel == null) {
            return;
        }
        // Only a value of exactly 1 shows the badge; any other value hides it.
        boolean isPublicWelfare = focusStoreModel.getPublicActivity() == 1;
        holder.setVisible(R.id.iv_publicActivity, isPublicWelfare);
        TTImageView store_ttImageView =holder.getView(R.id.iv_projectImg);
        ImageHelper.obtainImage(presenter.getView().getContextActivity(),focusStoreModel.getLogo(),store_ttImageView);
        ((TextView) holder.getView(R.id.tv_projectName)).setText(focusStoreModel.getStoreName());
        ((RatingBar)holder.getView(R.id.rb_star)).setRating(focusStoreModel.getStar());
        ((TextView) holder.getView(R.id.tv_doorServer)).setText(focusStoreModel.getConcernNum()+"个粉丝");
        // Labels are joined with a full-width comma: labels A, B, C become "A，B，C". A null label
        // list leaves this empty, so only the prefix is shown.
        String discountStr="";
        if (focusStoreModel.getLabels()!=null){
            for (int i=0;i<focusStoreModel.getLabels().size();i++){
                if(i==0){
                    discountStr+=focusStoreModel.getLabels().get(i).getName();
                }else{
                    discountStr+="，"+focusStoreModel.getLabels().get(i).getName();
                }
            }

        }
        ((TextView) holder.getView(R.id.tv_discount)).setText("经营类目:"+discountStr);
        // The position is fixed at bind time; the presenter later removes the entry at that index.
        holder.getView(R.id.btn_cancelFocus).setOnClickListener(new FocusStoreCancelFocusListener(this, position,focusStoreModel));
        holder.getItemView().setOnClickListener(new FocusStoreItemClickListener(this,focusStoreModel));

    }
}
