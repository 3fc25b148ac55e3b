/*
 * Paging parameters whose getters turn zero or negative values into the defaults, so setPage(0)
 * reads back 1 and setSize(-5) reads back 20.
 */
package com.rennofen.user.core.base;

public class BaseAttr {

    private int page = 1;
    private int size = 20;

    public int getPage() {
        return page <= 0? 1:page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size <= 0? 20: size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
