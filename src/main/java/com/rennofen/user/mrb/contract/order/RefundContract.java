/*
 * Defines the view and presenter for a paged list of refund records, with per-row cancel and
 * delete actions. The presenter fetches pages through ApiHelper and collects the records in one
 * list that both the view's showContent and the lazily built delegate adapter read. Cancel and
 * delete change that same list by row position once the server call succeeds, then refresh the
 * adapter. The adapter's row buttons call back into cancel and delete, and initRefundAdapter needs
 * an attached view because it takes the view's activity.
 */
package com.rennofen.user.mrb.contract.order;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.RefundEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 契约类 -- 退款列表
 */
public class RefundContract {


    /**
     * Adds nothing to LoadingView; the content type is the full accumulated list of refund
     * records.
     */
    public interface View extends LoadingView<List<RefundEntity>> {
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Holds the live refund data: paging appends to it, cancel and delete edit it by position,
         * and onBindViewHolder reads rows from this field directly.
         */
        List<RefundEntity> mRefundEntityList = new ArrayList<>();
        /**
         * Created on the first initRefundAdapter call and reused after that.
         */
        private BaseDelegateAdapter mDelegateAdapter;

        /**
         * Returns the field itself, so callers see and share later changes.
         */
        public List<RefundEntity> getRefundEntityList() {
            return mRefundEntityList;
        }

        /**
         * 获取退款列表数据
         */
        public void getProjectRefundList(boolean isPullToRefresh, int pageNum) {

            // The request body carries the page number as passed and a fixed page size of 20.
            Map<String, Object> params = new HashMap<>();
            params.put("page", pageNum);
            params.put("size", 20);
            ApiHelper.getClient().execute(ApiHelper.getService().getRefundList(ApiHelper.toJsonBody(params)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<RefundEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            // Passing isPullToRefresh lets the view pick which loading state to
                            // show.
                            getView().showLoading(isPullToRefresh);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(isPullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<RefundEntity>>> baseModel) {
                            List<RefundEntity> projectRefundEntities = baseModel.getData().getRecords();
                            // A refresh replaces the list; otherwise pages are appended, so
                            // loading page 2 after page 1 at 20 records each leaves 40 entries.
                            if (isPullToRefresh) {
                                mRefundEntityList.clear();
                            }
                            mRefundEntityList.addAll(projectRefundEntities);
                            // The view gets the whole accumulated list, not only the page just
                            // loaded.
                            getView().showContent(isPullToRefresh, mRefundEntityList);
                        }
                    });
        }

        /**
         * 撤销退款申请
         */
        public void cancelRefundOrder(int position, String refundNo) {
            ApiHelper.getClient().execute(ApiHelper.getService().cancelRefund(refundNo), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                            // The wait dialog opened here is closed in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), "撤销中...");
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onNext(BaseModel<Object> baseModel) {
                            getView().showToast("撤销成功");
                            // State 3 binds as closed, so the row switches to the closed label and
                            // its first button becomes delete, without a reload.
                            mRefundEntityList.get(position).setState(3);
                            // initRefundAdapter returns the existing adapter, or builds one if
                            // none exists yet.
                            initRefundAdapter().notifyDataSetChanged();
                        }
                    });
        }

