/*
 * Lists the stores that offer a person's services, using the shared list screen that it extends.
 * The base screen supplies the request parameter map and calls observable to fetch the list. It
 * then binds each StoreInfoBean through the adapter from initAdapter. Each store row holds a
 * nested horizontal RecyclerView of its projects, backed by a StoreProjectItemAdapter. That
 * adapter is created once per recycled row and refilled on every bind. Paging is turned off, so
 * only one page is requested.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.BaseListActivity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.TagFlowLayout;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe: 个人服务店
 */
@Route(path = "/beautysalon/person_store")
public class PersonServiceStoreActivity extends BaseListActivity<StoreInfoBean, List<StoreInfoBean>> {
    /**
     * Set from the "beauCode" extra by ARouter injection before the request is built.
     */
    @Autowired
    public String beauCode;

    @Override
    protected Observable<BaseModel<List<StoreInfoBean>>> observable(Map baseParamMap) {
        // Adds the code to the base parameter map, which is then sent as a JSON body. A null
        // beauCode goes into the map as null.
        baseParamMap.put("beauCode", beauCode);
        return ApiHelper.getService().getPersonServiceStores(ApiHelper.toJsonBody(baseParamMap));
    }

    @Override
    protected BaseAdapter<StoreInfoBean> initAdapter(List<StoreInfoBean> list) {
        return new BaseAdapter<StoreInfoBean>(list, R.layout.adapter_person_store) {
            @Override
            protected void convert(BaseHolder holder, StoreInfoBean bean) {
                ImageHelper.obtainImage(PersonServiceStoreActivity.this, bean.getLogo(), (TTImageView) holder.getView(R.id.iv_store_image));

                MrbTagTextView type = holder.getView(R.id.tv_type);
                BaseRatingBar ratingBar = holder.getView(R.id.rb_store_store);
                MrbStringFormatTextView number = holder.getView(R.id.tv_service_number);
                MrbStringFormatTextView distance = holder.getView(R.id.tv_distance);
                number.setTexts(bean.getServiceNum());
                // The distance text is prefixed with "< ", so for example 300 is shown as "< 300".
                distance.setTexts("< " + bean.getDistanceMeters());
                type.setType(bean.getStoreLabel());

                ratingBar.setRating(bean.getStar());
                holder.setText(R.id.tv_star_score, bean.getStar() + "分")
                        .setText(R.id.tv_address, bean.getLocation() + bean.getAddress())
                        .setText(R.id.tv_store_name, bean.getStoreName())
                        .setText(R.id.tv_phone, bean.getMobile());

                // The category line is hidden when the server names are null or empty, so a
                // recycled row does not keep the previous store's text.
                if (!TextUtils.isEmpty(bean.getServerNames())) {
                    holder.setVisible(R.id.tv_type_main, true);
                    holder.setText(R.id.tv_type_main, "经营类目：" + bean.getServerNames());
                } else {
                    holder.setVisible(R.id.tv_type_main, false);
                }

                TagFlowLayout tagFlowLayout = holder.getView(R.id.fl_tag);
                //标签list
                tagFlowLayout.removeAllViews();
                tagFlowLayout.addTag("可上门");
                tagFlowLayout.addTag("今日可约");

                RecyclerView rcv = holder.getView(R.id.rcv);
                List<StoreProjectEntity> projectList = bean.getProjects();
                // The project strip is shown only when the store has at least one project; a null
                // or empty list hides it.
                if (projectList != null && projectList.size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    BaseAdapter<StoreProjectEntity> itemAdapter = (BaseAdapter<StoreProjectEntity>) rcv.getAdapter();
                    // The first bind of a row sets up the horizontal layout manager, the spacing
                    // decoration and the adapter. Later binds of the same recycled row reuse the
                    // adapter that is already attached.
                    if (itemAdapter == null) {
                        itemAdapter = initItemAdapter(new ArrayList<>());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContextActivity());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rcv.setLayoutManager(layoutManager);
                        LineItemDecoration decoration = new LineItemDecoration(10);
                        rcv.removeItemDecoration(decoration);
                        rcv.addItemDecoration(decoration);
                        rcv.setAdapter(itemAdapter);
                    }
                    // Refills the adapter's info list in place with this store's projects, then
                    // notifies the adapter so the strip rebinds to them.
                    List<StoreProjectEntity> infos = itemAdapter.getInfos();
                    infos.clear();
                    infos.addAll(projectList);
                    itemAdapter.notifyDataSetChanged();
                } else {
                    // Hiding the strip keeps a recycled row from showing the projects of an
                    // earlier store.
                    rcv.setVisibility(View.GONE);
                }

            }
        };
    }

    @Override
    protected int getCenterText() {
        return R.string.person_store;
    }

    @Override
    protected boolean needLoadMore() {
        // Returning false turns off load-more, so the list shows only what the single request
        // returns.
        return false;
    }


    private BaseAdapter<StoreProjectEntity> initItemAdapter(List<StoreProjectEntity> list) {
        return new StoreProjectItemAdapter(this, list, R.layout.adapter_super_brand_top_project_item);
    }
}
