/*
 * Binds one recruit row inside a store card. The title line joins the recruit's title, gender and
 * age. The classification line joins the recruit's non-blank label names, and the request line
 * shows the demand. Tapping the row's action view creates a LikeToHangUpClickListener that carries
 * the values computed here, and that listener reads this adapter's storeCode and storeName when it
 * builds the detail bean.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.QueryRecruitAllBean;

import java.util.List;

class LinkedStoreItemAdapter extends BaseDelegateAdapter<QueryRecruitAllBean> {
    final LinkedToStoreContract contract;
    /**
     * Set by LinkedToStoreContract.createStoreItemAdapter and read by LikeToHangUpClickListener
     * when it builds the detail bean.
     */
    final String storeCode;
    final String storeName;

    LinkedStoreItemAdapter(LinkedToStoreContract linkedToStoreContract, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType, String storeCode, String storeName) {
        super(context, layoutHelper, layoutId, list, viewType);
        this.contract = linkedToStoreContract;
        this.storeCode = storeCode;
        this.storeName = storeName;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        AppCompatTextView titleView = baseViewHolder.getView(R.id.like_to_hang_up_tv);
        AppCompatTextView likeToHangUpView = baseViewHolder.getView(R.id.like_to_hang_up);
        AppCompatTextView classificationView = baseViewHolder.getView(R.id.classification);
        AppCompatTextView requestView = baseViewHolder.getView(R.id.request);
        QueryRecruitAllBean queryRecruitAllBean = this.mList.get(position);
        if (queryRecruitAllBean != null) {
            String id = queryRecruitAllBean.getId();
            String age = queryRecruitAllBean.getAge();
            int gender = queryRecruitAllBean.getGender();
            String demand = queryRecruitAllBean.getDemand();
            // Gender 1 maps to "男" and every other value, including 0, maps to "女". A null age
            // becomes empty. For example, title "Stylist", gender 2 and age "25" give
            // "Stylist/女/25".
            String likeToHangUpStr = queryRecruitAllBean.getTitle() + "/" + (gender == 1 ? "男" : "女") + "/" + (age == null ? "" : age);
            List<QueryRecruitAllBean.LabelsBean> labels = queryRecruitAllBean.getLabels();
            StringBuffer stringBuffer = new StringBuffer();
            // Cleared up front so a recycled view does not keep a previous row's labels when this
            // recruit has none.
            classificationView.setText("");
            String tab = "";
            if (labels != null) {
                for (QueryRecruitAllBean.LabelsBean labelsBean : labels) {
                    // Skips null labels, labels with a null name, and names that are empty or only
                    // whitespace.
                    if (!(labelsBean == null || labelsBean.getName() == null || labelsBean.getName().trim().length() <= 0)) {
                        stringBuffer.append(labelsBean.getName() + "、");
                    }
                }
                String labelText = stringBuffer.toString();
                // Removes the single trailing separator, so names "A" and "B" build "A、B、" and end
                // as "A、B". With no usable names the text is "" and stays unchanged.
                if (labelText != null && labelText.endsWith("、")) {
                    labelText = labelText.substring(0, labelText.length() - 1);
                }
                tab = labelText;
                classificationView.setText(tab);
            }
            requestView.setText(demand != null ? demand : "");
            titleView.setText(likeToHangUpStr);
            // The listener captures id, the title line, the label text and the demand at bind
            // time. Later changes to the bean do not reach it.
            likeToHangUpView.setOnClickListener(new LikeToHangUpClickListener(this, id, likeToHangUpStr, tab, demand));
        }
    }
}
