/*
 * Generic RecyclerView adapter over a list that subclasses render through convert. Each view
 * holder is inflated either from the fixed layout resource given to the constructor or, when none
 * was given, from getLayoutId(viewType). Clicks go from the holder back to one
 * OnRecyclerViewItemClickListener, together with the item at the clicked position. A null list
 * counts as empty for item counts and binding.
 */
package com.rennofen.user.core.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Backing data, held by reference and may be null; a null list shows no items.
     */
    protected List<T>           mInfos;

    /**
     * The holder most recently created; bingClick works on this field, so it must run after
     * onCreateViewHolder assigns it.
     */
    protected BaseHolder        mHolder;

    protected OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * -1 means no fixed layout, so onCreateViewHolder falls back to getLayoutId(viewType).
     */
    protected int               resId                              = -1;

    protected abstract void convert(BaseHolder holder, T o);

    public BaseAdapter(List<T> mInfos){
        this.mInfos = mInfos;
    }

    public BaseAdapter(List<T> mInfos, int resId){
        this.mInfos = mInfos;
        this.resId = resId;
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // With resId left at -1 the default getLayoutId also returns -1, so subclasses built with
        // the one-argument constructor need to override getLayoutId.
        mHolder = getViewHolder(resId == -1 ? LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false) :
                 LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        bingClick(viewType);
        return mHolder;
    }

    protected void bingClick(final int viewType){
        // The listener is checked when a holder is created, so holders made before
        // setOnItemClickListener is called get no click handler.
        if ( mOnItemClickListener != null ){
            mHolder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    // mInfos and the listener are read again on each click, so later changes to
                    // either take effect without rebinding.
                    if (mInfos == null) return;
                    if ( mOnItemClickListener != null && mInfos.size() > 0){
                        mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                    }
                }
            });
        }
    }

    public BaseHolder getViewHolder(View view){
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if ( null == mInfos ) return;
        convert(holder, mInfos.get(position));
    }

    public int getLayoutId(int viewType){
        return -1;
    }

    @Override
    public int getItemCount() {
        return null == mInfos ? 0 : mInfos.size();
    }

    /**
     * 获取整个集合数据
     * @return 集合数据
     */
    public List<T> getInfos() {
        return mInfos;
    }


    public T getItem(int position) {
        return mInfos == null? null : mInfos.get(position);
    }

    public static void releaseAllHolder(RecyclerView recyclerView) {
        if(recyclerView==null)return;
        // Walks the attached children from last to first and calls onRelease on each BaseHolder;
        // other holder types are skipped.
        for(int i=recyclerView.getChildCount()-1;i>=0;i--) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder != null && viewHolder instanceof BaseHolder) {
                ((BaseHolder) viewHolder).onRelease();
            }
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        public void onItemClick(View view, int viewType, T data, int position);
    }



}
