/*
 * Wraps one page of appointable projects as a list of records. records has no default list, so it
 * is null until set, and callers must check it before iterating.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;
import java.util.List;

/**
 * 待预约项目分页结果
 */
public class AppointmentProjectResultBean implements Serializable {
    private List<AppointmentProjectBean> records;

    public List<AppointmentProjectBean> getRecords() {
        return records;
    }

    public void setRecords(List<AppointmentProjectBean> records) {
        this.records = records;
    }
}
