/*
 * Opens the photo viewer for a tapped comment image, with the click routed through ClickAspect's
 * around advice. onClick builds an AspectJ join point from the static part prepared in the class
 * initializer, packs listener, view and join point into a closure and passes it to aroundClick.
 * The closure's run calls onClick_aroundBody0, which starts PhotoActivity with the tapped index
 * and the adapter's image list. As around advice, the aspect decides whether that body runs at
 * all.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentAllPhotoClickListener implements View.OnClickListener {
    static {
        // Must run before any onClick, because makeJP reads joinPointStatic.
        initJoinPoints();
    }

    final CommentAllPhotoAdapter owner;

    final BaseHolder helper;

    private static JoinPoint.StaticPart joinPointStatic;

    CommentAllPhotoClickListener(CommentAllPhotoAdapter adapter, BaseHolder baseHolder) {
        super();
        this.owner = adapter;
        this.helper = baseHolder;
    }

     static final void onClick_aroundBody0(CommentAllPhotoClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.helper.getItemView().getContext(), PhotoActivity.class);
        // The tapped image's index in the strip, for example 2 for the third photo;
        // getAdapterPosition gives NO_POSITION (-1) while the row is being laid out again.
        intent.putExtra("index", listener.helper.getAdapterPosition());
        // Sends the adapter's list object, which holds the strip's current contents.
        intent.putStringArrayListExtra("imgList", listener.owner.images);
        listener.helper.getItemView().getContext().startActivity(intent);
    }

    // Runs the click body through the aspect instead of calling it directly
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] closureArgs = new Object[] { this, view, joinPoint };
            aspect.aroundClick(new CommentAllPhotoClickListener$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        // Builds the static description of the public void onClick(View v) execution that every
        // join point made in onClick shares.
        Factory factory = new Factory("CommentAllActivity.java", CommentAllPhotoClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.rennofen.user.mrb.ui.order.activity.CommentAllPhotoClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                137);
    }
}
