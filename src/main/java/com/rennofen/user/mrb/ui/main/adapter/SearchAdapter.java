/*
 * Lists search-history keywords, one row each. The caller replaces the whole set through
 * setDataListChanged, which redraws every row.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.SearchHistoryModel;

import java.util.List;

public class SearchAdapter extends RecyclerBaseAdapter<SearchHistoryModel> {

    public SearchAdapter(@NonNull Context context, @NonNull List<SearchHistoryModel> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(BaseHolder holder, SearchHistoryModel model, int position) {
        // A null entry returns before setText, so a recycled row keeps the keyword it showed
        // before.
        if (model == null)
            return;
        holder.setText(R.id.tv_key,model.getKeyword());
    }

    /**
     * Empties the list returned by getDataList, refills it with the given items and redraws. An
     * empty argument clears all history rows.
     */
    public void setDataListChanged(@NonNull List<SearchHistoryModel> list) {
        getDataList().clear();
        getDataList().addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches holder views itself. Passing
        // parent still gives the row layout params that match the parent.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.adapte_search, parent, false);
        return new BaseHolder(root);
    }

}
