/*
 * Extends BaseActivity for top-level screens by wiring a LoadSir page state, a SmartRefresh
 * RefreshLayout and a CommonTitleBar. Subclasses call setRefreshLayout and setTitleBar first, and
 * each of these stores the widget and installs default listeners. The later setters replace those
 * listeners or toggle features, and silently do nothing while the widget is null. The load-service
 * methods repeat BaseActivity's logic but use the mLoadService field declared in this class.
 */
package com.rennofen.user.core.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rennofen.user.core.R;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 描述：对顶级界面的封装，及刷新控件，页面状态管理，顶部标题栏操作
 */
public abstract class BaseTopActivity<V extends ActivityView, P extends ViewTypePresenter<V>>
        extends BaseActivity<V, P> {

    //页面状态管理
    protected LoadService mLoadService;

    //刷新布局
    protected RefreshLayout mRefreshLayout;

    //标题栏
    protected CommonTitleBar mTitleBar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //1-设置页面状态管理，其余状态回调监听为null
    @Override
    protected void setLoadService(View loadTarget, Callback.OnReloadListener reloadLoadingListener, Convertor ServiceType) {

        setLoadService(loadTarget, reloadLoadingListener, ServiceType, null, null, null);
    }

    /**
     * 利用界面状态管理，转换界面状态成loading ,error ，Empty ，Success
     * @param status
     */
    @Override
    protected void showLoadWithConvertor(int status){

        // mLoadService here is this class's own field, which hides BaseActivity's field. Both
        // overrides in this class read and write only this one.
        if (mLoadService == null) {
            return;
        }

        mLoadService.showWithConvertor(status); // 通过传递过来的数据源进行判定

    }

    /**
     * 设置页面状态管理，所有状态回调
     *
     * @param loadTarget             动态替换的主体，例如TextView
     * @param reloadEmptyListener    页面重新加载的回调监听
     * @param ServiceType            页面状态管理的转换器
     * @param emptyCallback          页面内容为空时的动态转换回调
     * @param loadErrorCallback      页面加载错误的回调
     * @param reloadLoadingCallback  页面重新加载的回调
     */
    @Override
    protected void setLoadService(View loadTarget, Callback.OnReloadListener reloadEmptyListener, Convertor ServiceType, Callback emptyCallback, Callback loadErrorCallback, Callback reloadLoadingCallback) {

        // As in BaseActivity, the custom LoadSir is built only when all three callbacks are
        // non-null; otherwise the default instance is used.
        if (emptyCallback != null && loadErrorCallback != null && reloadLoadingCallback != null) {

            //自定义所有回调
            LoadSir loadsir = new LoadSir.Builder()
                    .addCallback(emptyCallback)
                    .addCallback(loadErrorCallback)
                    .addCallback(reloadLoadingCallback)
                    .build();

            mLoadService = loadsir.register(loadTarget, reloadEmptyListener, ServiceType);

        } else {

            mLoadService = LoadSir.getDefault().register(loadTarget, reloadEmptyListener, ServiceType);
        }
    }

    /**
     * 设置刷新控件
     * @param refreshLayout
     */
    protected void setRefreshLayout(RefreshLayout refreshLayout){

        // The layout is assigned before the null check, so passing null clears the stored layout
        // and turns the refresh setters below into no-ops.
        this.mRefreshLayout = refreshLayout;

        if (mRefreshLayout == null) {

            return;
        }

        //刷新控件的下拉刷新监听，在此置入
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            // The default handler ends the refresh at once so the header does not stay stuck.
            // Replace it with setRefreshListener after this method, since a later setRefreshLayout
            // call reinstalls these defaults.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshLayout.finishRefresh();

            }

        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more gets the same immediate finish until setLoadMoreListener supplies a
                // real handler.
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * tip：初始化标题栏，左侧点击关闭页面，右侧点击回调onTitleBarRightClick
     * @param titleBarLayout
     */
    protected void setTitleBar(CommonTitleBar titleBarLayout){


        // The title bar is stored before the null check, so passing null disables every title bar
        // setter below.
        this.mTitleBar = titleBarLayout;


        if (this.mTitleBar == null) {

            return;
        }

        //设置titleBar 点击监听动作
        this.mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {

            // Actions 1 and 2 close the page with the backward animation, actions 3 and 4 go to
            // onTitleBarRightClick, and any other action value is ignored.
            @Override
            public void onClicked(View v, int action, String extra) {


                // 左侧动作：带动画关闭当前页面
                if (action == 1 || action == 2) {


                    // The page is closed through ActivityUtils with explicit enter and exit
                    // animations rather than a plain finish().
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(getContextActivity(), R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
                }

                // 右侧动作
                if(action == 3 || action == 4){

                    onTitleBarRightClick(v,action,extra);
                }

            }

        });

    }

    /**
     * 标题栏右侧点击回调，由子类重写
     */
    protected void onTitleBarRightClick(View v,int action,String extra){

    }

    /**
     * 设置下拉刷新监听
     * @param refreshListener
     */
    protected void setRefreshListener(OnRefreshListener refreshListener){

        // Call this after setRefreshLayout; a listener passed earlier is dropped, not remembered.
        if (mRefreshLayout == null) {
            return;
        }

       this.mRefreshLayout.setOnRefreshListener(refreshListener);

    }

    /**
     * 设置加载更多监听
     * @param loadMoreListener
     */
    protected void setLoadMoreListener(OnLoadMoreListener loadMoreListener){

        // The same ordering rule as setRefreshListener applies.
        if (mRefreshLayout == null) {
            return;
        }

        this.mRefreshLayout.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * 设置是否支持"刷新"功能
     *
     * @param enableRefresh
     */
    protected void setEnableRefresh(boolean enableRefresh){

        if (mRefreshLayout == null) {
            return;
        }
        this.mRefreshLayout.setEnableRefresh(enableRefresh);

    }

   /**
     * 是否支持"加载更多"功能
     *
     * @param enableLoadMore
     */
    protected void setEnableLoadMore(boolean enableLoadMore){

        if (mRefreshLayout == null) {
            return;
        }
        this.mRefreshLayout.setEnableLoadMore(enableLoadMore);
    }


    /**
     * 设置标题栏的监听事件
     *
     * @param listener
     */
    protected void setTitleBarClick(CommonTitleBar.OnTitleBarListener listener) {

        // Call this after setTitleBar; before that, the listener is discarded.
        if (this.mTitleBar == null) {
            return;
        }

        // This replaces the default listener from setTitleBar, so the built-in close on actions 1
        // and 2 and the onTitleBarRightClick callback stop firing unless the new listener does the
        // same.
        this.mTitleBar.setListener(listener);

    }

    /**
     * 设置自定义标题栏监听二连击
     *
     * @param listener
     */
    protected void setTitleBarDoubleClick(CommonTitleBar.OnTitleBarDoubleClickListener listener) {

        if (this.mTitleBar == null) {
            return;
        }

        this.mTitleBar.setDoubleClickListener(listener);
    }

    /**
     * 设置中间大标题的自定义点击事件
     */
    protected void setTitleBarCenterClick(View.OnClickListener onClickListener) {

        // The center custom view is used without a null check, so the title bar must have one
        // configured.
        if (this.mTitleBar == null) {
            return;
        }

        //tip：中间的自定义点击
        this.mTitleBar.getCenterCustomView().setOnClickListener(onClickListener);
    }

    /**
     * 设置自定义ID，控件的标题栏点击事件
     *
     * @param id              控件Id
     * @param onClickListener 点击监听
     */
    protected void setTitleBarCenterClick(int id, View.OnClickListener onClickListener) {

        if (this.mTitleBar == null) {
            return;
        }

        // The id must belong to a view inside the center custom view, because the result of
        // findViewById is used directly.
        this.mTitleBar.getCenterCustomView().findViewById(id)
                .setOnClickListener(onClickListener);
    }

    /**
     * tip:设置标题栏左边的自定义点击事件
     */
    protected void setTitleBarLeftClick(View.OnClickListener onClickListener) {

        if (this.mTitleBar == null) {
            return;
        }

        //tip：左边的自定义点击
        this.mTitleBar.getLeftCustomView().setOnClickListener(onClickListener);
    }

    /**
     * 设置自定义ID，控件的标题栏点击事件
     *
     * @param id              控件Id
     * @param onClickListener 点击监听
     */
    protected void setTitleBarLeftCustomClick(int id, View.OnClickListener onClickListener) {

        if (this.mTitleBar == null) {
            return;
        }

        // The same rule as the center variant applies: the id must be found inside the left custom
        // view.
        this.mTitleBar.getLeftCustomView().findViewById(id)
                .setOnClickListener(onClickListener);
    }

    /**
     * 设置标题栏——右边的自定义点击事件
     */
    protected void setTitleBarRightClick(View.OnClickListener onClickListener) {

        if (this.mTitleBar == null) {
            return;
        }

        //tip：右边的自定义点击
        this.mTitleBar.getRightCustomView().setOnClickListener(onClickListener);
    }

    /**
     * 设置自定义ID，控件的标题栏点击事件
     *
     * @param id              控件Id
     * @param onClickListener 点击监听
     */
    protected void setTitleBarRightCustomClick(int id, View.OnClickListener onClickListener) {

        if (this.mTitleBar == null) {
            return;
        }

        // The id must be found inside the right custom view.
        this.mTitleBar.getRightCustomView().findViewById(id)
                .setOnClickListener(onClickListener);
    }

}
