/*
 * Lets the user pick a service address from the current location, a fresh location fix, or the
 * saved addresses of a logged-in user. A chosen address is stored with
 * LocationHelper.setSelectedLocation, posted on "BUS_TAG_SELECT_LOCATION", and the screen
 * finishes. Bound clicks go through onClick, which builds an AspectJ join point and hands a
 * closure to ClickAspect.aroundClick; the closure calls the static onClickImpl, which ignores fast
 * repeat clicks and sends each view id to its action. Location fixes arrive in onLocationChanged,
 * and bus events for saved or deleted addresses reload the list.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.AddressManageContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.rennofen.user.mrb.ui.mine.act.AddressManageActivity;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.AfterPermissionGranted;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 *
 * 类描述：选择服务地址
 */
public class SelectServiceAddressActivity extends BaseTopActivity<AddressManageContract.View, AddressManageContract.Presenter> implements AddressManageContract.View, TencentLocationListener {

    /**
     * Built once in the static initializer; onClick needs it to create each click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_search_keywords)
    TextView tvSearchKeywords;
    @BindView(R.id.ll_common_address)
    LinearLayout llCommonAddress;
    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyAddressAdapter myAddressAdapter;

    /**
     * Set when the web page is opened from ll_title, so that the next "BUS_TAG_SELECT_LOCATION"
     * event also finishes this screen and clears the flag.
     */
    private boolean isResult;
    /**
     * Location shown in tv_location; obtainData fills it from LocationHelper and onLocationChanged
     * overwrites its fields with each good fix.
     */
    private LocationModel mLocation = null;

    static {
        initJoinPoints();
    }

