/*
 * Lists service categories and colours the checked one orange. setDataListChanged replaces the
 * contents, putting a synthetic 全部 entry with id 0 first. setCheckId changes which id is
 * highlighted and refreshes the rows only when the id actually changes.
 */
package com.rennofen.user.mrb.ui.main.adapter;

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
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerBaseAdapter<ParentServerTypeEntity> {

    /**
     * Starts at 0, which matches the 全部 entry's id, so that entry is highlighted until setCheckId
     * selects another.
     */
    private double mCheckId;

    public SortAdapter(@NonNull Context context, @NonNull List<ParentServerTypeEntity> list) {
        super(context, list);
    }

    public void setDataListChanged(@NonNull List<ParentServerTypeEntity> dataList) {
        getDataList().clear();
        // setAllCategory inserts the 全部 entry into the caller's own list. The list must therefore
        // be mutable, and the caller also sees the extra first element. Passing the same list
        // twice adds the entry twice.
        setAllCategory(dataList);
        if (dataList != null) {
            getDataList().addAll(dataList);
        }
        notifyDataSetChanged();
    }

    private void setAllCategory(List<ParentServerTypeEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        ParentServerTypeEntity serverTypeEntity = new ParentServerTypeEntity();
        serverTypeEntity.setName("全部");
        serverTypeEntity.setId(0);
        list.add(0, serverTypeEntity);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, ParentServerTypeEntity item, int position) {
        // A null item is skipped, leaving whatever the recycled view last showed.
        if (item == null) return;
        TextView tvCountry = holder.getView(R.id.tv_country);
        tvCountry.setText(item.getName());
        // Example: after setCheckId(3), only the item with id 3 is orange, and all others,
        // including 全部, are dark grey.
        if (mCheckId == item.getId()) {
            tvCountry.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                    R.color.color_FE8100, null));
        } else {
            tvCountry.setTextColor(ResourcesCompat.getColor(getContext().getResources(),
                    R.color.color_333333, null));
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sort_change, parent, false);
        return new BaseHolder(view);
    }

    public void setCheckId(int checkId) {
        // An equal id returns early, so no refresh happens.
        if (mCheckId != checkId) {
            mCheckId = checkId;
            updateAll();
        }
    }
}
