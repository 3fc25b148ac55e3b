/*
 * Screen for adding or editing one delivery address. The router may pass in an existing address,
 * and obtainData fills the form from it or creates an empty model when none was passed. Picking a
 * location arrives as a bus event, which writes the name, detail and coordinates into that same
 * model. The save button checks the form, copies the contact, phone and house-number text into the
 * model and hands it to the presenter. The shared address contract's list, loading and error
 * callbacks are left empty here.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.AddressManageContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.rennofen.user.mrb.ui.main.act.BaseWebActivity;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 地址编辑
 */
@Route(path = "/mine/address_edit")
public class AddressEditActivity extends BaseTopActivity<AddressManageContract.View, AddressManageContract.Presenter> implements AddressManageContract.View {

    //标题栏
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    //地址标题
    @BindView(R.id.tv_address_title)
    TextView mTvAddressTitle;
    //请补充门牌/楼层/房号
    @BindView(R.id.et_address_desc)
    EditText mEtAddressDesc;
    //地址详情
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    //选择地址
    @BindView(R.id.bt_select_address)
    Button mBtSelectAddress;
    //联系人
    @BindView(R.id.et_contact_person)
    EditText mEtLinkMan;
    //联系人电话
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    //地址信息
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    //保存
    @BindView(R.id.bt_save)
    Button mBtSave;
    //选择的地址
    @Autowired(name = "addressModel")
    AddressModel mAddressModel;


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
    }

    @Override
    public void obtainData() {
        // A null model means no address was passed in, so the form starts blank and the address
        // block is hidden. The model is created here so that later location events and save have
        // an object to write into.
        if (mAddressModel == null) {
            mAddressModel = new AddressModel();
            mAddressModel.setState(1);
            mLlAddress.setVisibility(View.GONE);
            mBtSelectAddress.setText("选择地址");
        } else {
            // An existing address shows its area and detail in the address block and pre-fills the
            // editable fields, so saving without edits sends the same values back.
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddressTitle.setText(mAddressModel.getAddressArea());
            mTvAddressDetail.setText(mAddressModel.getAddressDetail());
            mEtAddressDesc.setText(mAddressModel.getAddressDesc());
            mEtLinkMan.setText(mAddressModel.getLinkman());
            mEtPhone.setText(mAddressModel.getMobile());
            mBtSelectAddress.setText("修改地址");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @NonNull
    @Override
    public AddressManageContract.Presenter createPresenter() {
        return new AddressManageContract.Presenter();
    }


    @OnClick({R.id.bt_save, R.id.bt_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                String linkMan = mEtLinkMan.getText().toString();
                // Only the phone is trimmed before storing. The contact name and house-number text
                // are saved exactly as typed, although their emptiness checks below ignore
                // surrounding spaces.
                String phone = mEtPhone.getText().toString().trim();
                String addressDesc = mEtAddressDesc.getText().toString();

                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows: contact first, then phone, then chosen address, then house number.
                if (StringUtils.isTrimEmpty(linkMan)) {
                    showToast(getString(R.string.link_man_input));
                    return;
                }
                if (StringUtils.isTrimEmpty(phone)) {
                    showToast(getString(R.string.login_mobile_input));
                    return;
                }
                // Area and detail are set only by an address passed in or by a location event. A
                // new address with no picked location therefore fails here.
                if (mAddressModel == null || TextUtils.isEmpty(mAddressModel.getAddressArea()) || TextUtils.isEmpty(mAddressModel.getAddressDetail())) {
                    showToast(getString(R.string.please_select_address));
                    return;
                }

                if (StringUtils.isTrimEmpty(addressDesc)) {
                    showToast(getString(R.string.please_enter_your_house_number_street));
                    return;
                }

                //保存
                mAddressModel.setLinkman(linkMan);
                mAddressModel.setMobile(phone);
                mAddressModel.setAddressDesc(addressDesc);
                // The presenter receives the same model instance that location events filled, now
                // also carrying the form's text.
                getPresenter().updateAddressDefault(mAddressModel);
                break;
            case R.id.bt_select_address:
                //选择地址
                startActivity(BaseWebActivity.class, null);
                break;
        }
    }

    /**
     * 选择地址
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel locationModel) {
        // A null event leaves both the form and the model unchanged.
        if (locationModel != null) {
            mLlAddress.setVisibility(View.VISIBLE);
            mTvAddressTitle.setText(locationModel.getName());
            mTvAddressDetail.setText(locationModel.getAddr());
            // The visible text and the model are updated together, so save validates the same area
            // and detail the user sees.
            mAddressModel.setAddressArea(locationModel.getName());
            mAddressModel.setAddressDetail(locationModel.getAddr());
            mAddressModel.setLatitude(locationModel.getLatitude());
            mAddressModel.setLongitude(locationModel.getLongitude());
            mBtSelectAddress.setText("修改地址");
        }
    }


    /**
     * Overridden methods of MVP principle
     */
    @Override
    public void showLoading(boolean refresh) {

    }

    /**
     * This screen shows no list, so the loading, deletion, content, error and reload callbacks of
     * the shared contract all do nothing here.
     */
    @Override
    public void delAddressSuccess(int position, int address) {

    }

    @Override
    public void showContent(boolean refresh, List<AddressModel> list) {

    }

    @Override
    public void showError(boolean refresh, int code, String message) {

    }

    @Override
    public void loadData(boolean refresh) {

    }
}
