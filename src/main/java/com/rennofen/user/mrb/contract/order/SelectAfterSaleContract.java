/*
 * Loads the after-sale candidates for one order item and builds a vlayout adapter list for them.
 * getAfterSales stores the item id, requests the list, and forwards the data or error to the
 * LoadingView. initModuleAdapter wraps the list in a single linear adapter whose rows show image,
 * name, price, reservation number and completion time. Each row's click goes to
 * SelectAfterSaleClickListener, which reads the stored itemId.
 */
package com.rennofen.user.mrb.contract.order;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import android.widget.TextView;

public class SelectAfterSaleContract {

    public interface View extends LoadingView<List<AfterSaleModel>> {

    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Package-private so SelectAfterSaleClickListener can read it. It holds the id from the
         * latest getAfterSales call, and 0 before any call.
         */
        int itemId;

        public void getAfterSales(int orderItemId) {
            // Stored before the request, so row clicks use the id of the list just asked for; a
            // later call replaces it.
            this.itemId = orderItemId;
            ApiHelper.getClient().request(ApiHelper.getService().getAfterSales(orderItemId), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<AfterSaleModel>>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<AfterSaleModel>> data) {
                            // data.getData() is passed on even if null; initModuleAdapter turns
                            // null into an empty adapter list.
                            getView().showContent(false, data.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The error code and message are forwarded unchanged.
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }


        // 各个模块数据初始化
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<AfterSaleModel> dataList) {

            // retData：返回给Activity页面的adapters
            List<DelegateAdapter.Adapter> retData = new ArrayList<>();

            // 容错处理
            if (dataList == null) {
                // Null input gives an empty list, never null. An empty input list still produces
                // one adapter, with zero items.
                return retData;
            }

            // 添加各个控件
            retData.add(initCollection(dataList));

            return retData;
        }

        /**
         * 售后项目列表适配器
         */
        public BaseDelegateAdapter initCollection(List<AfterSaleModel> list) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The 10dp bottom padding is converted to pixels for the screen density, e.g. 30px at
            // density 3.
            layoutHelper.setPaddingBottom(SizeUtils.dp2px(10.0F));
            // The item count is fixed at list.size() when the adapter is built, so changes to the
            // list later are not shown until it is rebuilt.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_select_after_sale, list.size(),
                    3) {
                @Override
                public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);

                    final AfterSaleModel model = list.get(position);

                    // A null entry returns after the base bind, leaving the row's views and click
                    // listener as they were.
                    if (model == null) {
                        return;
                    }

                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), model.getProjectImage()
                            , (TTImageView) holder.getView(R.id.iv_projectImage));

                    ((TextView) holder.getView(R.id.tv_projectName)).setText(model.getProjectName());
                    ((TextView) holder.getView(R.id.tv_price)).setText(StringFormatUtils.formatNumber(model.getProjectPrice()));

                    ((TextView) holder.getView(R.id.tv_reservationNo)).setText("预约编号：" + model.getReservationNo());
                    ((TextView) holder.getView(R.id.tv_competeTime)).setText("核销时间：" + model.getCompeteTime());

                    // A new listener is made on each bind, capturing this position's model.
                    holder.getItemView().setOnClickListener(new SelectAfterSaleClickListener(Presenter.this, model));
                }
            };
        }

    }

}
