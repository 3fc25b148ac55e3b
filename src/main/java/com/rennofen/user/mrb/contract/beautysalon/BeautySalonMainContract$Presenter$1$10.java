package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toggles the introduction section open or closed and keeps the arrow and label matched to it.
 */
class BeautySalonMainContract$Presenter$1$10 implements View.OnClickListener {
    final /* synthetic */ BeautySalonMainContract$Presenter$1 this$1;
     final /* synthetic */ RelativeLayout val$rlIntroduce;
     final /* synthetic */ ImageView val$iv_introduce_open_image;
     final /* synthetic */ BaseDelegateAdapter.BaseViewHolder val$baseHolder;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // The join point has to exist before the first click, so it is built once when the class
        // loads.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", BeautySalonMainContract$Presenter$1$10.class);
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.BeautySalonMainContract$Presenter$1$10", "android.view.View", "v", "", "void"), 457);
    }

    BeautySalonMainContract$Presenter$1$10(BeautySalonMainContract$Presenter$1 outer, RelativeLayout relativeLayout, ImageView imageView, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.this$1 = outer;
        this.val$rlIntroduce = relativeLayout;
        this.val$iv_introduce_open_image = imageView;
        this.val$baseHolder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        // onClickBody is never called directly here; it runs only through the closure's run
        // method.
        try {
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new BeautySalonMainContract$Presenter$1$10$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(BeautySalonMainContract$Presenter$1$10 listener, View v, JoinPoint jp) {
        // 8 is View.GONE and 0 is View.VISIBLE. An INVISIBLE section counts as open and is hidden
        // on click.
        if (listener.val$rlIntroduce.getVisibility() == 8) {
            listener.val$rlIntroduce.setVisibility(0);
            // The arrow turns to 180 degrees when the section opens and back to 0 when it closes.
            listener.val$iv_introduce_open_image.animate().rotation(180.0f).start();
            listener.val$baseHolder.setText(R.id.tv_introduce_open, "收起");
            return;
        }
        listener.val$rlIntroduce.setVisibility(8);
        listener.val$iv_introduce_open_image.animate().rotation(0.0f).start();
        listener.val$baseHolder.setText(R.id.tv_introduce_open, "展开");
    }

    /**
     * Throws any throwable, checked ones included, without wrapping it. The RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
