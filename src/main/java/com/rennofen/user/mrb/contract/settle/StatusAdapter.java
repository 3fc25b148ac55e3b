/*
 * Binds the single status header row of the brand store wait page. It styles the status banner by
 * the review code fixed at construction and attaches a DownloadClickListener to the customer
 * service button. It fills the company fields from the owning contract's settleInfo as it stands
 * at bind time.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;

class StatusAdapter extends BaseDelegateAdapter {

    final BrandStoreWaitContract contract;
    final int code;

    /**
     * itemCount and viewType go straight to the base adapter. The contract reference gives bind
     * access to the activity and the current settlement data.
     */
    StatusAdapter(BrandStoreWaitContract contract, Context context, LayoutHelper helper, int layoutId, int itemCount, int viewType, int code) {
        super(context, helper, layoutId, itemCount, viewType);
        this.contract = contract;
        this.code = code;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        LinearLayout statusLayout = holder.getView(R.id.beand_store_error_ll);
        AppCompatTextView statusTv = holder.getView(R.id.beand_store_error_tv);
        AppCompatTextView callCustomerService = holder.getView(R.id.call_customer_service);
        AppCompatTextView companyNameEt = holder.getView(R.id.company_name_et);
        LinearLayout companyAddressLlV = holder.getView(R.id.company_address_ll);
        AppCompatTextView companyAddressTv = holder.getView(R.id.company_address_tv);
        AppCompatTextView fullAddressEt = holder.getView(R.id.full_address_et);
        AppCompatTextView responsiblePersonEt = holder.getView(R.id.responsible_person_et);
        AppCompatTextView contactNumberEt = holder.getView(R.id.contact_number_et);
        AppCompatTextView serviceTimeTv = holder.getView(R.id.service_time_tv);

        // Only codes 1 and 2 style the banner; any other code leaves the text, colors and button
        // visibility as the layout defines them. Code 1 hides the button and uses orange tones,
        // while code 2 shows it with green tones.
        if (code == 1) {//1 待审核
            statusTv.setText(contract.activity.getString(R.string.information_approve_ing));
            callCustomerService.setVisibility(View.GONE);
            statusTv.setTextColor(statusTv.getResources().getColor(R.color.color_FE8100));
            statusLayout.setBackgroundColor(statusLayout.getResources().getColor(R.color.color_FDFBEC));
            callCustomerService.setBackgroundResource(R.drawable.fe8100_bg_15);
        } else if (code == 2) {// 2 审核成功
            statusTv.setText(contract.activity.getString(R.string.information_been_approved));
            callCustomerService.setVisibility(View.VISIBLE);
            statusTv.setTextColor(statusTv.getResources().getColor(R.color.color_83C44E));
            statusLayout.setBackgroundColor(statusLayout.getResources().getColor(R.color.color_EEFFDF));
            callCustomerService.setBackgroundResource(R.drawable.bg_83c44e_15);

        }

        // A new listener is attached on every bind, even when code 1 has hidden the button.
        callCustomerService.setOnClickListener(new DownloadClickListener(this));

        // When settleInfo is null the company fields keep whatever text they already had.
        // Otherwise each null value is shown as an empty string.
        if (contract.settleInfo != null) {
            String companyName = contract.settleInfo.getCompanyName();
            String companyAddr = contract.settleInfo.getCompanyAddr();
            String specificAddress = contract.settleInfo.getSpecificAddress();
            String leaderName = contract.settleInfo.getLeaderName();
            String mobile = contract.settleInfo.getMobile();

            companyNameEt.setText(companyName == null ? "" : companyName);
            companyAddressTv.setText(companyAddr == null ? "" : companyAddr);
            fullAddressEt.setText(specificAddress == null ? "" : specificAddress);
            responsiblePersonEt.setText(leaderName == null ? "" : leaderName);
            contactNumberEt.setText(mobile == null ? "" : mobile);
            // TODO: 服务时间
        }
    }
}
