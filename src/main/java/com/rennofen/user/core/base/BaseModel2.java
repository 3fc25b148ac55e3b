/*
 * Holds one page of a paged response, with getters and setters. records is generic, so it can hold
 * a list or any other shape. The int fields stay 0 when never set, so an empty response reports
 * total 0 and pages 0.
 */
package com.rennofen.user.core.base;

import java.io.Serializable;

/**
 * 分页数据: records 为本页记录, total 为记录总数, current 为当前页 (从 1 开始), pages 为总页数。
 */
public class BaseModel2<T> implements Serializable {

    private T records;
    private int total;
    private int current;
    private int pages;

    public T getRecords() {
        return records;
    }

    public void setRecords(T records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
