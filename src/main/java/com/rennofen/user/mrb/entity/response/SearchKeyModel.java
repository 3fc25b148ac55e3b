/*
 * Pairs a long id with a label name and nothing else; getLabelFadName returns null when unset.
 */
package com.rennofen.user.mrb.entity.response;

public class SearchKeyModel {

    private long id;
    private String labelFadName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabelFadName() {
        return labelFadName;
    }

    public void setLabelFadName(String labelFadName) {
        this.labelFadName = labelFadName;
    }
}
