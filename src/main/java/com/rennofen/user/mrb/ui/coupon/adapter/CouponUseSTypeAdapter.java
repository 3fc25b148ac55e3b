/*
 * Shows coupon service types as text rows and highlights the one whose id equals the checked id.
 * Each time the list is replaced, a synthetic "all categories" entry with id 0 is inserted at the
 * front. setCheckId triggers a refresh only when the id actually changes.
 */
package com.rennofen.user.mrb.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.CouponUseServerTypeEntity;

import java.util.List;

public class CouponUseSTypeAdapter extends RecyclerBaseAdapter<CouponUseServerTypeEntity> {

    public CouponUseSTypeAdapter(@NonNull Context mContent, @NonNull List<CouponUseServerTypeEntity> dataList) {
        super(mContent, dataList);
    }

    /**
     * The caller's list is modified, because the extra entry is inserted into it before it is
     * copied. An unmodifiable list would make the insert throw. Passing the same list object twice
     * would give it two "all" entries.
     */
    public void setDataListChanged(@NonNull List<CouponUseServerTypeEntity> dataList) {
        getDataList().clear();
        setAllCategory(dataList);
        getDataList().addAll(dataList);
        notifyDataSetChanged();
    }

    private void setAllCategory(List<CouponUseServerTypeEntity> dataList) {
        CouponUseServerTypeEntity entity = new CouponUseServerTypeEntity();
        entity.setName("全部分类");
        // Id 0 equals the default of mCheckId, so this entry is the highlighted row until
        // setCheckId picks another.
        entity.setId(0);
        dataList.add(0, entity);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, CouponUseServerTypeEntity entity, int position) {
        if(entity == null){
            return;
        }
        TextView textView = holder.getView(R.id.tv_country);
        textView.setText(entity.getName());
        // The int id is compared against a double field. For example, with mCheckId 0.0, the entry
        // with id 0 gets color_FE8100 and every other row gets color_333333.
        if (mCheckId == entity.getId() ) {
            textView.setTextColor(ResourcesCompat.getColor(getContext().getResources(),R.color.color_FE8100,null));
        }else {
            textView.setTextColor(ResourcesCompat.getColor(getContext().getResources(),R.color.color_333333,null));
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_sort_change, parent, false);
        return new BaseHolder(itemView);
    }

    /**
     * Declared as double but only ever set from an int. It starts at 0.0.
     */
    private double mCheckId;
    public void setCheckId(int checkId) {
        // Repeating the current id returns without calling updateAll.
        if(mCheckId != checkId){
            mCheckId = checkId;
            updateAll();
        }
    }
}
