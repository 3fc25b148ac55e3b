/*
 * Holds the state for a personal settlement-status page and builds its vlayout sections.
 * setPersonalInfo stores the entity and derives the intro list, service tags and certificate list
 * from it. The adapters and click listeners in this package read these fields back through the
 * contract. The top card is cached and reused. The tag grid and the certificate header and grid
 * are created anew on each call. Call setPersonalInfo before the factory methods: the tag and
 * certificate adapters capture the lists as they stand at creation.
 */
package com.rennofen.user.mrb.contract.settle;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.PersonalSettleInfoEntity;
import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class IndividualResidenceWaitContract {
    /**
     * View types for the three section kinds: 10, 11 and 12. The certificate header adapter uses 1
     * instead.
     */
    public static final int ITEM_TYPE_TOP = 10;
    public static final int ITEM_TYPE_TAG = ITEM_TYPE_TOP + 1;
    public static final int ITEM_TYPE_CERTIFICATE = ITEM_TYPE_TOP + 2;

    /**
     * Shared with every adapter and listener here for resources, image loading and starting
     * activities.
     */
    final Activity activity;
    /**
     * Read at bind time by PersonalInfoAdapter. It is null until setPersonalInfo is called with
     * data.
     */
    PersonalSettleInfoEntity personalInfo;
    /**
     * Replaced by setPersonalInfo. It can become null if the entity's intro string is null.
     */
    ArrayList<ProjectDetailsDescEntity> intros = new ArrayList<>();

    private BaseDelegateAdapter topAdapter;
    private List<PersonalSettleInfoEntity.LabelsBean> servers;
    private List<String> certificates;

    public IndividualResidenceWaitContract(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call creates the adapter. Later calls return the cached one, so the code
     * passed to them is ignored.
     */
    public BaseDelegateAdapter createTopAdapter(int code) {
        if (topAdapter == null) {
            topAdapter = new PersonalInfoAdapter(this, activity, new LinearLayoutHelper(), R.layout.adapter_individual_wait_top, 1, ITEM_TYPE_TOP, code);
        }
        return topAdapter;
    }

    public BaseDelegateAdapter createTagAdapter() {
        // Four equal columns (weights 25 each) with 10 dp gaps. Auto-expand is off, so a last row
        // with fewer tags is not stretched.
        GridLayoutHelper helper = new GridLayoutHelper(4);
        helper.setBgColor(activity.getResources().getColor(R.color.color_ffffff));
        helper.setMargin(SizeUtils.dp2px(13.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(13.0F), SizeUtils.dp2px(15.0F));
        helper.setWeights(new float[]{25, 25, 25, 25});
        helper.setVGap(SizeUtils.dp2px(10.0F));
        helper.setHGap(SizeUtils.dp2px(10.0F));
        helper.setAutoExpand(false);
        helper.setSpanCount(4);


        // Captures the servers list held at this moment. A later setPersonalInfo replaces the
        // field but not the list this adapter already holds.
        return new BaseDelegateAdapter<PersonalSettleInfoEntity.LabelsBean>(activity, helper, R.layout.adapter_beand_store_tab_2, servers, ITEM_TYPE_TAG) {
            @Override
            public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                AppCompatTextView view = holder.getView(R.id.beand_store_tab);
                PersonalSettleInfoEntity.LabelsBean bean = mList.get(position);
                // Null beans leave the cell's text as it was. A null name is shown as an empty
                // string.
                if (bean != null) {
                    String name = bean.getName();
                    view.setText(name == null ? "" : name);
                }
            }
        };
    }

    public List<DelegateAdapter.Adapter> buildAdapters() {
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        // With null or empty certificates, neither the header nor the grid is added, and the whole
        // section disappears.
        if (CollectionUtils.isEmpty(certificates)) {
            return list;
        }
        list.add(createCertificateTopAdapter());

        list.add(createCertificateAdapter(certificates));
        return list;
    }

    public DelegateAdapter.Adapter createCertificateTopAdapter() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();

        // One fixed header row with view type 1 and no bound data.
        return new BaseDelegateAdapter(activity, singleLayoutHelper, R.layout.adapter_individual_certificate_top, 1, 1) {
        };
    }

    public BaseDelegateAdapter createCertificateAdapter(List<String> list) {
        GridLayoutHelper helper;
        // Five columns with 4 dp gaps.
        helper = new GridLayoutHelper(5);
        helper.setBgColor(activity.getResources().getColor(R.color.color_ffffff));
        helper.setVGap(SizeUtils.dp2px(4.0F));
        helper.setHGap(SizeUtils.dp2px(4.0F));
        helper.setAutoExpand(false);
        helper.setMarginBottom(SizeUtils.dp2px(20.0F));
        // setMargin sets all four sides, and the bottom is again 20 dp. The same value was set on
        // the line above.
        helper.setMargin(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(20.0F));

        return new CertificateAdapter(this, activity, helper, R.layout.adapter_individual_certificate, list.size(), ITEM_TYPE_CERTIFICATE, list);
    }


    /**
     * Passing null sets personalInfo to null but keeps the previous intros, servers and
     * certificates.
     */
    public void setPersonalInfo(PersonalSettleInfoEntity data) {
        personalInfo = data;
        if (personalInfo != null) {
            // Gson returns null for a null intro string. A malformed JSON string makes fromJson
            // throw.
            intros = new Gson().fromJson(data.getIntro(), new TypeToken<List<ProjectDetailsDescEntity>>() {
            }.getType());
            servers = personalInfo.getServers();
            certificates = personalInfo.getCertificates();
        }
    }

}
