/*
 * Stand-in for a part of the Aliyun biometrics SDK's detection service (not served by any registry; see
 * com.alibaba.security.realidentity.RPVerify): what happened during one action.
 */
package com.alibaba.security.biometrics.service.build;

import java.util.ArrayList;
import java.util.List;

public class ActionRecord {
    private int ec;
    private int etcc;
    private int ecpc;
    private String ecResult;
    private long et;
    private final List<FailureRecord> mines = new ArrayList<>();

    public void setEc(int ec) {
        this.ec = ec;
    }

    public void setEtcc(int etcc) {
        this.etcc = etcc;
    }

    public void setEcpc(int ecpc) {
        this.ecpc = ecpc;
    }

    public void setEcResult(String ecResult) {
        this.ecResult = ecResult;
    }

    /** The end time, milliseconds. */
    public void setEt(long et) {
        this.et = et;
    }

    public void addMine(FailureRecord record) {
        mines.add(record);
    }
}
