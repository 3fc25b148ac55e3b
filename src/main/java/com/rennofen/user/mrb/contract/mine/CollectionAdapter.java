/*
 * Binds each followed project to a row: icon, name, store, latest price, distance and a price-drop
 * note. It also attaches two fresh listeners per bind, one that cancels the follow through the
 * presenter and one that opens the project detail.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.CollectionModel;
import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class CollectionAdapter extends BaseDelegateAdapter{


    /**
     * @param context     上下文
     * @param layoutHelpe layoutHelpe
     * @param layoutId    layoutid
     * @param data        数据集合
     * @param viewType    类型
     */
    CollectionAdapter(SubscribeContract.Presenter presenter, Context context, LayoutHelper layoutHelpe, int layoutId, List data, int viewType, List mProjectEntityList) {
        super(context, layoutHelpe, layoutId, data, viewType);
        this.presenter = presenter;
        this.mProjectEntityList = mProjectEntityList;
    }

    /**
     * Rows read their item from this list by adapter position, so it must hold at least as many
     * entries as the adapter reports. SubscribeContract.Presenter.initCollection passes the same
     * list here and as data.
     */
    final List mProjectEntityList;

    /**
     * Also reached by CancelClickListener to call saveOrUpdateSubscribe.
     */
    final SubscribeContract.Presenter presenter;


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CollectionModel collectionBean = (CollectionModel) mProjectEntityList.get(position);
        // A null entry keeps only what super.onBindViewHolder set, and no listeners are attached.
        if(collectionBean == null){
            return;
        }

        ImageHelper.obtainImage(presenter.getView().getContextActivity(), collectionBean.getProjectIcon(), (TTImageView) holder.getView(R.id.iv_projectImg));
        holder.setText(R.id.tv_projectName,collectionBean.getProjectName());
        holder.setText(R.id.tv_storeName,collectionBean.getStoreName());
        holder.setText(R.id.tv_price,collectionBean.getProjLastPrice());
        // Builds text such as "<3.5km" when getDistance() yields 3.5.
        holder.setText(R.id.tv_distance,"<"+collectionBean.getDistance()+"km");

        //计算折扣
        double zk = ErrorMessageUtils.toDouble(collectionBean.getProjOriginalPrice()) - ErrorMessageUtils.toDouble(collectionBean.getProjLastPrice());
        if(zk>0){
            holder.setText(R.id.tv_discount,String.format("比加入时降价%s元", StringFormatUtils.formatNumber(zk)));
        }else {
            // Clearing is needed because recycled row views keep the text from the item they
            // showed before.
            holder.setText(R.id.tv_discount,"");
        }

        //取消订阅
        holder.getView(R.id.btn_cancelSubscribe).setOnClickListener(new CancelClickListener(this, collectionBean));

        //跳转项目详情
        holder.getItemView().setOnClickListener(new ItemClickListener(this, collectionBean));
    }
}
