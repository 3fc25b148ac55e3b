/*
 * Shows a single block of introduction text in a one-row list. Text arrives through setText or
 * obtainData, and showConetnt stores it in text. Once initRecycleView has created lists,
 * showConetnt replaces the list's only item with that text; empty or null text shows state 2
 * instead. Because the text is remembered, a setText that arrives before the view is built can
 * still be shown when obtainData runs later.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class BeautySalonIntroduceFragment extends LoadRefreshFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private BaseAdapter<String> mAdapter;
    private List<String> lists;
    private String text;

    public static BeautySalonIntroduceFragment newInstance() {
        BeautySalonIntroduceFragment fragment = new BeautySalonIntroduceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // The reload listener has an empty body, so a reload from the load service leaves the
        // content unchanged.
        setLoadService(rcv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        },MrbApplication.getInstance().getLoadConverter());
        initRecycleView();
        return false;
    }

    private void initRecycleView() {
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        lists = new ArrayList<>();
        // Each string is bound into the R.id.tv view of adapter_text; showConetnt clears the list
        // before adding, so it holds at most one item.
        mAdapter = new BaseAdapter<String>(lists, R.layout.adapter_text) {
            @Override
            protected void convert(BaseHolder holder, String item) {
                holder.setText(R.id.tv, item);
            }
        };
        rcv.setAdapter(mAdapter);
    }

    @Override
    public void obtainData() {
        // Shows whatever text was stored earlier; null or empty text yields state 2.
        showConetnt(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_introduce;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    private void showConetnt(String text) {
        // Empty text leaves the previously stored text field unchanged.
        if (TextUtils.isEmpty(text)) {
            showLoadWithConvertor(2);
        } else {
            this.text = text;
            // Before initRecycleView has run, lists is null, so the text is only kept for
            // obtainData to show later.
            if (lists != null) {
                lists.clear();
                lists.add(text);
                mAdapter.notifyDataSetChanged();
                showLoadWithConvertor(4);
            } else {
                this.text = text;
            }
        }
    }

    /**
     * Public entry point for the host to supply the text; it works both before and after the view
     * exists.
     */
    public void setText(String text) {
        showConetnt(text);
    }

}
