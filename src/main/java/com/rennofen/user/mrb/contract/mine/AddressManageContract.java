/*
 * Pairs a view interface with a presenter for managing addresses. The presenter sends three
 * requests through ApiHelper's client, and each is tied to the view's lifecycle provider. The
 * first loads the list into the view's loading, content and error states. The second deletes an
 * address and reports the row back. The third saves an address and then closes the activity.
 * Delete and save also post a string tag on RxBus for subscribers elsewhere. initAdapter builds
 * the row adapter over a list that the caller supplies.
 */
package com.rennofen.user.mrb.contract.mine;

import android.app.Activity;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressManageContract {

    public interface View extends LoadingView<List<AddressModel>> {
        /**
         * Called after a successful delete, with the position and address id that were given to
         * delAddress.
         */
        void delAddressSuccess(int position, int addressId);
    }

    public static class Presenter extends ViewTypePresenter<AddressManageContract.View> {

        /**
         * 本方法用于获取地址列表
         */
        public void getAddressList() {
            ApiHelper.getClient().execute(
                    ApiHelper.getService().getAddressList(),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<AddressModel>>>(){
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(false);
                        }
                        @Override
                        public void onNext(BaseModel<List<AddressModel>> result) {
                            List<AddressModel> beans = result.getData();
                            // The data field is handed on as returned, so an empty or null list
                            // reaches the view unchanged.
                            getView().showContent(false, beans);
                        }
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
                        }
                    });
        }

        /**
         * 删除地址
         */
        public void delAddress(int position, int id) {
            ApiHelper.getClient().execute(
                    ApiHelper.getService().deleteAddress(id),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel>(){

                        @Override
                        public void start(Disposable d) {
                            // This wait dialog is shown when the request starts and is dismissed
                            // in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), "正在删除...");
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // Position and id come from the caller, so the view can drop the
                            // matching row without reloading the list.
                            getView().delAddressSuccess(position, id);
                            // The tag is posted with an empty string payload, so subscribers can
                            // match only on the tag.
                            RxBus.get().post("BUS_TAG_DELETE_ADDRESS", "");
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * update address
         */
        public void updateAddressDefault(AddressModel addressModel) {
            // ApiHelper.toJsonBody turns the whole model into the request body.
            ApiHelper.getClient().execute(
                    ApiHelper.getService().updateAddress(ApiHelper.toJsonBody(addressModel)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<String>>(){

                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<String> result) {
                            getView().showToast("保存成功");
                            RxBus.get().post("BUS_TAG_SAVE_ADDRESS", "");
                            // The save tag is posted and the toast shown before the host activity
                            // is finished, so listeners elsewhere are told even though this screen
                            // closes.
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * 初始化适配器
         */
        public BaseDelegateAdapter initAdapter( List<AddressModel> addressModelList) {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper spacedLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Sets a top margin of 10dp, converted to pixels for the screen density, above the
            // list block.
            spacedLayoutHelper.setMargin(0, SizeUtils.dp2px(10.0F), 0, 0);
            Activity activity = getView().getContextActivity();
            // The same addressModelList is passed twice, as the base items and as the adapter's
            // row source, so both read one list. View type 1 tags this delegate.
            return new AddressListAdapter(this, getView().getContextActivity(), spacedLayoutHelper, R.layout.adapter_address_item, addressModelList, 1, addressModelList, activity);
        }

    }

}
