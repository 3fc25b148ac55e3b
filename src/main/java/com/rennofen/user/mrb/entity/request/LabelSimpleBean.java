/*
 * Immutable id and name pair: the only constructor sets both, and without setters the values stay
 * fixed; id is a boxed Integer, so it may be null.
 */
package com.rennofen.user.mrb.entity.request;

import java.io.Serializable;

/**
 * 提交入驻资料时的标签（id 和名称）
 */
public class LabelSimpleBean implements Serializable {

    private Integer id;
    private String name;

    public LabelSimpleBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
