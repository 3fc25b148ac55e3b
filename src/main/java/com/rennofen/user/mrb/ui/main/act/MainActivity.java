/*
 * Hosts the four-tab main screen: a CustomViewPager of home, appointment, message and mine
 * fragments linked to a TabLayout whose custom tab views change icon and text colour with the
 * current skin. The string field page holds the current tab index. ARouter fills it from the
 * intent, tab selection and onNewIntent update it, and the initial tab styling, the back key and
 * the pager position all read it. On resume the screen logs in to IM and sets push state from the
 * user session. obtainData asks for location permission and, on first launch only, offers
 * notification settings. RxBus events repaint the tab bar on a skin change and update the unread
 * badge on the message tab.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.activity.ActivityStack;
import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.core.view.adapter.FragmentTabPagerAdapter;
import com.rennofen.user.core.view.fragment.dispatch.TaskRegistry;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.main.MainContract;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.appointment.fragment.AppointmentHomeFragment;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.ui.main.fragment.HomeFragment;
import com.rennofen.user.mrb.ui.mine.fragment.MineFragment;
import com.rennofen.user.mrb.ui.newmsg.fragment.MsgListFragment;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.CustomViewPager;
import com.rennofen.user.mrb.widgets.imageCycle.ZoomOutPageTransformer;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UMengPush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;

import skin.support.SkinCompatManager;

/**
 * <pre>
 *     desc   : 主页界面
 * </pre>
 */
