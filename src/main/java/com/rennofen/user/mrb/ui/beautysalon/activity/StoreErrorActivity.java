/*
 * Store error report screen with a radio group that swaps an address-error or phone-error fragment
 * into the content frame. The injected storeCode is handed to each new fragment. Fragments are
 * added only from the check listener, because obtainData does nothing and initView only installs
 * that listener.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.beautysalon.fragment.AddressErrorFragment;
import com.rennofen.user.mrb.ui.beautysalon.fragment.PhoneErrorFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/beautysalon/store_error")
public class StoreErrorActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_error_type)
    TextView tvErrorType;
    @BindView(R.id.rb_address)
    RadioButton rbAddress;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fl_error_content)
    FrameLayout flErrorContent;

    @Autowired
    public String storeCode;

    private AddressErrorFragment mAddressErrorFragment;
    private PhoneErrorFragment mPhoneErrorFragment;

    private int position = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_error;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public void obtainData() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored, such as -1 when the group is cleared.
                switch (checkedId) {
                    case R.id.rb_address:
                        updateFragment(0);
                        break;
                    case R.id.rb_phone:
                        updateFragment(1);
                        break;
                }
            }
        });
    }


    /**
     * Index 1 shows the phone fragment and every other value shows the address fragment. Each call
     * builds a new fragment with storeCode and replaces whatever the frame holds, so the old
     * fragment's state is not kept.
     */
    public void updateFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (index == 1) {
            if (mPhoneErrorFragment != null) {
                mPhoneErrorFragment = null;
            }
            mPhoneErrorFragment = PhoneErrorFragment.newInstance(storeCode);
            fragmentTransaction.replace(R.id.fl_error_content, mPhoneErrorFragment);
            // commit schedules the transaction rather than running it at once, and throws
            // IllegalStateException if the activity has already saved its state.
            fragmentTransaction.commit();
        } else {
            if (mAddressErrorFragment != null) {
                mAddressErrorFragment = null;
            }
            mAddressErrorFragment = AddressErrorFragment.newInstance(storeCode);
            fragmentTransaction.replace(R.id.fl_error_content, mAddressErrorFragment);
            fragmentTransaction.commit();
        }
    }
}
