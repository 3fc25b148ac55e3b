/*
 * Binds the top section of the residence form from the presenter's fields, the logged-in member
 * and, when present, the presenter's mEntity. Text watchers copy each edit back into the presenter
 * and mEntity. The click listeners open the address, age and sex pickers and the intro screen.
 * Changed presenter fields reach the screen only through a rebind by notifyDataSetChanged, as
 * MaleClickListener and FemaleClickListener do.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.TimeUtils;

class IndividualTopAdapter extends BaseDelegateAdapter {
    final IndividualResidenceContract.Presenter presenter;

    IndividualTopAdapter(IndividualResidenceContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int res, int size, int type) {
        super(context, layoutHelper, res, size, type);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        LinearLayout itemErrorLL = holder.getView(R.id.beand_store_error_ll);
        AppCompatTextView itemErrorTV = holder.getView(R.id.beand_store_error_tv);
        // The row shows for mCode 3 and, further down,
        // whenever an earlier entity exists.
        itemErrorLL.setVisibility(this.presenter.mCode == 3 ? View.VISIBLE : View.GONE);
        EditText etName = holder.getView(R.id.et_name);
        TextView tvAddress = holder.getView(R.id.tv_address);
        EditText etAddressDetail = holder.getView(R.id.et_addressDetail);
        TextView tvSex = holder.getView(R.id.tv_sex);
        TextView tvAge = holder.getView(R.id.tv_age);
        TextView etMobile = holder.getView(R.id.et_mobile);
        EditText etAgeLimit = holder.getView(R.id.et_age_limit);
        EditText etProject = holder.getView(R.id.et_project_name);
        TextView tvPersonalIntro = holder.getView(R.id.tv_personal_intro);
        // The member's mobile is shown first. When an entity exists, mEntity's mobile, set below,
        // replaces it, and a null entity mobile shows as empty text.
        MemberInfoEntity memberInfo = UserSessionUtils.getMemberInfo();
        if (memberInfo != null) {
            this.presenter.mobile = memberInfo.getMobile();
            etMobile.setText(this.presenter.mobile);
        }

        // On a rebind the watchers already exist, so these setText calls fire them and write the
        // shown values back into the presenter and mEntity. On the first bind the watchers are
        // added later, so these calls stay silent.
        if (this.presenter.mEntity != null) {
            etName.setText(this.presenter.mEntity.getLeaderName() == null ? "" : this.presenter.mEntity.getLeaderName());
            etAddressDetail.setText(this.presenter.mEntity.getSpecificAddress() == null ? "" : this.presenter.mEntity.getSpecificAddress());
            etMobile.setText(this.presenter.mEntity.getMobile() == null ? "" : this.presenter.mEntity.getMobile());
            itemErrorLL.setVisibility(View.VISIBLE);
            // An empty verify remark keeps whatever error text the layout or an earlier bind left.
            if (!TextUtils.isEmpty(this.presenter.mEntity.getVerifyRemark())) {
                itemErrorTV.setText(this.presenter.mEntity.getVerifyRemark());
            }

            tvPersonalIntro.setText("编辑个人介绍");
        } else if (!TextUtils.isEmpty(this.presenter.mPersonIntroHint)) {
            tvPersonalIntro.setText(this.presenter.mPersonIntroHint);
        }

        if (this.presenter.mAddress != null && this.presenter.mAddress.trim().length() > 0) {
            tvAddress.setText(this.presenter.mAddress);
        }

        // sex 1 shows "男" and 2 shows "女"; any other value, such as 0, leaves the text unchanged.
        if (this.presenter.sex == 1 || this.presenter.sex == 2) {
            tvSex.setText(this.presenter.sex == 1 ? "男" : "女");
        }

        if (!TextUtils.isEmpty(this.presenter.mBirthday)) {
            // mBirthday must be in yyyy-MM-dd form to parse; the shown age is whatever
            // DateUtils.getAge returns for that date.
            tvAge.setText(DateUtils.getAge(TimeUtils.string2Date(this.presenter.mBirthday, "yyyy-MM-dd"), this.presenter.getView().getContextActivity()) + "");
        }

        // Each of these setters keeps a single listener, so each bind replaces the listener
        // instead of adding another.
        tvAddress.setOnClickListener(new AddressClickListener(this));
        tvAge.setOnClickListener(new AgeClickListener(this));
        tvSex.setOnClickListener(new SexClickListener(this));
        // The watchers are added once per row view; a rebind keeps them rather than adding more.
        // They hold only this adapter and their own field, so the first ones serve every rebind.
        boolean watched = etName.getTag() != null;
        etName.setTag(Boolean.TRUE);
        if (!watched) {
            etName.addTextChangedListener(new NameWatcher(this, etName));
            etAddressDetail.addTextChangedListener(new AddressDetailWatcher(this, etAddressDetail));
            etMobile.addTextChangedListener(new MobileWatcher(this, etMobile));
            etAgeLimit.addTextChangedListener(new WorkingYearsWatcher(this, etAgeLimit));
            etProject.addTextChangedListener(new GoodAtProjectWatcher(this, etProject));
        }
        tvPersonalIntro.setOnClickListener(new EditPersonalIntroClickListener(this));
    }
}
