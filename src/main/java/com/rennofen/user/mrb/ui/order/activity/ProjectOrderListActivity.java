/*
 * Shows project orders in three tabbed pages and keeps a bottom bar with the count and total price
 * of the orders the user has selected. Tab clicks and the pay button go to the separate listener
 * classes, which call showFragment or read orderInfoBeanList. Selections arrive as
 * "TAG_SELECT_ORDER" bus events; each one toggles an order in the list, rebroadcasts the list as
 * "TAG_SELECT_ORDER_REFLUSH" and refreshes the bar. initView must run before any listener fires,
 * because it builds the pages that showFragment indexes.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.ProjectOrderListContract;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.ui.order.fragment.ProjectOrderListFragment;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through ARouter at this path; the "mSelectCode" extra picks the first page to show.
 */
@Route(path = "/project/project_order_list")
public class ProjectOrderListActivity extends BaseTopActivity<ProjectOrderListContract.View, ProjectOrderListContract.Presenter> implements CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.line_all)
    View line_all;
    @BindView(R.id.ll_dyy)
    LinearLayout ll_dyy;   // 待预约
    @BindView(R.id.line_dyy)
    View line_dyy;     // 待预约
    @BindView(R.id.ll_dap)
    LinearLayout ll_dap;   // 待安排
    @BindView(R.id.line_dap)
    View line_dap;     // 待安排
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_dyy)
    TextView tv_dyy;   //待预约
    @BindView(R.id.tv_dap)
    TextView tv_dap;   //待安排
    /**
     * Page list indexed 0 to 2, in the same order as the all, dyy and dap tabs; showFragment
     * indexes it directly.
     */
    private List<Fragment> mFragmentLists;

    /**
     * Filled from the intent by the ARouter injector before initView reads it; 0 when the extra is
     * absent.
     */
    @Autowired
    public int mSelectCode;
    /**
     * The page most recently passed to showFragment; a newly added page hides it.
     */
    private Fragment currentFragment;

    //选中订单
    List<OrderInfoBean> orderInfoBeanList = new ArrayList<>();

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    @BindView(R.id.bt_buy_again)
    TextView bt_buy_again;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_order_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initTitle();
        initVp();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The pages are made with arguments -1, 0 and 1, but they sit at indexes 0, 1 and 2, and
     * showFragment uses the index.
     */
    private void initVp() {
        mFragmentLists = new ArrayList<>();
        mFragmentLists.add(ProjectOrderListFragment.newInstance(-1));
        mFragmentLists.add(ProjectOrderListFragment.newInstance(0));
        mFragmentLists.add(ProjectOrderListFragment.newInstance(1));
        ll_all.setOnClickListener(new AllOrdersTabClickListener(this));
        ll_dyy.setOnClickListener(new UnpaidTabClickListener(this));
        ll_dap.setOnClickListener(new ToServeTabClickListener(this));
        // Only a code below 3 shows a page at start; with a larger code no page is shown until a
        // tab is clicked.
        if (mSelectCode < mFragmentLists.size()) {
            showFragment(mSelectCode);
        }

        bt_buy_again.setOnClickListener(new MergePayClickListener(this));
    }


    /**
     * Page 2 hides the bottom bar; any other index refreshes it through setPayInfo, which hides it
     * when nothing is selected.
     */
    final void showFragment(int index) {
        if (index == 2) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            setPayInfo();
        }

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        Fragment mFragment = mFragmentLists.get(index);
        // A page is added on its first showing and only hidden or shown afterwards, so each page
        // keeps its state between tab switches.
        if (!mFragment.isAdded()) {
            //判断当前是否有展示页
            if (currentFragment == null) {
                mTransaction.add(R.id.fl_main_content, mFragmentLists.get(index));
            } else {
                mTransaction.hide(currentFragment).add(R.id.fl_main_content, mFragmentLists.get(index));
            }
        } else {
            // Hides every other page rather than only currentFragment, so no other page stays
            // visible.
            for (int i = 0; i < mFragmentLists.size(); i++) {
                if (index != i) {
                    mTransaction.hide(mFragmentLists.get(i));
                }
            }
            mTransaction.show(mFragmentLists.get(index));
        }
        mTransaction.commit();
        // Saved after the commit so that the next first-time add knows which page to hide.
        currentFragment = mFragmentLists.get(index);

        // Every tab is reset to 14 with its underline gone, then only the chosen tab is set to 17
        // and underlined; an index outside 0 to 2 leaves no tab highlighted.
        tv_all.setTextSize(14);
        tv_dyy.setTextSize(14);
        tv_dap.setTextSize(14);

        line_all.setVisibility(View.GONE);
        line_dyy.setVisibility(View.GONE);
        line_dap.setVisibility(View.GONE);
        if (index == 0) {
            tv_all.setTextSize(17);
            line_all.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            tv_dyy.setTextSize(17);
            line_dyy.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            tv_dap.setTextSize(17);
            line_dap.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        titleBar.setListener(this);
    }

    @Override
    public void obtainData() {

    }

    @NonNull
    @Override
    public ProjectOrderListContract.Presenter createPresenter() {
        return new ProjectOrderListContract.Presenter();
    }

    @Override
    public void onClicked(View v, int action, String title) {
        // Only action code 1 closes the screen; every other title bar action is ignored.
        if (action == 1) {
            finish();
        }
    }

    /**
     * The count shows the number of selected orders, not the number of items. Example: two orders
     * holding items of 30 and 12.5 and 7.5 show 2 and a total of 50, formatted by
     * StringFormatUtils.formatYuan.
     */
    public void setPayInfo() {
        if (orderInfoBeanList.size() == 0) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            tv_orderNum.setText("共" + orderInfoBeanList.size() + "个项目,合计：");
            double price = 0;
            for (OrderInfoBean orderInfoBean : orderInfoBeanList) {
                for (ProjectInfoBean projectInfoBean : orderInfoBean.getItems()) {
                    price = price + projectInfoBean.getPayPrice();
                }
            }
            tv_orderPrice.setText(StringFormatUtils.formatYuan(price));
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, so it can change the views and the selected list directly.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_SELECT_ORDER")
            }
    )
    public void onSelectStore(OrderInfoBean orderInfoBean) {
        // A null or empty order number changes nothing; it only rebroadcasts the current list, and
        // setPayInfo is not called.
        if (orderInfoBean.getOrderNo() == null || orderInfoBean.getOrderNo().equals("")) {
            RxBus.get().post("TAG_SELECT_ORDER_REFLUSH", orderInfoBeanList);
            return;
        }

        boolean is = false;
        // Selection is a toggle on the order number: a match is removed and the loop stops at the
        // first one, so a repeated event for order A first selects it and then clears it.
        for (int i = 0; i < orderInfoBeanList.size(); i++) {
            if (orderInfoBeanList.get(i).getOrderNo().equals(orderInfoBean.getOrderNo())) {
                is = true;
                orderInfoBeanList.remove(i);
                RxBus.get().post("TAG_SELECT_ORDER_REFLUSH", orderInfoBeanList);
                break;
            }
        }
        // Each path sends exactly one refresh event, after the list has changed.
        if (is == false) {
            orderInfoBeanList.add(orderInfoBean);
            RxBus.get().post("TAG_SELECT_ORDER_REFLUSH", orderInfoBeanList);
        }

        setPayInfo();
    }


}
