package com.rennofen.user.mrb.widgets;

/**
 * <p>描述：搜索结果</p>
 */
public interface SearchResultIListener {
    /**
     * 搜索结果
     * @param keyWords 关键字
     */
    void onSearchResult(String keyWords);
}
