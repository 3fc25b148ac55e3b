package com.rennofen.user.core.view.adapter.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 购物车列表的 ViewHolder 基类：子类绑定数据，整行点击交给 OnViewClickListener
 */
public abstract class BaseCartHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected OnViewClickListener mOnViewClickListener;

    public BaseCartHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 设置数据
     */
    public abstract void setData(T data, int position);

    /**
     * Reports the position the holder has at click time; a holder no longer in the list reports
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
