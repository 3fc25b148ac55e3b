/*
 * Binds the single top card of the settlement page. It has a status banner chosen by code, and the
 * person's details are read from the contract's personalInfo at bind time. Code 1 shows the
 * pending style with the service button hidden. Code 2 shows the approved style with the button
 * visible. Any other code leaves the banner as inflated. Two listeners are attached: one opens the
 * in-app browser, and the other opens the intro screen.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.DateUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

class PersonalInfoAdapter extends BaseDelegateAdapter {
    /**
     * Fixed when the contract first creates and caches this adapter.
     */
    final int code;
    final IndividualResidenceWaitContract contract;

    PersonalInfoAdapter(IndividualResidenceWaitContract contract, Context context, LayoutHelper layoutHelper, int layoutViewRes, int itemCount, int viewType, int code) {
        super(context, layoutHelper, layoutViewRes, itemCount, viewType);
        this.contract = contract;
        this.code = code;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        LinearLayout statusLayout = holder.getView(R.id.beand_store_error_ll);
        ImageView imgIv = holder.getView(R.id.iv_hint);
        AppCompatTextView statusTv = holder.getView(R.id.beand_store_error_tv);
        AppCompatTextView callServiceTv = holder.getView(R.id.call_customer_service);
        TextView nameTv = holder.getView(R.id.et_name);
        TextView addressTv = holder.getView(R.id.tv_address);
        TextView sexTv = holder.getView(R.id.tv_sex);
        TextView ageTv = holder.getView(R.id.tv_age);
        TextView mobileTv = holder.getView(R.id.et_mobile);
        TextView ageJingTv = holder.getView(R.id.tv_age_limit);
        TextView projectTv = holder.getView(R.id.tv_project_name);

        // The button background is set even while the button is hidden. This keeps its style
        // consistent if the same view is later bound with code 2.
        if (code == 1) {
            statusTv.setText(contract.activity.getString(R.string.move_in_individual));
            callServiceTv.setVisibility(View.GONE);
            statusTv.setTextColor(statusTv.getResources().getColor(R.color.color_FE8100));
            statusLayout.setBackgroundColor(statusLayout.getResources().getColor(R.color.color_FDFBEC));
            callServiceTv.setBackgroundResource(R.drawable.fe8100_bg_15);
            imgIv.setImageResource(R.mipmap.xz_icon);
        } else if (code == 2) {
            statusTv.setText(contract.activity.getString(R.string.personal_been_approved));
            callServiceTv.setVisibility(View.VISIBLE);
            statusTv.setTextColor(statusTv.getResources().getColor(R.color.color_83C44E));
            statusLayout.setBackgroundColor(statusLayout.getResources().getColor(R.color.color_EEFFDF));
            callServiceTv.setBackgroundResource(R.drawable.bg_83c44e_15);
            imgIv.setImageResource(R.mipmap.successfully_settled_in);
        }

        // Attached whatever the code and whether or not info is present.
        callServiceTv.setOnClickListener(new DownloadBrowserClickListener(this));

        // Without info, the detail fields keep their inflated text and the intro row gets no click
        // listener.
        if (contract.personalInfo != null) {
            nameTv.setText(contract.personalInfo.getLeaderName() == null ? "" : contract.personalInfo.getLeaderName());
            // The company address and specific address are joined with no separator.
            addressTv.setText(String.format("%s%s", contract
                    .personalInfo.getCompanyAddr(), contract.personalInfo.getSpecificAddress()));
            // Only gender 1 shows 男. Every other value, including 0, shows 女.
            sexTv.setText(contract.personalInfo.getGender() == 1 ? "男" : "女");
            if (!TextUtils.isEmpty(contract.personalInfo.getAge())) {
                // The age string is parsed as a yyyy-MM-dd date, and DateUtils.getAge turns it
                // into a number. For example, a value of 1990-05-01 goes through getAge, and the
                // result is converted to text by concatenation. An empty age leaves the field
                // untouched.
                ageTv.setText(DateUtils.getAge(TimeUtils.string2Date(contract.personalInfo.getAge(), "yyyy-MM-dd"), contract.activity) + "");
            }
            mobileTv.setText(contract.personalInfo.getMobile() == null ? "" : contract.personalInfo.getMobile());

            // Zero is shown, for example 0年. Only negative years hide the row.
            if (contract.personalInfo.getWorkingYears() >= 0) {
                ageJingTv.setText(contract.personalInfo.getWorkingYears() + "年");
                holder.getView(R.id.ll_age_limit).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_age_limit).setVisibility(View.GONE);
            }

            // A null or empty project hides its row. Otherwise the text is shown and the row is
            // made visible.
            if (!StringUtils.isEmpty((CharSequence) contract.personalInfo.getGoodAtProject())) {
                projectTv.setText(contract.personalInfo.getGoodAtProject());
                holder.getView(R.id.ll_project_name).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_project_name).setVisibility(View.GONE);
            }

            // This listener is only created here, so the intro row is tappable only when info
            // exists at bind time.
            holder.getView(R.id.tv_personal_intro).setOnClickListener(new PersonalIntroClickListener(this));
        }
    }
}
