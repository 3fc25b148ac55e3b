/*
 * Lists the beauticians of one store on the /beautysalon/person_list route. observable takes a
 * request map, adds storeCode to it, and posts the map as a JSON body to the beautician list
 * service. Rows are drawn by BeautyPersonAdapter and spaced 10dp apart. Each row's nested project
 * list gets its adapter from initItemAdapter.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.BaseListActivity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@Route(path = "/beautysalon/person_list")
public class BeautyPersonListActivity extends BaseListActivity<BeautyPersonInfoBean,BaseModel2<List<BeautyPersonInfoBean>>>{

    @Override
    protected int getCenterText() {
        return R.string.str_beautician;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The 10dp spacing is converted to pixels for the current screen density before the
        // decoration is built.
        return new LineItemDecoration(SizeUtils.dp2px(10));
    }

    /**
     * 门店Code
     */
    @Autowired
    public String storeCode;

    @Override
    protected Observable<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>> observable(Map map) {
        // The incoming map is changed in place, so the store code travels with whatever keys are
        // already in it.
        map.put("storeCode",storeCode);
        return ApiHelper.getService().getBeauticianList(ApiHelper.toJsonBody(map));
    }

    @Override
    protected BaseAdapter<BeautyPersonInfoBean> initAdapter(List<BeautyPersonInfoBean> infos) {
        return new BeautyPersonAdapter(this,infos, R.layout.adapter_beauty_person_list);
    }

    /**
     * Package-visible so BeautyPersonAdapter can create one ProjectAdapter for each row's nested
     * list.
     */
    final BaseAdapter<StoreProjectEntity> initItemAdapter(List<StoreProjectEntity> infos) {
        return new ProjectAdapter(this,infos, R.layout.adapter_person_project_list);
    }
}
