/*
 * Toggles a store header's introduction section between shown and hidden, turning the arrow icon
 * and switching its label along with it. onClick changes no view itself. It packs the listener,
 * the clicked view and a join point made from the static part into a closure for
 * ClickAspect.aroundClick, which drops the click when the same view was clicked less than 500 ms
 * before. onClickBody holds the toggle; being static, it reads the section, arrow and holder from
 * the listener passed in.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntroduceToggleClickListener implements View.OnClickListener {
    final StoreHeaderAdapter adapter;
     final RelativeLayout rlIntroduce;
     final ImageView iv_introduce_open_image;
     final BaseDelegateAdapter.BaseViewHolder baseHolder;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("BeautySalonMainContract.java", IntroduceToggleClickListener.class);
        // Describes onClick as public, taking one View named v and returning void.
        // ClickAspect.interval looks the method up from this signature and, finding no
        // @SingleClick, applies its 500 ms default.
        ajc$tjp_0 = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.IntroduceToggleClickListener", "android.view.View", "v", "", "void"), 457);
    }

    IntroduceToggleClickListener(StoreHeaderAdapter outer, RelativeLayout relativeLayout, ImageView imageView, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.adapter = outer;
        this.rlIntroduce = relativeLayout;
        this.iv_introduce_open_image = imageView;
        this.baseHolder = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint event = Factory.makeJP(ajc$tjp_0, this, this, v);
            // aroundClick takes v as the first View argument of the join point. A repeat click on
            // that view within the interval returns null without running the closure.
            ClickAspect.aspectOf().aroundClick(new IntroduceToggleClickListener$OnClickClosure(new Object[]{this, v, event}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(IntroduceToggleClickListener listener, View v, JoinPoint jp) {
        // An INVISIBLE section counts as open and is hidden on click.
        if (listener.rlIntroduce.getVisibility() == View.GONE) {
            listener.rlIntroduce.setVisibility(View.VISIBLE);
            // rotation animates to an absolute angle, so each toggle ends at 180 or 0 instead of
            // adding up.
            listener.iv_introduce_open_image.animate().rotation(180.0f).start();
            listener.baseHolder.setText(R.id.tv_introduce_open, "收起");
            return;
        }
        listener.rlIntroduce.setVisibility(View.GONE);
        listener.iv_introduce_open_image.animate().rotation(0.0f).start();
        listener.baseHolder.setText(R.id.tv_introduce_open, "展开");
    }

    /**
     * With T inferred as RuntimeException at the call, any Throwable from aroundClick, checked
     * ones included, leaves onClick unchanged. The throw in front of the call only marks that path
     * as ended.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