@Route(path = "/home/main")
public class MainActivity extends BaseActivity<MainContract.View,MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.fragment_pager)
    CustomViewPager mViewPager;

    /**
     * Filled from R.array.home_tabs; its length sets the offscreen page limit, and each entry
     * becomes one tab title.
     */
    private String[] mTitles;
    /**
     * Both icon arrays are indexed by tab position, in the order the fragments are added in
     * initFragmentData, so the tab array may hold at most four entries.
     */
    private int[] mTabImgs = {R.mipmap.ic_home, R.mipmap.ic_reservation, R.mipmap.ic_msg, R.mipmap.ic_user_center};
    private int[] mTabSelectImgs = {R.mipmap.ic_home_select, R.mipmap.ic_reservation_select, R.mipmap.ic_msg_select, R.mipmap.ic_user_center_select};
    /**
     * Tab position to that tab's badge TextView, filled by getTabView; only entry 2, the message
     * tab, is read, by callMsgPoint and setTabSelectedState.
     */
    private Map<Integer, TextView> mViewMap = new HashMap<>();
    List<Fragment> mFragments;
    private boolean isFristEnter = true;
    /**
     * Tab index as a string, turned into an int through ErrorMessageUtils.toInt wherever it is
     * used; setTabSelectedState rewrites it, so it follows the selected tab.
     */
    @Autowired
    public String page;
    /**
     * Static handles to the custom views of tabs 2 and 1, set in getTabView and cleared in
     * onDestroy only when they belong to this instance.
     */
    public static View home_guide1, home_guide2;

    /**
     * Posts the delayed location start; onDestroy removes its pending callbacks.
     */
    private final Handler mLocationHandler = new Handler();

    /**
     * 由各功能子类实现
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The pager and tabs are built first because setTabBgBySkin sets the background of
        // mTabLayout.
        initViewPager();
        setTabBgBySkin(CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName()));
    }


    /**
     * 由各功能子类实现
     */
    @Override
    public void obtainData() {
        // initImplementInterface runs between the two permission requests and has an empty body.
        requestLocationPermissions();
        initImplementInterface();
        requestNotificationPermissions();
    }

    @Override
    protected void initEvent() {
        // Selection and unselection repaint the custom tab views; reselecting a tab changes
        // nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MainActivity.this.setTabSelectedState(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MainActivity.this.setTabUnSelectedState(tab);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @NonNull
    @Override
    public MainContract.Presenter createPresenter() {
        return new MainContract.Presenter();
    }

    /**
     * 获取布局文件
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.transparentStatusBar(this);
        checkTimLogin();

        // Runs on every resume, not just the first.
        getPresenter().checkUpdateResume();

        // 初始化别名
        initUmAlias();
    }

    /**
     * 登录IM
     */
    private void checkTimLogin() {
        // IM login is attempted only for a signed-in session.
        if (UserSessionUtils.hasToken()) {
            ImManager.getInstance().login();
        }
    }

    private void initUmAlias() {
        // With a token, push is turned on and the member uid is added as an alias of type
        // "client_c"; without one, push is turned off.
        if (UserSessionUtils.hasToken()) {
            // 开启推送
            UMengPush.getInstance().enablePush();
            MemberInfoEntity memberInfo = UserSessionUtils.getMemberInfo();
            // 设置用户Id 为别名
            if (memberInfo == null) {
                return;
            }
            String uid = memberInfo.getUid();
            UMengPush.getInstance().addAlias(uid, "client_c");
        } else {
            UMengPush.getInstance().disablePush();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the ARouter injection on the next line,
        // read the new extras.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // page is read again straight from the new intent, so the target tab holds even if
        // injection leaves it unchanged.
        page = intent.getStringExtra("page");
        if (mViewPager != null){
            // Switching pages fires onTabSelected, which writes page back in its own string form.
            mViewPager.setCurrentItem(Integer.valueOf(ErrorMessageUtils.toInt(page)));
            // Tab 1 also gets a status sent on BUS_TAG_APPOINTMENT_POSITION, "0" when the intent
            // has no status extra.
            if (Integer.valueOf(ErrorMessageUtils.toInt(page)) == 1){
                String status = intent.getStringExtra("status");
                RxBus.get().post("BUS_TAG_APPOINTMENT_POSITION", status == null ? "0" : status);
            }
        }
    }

    private void initViewPager() {
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        mTitles = getResources().getStringArray(R.array.home_tabs);
        initFragmentData();
        FragmentTabPagerAdapter tabPagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        // The limit equals the tab count (four), so every fragment stays alive while its tab is
        // off screen.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(tabPagerAdapter);
        int p = ErrorMessageUtils.toInt(page);
        // The start page comes from the page extra, so a route such as page "3" opens on the mine
        // tab.
        mViewPager.setCurrentItem(p);

        // setupWithViewPager builds the tabs from the adapter titles, so the custom views must be
        // set after it, or they would be replaced.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        View view = View.inflate(this, R.layout.view_tab_item, null);
        // Tab 2 goes to home_guide1 and tab 1 to home_guide2, and the other tabs are not stored.
        if (position == 2){
            home_guide1 = view;
        }
        if (position == 1){
            home_guide2 = view;
        }
        TextView tvTabText = view.findViewById(R.id.tv_tab_text);
        ImageView ivTabIcon = view.findViewById(R.id.iv_tab_icon);
        TextView tvTabPoint = view.findViewById(R.id.tv_home_count_msg);
        // Every tab's badge view is recorded, although only position 2 is used later.
        mViewMap.put(position, tvTabPoint);
        tvTabText.setText(mTitles[position]);
        ivTabIcon.setImageResource(mTabImgs[position]);
        // Only the tab that matches page starts in the selected style; the other tabs keep the
        // plain icon and the layout's default text colour until a selection event repaints them.
        if (Integer.valueOf(ErrorMessageUtils.toInt(page)) == position) {
            String skinName = CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName());
            if (StringUtils.equalsIgnoreCase(skinName, "Face")){
                tvTabText.setTextColor(getResourceColor(R.color.skin_select_face)); // 设置选中状态文本颜色
            }else if (StringUtils.equalsIgnoreCase(skinName, "Summer")){
                tvTabText.setTextColor(getResourceColor(R.color.skin_select_summer)); // 设置选中状态文本颜色
            }else if (StringUtils.equalsIgnoreCase(skinName, "Yun")){
                tvTabText.setTextColor(getResourceColor(R.color.skin_select_yun)); // 设置选中状态文本颜色
            }else {
                tvTabText.setTextColor(getResourceColor(R.color.skin_select)); // 设置选中状态文本颜色
            }
            ivTabIcon.setImageResource(mTabSelectImgs[position]);    //设置选中状态图片
        }
        // On tab 1, the appointment tab, a touch without a token opens LoginActivity. Returning
        // true on ACTION_DOWN consumes the touch, so the tab does not switch; with a token, false
        // lets the normal selection go ahead.
        if (position == 1) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!UserSessionUtils.hasToken()) {
                            startActivity(LoginActivity.class, null);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        return view;
    }

    /**
     * 设置tab选中状态
     */
    private void setTabSelectedState(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        // page is updated before the icon lookup below, which indexes mTabSelectImgs through it.
        page = String.valueOf(tab.getPosition());
        TextView tvTabText = view.findViewById(R.id.tv_tab_text);
        ImageView ivTabIcon = view.findViewById(R.id.iv_tab_icon);
        String skinName = CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName());
        if (StringUtils.equalsIgnoreCase(skinName, "Face")){
            tvTabText.setTextColor(getResourceColor(R.color.skin_select_face)); // 设置选中状态文本颜色
        }else if (StringUtils.equalsIgnoreCase(skinName, "Summer")){
            tvTabText.setTextColor(getResourceColor(R.color.skin_select_summer)); // 设置选中状态文本颜色
        }else if (StringUtils.equalsIgnoreCase(skinName, "Yun")){
            tvTabText.setTextColor(getResourceColor(R.color.skin_select_yun)); // 设置选中状态文本颜色
        }else {
            tvTabText.setTextColor(getResourceColor(R.color.skin_select)); // 设置选中状态文本颜色
        }
        ivTabIcon.setImageResource(mTabSelectImgs[Integer.valueOf(ErrorMessageUtils.toInt(page))]);    //设置选中状态图片
        // Opening the message tab hides its unread badge until callMsgPoint shows it again.
        if (tab.getPosition() == 2) {
            TextView textView = mViewMap.get(2);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置tab未选中状态
     */
    private void setTabUnSelectedState(TabLayout.Tab tab) {

        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tvTabText = view.findViewById(R.id.tv_tab_text);
        ImageView ivTabIcon = view.findViewById(R.id.iv_tab_icon);
        // Unselected text colour depends only on whether the skin is "Summer"; the "Face" and
        // "Yun" skins fall back to the default colour.
        ivTabIcon.setImageResource(mTabImgs[tab.getPosition()]);
        String skinName = CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName());
        if (StringUtils.equalsIgnoreCase(skinName, "Summer")){
            tvTabText.setTextColor(getResourceColor(R.color.skin_unselected_summer));    //设置未选中状态文本颜色
        }else {
            tvTabText.setTextColor(getResourceColor(R.color.skin_unselected));    //设置未选中状态文本颜色
        }
    }

    /**
     * Skins with no entry of their own, including an unrecognised name, get a white tab bar.
     */
    private void setTabBgBySkin(String skinName) {
        if (StringUtils.equalsIgnoreCase(skinName, "Summer")){
            mTabLayout.setBackgroundResource(R.mipmap.ic_tab_bg_summer);
        }else if (StringUtils.equalsIgnoreCase(skinName, "Feline")){
            mTabLayout.setBackgroundResource(R.mipmap.ic_tab_bg_elegant);
        }else if (StringUtils.equalsIgnoreCase(skinName, "Autumn")){
            mTabLayout.setBackgroundResource(R.mipmap.ic_tab_bg_fall);
        }else {
            mTabLayout.setBackgroundResource(R.color.white);
        }
    }

    public void initFragmentData() {
        // The list order sets tab positions: 0 home, 1 appointment, 2 messages, 3 mine.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(AppointmentHomeFragment.newInstance());
        mFragments.add(MsgListFragment.newInstance());
        mFragments.add(new MineFragment());
    }

    private void initImplementInterface() {
    }

    @Subscribe(tags = {@Tag("TAG_HOME_FRISTLOGIN")}, thread = EventThread.MAIN_THREAD)
    public void onIsFristLogin(String s) {
    }

    /**
     * 定位权限申请
     * 需要先申请权限再来调取定位逻辑
     */
    @AfterPermissionGranted(0x11)
    private void requestLocationPermissions() {
        // The method is marked @AfterPermissionGranted, so EasyPermissions can run it again after
        // the user grants that request code.
        PermissionUtil.requestLocationPermission(this, new PermissionUtil.ApplyPermissionListener() {
            @Override
            public void success() {
                // 延时2秒后再开始定位
                mLocationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the permission succeeds; if the activity is destroyed
                        // first, onDestroy removes the pending start.
                        LocationHelper.getInstance().startLocationUpdates();

                    }
                }, 2000);
            }
        });
    }

    /**
     * 通知权限
     */
    private void requestNotificationPermissions() {
        // SP_FIRST_NOTIFY defaults to true, so only the first call finds it unset.
        boolean b = SPUtils.getInstance().getBoolean("SP_FIRST_NOTIFY", true);
        if (b) {
            // The flag is cleared before the check, so the dialog is offered at most once, whether
            // notifications are on or the user cancels.
            SPUtils.getInstance().put("SP_FIRST_NOTIFY", false);
            boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!enabled) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.tips))
                        .setMessage("请在“通知”中打开通知权限")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                Intent intent = new Intent();
                                // Android 8.0 and later read the package from EXTRA_APP_PACKAGE.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                } else  {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                }
                                startActivity(intent);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Time of the last "press again" prompt. It starts at 0, so the first back press always shows
     * the prompt.
     */
    private double mExitTime;     //退出

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: //监控/拦截菜单键
                return true;
            case KeyEvent.KEYCODE_BACK: //监控/拦截返回键
                // Back from any tab other than home first returns to tab 0, which sets page to "0"
                // through the selection listener.
                if (Integer.valueOf(ErrorMessageUtils.toInt(page)) != 0 && mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                    return true;
                }
                // Example: back at t=10000 prompts and stores 10000; back again at t=11500 (1500
                // ms later) finishes all activities, while at t=12500 it prompts again.
                if ((System.currentTimeMillis() - mExitTime) > 2000.0) {
                    ToastUtils.showShort("再按一次退出");
                    mExitTime = System.currentTimeMillis();
                } else {
                    ActivityStack.getInstance().finishAll();
                }
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also clears the TaskRegistry, removes pending location starts, and stops
        // location updates.
        TaskRegistry.getInstance().clear();
        mLocationHandler.removeCallbacksAndMessages(null);
        // 停止定位
        LocationHelper.getInstance().stopLocationUpdates();
        // A newer MainActivity may already have replaced the static view, so it is cleared only if
        // it was inflated with this activity.
        if (home_guide1 != null && home_guide1.getContext() == this) {
            home_guide1 = null;
        }
        if (home_guide2 != null && home_guide2.getContext() == this) {
            home_guide2 = null;
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_SKIN")}, thread = EventThread.MAIN_THREAD)
    public void onSkinRes(String skinName) {
        // The tab bar background is repainted on every skin change, even if the pager is not
        // bound.
        setTabBgBySkin(skinName);
        if (null == mViewPager) {
            return;
        }
        // After a skin change the pager goes back to the home tab, which runs the tab selection
        // handlers.
        mViewPager.setCurrentItem(0);
    }

    //处理消息
    @Subscribe(tags = {@Tag("BUS_HOME_MSG_POINT_NUM")}, thread = EventThread.MAIN_THREAD)
    public void callMsgPoint(String msgNum) {
        // Ignores null counts and skips updates when the message tab's badge is missing.
        if (null == msgNum || null == mViewMap) {
            return;
        }
        TextView msgPointText = mViewMap.get(2);
        if (null == msgPointText) {
            return;
        }
        // Example: "0" or " 0 " hides the badge, "7" shows "7", and "120" (three characters after
        // trim) shows "99+".
        if (msgNum.trim().equals("0")) {
            msgPointText.setVisibility(View.GONE);
            return;
        }
        msgPointText.setVisibility(View.VISIBLE);
        if (msgNum.trim().length() > 2) {
            msgPointText.setText("99+");
        } else {
            msgPointText.setText(msgNum);
        }
    }

    public void OnHomeClick(View view) {
        // Clears SP_FIRST_HOME and then removes HomeFragment's static mHighlight.
        SPUtils.getInstance().put("SP_FIRST_HOME", false);
        HomeFragment.mHighlight.remove();
    }
}
