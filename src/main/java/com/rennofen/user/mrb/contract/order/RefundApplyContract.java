/*
 * Defines the refund-application screen's view callbacks and a presenter that drives them. Each
 * request method sends one call through ApiHelper's client with the view's lifecycle provider,
 * then routes the result to a view method or a toast. initCertificate builds the three-column
 * proof-image grid, whose adapter and click listeners call back into this presenter's view.
 * uploadOssSuccess forwards its list to showAliPath.
 */
package com.rennofen.user.mrb.contract.order;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.rennofen.user.mrb.entity.order.RefundEntity;
import com.rennofen.user.mrb.entity.request.RefundApplyReq;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RefundApplyContract {
    public interface View extends ActivityView{
        void showDialog();
        void showRefundPrice(double price);
        void updateView(ArrayList<String> list);
        void showAliPath(ArrayList<String> list);
        void showBrokeragePrice(double price);
    }
  public static class Presenter extends OssUploadPresenter<View>{

      /**
       * At exactly this size initCertificate drops the insert cell, and the count equals the list
       * size.
       */
      int picMaxSize=3;
      @Override
      public void uploadOssSuccess(ArrayList<String> list) {
          getView().showAliPath(list);
      }

      /**
       * Sends itemId, num and selectRefundType as a JSON body and shows the returned price; a
       * failure only shows its message as a toast.
       */
      public void refundPrice(int itemId, int num, int selectRefundType){
          Map<String,Object> hashMap = new HashMap<>();
          hashMap.put("itemId",itemId);
          hashMap.put("num",num);
          hashMap.put("selectRefundType",selectRefundType);
          ApiHelper.getClient().subscribe(ApiHelper.getService().getRefundPrice(ApiHelper.toJsonBody(hashMap)),getView().getLifecycleProvider(),new HttpCallback<BaseModel<Double>>(){
              @Override
              public void onError(ExceptionHandle.ResponeThrowable e) {
                getView().showToast(e.message);
              }

              @Override
              public void onNext(BaseModel<Double> doubleBaseModel) {
                // getData is a Double unboxed into showRefundPrice's double parameter, so null
                // data throws NullPointerException.
                getView().showRefundPrice(doubleBaseModel.getData());
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void start(Disposable disposable) {

              }
          });
      }

      @Override
      public void showError(int line ,String msg) {
          LoadingDialog.dismissLoadDialog();
          getView().showToast(msg);
      }

      public void getRefundBrokeragePrice(int num){
          ApiHelper.getClient().subscribe(ApiHelper.getService().getRefundBrokeragePrice(num),getView().getLifecycleProvider(),new HttpCallback<BaseModel<Object>>(){
              @Override
              public void onError(ExceptionHandle.ResponeThrowable e) {
                  getView().showToast(e.message);
              }

              @Override
              public void onNext(BaseModel<Object> base) {
                  // The untyped data is cast to Double. A value of another type throws
                  // ClassCastException, and null fails when unboxed to double.
                  getView().showBrokeragePrice((Double) base.getData());
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void start(Disposable disposable) {

              }
          });
      }

      public void generateRefundOrder(RefundApplyReq req){
          ApiHelper.getClient().subscribe(ApiHelper.getService().generateRefundOrder(ApiHelper.toJsonBody(req)),getView().getLifecycleProvider(),new HttpCallback<BaseModel<RefundEntity>>(){
              @Override
              public void onError(ExceptionHandle.ResponeThrowable e) {
                  LoadingDialog.dismissLoadDialog();
                  getView().showToast(e.message);
              }

              @Override
              public void onNext(BaseModel<RefundEntity> base) {
                  LoadingDialog.dismissLoadDialog();
                  getView().showToast("申请成功");
                  RxBus.get().post("BUS_TAG_REFUND_SUCCESS","");
                  // base.getData() must be non-null here, since its refundNo is read to open the
                  // detail route.
                  ARouter.getInstance().build("/project/refund_detail").withString("refundNo",base.getData().getRefundNo()).navigation();
                  getView().getContextActivity().finish();
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void start(Disposable disposable) {

              }
          });
      }


      /**
       * Count rule, worked through: null or empty gives 1 (only the insert cell), 2 images give 3
       * (two images plus insert), and 3 images give 3 (no insert cell). Any other size gives size
       * plus 1.
       */
      public BaseDelegateAdapter initCertificate(final ArrayList<String> list){
          int count=0;
          if(list==null||list.size()==0){
              count = 1;
          }else if (list != null && list.size() != 0&&list.size()!=picMaxSize) {
              count=list.size()+1;
          }else if (list.size()==picMaxSize) {
              count=list.size();
          }

          // Same grid settings, layout and viewType 1 as the detail screen's initCertificate, so
          // both screens lay out proof images alike.
          GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
          gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
          gridLayoutHelper.setVGap(SizeUtils.dp2px(10f));
          gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
          gridLayoutHelper.setAutoExpand(false);
          gridLayoutHelper.setPaddingBottom(SizeUtils.dp2px( 5f));

          // The list is passed by reference, so the adapter's delete listener removes entries from
          // the caller's list.
          return new ApplyProofImageAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                  R.layout.adapter_refund_certificate, count, 1, list);
      }

  }
}
