/*
 * Defines the refund-detail screen's view and a presenter that loads one refund, cancels or
 * deletes it, and builds the read-only proof-image grid. Each request goes through ApiHelper's
 * client with the view's lifecycle provider. Loading uses the view's loading, content and error
 * states. Cancel and delete show a WaitDialog from start and dismiss it in onCompleted.
 */
package com.rennofen.user.mrb.contract.order;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.RefundEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RefundDetailContract {

  public interface View  extends LoadingView<RefundEntity>{
      void showCancelRefundOrder();
  }
  public static class Presenter extends ViewTypePresenter<View>{

      /**
       * pullToRefresh is final because the anonymous callback reads it, and the same flag is
       * passed to each of the view's loading, content and error calls.
       */
      public void getProjectRefundDetail(final boolean pullToRefresh, String refundNo){
          ApiHelper.getClient().subscribe(ApiHelper.getService().getProjectRefundDetail(refundNo),getView().getLifecycleProvider(),new HttpCallback<BaseModel<RefundEntity>>(){
              @Override
              public void onError(ExceptionHandle.ResponeThrowable e) {
                  getView().showError(pullToRefresh, e.code, e.message);
              }

              @Override
              public void onNext(BaseModel<RefundEntity> baseModel) {
                  RefundEntity data = baseModel.getData();
                  getView().showContent(pullToRefresh,data);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void start(Disposable disposable) {
                 getView().showLoading(pullToRefresh);
              }
          });
      }


      public void cancelRefundOrder(String refundNo){
          ApiHelper.getClient().subscribe(ApiHelper.getService().cancelRefundOrder(refundNo),getView().getLifecycleProvider(),new HttpCallback<BaseModel<Object>>(){
              @Override
              public void onError(ExceptionHandle.ResponeThrowable e) {
                  // onError only toasts; the WaitDialog is dismissed in onCompleted, not here.
                  getView().showToast(e.message);
              }

              @Override
              public void onNext(BaseModel<Object> baseModel) {
                  getView().showToast("撤销成功");
                  getView().showCancelRefundOrder();
              }

              @Override
              public void onCompleted() {
                  WaitDialog.dismiss();
              }

              @Override
              public void start(Disposable disposable) {
                  WaitDialog.show(getView().getContextActivity(),"撤销中...");
              }
          });
      }


      public void deleteRefundOrder(String refundNo){
          ApiHelper.getClient().subscribe(ApiHelper.getService().deleteRefundOrder(refundNo),getView().getLifecycleProvider(),new HttpCallback<BaseModel<Object>>(){
              @Override
              public void onError(ExceptionHandle.ResponeThrowable e) {
                  getView().showToast(e.message);
              }

              @Override
              public void onNext(BaseModel<Object> baseModel) {
                  getView().showToast("删除成功");
                  // Delete posts BUS_TAG_REFUND_REVOKE for subscribers elsewhere and then closes
                  // the screen, so no view update is made.
                  RxBus.get().post("BUS_TAG_REFUND_REVOKE","");
                  getView().getContextActivity().finish();
              }

              @Override
              public void onCompleted() {
                  WaitDialog.dismiss();
              }

              @Override
              public void start(Disposable disposable) {
                  WaitDialog.show(getView().getContextActivity(),"删除中...");
              }
          });
      }

      /**
       * list must not be null, since its size is read for the count. Every image gets a cell and
       * no insert cell is counted; for example, 2 URLs give count 2.
       */
      public BaseDelegateAdapter initCertificate(final ArrayList<String> list){

          // Grid settings match the apply screen's: three columns with 10dp gaps and 5dp bottom
          // padding.
          GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
          gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
          gridLayoutHelper.setVGap(SizeUtils.dp2px(10f));
          gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
          gridLayoutHelper.setAutoExpand(false);
          gridLayoutHelper.setPaddingBottom(SizeUtils.dp2px( 5f));

          return new DetailProofImageAdapter(this, getView().getContextActivity(), gridLayoutHelper,
                  R.layout.adapter_refund_certificate, list.size(), 1, list);
      }
  }
}
