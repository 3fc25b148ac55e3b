/*
 * Builds the vlayout section adapters for a brand store settlement status page: a one-row status
 * header, a four-column label grid and a one-row bottom section that shows the business licence
 * image. setSettleInfo stores the settlement data that the adapters read when they bind, so it has
 * to be set before the rows bind or they show no data. The status and bottom adapters are created
 * once and then reused. Each call to createLabelAdapter builds a new adapter from the labels list
 * held at that moment.
 */
package com.rennofen.user.mrb.contract.settle;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.SettleInfoEntity;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class BrandStoreWaitContract {

    /**
     * Each section adapter gets its own view type id, so rows from one section are not recycled
     * into another.
     */
    private static final int VIEW_TYPE_STATUS = 101;
    private static final int VIEW_TYPE_LABEL = 102;
    private static final int VIEW_TYPE_BOTTOM = 103;

    /**
     * activity and settleInfo are package-private because StatusAdapter reads them through its
     * contract reference when it binds.
     */
    Activity activity;
    SettleInfoEntity settleInfo;
    private BaseDelegateAdapter statusAdapter;
    private List<SettleInfoEntity.LabelsBeanX> labels;
    private BaseDelegateAdapter bottomAdapter;

    public BrandStoreWaitContract(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lazily creates the one-item status header. The code is fixed when the adapter is first
     * created, so createStatusAdapter(1) followed by createStatusAdapter(2) returns the same
     * adapter, still in the pending state.
     */
    public BaseDelegateAdapter createStatusAdapter(int code) {
        if (statusAdapter == null) {
            statusAdapter = new StatusAdapter(this, activity, new LinearLayoutHelper(), R.layout.adapter_beand_store_wait_top, 1, VIEW_TYPE_STATUS, code);
        }
        return statusAdapter;
    }

    public BaseDelegateAdapter createLabelAdapter() {

        // Sets four equal 25% columns with 13dp padding and 10dp gaps. Auto expand is off, so the
        // cells in a short last row keep a quarter width instead of stretching.
        GridLayoutHelper helper = new GridLayoutHelper(4);
        helper.setPadding(SizeUtils.dp2px(13),SizeUtils.dp2px(13), SizeUtils.dp2px(13), SizeUtils.dp2px(13));
        helper.setWeights(new float[]{25,25,25,25});
        helper.setVGap(SizeUtils.dp2px(10));
        helper.setHGap(SizeUtils.dp2px(10));
        helper.setAutoExpand(false);
        helper.setSpanCount(4);
        // The adapter receives the labels reference held at creation time, but bind reads the
        // labels field again. Both must point at the same list when rows bind.
        return new BaseDelegateAdapter<SettleInfoEntity.LabelsBeanX>(activity,
                helper, R.layout.adapter_beand_store_tab_2, labels, VIEW_TYPE_LABEL) {
            @Override
            public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                AppCompatTextView title = holder.getView(R.id.beand_store_tab);
                SettleInfoEntity.LabelsBeanX labelsBeanX = labels.get(position);

                // A null entry leaves the cell's text unchanged, so a recycled view can keep the
                // text of an earlier label.
                if (labelsBeanX != null) {
                    String name = labelsBeanX.getName();
                    title.setText(name == null ? "" : name.trim());
                }
            }
        };
    }

    public BaseDelegateAdapter createBottomAdapter() {
        if (bottomAdapter == null) {
            // Built once with a single item. Every bind hides the agreement controls and the
            // upload button, and loads the licence image only when settleInfo is set, passing an
            // empty string when the URL is missing.
            bottomAdapter = new BaseDelegateAdapter(activity, new LinearLayoutHelper(), R.layout.adapter_beand_store_bottom, 1, VIEW_TYPE_BOTTOM) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    TTImageView businessLicenseIv = holder.getView(R.id.business_license_iv);
                    AppCompatTextView readAndAgree = holder.getView(R.id.read_and_agree);
                    AppCompatTextView uploadBusinessLicense = holder.getView(R.id.upload_business_license);
                    readAndAgree.setVisibility(View.INVISIBLE);//INVISIBLE 隐藏但保留占位
                    holder.setVisible(R.id.tv_settle_agreement, false);
                    uploadBusinessLicense.setVisibility(View.GONE);
                    if (settleInfo != null) {
                        String businessLicenceUrl = settleInfo.getBusinessLicenceUrl();
                        ImageHelper.obtainImage(activity, businessLicenceUrl == null ? "" : businessLicenceUrl, businessLicenseIv);
                    }
                }
            };
        }
        return bottomAdapter;
    }

    /**
     * Passing null clears settleInfo but keeps the previous labels. Adapters that already exist
     * pick up the new values only on their next bind, and this method does not trigger one.
     */
    public void setSettleInfo(SettleInfoEntity settleInfo) {
        this.settleInfo = settleInfo;
        if (this.settleInfo != null) labels = this.settleInfo.getLabels();
    }

}
