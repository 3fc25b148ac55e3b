/*
 * Holds one sort option. id is a boxed Integer, so a null id stays distinct from 0, and unboxing a
 * null id into an int would throw.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;

/**
 * 排序方式，id 为空表示不排序
 */
public class SortEntity implements Serializable {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
