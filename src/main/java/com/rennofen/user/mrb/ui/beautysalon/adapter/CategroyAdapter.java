/*
 * Shows a list of strings, each set as the text of tv_title in adapter_store_categroy; clicks are
 * left to whatever listener the caller sets.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennofen.user.mrb.R;

import java.util.List;

/**
 * 门店首页的服务分类标签：每条显示一个分类标题，点击由调用方按位置筛选项目
 */
public class CategroyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CategroyAdapter(List<String> titles) {
        super(R.layout.adapter_store_categroy, titles);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
