/*
 * Binds one row per business district on the home page: district name, store count, description,
 * and up to three store thumbnails with their names. Each bind first blanks all three slots and
 * then fills them in order from the district's store list. Tapping "more" routes to the district
 * page with its id and name. Tapping a thumbnail routes to that store's page by store code. All
 * navigation goes through ARouter paths.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeStoreAdapter extends RecyclerBaseAdapter<HomeIndexEntity.DistrictsBean> {

    public HomeStoreAdapter(@NonNull Context context, @NonNull List<HomeIndexEntity.DistrictsBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, HomeIndexEntity.DistrictsBean model, int position) {
        if (model == null)
            return;
        TextView tv_store_name1 = holder.getView(R.id.tv_store_name_1);
        TextView tv_store_name2 = holder.getView(R.id.tv_store_name_2);
        TextView tv_store_name3 = holder.getView(R.id.tv_store_name_3);
        TTImageView img_single_1 = holder.getView(R.id.img_single_1);
        TTImageView img_single_2 = holder.getView(R.id.img_single_2);
        TTImageView img_single_3 = holder.getView(R.id.img_single_3);
        // The two lists pair slot i's image with slot i's name, so the loops below can reach a
        // whole slot by one index.
        List<TTImageView> imageViews = new ArrayList<>();
        imageViews.add(img_single_1);
        imageViews.add(img_single_2);
        imageViews.add(img_single_3);
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tv_store_name1);
        textViews.add(tv_store_name2);
        textViews.add(tv_store_name3);
        // The listener is replaced on every bind, so a recycled row always navigates with the
        // district bound last.
        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/home/business_district")
                        .withString("businessDistrictId", model.getId())
                        .withString("businessDistrictName", model.getDistrictName())
                        .navigation();
            }
        });
        holder.setText(R.id.tv_location, model.getDistrictName());
        // getStoreNum is the format argument of the store_num string resource.
        holder.setText(R.id.tv_store_num, getContext().getString(R.string.store_num, model.getStoreNum()));
        holder.setText(R.id.tv_store_desc, model.getDescr());
        // All slots are reset first because holders are recycled. Without this, a district with
        // fewer stores would still show images, names and click targets left over from the
        // previous district. INVISIBLE keeps each slot's space, so the row layout does not shift.
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(View.INVISIBLE);
            imageViews.get(i).setOnClickListener(null);
            textViews.get(i).setText("");
        }
        List<StoreInfoBean> storeInfoBeans = model.getStores();
        // A null or empty store list leaves all three slots blank.
        if (!CollectionUtils.isNotEmpty(storeInfoBeans)) {
            return;
        }
        int size = storeInfoBeans.size();
        // At most three stores fill slots. With five stores only the first three show; with two,
        // the third slot stays blank.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            StoreInfoBean storeInfoBean = storeInfoBeans.get(i);
            // A null store leaves its slot blank but still uses up that index, so the stores after
            // it do not move into that slot.
            if (storeInfoBean == null) {
                continue;
            }
            imageViews.get(i).setVisibility(View.VISIBLE);
            ImageHelper.obtainImage(getContext(), storeInfoBean.getLogo(), (TTImageView) imageViews.get(i));
            textViews.get(i).setText(storeInfoBean.getStoreName());
            // Each listener captures its own storeInfoBean, so every thumbnail opens the store it
            // shows.
            imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/beautysalon/home")
                            .withString("storeCode", storeInfoBean.getStoreCode())
                            .navigation();
                }
            });
        }
    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_home_store_item, parent, false);
        return new BaseHolder(root);
    }

}