        /**
         * 删除退款记录
         */
        public void deleteRefundOrder(int position, String refundNo) {
            ApiHelper.getClient().execute(ApiHelper.getService().deleteRefund(refundNo), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                            // Same dialog pattern as cancel: shown at start, dismissed in
                            // onCompleted.
                            WaitDialog.show(getView().getContextActivity(), "删除中...");
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onNext(BaseModel<Object> baseModel) {
                            getView().showToast("删除成功");
                            // Removes by the position captured when the row was bound; later
                            // entries shift down by one, and the full refresh rebinds them so
                            // their click listeners pick up the new positions.
                            mRefundEntityList.remove(position);
                            initRefundAdapter().notifyDataSetChanged();
                        }
                    });
        }

        /**
         * Builds the adapter only once; it reads the view's activity, so the first call needs an
         * attached view.
         */
        public BaseDelegateAdapter initRefundAdapter() {
            if (mDelegateAdapter == null) {
                com.alibaba.android.vlayout.layout.LinearLayoutHelper spacedLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                // Leaves a 10dp gap between refund rows.
                spacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10f));
                mDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), spacedLayoutHelper, R.layout.adapter_refund_item, mRefundEntityList, 1) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, final int position) {
                        super.onBindViewHolder(holder, position);
                        // Rows are read from the presenter's list by adapter position, so that
                        // list and the adapter must stay in step.
                        final RefundEntity loseRefundEntity = mRefundEntityList.get(position);
                        // A null entry skips the rest of the binding, so the row keeps whatever it
                        // showed before.
                        if (loseRefundEntity == null) {
                            return;
                        }

                        holder.setText(R.id.tv_store_name, loseRefundEntity.getStoreName());
                        MrbTagTextView tvTag = holder.getView(R.id.tv_type);
                        tvTag.setType(loseRefundEntity.getLabelType());

                        TTImageView mIvProject = holder.getView(R.id.iv_project_image);
                        ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(),loseRefundEntity.getServiceImage(), mIvProject);
                        holder.setText(R.id.tv_project_name, loseRefundEntity.getServiceName());

                        // Shows the sale price after a yen sign and a space, formatted by
                        // StringFormatUtils.
                        holder.setText(R.id.tv_reimburse, "\u00A5 " + StringFormatUtils.formatNumber(loseRefundEntity.getSalePrice()));

                        // Shows the refund quantity as a multiplication sign followed by the
                        // count, for example ×2.
                        holder.setText(R.id.tv_refundNum, "×" + loseRefundEntity.getRefundNum());

                        /**
                         * 状态 0:处理中、1:成功、2和3:退款关闭
                         */
                        int salesNo = loseRefundEntity.getState();
                        // State 0 offers cancel; states 1, 2 and 3 offer delete, with 2 and 3 both
                        // labelled closed; any other value sets neither the status text nor the
                        // first button's listener here.
                        if (salesNo == 0) {//处理中
                            holder.setText(R.id.tv_status, "退款处理中").setText(R.id.bt_status_1, "撤销申请").setText(R.id.bt_status_2, "查看详情");
                            holder.getView(R.id.bt_status_1).setOnClickListener(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    // Passes the bound position, which cancelRefundOrder later
                                    // uses to mark that entry as state 3.
                                    cancelRefundOrder(position, loseRefundEntity.getRefundNo());
                                }
                            });
                        } else if (salesNo == 1) {//成功
                            holder.setText(R.id.tv_status, "退款成功").setText(R.id.bt_status_1, "删除记录").setText(R.id.bt_status_2, "查看详情");
                            holder.getView(R.id.bt_status_1).setOnClickListener(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    // A successful refund record can only be deleted, which
                                    // removes it from the list.
                                    deleteRefundOrder(position, loseRefundEntity.getRefundNo());
                                }
                            });
                        } else if (salesNo == 2) {//关闭
                            holder.setText(R.id.tv_status, "退款关闭").setText(R.id.bt_status_1, "删除记录").setText(R.id.bt_status_2, "查看详情");
                            holder.getView(R.id.bt_status_1).setOnClickListener(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    deleteRefundOrder(position, loseRefundEntity.getRefundNo());
                                }
                            });
                        } else if (salesNo == 3) {//关闭
                            holder.setText(R.id.tv_status, "退款关闭").setText(R.id.bt_status_1, "删除记录").setText(R.id.bt_status_2, "查看详情");
                            holder.getView(R.id.bt_status_1).setOnClickListener(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    deleteRefundOrder(position, loseRefundEntity.getRefundNo());
                                }
                            });
                        }
                        // The detail button is set for every state and opens the refund detail
                        // route keyed by refundNo.
                        holder.getView(R.id.bt_status_2).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                //退款详情
                                ARouter.getInstance().build("/project/refund_detail")
                                        .withString("refundNo",loseRefundEntity.getRefundNo())
                                        .navigation();
                            }
                        });

                        // Tapping the store name opens the store home route keyed by storeCode.
                        holder.getView(R.id.tv_store_name).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                //店铺主页
                                ARouter.getInstance().build("/beautysalon/home")
                                        .withString("storeCode", loseRefundEntity.getStoreCode())
                                        .navigation();
                            }
                        });

                    }
                };
            }
            // Every call returns the same adapter instance.
            return mDelegateAdapter;
        }

    }


}
