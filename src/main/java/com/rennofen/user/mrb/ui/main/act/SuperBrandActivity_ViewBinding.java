package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds SuperBrandActivity's title bar, tab layout and pager by view id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
public class SuperBrandActivity_ViewBinding implements Unbinder {
    private SuperBrandActivity target;

    @UiThread
    public SuperBrandActivity_ViewBinding(SuperBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperBrandActivity_ViewBinding(SuperBrandActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or has another type, naming the
        // field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperBrandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mTabLayout = null;
        target.vp = null;
    }
}
