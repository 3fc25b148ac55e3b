/*
 * Binds one store per row of the store search list: logo, activity badge, name, star rating, a
 * comma-joined category line, distance, a tag flow and up to three project previews. Row data
 * comes from the list given at construction, indexed by adapter position. Each bind wraps the
 * shared tag list in a fresh StoreTagAdapter. Filled project slots get a StoreProjectClickListener
 * that opens project detail, while a tap on the row itself opens the store home route with the
 * same store code.
 */
package com.rennofen.user.mrb.contract.main;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class StoreResultAdapter extends BaseDelegateAdapter {
    final StoreSearchContract.Presenter presenter;
    /**
     * Holds StoreInfoBean elements, one per row. The presenter passes its store list here and the
     * same list's size as the item count.
     */
    final List projectEntities;
    final List tagEntities;
    final Activity activity;

    StoreResultAdapter(StoreSearchContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List projectEntities, List tagEntities, Activity activity) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.projectEntities = projectEntities;
        this.tagEntities = tagEntities;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position must be below the list size. The presenter sets the count to that size, so the
        // two stay in step only while the list is not changed after construction.
        StoreInfoBean storeInfo = (StoreInfoBean)this.projectEntities.get(position);
        TTImageView ivStoreLogo = holder.getView(R.id.iv_store_logo);
        holder.setVisible(R.id.iv_publicActivity, storeInfo.getPublicActivity() == 1);
        ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), storeInfo.getLogo(), ivStoreLogo);
        holder.setText(R.id.tv_name, storeInfo.getStoreName());
        BaseRatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setRating(storeInfo.getStar());
        // This check guards the substring below, which drops the trailing comma and would get an
        // end index of -1 on an empty builder.
        if (storeInfo.getServerTypes() != null && storeInfo.getServerTypes().size() != 0) {
            StringBuilder desc = new StringBuilder();
            Iterator iterator = storeInfo.getServerTypes().iterator();

            while(iterator.hasNext()) {
                ParentServerTypeEntity serverType = (ParentServerTypeEntity)iterator.next();
                desc.append(serverType.getServerName());
                desc.append(",");
            }

            // Example: categories named A and B build "A,B,", and the substring cuts it to "A,B"
            // after the label.
            holder.setText(R.id.tv_desc, "经营类目：" + desc.toString().substring(0, desc.toString().length() - 1));
            holder.setVisible(R.id.tv_desc, true);
        } else {
            // INVISIBLE, not GONE, so the description keeps its space in the row even when there
            // are no categories.
            holder.getView(R.id.tv_desc).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.tv_distance, "< " + storeInfo.getDistanceMeters() + "km");
        TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout_store_tag);
        // Every row gets a new StoreTagAdapter over the same tagEntities list, so all rows show
        // the same tags.
        tagFlowLayout.setAdapter(new StoreTagAdapter(this, this.tagEntities));
        LinearLayout ll_project_1 = holder.getView(R.id.ll_project_1);
        LinearLayout ll_project_2 = holder.getView(R.id.ll_project_2);
        LinearLayout ll_project_3 = holder.getView(R.id.ll_project_3);
        // The slots are collected in id order so that slot i can show projects.get(i).
        List<LinearLayout> linearLayouts = new ArrayList();
        linearLayouts.add(ll_project_1);
        linearLayouts.add(ll_project_2);
        linearLayouts.add(ll_project_3);
        List<StoreProjectEntity> projects = storeInfo.getProjects();
        if (CollectionUtils.isNotEmpty(projects)) {
            holder.setVisible(R.id.ll_bottom, true);
            int acture_size = projects.size();
            // At most three projects are shown
            int size = acture_size > 3 ? 3 : acture_size;

            // Walks all three slots: the first size slots show a project, the rest are made
            // INVISIBLE.
            for(int i = 0; i < linearLayouts.size(); ++i) {
                // Example: with 2 projects, i = 0 and 1 take projects 0 and 1 and i = 2 gets null.
                // With 5 projects, only projects 0 to 2 are read.
                StoreProjectEntity storeProjectEntity = i < size ? (StoreProjectEntity)projects.get(i) : null;
                LinearLayout parent = (LinearLayout)linearLayouts.get(i);
                parent.setVisibility(storeProjectEntity != null ? View.VISIBLE : View.INVISIBLE);
                if (storeProjectEntity != null) {
                    // Child positions come from the row layout. Slot child 0 is a RelativeLayout
                    // holding the image at 0 and the badge at 1, and the slot's children 1 and 2
                    // are the name and the price. Reordering that layout breaks these casts.
                    RelativeLayout parentLayout = (RelativeLayout)parent.getChildAt(0);
                    TTImageView image = (TTImageView)parentLayout.getChildAt(0);
                    ImageView ivPublic = (ImageView)parentLayout.getChildAt(1);
                    if (storeProjectEntity.getPublicActivity() == 1) {
                        ivPublic.setVisibility(View.VISIBLE);
                    } else {
                        // GONE, so the icon takes no space when the project
                        // has no public activity.
                        ivPublic.setVisibility(View.GONE);
                    }

                    // getWidth returns 0 until the view has been laid out, so on a first bind the
                    // requested image size can be 0 by 0.
                    int width = image.getWidth();
                    ImageHelper.obtainImage(this.activity, storeProjectEntity.getIcon(), image, width, width);
                    TextView projectName = (TextView)parent.getChildAt(1);
                    projectName.setText(storeProjectEntity.getProjectName());
                    TextView projectPrice = (TextView)parent.getChildAt(2);
                    projectPrice.setText(StringFormatUtils.formatPrice(storeProjectEntity.getSalePrice()));
                    // Each bind replaces a filled slot's listener, so a recycled row opens the
                    // project it now shows.
                    parent.setOnClickListener(new StoreProjectClickListener(this, storeProjectEntity, storeInfo));
                }
            }
        } else {
            // With no projects, only the bottom area is hidden. The slot views keep whatever an
            // earlier bind set on them.
            holder.setVisible(R.id.ll_bottom, false);
        }

        // The lambda captures this bind's storeInfo, so a row click opens the store that was bound
        // to this holder most recently.
        holder.getItemView().setOnClickListener((v) -> {
            ARouter.getInstance().build("/beautysalon/home").withString("storeCode", storeInfo.getStoreCode()).navigation();
        });
    }
}
