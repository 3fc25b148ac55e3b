/*
 * A popup window that shows a vertical list of items of any type. The subclass supplies the row
 * layout through getlayoutId and binds each row through convert. The constructor inflates the list
 * layout, sizes the window to its content, makes it focusable and closable by outside touches, and
 * wires an adapter over an internal list. updateData replaces the list contents and the selection
 * index. Tapping a row records its position in mSelect, passes the click to the caller's listener
 * and closes the window; when the dim option is on, showing the window darkens the activity and
 * closing it restores it.
 */
package com.rennofen.user.mrb.ui.beautysalon.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectTypePopWindow<T> extends PopupWindow {

    private RecyclerView rcv;
    /**
     * Backing list handed to the adapter once; updateData changes it in place, so the adapter
     * keeps reading the same list object.
     */
    private List<T> mList;
    private BaseAdapter<T> mAdapter;
    private Context context;
    /**
     * Optional caller callback; when null, a tap still records the selection and closes the
     * window.
     */
    private BaseAdapter.OnRecyclerViewItemClickListener<T> mOnRecyclerViewItemClickListener;
    private boolean isNeedBgHalfTrans = false;
    /**
     * Index of the chosen row, set by updateData and overwritten by each tap; it is public so
     * callers can read it after the window closes.
     */
    public int mSelect = 0;

    /**
     * Called once from the constructor to decide whether showing the window dims the activity; it
     * returns false here, so dimming stays off unless a subclass overrides it, and such an
     * override runs before the subclass's own fields are initialised.
     */
    public boolean isNeedBackgroundHalfTransition() {
        return false;
    }

    public SelectTypePopWindow(Context context) {
        this.context = context;
        //获取弹出框样式
        View view = View.inflate(context, R.layout.pop_list_select, null);
        rcv = (RecyclerView) view.findViewById(R.id.rcv);
        // The list is forced to wrap its rows so that the window, itself wrap-content, shrinks to
        // fit the number of items.
        ViewGroup.LayoutParams layoutParams = rcv.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rcv.setLayoutParams(layoutParams);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // These settings let the soft keyboard appear with the popup and resize the layout around
        // it.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);// 设置可获得焦点
        this.setTouchable(true);// 设置可触摸
        this.setOutsideTouchable(true);// 设置外部可点击
        //初始化数据
        initView(view);

        // This reads the subclass hook; a true result also installs a dismiss listener that
        // restores full opacity.
        setBackgroundHalfTransition(isNeedBackgroundHalfTransition());
    }

    private void initView(View view) {
        mList = new ArrayList<>();
        // The anonymous adapter hands row binding to this window's abstract convert, so subclasses
        // never deal with the adapter.
        mAdapter = new BaseAdapter<T>(mList, getlayoutId()) {
            @Override
            protected void convert(BaseHolder holder, T item) {
                SelectTypePopWindow.this.convert(holder, item);
            }
        };
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<T>() {
            @Override
            public void onItemClick(View view, int viewType, T data, int position) {
                // The position is stored before the listener runs, so the listener already sees
                // the new mSelect; dismiss comes last, after the callback.
                mSelect = position;
                if (mOnRecyclerViewItemClickListener != null) {
                    mOnRecyclerViewItemClickListener.onItemClick(view, viewType, data, position);
                }
                dismiss();
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
    }

    public abstract int getlayoutId();

    public abstract void convert(BaseHolder holder, T item);

    public void setOnRecyclerViewItemClickListener(BaseAdapter.OnRecyclerViewItemClickListener<T> onRecyclerViewItemClickListener) {
        mOnRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * The caller's items are copied into the internal list, so later changes to the caller's list
     * do not show until the next call; a null list makes addAll throw, and select is stored
     * exactly as given.
     */
    public void updateData(List<T> list, int select){
        mSelect = select;
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        }
        super.showAsDropDown(anchor);
        // The activity is dimmed to 0.3 only after the window is shown, and only when the
        // constructor's hook turned this on; the dismiss listener resets it to 1.
        if(isNeedBgHalfTrans){
            backgroundAlpha(0.3f);
        }
    }

    /**
     * When the flag is true, this uses the window's single dismiss-listener slot, so a later
     * setOnDismissListener call by a caller would replace the restore step.
     */
    private void setBackgroundHalfTransition(boolean isNeedBgHalfTrans){
        this.isNeedBgHalfTrans = isNeedBgHalfTrans;
        if(this.isNeedBgHalfTrans){
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Sets the alpha of the whole hosting activity window, where 1 is opaque; the context must be
     * an Activity, or the cast throws ClassCastException.
     */
    private void backgroundAlpha(float alpha){
        if(context!=null){
            WindowManager.LayoutParams lp = ((Activity)context).getWindow()
                    .getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

}
