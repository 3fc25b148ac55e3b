/*
 * Base for vlayout delegate adapters that render a single view type from a single layout resource
 * and hand their layout helper to the DelegateAdapter. Rows come either from a fixed count or from
 * a list; when a list is given it sets the count and supplies the bean passed to click callbacks.
 * Subclasses pass the layout id, view type and either the count or the list through the protected
 * constructors.
 */
package com.rennofen.user.core.view.adapter.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * description: VLayout的适配器基类
 */
public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseDelegateAdapter.BaseViewHolder> {

    public Context mContext;

    /**
     * The -1 values are placeholders until a constructor fills them.
     */
    protected int mLayoutId = -1;
    protected int mCount = -1;
    protected LayoutHelper mLayoutHelper;
    protected int mViewTypeItem = -1;
    protected List<T> mList = null;

    protected OnItemClickLitener onItemClickLitener = null;

    protected BaseDelegateAdapter(Context context, LayoutHelper layoutHelper,
                                  int layoutId, int count, int itemViewType) {
        mContext = context;
        mCount = count;
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mViewTypeItem = itemViewType;
    }

    protected BaseDelegateAdapter(Context context, LayoutHelper layoutHelper,
                                  int layoutId, List list, int itemViewType) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mViewTypeItem = itemViewType;
        mList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType returns mViewTypeItem for every position, so this adapter's own rows
        // always take this branch.
        if (viewType == mViewTypeItem) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder baseHolder, final int i) {
        // Listeners are attached only if one was registered before binding; each bind replaces the
        // listeners left on a recycled item view.
        if (onItemClickLitener != null) {
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built without a list, the bean is null and only the position identifies the
                    // row.
                    onItemClickLitener.onItemClick(baseHolder.itemView, mList == null ? null : mList.get(i), i);
                }
            });
            baseHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onItemClickLitener.onItemLongClick(baseHolder.itemView, mList == null ? null : mList.get(i), i);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Example: built with count 1 and no list this gives 1 row; built with a five-element list
        // it gives 5.
        return null == mList ? mCount : mList.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public static class BaseViewHolder extends BaseHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A class with empty bodies, so callers override only the callback they need.
     */
    public static class OnItemClickLitener<T> {
        public void onItemClick(View view, T bean, int position) {
        }

        public void onItemLongClick(View view, T bean, int position) {
        }
    }

}
