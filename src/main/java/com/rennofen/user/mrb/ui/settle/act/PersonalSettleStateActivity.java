/*
 * Shows the result of a settlement review. obtainData switches on verifyState, which comes from
 * intent extras. For 1, 2 or 3 it sets the icon, the title, the description and one or two
 * buttons. Each button gets its own listener class, which routes to another page or dials through
 * the click aspect. obtainData uses the bound view fields, so the views must be bound before it
 * runs.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @description 结果页面(入驻审核结果)
 */
@Route(path = "/mine/residence_state")
public class PersonalSettleStateActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.iv_state)
    ImageView ivState;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_state_desc)
    TextView tvStateDesc;

    @BindView(R.id.tv_btn_1)
    TextView tvBtn1;

    @BindView(R.id.tv_btn_2)
    TextView tvBtn2;

    /**
     * Review state from the "verifyState" extra; only 1, 2 and 3 change the screen.
     */
    @Autowired
    int verifyState;

    /**
     * Reviewer remark from the "verifyRemark" extra, null if none; used only in the rejected case.
     */
    @Autowired
    String verifyRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_state;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
    }

    /**
     * Sets content only. For any value other than 1, 2 or 3, including 0 from a missing extra, the
     * layout stays as inflated, with button visibility as the layout defines it.
     */
    @Override
    public void obtainData() {
        switch (verifyState) {
            case 1: {
                ivState.setImageResource(R.mipmap.icon_auditing);
                tvState.setText("入驻审核中");
                tvStateDesc.setText(getResources().getString(R.string.information_approve_ing));
                // Only the first button is made visible here; tvBtn2 keeps the layout's
                // visibility.
                tvBtn1.setVisibility(View.VISIBLE);

                tvBtn1.setText(getResources().getString(R.string.details_the_occupancy));
                tvBtn1.setOnClickListener(new ReviewingDetailClickListener(PersonalSettleStateActivity.this));

                break;
            }
            case 2: {
                ivState.setImageResource(R.mipmap.icon_appointment_true);
                tvState.setText("入驻成功");
                tvStateDesc.setText(getResources().getString(R.string.personal_been_approved));
                // Approved shows both buttons: the download page first, then the same details page
                // the pending state opens.
                tvBtn1.setVisibility(View.VISIBLE);

                tvBtn1.setText("下载商家端");
                tvBtn1.setOnClickListener(new DownloadAppClickListener(PersonalSettleStateActivity.this));

                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText(getResources().getString(R.string.details_the_occupancy));
                tvBtn2.setOnClickListener(new ApprovedDetailClickListener(PersonalSettleStateActivity.this));

                break;
            }
            case 3: {
                ivState.setImageResource(R.mipmap.icon_pass_failed);
                tvState.setText("入驻审核未通过");
                // A null or empty remark falls back to the generic string resource; a remark of ""
                // therefore shows beand_store_error_tips instead of a blank line.
                if (!TextUtils.isEmpty(verifyRemark)){
                    tvStateDesc.setText(verifyRemark);
                }else {
                    tvStateDesc.setText(getResources().getString(R.string.beand_store_error_tips));
                }
                // Rejected shows both buttons: edit the settlement details first, then call
                // customer service.
                tvBtn1.setVisibility(View.VISIBLE);

                tvBtn1.setText("编辑入驻详情");
                tvBtn1.setOnClickListener(new EditDetailClickListener(PersonalSettleStateActivity.this));

                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText(getResources().getString(R.string.call_the_customer_service));
                tvBtn2.setOnClickListener(new CallServiceClickListener(PersonalSettleStateActivity.this));

                break;
            }
            default:
                break;
        }
    }

}
