/*
 * Appointment home screen with five tabs, each backed by a child page; four of the tabs also have
 * a count badge. obtainData builds the page list, wires one click listener per tab and shows page
 * 0. showFragment is the one place that swaps pages and restyles the tab row, and it is reached
 * from the listeners and from the position bus event. Badge counts are fetched whenever the
 * fragment becomes visible and whenever the list-refresh bus event arrives. The tab row is also
 * published through a static field while the view exists.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.ReservationCountModel;
import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约首页
 */

public class AppointmentHomeFragment extends LoadRefreshFragment {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    /**
     * Count badges for tabs 1 to 4, filled by getReservationCount; the all tab has no badge.
     */
    @BindView(R.id.tv_dap_msg)
    TextView tv_dap_msg;
    @BindView(R.id.tv_dfw_msg)
    TextView tv_dfw_msg;
    @BindView(R.id.tv_dyy_msg)
    TextView tv_dyy_msg;
    @BindView(R.id.tv_fwz_msg)
    TextView tv_fwz_msg;

    /**
     * Tab containers; initViewPager maps ll_all to 0, ll_dyy to 1, ll_dap to 2, ll_dfw to 3 and
     * ll_fwz to 4.
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_dyy)
    LinearLayout ll_dyy;
    @BindView(R.id.ll_dap)
    LinearLayout ll_dap;
    @BindView(R.id.ll_dfw)
    LinearLayout ll_dfw;
    @BindView(R.id.ll_fwz)
    LinearLayout ll_fwz;

    /**
     * Tab labels; showFragment sets the selected one to 17 and the rest to 14.
     */
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_dyy)
    TextView tv_dyy;
    @BindView(R.id.tv_dap)
    TextView tv_dap;
    @BindView(R.id.tv_dfw)
    TextView tv_dfw;
    @BindView(R.id.tv_fwz)
    TextView tv_fwz;


    /**
     * Underlines; after showFragment only the selected tab's underline is visible.
     */
    @BindView(R.id.line_all)
    View line_all;
    @BindView(R.id.line_dyy)
    View line_dyy;
    @BindView(R.id.line_dap)
    View line_dap;
    @BindView(R.id.line_dfw)
    View line_dfw;
    @BindView(R.id.line_fwz)
    View line_fwz;



    /**
     * Tab row, also exposed through the static appointment_guide1.
     */
    @BindView(R.id.ll_tab)
            LinearLayout ll_tab;
    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static AppointmentHomeFragment newInstance() {
        AppointmentHomeFragment fragment = new AppointmentHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_home;
    }

    @Override
    protected boolean initView(@Nullable Bundle bundle) {
        return true;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Builds the pages and listeners. It needs the bound tab views and an attached activity,
     * because initViewPager ends in showFragment(0).
     */
    @Override
    public void obtainData() {
        initViewPager();
    }

    /**
     * Fetches the four appointment counts, tied to this fragment's lifecycle provider, and updates
     * each badge; called on every onVisible and on the refresh bus event.
     */
    public void getReservationCount() {
        ApiHelper.getClient().request(ApiHelper.getService().getReservationCount(), getLifecycleProvider(), new ResultObserver<BaseModel<ReservationCountModel>>() {

            @Override
            public void onNext(BaseModel<ReservationCountModel> mReservationCountModel) {
                // With no data, every badge keeps its current text and visibility.
                if (mReservationCountModel.getData() == null) {
                    return;
                }
                // All four counts follow the same rule: a count above 0 shows the badge, a count
                // above 99 shows the text 99, and 0 or less hides it. For example, 150 shows 99, 7
                // shows 7 and 0 hides the badge.
                if (mReservationCountModel.getData().getStayReservation() > 0) {
                    tv_dyy_msg.setText(""+(mReservationCountModel.getData().getStayReservation() > 99 ? "99" : mReservationCountModel.getData().getStayReservation()));
                    tv_dyy_msg.setVisibility(View.VISIBLE);
                }else {
                    tv_dyy_msg.setVisibility(View.GONE);
                }
                if (mReservationCountModel.getData().getWaitReceive() > 0) {
                    tv_dap_msg.setText(""+(mReservationCountModel.getData().getWaitReceive() > 99 ? "99" : mReservationCountModel.getData().getWaitReceive()));
                    tv_dap_msg.setVisibility(View.VISIBLE);
                }else {
                    tv_dap_msg.setVisibility(View.GONE);
                }
                if (mReservationCountModel.getData().getWaitService() > 0) {
                    tv_dfw_msg.setText(""+(mReservationCountModel.getData().getWaitService() > 99 ? "99" : mReservationCountModel.getData().getWaitService()));
                    tv_dfw_msg.setVisibility(View.VISIBLE);
                }else {
                    tv_dfw_msg.setVisibility(View.GONE);
                }
                if (mReservationCountModel.getData().getServicing() > 0) {
                    tv_fwz_msg.setText(""+(mReservationCountModel.getData().getServicing() > 99 ? "99" : mReservationCountModel.getData().getServicing()));
                    tv_fwz_msg.setVisibility(View.VISIBLE);
                }else {
                    tv_fwz_msg.setVisibility(View.GONE);
                }

            }

            // Errors are ignored, so the badges keep their previous state.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
            }

            @Override
            public void onCompleted() {


            }
        });
    }


    /**
     * Points at the tab row of the fragment whose pages were set up last; cleared in
     * onDestroyView.
     */
    public static View appointment_guide1;

    @SuppressLint("ResourceType")
    private void initViewPager() {
        appointment_guide1 = ll_tab;
        // The list index is the tab position used by showFragment and the listeners. Index 0 is
        // the all page with argument -1 and index 1 is a different page class with 0. Indexes 2, 3
        // and 4 get arguments 0, 1 and 2.
        mFragmentLists = new ArrayList<>();
        mFragmentLists.add(AppointmentHomeItemFragment.newInstance(-1));

        mFragmentLists.add(AppointmentNoHomeItemFragment.newInstance(0));
        mFragmentLists.add(AppointmentHomeItemFragment.newInstance(0));
        mFragmentLists.add(AppointmentHomeItemFragment.newInstance(1));
        mFragmentLists.add(AppointmentHomeItemFragment.newInstance(2));



        // Each listener holds only this fragment and calls showFragment with its fixed index by
        // way of the click aspect.
        ll_all.setOnClickListener(new AllTabClickListener(this));
        ll_dyy.setOnClickListener(new UnbookedTabClickListener(this));
        ll_dap.setOnClickListener(new AwaitingAcceptTabClickListener(this));
        ll_dfw.setOnClickListener(new AwaitingServiceTabClickListener(this));
        ll_fwz.setOnClickListener(new InServiceTabClickListener(this));
        // On the first call currentFragment is still null, so page 0 is simply added.
        showFragment(0);
    }

    private List<Fragment> mFragmentLists;
    private Fragment currentFragment;

    /**
     * Switches the visible page to position and restyles the tab row. Position must be 0 to 4,
     * since List.get throws otherwise. The activity's fragment manager is used, so this fragment
     * must be attached.
     */
    final void showFragment(int position) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // First visit to a page: add it to fl_main_content, hiding only the page shown before. The
        // new page is not asked to obtainData here.
        if (!this.mFragmentLists.get(position).isAdded()) {
            Fragment current = this.currentFragment;
            if (current == null) {
                transaction.add(R.id.fl_main_content, mFragmentLists.get(position));
            } else {
                transaction.hide(current).add(R.id.fl_main_content, mFragmentLists.get(position));
            }
        } else {

            // Page already added: hide every other page, show this one and reload it with
            // obtainData. So revisiting a tab, or tapping the current tab again, refreshes its
            // list.
            for (int j = 0; j <  mFragmentLists.size(); j++) {
                if (position != j) {
                    transaction.hide( mFragmentLists.get(j));
                }
            }
            transaction.show(mFragmentLists.get(position));
            if (mFragmentLists.get(position) instanceof AppointmentHomeItemFragment) {
                ((AppointmentHomeItemFragment)mFragmentLists.get(position)).obtainData();
            } else if (mFragmentLists.get(position) instanceof AppointmentNoHomeItemFragment) {
                ((AppointmentNoHomeItemFragment)mFragmentLists.get(position)).obtainData();
            }
        }

        // currentFragment is set after commit, so the next first-visit branch hides this page.
        transaction.commit();
        this.currentFragment = mFragmentLists.get(position);
        // Resets every label to 14 sp and hides every underline, then marks only the selected tab.
        // For example, position 3 leaves tv_dfw at 17 with line_dfw visible.
        tv_all.setTextSize(14);
        tv_dyy.setTextSize(14);
        tv_dap.setTextSize(14);
        tv_dfw.setTextSize(14);
        tv_fwz.setTextSize(14);
        line_all.setVisibility(View.GONE);
        line_dyy.setVisibility(View.GONE);
        line_dap.setVisibility(View.GONE);
        line_dfw.setVisibility(View.GONE);
        line_fwz.setVisibility(View.GONE);

        if (position == 0) {
            tv_all.setTextSize(17);
            line_all.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_dyy.setTextSize(17);
            line_dyy.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            tv_dap.setTextSize(17);
            line_dap.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            tv_dfw.setTextSize(17);
            line_dfw.setVisibility(View.VISIBLE);
        }else if (position == 4) {
            tv_fwz.setTextSize(17);
            line_fwz.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only when it still points at this instance's tab row, so a
        // newer instance's row is kept.
        if (appointment_guide1 == ll_tab) {
            appointment_guide1 = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Refreshes the badge counts each time the fragment becomes visible.
        getReservationCount();

    }

    /**
     * Bus events on the refresh tag reload the counts; the string payload is ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BUS_TAG_APPOINTMENT_LIST_REFLUSH")
    })
    public void reflush(String je) {
        getReservationCount();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BUS_TAG_APPOINTMENT_POSITION")
    })
    public void updatePosition(String id) {

        // The payload string becomes an index through ErrorMessageUtils.toInt and must give 0 to 4
        // for showFragment.
        showFragment(ErrorMessageUtils.toInt(id));

    }
}
