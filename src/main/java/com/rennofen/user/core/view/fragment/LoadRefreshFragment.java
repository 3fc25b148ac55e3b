/*
 * Wraps a lazily loaded fragment's view with LoadSir status pages, a pull-to-refresh layout and a
 * title bar, and gives subclasses setters for each. Subclasses register the load service on a root
 * view and pass in the refresh layout and title bar. Those fields are shared by every later
 * helper, and each helper does nothing while its field is still null. onCreateView returns either
 * the root view or the LoadSir layout, depending on isMultiFragment. Left title-bar clicks finish
 * the host activity with a backward animation, and right clicks go to an overridable hook.
 */
package com.rennofen.user.core.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.R;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 带 LoadSir 状态页、刷新布局和 CommonTitleBar 的 Fragment 基类
 */
public abstract class LoadRefreshFragment<V extends ActivityView,
        P extends  ViewTypePresenter<V>> extends LazyLoadFragment<V, P> {

    /**
     * Null until a setLoadService overload runs; onCreateView and showLoadWithConvertor check for
     * that.
     */
    protected LoadService mLoadService;

    /**
     * Public, so code outside the class can reach the layout directly, but only setRefreshLayout
     * installs the auto-finishing listeners.
     */
    public RefreshLayout mRefreshLayout;
    /**
     * Assigned only through setTitleBar; while it is null every title-bar helper below returns at
     * once.
     */
    CommonTitleBar mTitleBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the checks below, so mRootView and mLoadService are read only after it
        // returns.
        initOnCreateView(inflater, container, savedInstanceState);
        if (isMultiFragment()) {
            // Falls back to mRootView if no load service has been registered by the time this
            // runs.
            return mLoadService == null ? mRootView : mLoadService.getLoadLayout();
        } else {
            return mRootView;
        }
    }

    @Override
    protected void initEvent() {
    }
    /**
     * 是否是多Fragment中，true则onCreateView()返回LoadService的布局
     * @return
     */
    protected boolean isMultiFragment() {
        return false;
    }

    protected void setLoadService(Callback.OnReloadListener onReloadListener, Convertor convertor) {
        // Registers against whatever mRootView holds at call time, so call it once the root view
        // exists.
        setLoadService(mRootView, onReloadListener, convertor);
    }

    protected void setLoadService(Callback.OnReloadListener onReloadListener, Convertor convertor,
                                  Callback statusView3,Callback statusView2,Callback statusView1) {
        // Same as the full overload but targets mRootView, so the same timing rule applies.
        setLoadService(mRootView, onReloadListener, convertor, statusView3, statusView2, statusView1);
    }

    protected void setLoadService(View rootView, Callback.OnReloadListener onReloadListener, Convertor convertor) {
        // Three null callbacks always make the full overload choose the default LoadSir.
        setLoadService(rootView, onReloadListener, convertor,
                null, null, null);
    }

    /**
     * 三个状态页都不为空时使用自定义的 LoadSir，否则使用默认的 LoadSir
     *
     * @param rootView    rootview
     * @param onReloadListener 重新加载的事件监听
     * @param convertor
     * @param statusView3
     * @param statusView2
     * @param statusView1
     */
    protected void setLoadService(View rootView, Callback.OnReloadListener onReloadListener, Convertor convertor,
                                  Callback statusView3, Callback statusView2, Callback statusView1) {
        // One missing callback is enough to fall back, so passing (a, b, null) drops a and b and
        // uses the global default.
        if (statusView3 == null || statusView2 == null || statusView1 == null) {
            mLoadService = LoadSir.getDefault()
                    .register(rootView, onReloadListener, convertor);
        } else {
            // A new LoadSir is built on each call, with callbacks added in the order statusView3,
            // statusView2, statusView1, and each call replaces mLoadService.
            mLoadService = new LoadSir.Builder()
                    .addCallback(statusView3)
                    .addCallback(statusView2)
                    .addCallback(statusView1)
                    .build().register(rootView, onReloadListener, convertor);
        }
    }

    /**
     * 显示加载状态页
     * @param position 具体页面参数
     */
    protected void showLoadWithConvertor(int position) {
        // Ignored, not queued, before a load service is registered.
        if(mLoadService == null)
            return;
        // The Convertor given at registration maps position to the status page shown.
        mLoadService.showWithConvertor(position);
    }


    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        // The field is stored before the null check, so passing null clears it and turns every
        // refresh helper below into a no-op.
        mRefreshLayout = refreshLayout;
        if(mRefreshLayout == null)
            return;

        // The default listeners end refresh and load-more at once, so the indicator never stays
        // running until a subclass replaces them.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * 设置CommonTitleBar
     *
     * @param titleBar
     */
    protected void setTitleBar(CommonTitleBar titleBar) {
        mTitleBar = titleBar;
        if (mTitleBar == null)
            return;
        // A later setTitleBarClick replaces this listener and loses both the finish behaviour and
        // the right-side routing.
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 1、2：左侧点击；3、4：右侧点击
                if (action == 1 || action == 2) {
                    // Finishes the whole host activity, not just this fragment, using the backward
                    // enter and exit animations.
                    ActivityUtils.finishActivity(getContextActivity(), R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
                }
                if (action == 3 || action == 4) {
                    onTitleBarRightClick(v, action, extra);
                }
            }
        });
    }

    /**
     * 标题栏右侧点击回调，子类按需重写
     * @param v
     * @param action
     * @param extra
     */
    protected void onTitleBarRightClick(View v, int action, String extra) {
    }

    protected void setRefreshListener(OnRefreshListener listener){
        if(mRefreshLayout == null)
            return;
        // Replaces the auto-finishing default, so the new listener takes over ending the refresh.
        mRefreshLayout.setOnRefreshListener(listener);
    }
    protected void setLoadMoreListener(OnLoadMoreListener listener){
        if(mRefreshLayout == null)
            return;
        // Replaces the auto-finishing default, so the new listener takes over ending the
        // load-more.
        mRefreshLayout.setOnLoadMoreListener(listener);
    }
    protected void setEnableRefresh(boolean enableRefresh){
        // Calls made before setRefreshLayout are dropped, not deferred.
        if(mRefreshLayout == null)
            return;
        mRefreshLayout.setEnableRefresh(enableRefresh);
    }
    protected void setEnableLoadMore(boolean enableLoadMore){
        if(mRefreshLayout == null)
            return;
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    /**
     * 设置titlebar点击事件监听
     *
     * @param listener
     */
    protected void setTitleBarClick(CommonTitleBar.OnTitleBarListener listener) {
        if (mTitleBar == null)
            return;
        // Replaces the whole listener installed by setTitleBar.
        mTitleBar.setListener(listener);
    }

    /**
     * 设置titleBar双击事件
     *
     * @param listener
     */
    protected void setTitleBarDoubleClick(CommonTitleBar.OnTitleBarDoubleClickListener listener) {
        if (mTitleBar == null)
            return;
        // Sets a separate double-click listener and does not touch the click listener.
        mTitleBar.setDoubleClickListener(listener);
    }

    /**
     * 设置title中间控件点击事件
     *
     * @param listener
     */
    protected void setTitleBarCenterClick(View.OnClickListener listener) {
        if (mTitleBar == null)
            return;
        // Targets the center custom view itself; the overload below targets a child of it by id.
        mTitleBar.getCenterCustomView().setOnClickListener(listener);
    }

    /**
     * 设置title中间控件中的控件点击事件
     *
     * @param res
     * @param listener
     */
    protected void setTitleBarCenterClick(int res, View.OnClickListener listener) {
        if (mTitleBar == null)
            return;
        // res must be a view id inside the center custom view, because the findViewById result is
        // used directly.
        mTitleBar.getCenterCustomView().findViewById(res).setOnClickListener(listener);
    }

    /**
     * 设置title左边控件点击事件
     *
     * @param listener
     */
    protected void setTitleBarLeftClick(View.OnClickListener listener) {
        if (mTitleBar == null)
            return;
        mTitleBar.getLeftCustomView().setOnClickListener(listener);
    }

    /**
     * 设置title左边控件中的控件点击事件
     *
     * @param res
     * @param listener
     */
    protected void setTitleBarLeftCustomClick(int res, View.OnClickListener listener) {
        if (mTitleBar == null)
            return;
        // res must be a view id inside the left custom view.
        mTitleBar.getLeftCustomView().findViewById(res).setOnClickListener(listener);
    }

    /**
     * 设置title右边控件点击事件
     *
     * @param listener
     */
    protected void setTitleBarRightClick(View.OnClickListener listener) {
        if (mTitleBar == null)
            return;
        mTitleBar.getRightCustomView().setOnClickListener(listener);
    }

    /**
     * 设置title右边控件中的控件点击事件
     *
     * @param res
     * @param listener
     */
    protected void setTitleBarRightCustomClick(int res, View.OnClickListener listener) {
        if (mTitleBar == null)
            return;
        // res must be a view id inside the right custom view.
        mTitleBar.getRightCustomView().findViewById(res).setOnClickListener(listener);
    }

}
