/*
 * Serializable holder for a single search keyword; the setter stores the string exactly as given,
 * with no trimming or checks.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 搜索历史
 */
public class SearchHistoryModel implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