    // Static part of the join point describing the execution of onClick(View)
    private static void initJoinPoints() {
        Factory factory = new Factory("SelectServiceAddressActivity.java", SelectServiceAddressActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.SelectServiceAddressActivity",
                        "android.view.View", "view", "", "void"), 91);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_service_address;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        initRecyclerView();
    }

    @Override
    public void obtainData() {
        tvSearchKeywords.setHint("请输入你的服务地址");

        // Starts from the location LocationHelper already holds, before any new fix is requested.
        mLocation = LocationHelper.getInstance().getCurrentLocation();

        mTvLocation.setText(mLocation.getName());

        loadData(true);
    }

    /**
     * Static so the closure can call it; all state is reached through the activity argument. A
     * repeat click on the same view id that UtilcodeExtras reports as too fast returns before any
     * action runs.
     */
    static final void onClickImpl(SelectServiceAddressActivity activity, View view, JoinPoint joinPoint) {
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }

        if (view.getId() == R.id.tv_location) {
            // With no location yet there is nothing to confirm, so the screen stays open.
            if (activity.mLocation == null) {
                return;
            }

            LocationHelper.getInstance().setSelectedLocation(activity.mLocation);
            RxBus.get().post("BUS_TAG_SELECT_LOCATION", activity.mLocation);
            activity.finish();
        } else if (view.getId() == R.id.ll_title){
            // Marks that this screen waits for a location chosen from the web page;
            // onSelectLocation reads the flag.
            activity.isResult = true;
            activity.startActivity(BaseWebActivity.class, null);
        } else if (view.getId() == R.id.tv_reselect) {
            activity.requestLocationPermissions();
        } else if (view.getId() == R.id.tv_change_address) {
            activity.startActivity(AddressManageActivity.class, null);
        }
    }

    @OnClick({R.id.tv_location, R.id.tv_change_address, R.id.tv_reselect, R.id.ll_title})
    public void onClick(View view) {
        // The click is handed to the aspect, which runs onClickImpl through the closure
        try {
            // The join point records this activity as both this and target, and the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // aroundClick receives the closure linked to the join point; when the aspect proceeds,
            // the closure runs onClickImpl.
            aspect.aroundClick(new SelectServiceAddressActivity$OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets checked throwables pass through onClick without declaring them.
            throw rethrow(throwable);
        }
    }

    /**
     * EasyPermissions calls this method again once the permission request with code 17 is granted.
     */
    @AfterPermissionGranted(17)
    private void requestLocationPermissions() {
        // When location permission is available, shows a placeholder text, clears the stored
        // selection and asks for one fix, which is delivered to onLocationChanged because this
        // activity is passed as the listener.
        PermissionUtil.requestLocationPermission(this, () -> {
            mTvLocation.setText("定位中 .");
            LocationHelper.getInstance().clearSelectedLocation();
            LocationHelper.getInstance().requestSingleLocation(this);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        myAddressAdapter = new MyAddressAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AddressModel addressModel = myAddressAdapter.getItem(position);

                // Maps the saved address onto a location: area becomes the name, detail becomes
                // addr, and the coordinates are copied; country, province, city and district stay
                // unset.
                LocationModel locationModel = new LocationModel();
                locationModel.setName(addressModel.getAddressArea());
                locationModel.setLatitude(addressModel.getLatitude());
                locationModel.setLongitude(addressModel.getLongitude());
                locationModel.setAddr(addressModel.getAddressDetail());

                LocationHelper.getInstance().setSelectedLocation(locationModel);
                RxBus.get().post("BUS_TAG_SELECT_LOCATION", locationModel);
                finish();
            }
        });
    }

    @NonNull
    @Override
    public AddressManageContract.Presenter createPresenter() {
        return new AddressManageContract.Presenter();
    }

    @Override
    public void showContent(boolean isLoading, List<AddressModel> mDatas) {
        // A null or empty result hides the saved-address section and leaves the adapter's previous
        // rows unchanged.
        if (CollectionUtils.isNotEmpty(mDatas)) {
            llCommonAddress.setVisibility(View.VISIBLE);
            myAddressAdapter.setDataListChanged(mDatas);
        } else {
            llCommonAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData(boolean isLoading) {
        // Only logged-in users have saved addresses; when logged out nothing is requested and this
        // method does not change the section's visibility.
        if (UserSessionUtils.isLoggedIn()) {
            // The section is shown before results arrive, and showContent hides it again if the
            // list comes back empty.
            llCommonAddress.setVisibility(View.VISIBLE);
            getPresenter().getAddressList();
        }
    }

    @Subscribe(tags = {
            @Tag("BUS_TAG_SELECT_LOCATION")
    }, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel event) {
        // Events that arrive while isResult is false are ignored by this handler.
        if (isResult) {
            isResult = false;
            finish();
        }
    }

    @Subscribe(tags = {
            @Tag("BUS_TAG_SAVE_ADDRESS")
    }, thread = EventThread.MAIN_THREAD)
    public void onSaveAddress(String savedAddress) {
        // The payload is not used; any saved address triggers a full reload of the list.
        loadData(true);
    }

    @Subscribe(tags = {
            @Tag("BUS_TAG_DELETE_ADDRESS")
    }, thread = EventThread.MAIN_THREAD)
    public void onDeleteAddress(String deletedAddress) {
        // The payload is not used; any deleted address triggers a full reload of the list.
        loadData(true);
    }

    @Override
    public void delAddressSuccess(int itemPosition, int addressId) {

    }

    @Override
    public void onStatusUpdate(String successCode, int status, String errorMsg) {

    }

    @Override
    public void showError(boolean isPage, int what, String errorMsg) {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A failed fix or a null location changes nothing, so the placeholder text stays in
        // tv_location.
        if (error == TencentLocation.ERROR_OK && tencentLocation != null) {
            if (mLocation == null) {
                mLocation = new LocationModel();
            }
            String name = tencentLocation.getName();
            String address = tencentLocation.getAddress();
            // Falls back to the address when the place name is empty, for example an empty name
            // with address "X Road" shows "X Road".
            mLocation.setName(TextUtils.isEmpty(name) ? address : name);
            mLocation.setCountry(tencentLocation.getNation());
            mLocation.setProvince(tencentLocation.getProvince());
            mLocation.setCity(tencentLocation.getCity());
            mLocation.setDistrict(tencentLocation.getDistrict());
            mLocation.setLatitude(tencentLocation.getLatitude());
            mLocation.setLongitude(tencentLocation.getLongitude());
            mLocation.setAddr(tencentLocation.getAddress());

            // Guards against the bound view having been cleared by the view binding's unbind.
            if (mTvLocation != null) {
                mTvLocation.setText(mLocation.getName());
            }

            // Unlike a click on tv_location, a fix is posted without being stored through
            // setSelectedLocation, and the screen does not finish unless isResult is set.
            RxBus.get().post("BUS_TAG_SELECT_LOCATION", mLocation);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer an unchecked T at the call site; callers
        // write "throw rethrow(...)" so the compiler treats the call as a throw, although the
        // method itself always throws.
        throw (T) thrown;
    }

    class MyAddressAdapter extends RecyclerBaseAdapter<AddressModel> {

        MyAddressAdapter(@NonNull Context mContext, @NonNull List<AddressModel> mDataList) {
            super(mContext, mDataList);
        }

        @Override protected void bindDataForView(BaseHolder holder, AddressModel addressModel, int postion) {
            if (addressModel == null) {
                return;
            }

            holder.setText(R.id.tv_name, addressModel.getAddressArea());
            // Detail and description are joined with no separator between them.
            holder.setText(R.id.tv_address, addressModel.getAddressDetail() + addressModel.getAddressDesc());
        }

        /**
         * Clears the adapter's data list, refills it from dataList, then redraws every row.
         */
        public void setDataListChanged(@NonNull List<AddressModel> dataList) {
            getDataList().clear();
            getDataList().addAll(dataList);

            notifyDataSetChanged();
        }

        @NonNull @Override public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_select_address_item, parent, false);
            return new BaseHolder(itemView);
        }
    }
}
