/*
 * Binds each BeautyPersonInfoBean to a list row showing the photo, name, star rating, a formatted
 * text built from two values, and a nested horizontal RecyclerView of the person's projects. The
 * nested list's adapter comes from the owning BeautyPersonListActivity. It is created once per row
 * view and refilled on every bind, so recycled rows reuse it. A click on the row goes through a
 * BeautyPersonClickListener built for that bean.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
class BeautyPersonAdapter extends BaseAdapter<BeautyPersonInfoBean> {
    final BeautyPersonListActivity activity;

    BeautyPersonAdapter(BeautyPersonListActivity activity, List<BeautyPersonInfoBean> infos, int layoutId) {
        super(infos, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseHolder holder, BeautyPersonInfoBean s) {
        ImageHelper.obtainImage(activity,s.getBeauPhoto(), (TTImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name,s.getBeauName())
                .setVisible(R.id.iv_frist,holder.getAdapterPosition()==0);
        BaseRatingBar store_star_brb = holder.getView(R.id.rb_store);
        store_star_brb.setRating(s.getStar());
        ((MrbStringFormatTextView)holder.getView(R.id.tv_good)).setTexts(s.getNiceCommRate(),s.getSeverNum());


        RecyclerView rcv = holder.getView(R.id.rcv);
        List<StoreProjectEntity> items = s.getProjects();
        // A null or empty project list hides the nested list and leaves its old adapter untouched.
        if (items != null && items.size() > 0) {
            rcv.setVisibility(View.VISIBLE);
            BaseAdapter adapter = (BaseAdapter) rcv.getAdapter();
            // A null adapter means this row view has not been set up yet. Layout manager,
            // decoration and adapter are attached once, and later binds of a recycled holder go
            // straight to the refill below.
            if (adapter == null) {
                adapter = activity.initItemAdapter(new ArrayList<>());

                LinearLayoutManager llm = new LinearLayoutManager(activity.getContextActivity());
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcv.setLayoutManager(llm);

                LineItemDecoration itemDecoration = new LineItemDecoration(10);
                rcv.removeItemDecoration(itemDecoration);
                rcv.addItemDecoration(itemDecoration);

                rcv.setAdapter(adapter);
            }
            // Clearing the list before adding the items keeps projects from a previously bound
            // bean out of a recycled row. notifyDataSetChanged then redraws the nested list.
            List infos = adapter.getInfos();
            infos.clear();
            infos.addAll(items);
            adapter.notifyDataSetChanged();
        } else {
            rcv.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind so the click captures the bean now shown, not
        // one from an earlier bind of this holder.
        holder.getItemView().setOnClickListener(new BeautyPersonClickListener(this,s));
    }
}
