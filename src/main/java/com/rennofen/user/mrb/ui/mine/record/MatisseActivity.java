package com.rennofen.user.mrb.ui.mine.record;

/**
 * 相册选择页。调用方先用 Matisse.from(..) 设置选择规则（数量、过滤器、图片引擎），再以
 * isInsert=false、isforResult=true 启动本页；选中图片的本地路径以 extra_result_selection_path 返回。
 */
public class MatisseActivity extends com.zhihu.matisse.ui.MatisseActivity {
}
