/*
 * Click listener for an image tile's delete icon that sends each click through ClickAspect before
 * removing that tile's image from the fragment's list. When the class loads, it builds one static
 * description of the onClick method. Each click wraps this listener, the view and a fresh join
 * point into a closure and hands it to the aspect. The removal happens only when that closure is
 * run.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressErrorFragment$ImageAdapter$DeleteClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * The adapter and holder are captured at bind time, but the holder's position is read at click
     * time.
     */
    final AddressErrorFragment$ImageAdapter adapter;
    final BaseHolder holder;

    static {
        initJoinPoints();
    }

    // 为 onClick 创建切面所需的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressErrorFragment.java", AddressErrorFragment$ImageAdapter$DeleteClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.fragment.AddressErrorFragment$ImageAdapter$DeleteClickListener",
                        "android.view.View", "v", "", "void"), 124);
    }

    AddressErrorFragment$ImageAdapter$DeleteClickListener(AddressErrorFragment$ImageAdapter adapter, BaseHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // 删除所点击的图片，由切面调度执行
    static final void onClickBody(AddressErrorFragment$ImageAdapter$DeleteClickListener listener, View view, JoinPoint joinPoint) {
        // The position is read on each click because earlier removals shift rows; RecyclerView
        // returns a negative value when the holder is no longer tied to a row, and then nothing is
        // removed.
        int position = listener.holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The notify goes through the fragment's mAdapter field, which is the same adapter
        // instance that bound this holder.
        listener.adapter.owner.mImageLists.remove(position);
        listener.adapter.owner.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new AddressErrorFragment$ImageAdapter$DeleteClickListener$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
