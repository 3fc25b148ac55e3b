/*
 * Sets the static instance, then initialises in a fixed order the utility library, LoadSir's
 * page-state views, the skin loader, routing, push, both messaging managers and the update
 * checker. Routing is brought up by registering named route tables through reflection before
 * ARouter.init. loadConverter turns integer page states into LoadSir callback classes.
 */
package com.rennofen.user.mrb.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.blankj.utilcode.util.Utils;
import com.cydavo.umeng.UMengPush;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadSir;
import com.rennofen.user.core.base.BaseApplication;
import com.rennofen.user.mrb.contract.other.UpdateAppPresenter;
import com.rennofen.user.mrb.ui.msg.manager.TXManager;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.SkinFileProvider;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.xuexiang.xupdate.XUpdate;

import java.lang.reflect.Method;

import skin.support.SkinCompatManager;

/**
 * 应用入口：初始化工具库、路由、页面状态管理和换肤。
 */
public class MrbApplication extends BaseApplication {

    /** 路由表：ARouter 的编译插件会把这些类名注册进 LogisticsCenter。 */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    /**
     * Null until onCreate runs; getInstance returns whatever was set last.
     */
    private static MrbApplication instance;

    /** showLoadWithConvertor 的状态：1 加载中，2 空页面，3 错误，4 内容。 */
    private final Convertor<Integer> loadConverter = new Convertor<Integer>() {
        @Override
        public Class<? extends Callback> map(Integer status) {
            // Example: status 2 gives EmptyViewCallback, while 0, 4 or any other unlisted value
            // gives SuccessCallback.
            switch (status) {
                case 1:
                    return LoadingViewCallback.class;
                case 2:
                    return EmptyViewCallback.class;
                case 3:
                    return ErrorViewCallback.class;
                default:
                    return SuccessCallback.class;
            }
        }
    };

    public static MrbApplication getInstance() {
        return instance;
    }

    public Convertor<Integer> getLoadConverter() {
        return loadConverter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any code reached from the initialisers below that calls getInstance sees
        // this application.
        instance = this;
        Utils.init(this);
        // Registers the three callback classes that loadConverter maps states 1 to 3 to.
        LoadSir.beginBuilder()
                .addCallback(new LoadingViewCallback())
                .addCallback(new EmptyViewCallback())
                .addCallback(new ErrorViewCallback())
                .commit();
        // loadSkin(name, listener, SkinFileProvider.SKIN_TYPE_ID) finds its skin files through this loader
        SkinCompatManager.withoutActivity(this).addStrategy(new SkinFileProvider()).loadSkin();
        initRouter();
        UMengPush.getInstance().initPush(this);
        ImManager.getInstance().init(this);
        TXManager.getInstance().init(this);
        // the update check (UpdateAppPresenter) reaches the server through this service
        XUpdate.get().setIUpdateHttpService(new UpdateAppPresenter.OKHttpUpdateHttpService()).init(this);
    }

    /**
     * Robolectric 下没有可扫描的 dex，按 ARouter 编译插件的方式逐个注册路由表。
     */
    private void initRouter() {
        // ARouter.init sets this logger before the plugin's register calls run; they log through it.
        ARouter.logger = new DefaultLogger(Consts.TAG);
        try {
            // register is looked up as a declared, non-public static method, so after
            // setAccessible it is called with a null target.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // Tables are registered in array order, one call per class name.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure stops application start, keeping the original exception as
            // the cause.
            throw new IllegalStateException("ARouter route tables", e);
        }
        // ARouter.init runs only after every table is registered and the logger is set.
        ARouter.init(this);
    }
}
