/*
 * Confirmation dialog that shows the details of an appointment before it is submitted. The caller
 * creates it with newInstance, fills in the person, type, address, time and phone through the
 * setters, and sets a click listener before showing it. initData then copies these values into the
 * bound text views. The text values and the type are written to the saved instance state and read
 * back from it, so a recreated dialog can refill its views. The confirm button hands the tap to
 * the caller's listener, while cancel only closes the dialog.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.ReservationTypeEnum;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 확인 창
 */

public class AppointmentSureDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_address_ts)
    TextView tv_address_ts;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    /**
     * These values are set through the setters before the dialog is shown and are read in
     * initData. They are kept across recreation through the saved instance state. The arguments
     * Bundle stays empty, so none of them are kept there.
     */
    private String personName;
    private ReservationTypeEnum serviceType;
    private String serviceAddress;
    private String serviceTime;
    private String tel;
    private View.OnClickListener clickListener;
    public static AppointmentSureDialog newInstance() {
        AppointmentSureDialog dialog = new AppointmentSureDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_sure;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on recreation, so a fresh dialog keeps the values the setters wrote
        // instead of having them overwritten with nulls.
        if (savedInstanceState != null) {
            personName = savedInstanceState.getString("personName");
            // The type is stored as a Serializable, so the cast restores the enum constant that
            // onSaveInstanceState wrote.
            serviceType = (ReservationTypeEnum) savedInstanceState.getSerializable("serviceType");
            serviceAddress = savedInstanceState.getString("serviceAddress");
            serviceTime = savedInstanceState.getString("serviceTime");
            tel = savedInstanceState.getString("tel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate. The click listener is not stored.
        outState.putString("personName", personName);
        outState.putSerializable("serviceType", serviceType);
        outState.putString("serviceAddress", serviceAddress);
        outState.putString("serviceTime", serviceTime);
        outState.putString("tel", tel);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This reads serviceType directly, so a type must have been set or restored before the
        // view data is filled in.
        tvType.setText(serviceType.getTitle());
        // For home visits the address line is labelled as a service address; every other type
        // labels it as a store.
        if (serviceType == ReservationTypeEnum.GO_HOME){
            tv_address_ts.setText("服务地址");
        }else {
            tv_address_ts.setText("服务门店");
        }
        tvPerson.setText(personName);
        tvAddress.setText(serviceAddress);
        tvTime.setText(serviceTime);
        tvTel.setText(tel);
        // TextUtils.isEmpty treats null and "" the same, so the person row is hidden in both
        // cases.
        if (TextUtils.isEmpty(personName)){
            ll_person.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                    // With no listener, the confirm tap does nothing at all, not even dismiss.
                    // With a listener, the listener runs first and then the dialog closes.
                    if (clickListener != null) {
                        clickListener.onClick(view);
                        dismiss();
                    }
                break;
        }

    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setServiceType(ReservationTypeEnum serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
