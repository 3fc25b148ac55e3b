/*
 * Reports the outcome of an account cancellation as an int state and a failReason string.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 注销账号的结果：state 为 1 表示成功，否则看 failReason
 */
public class MemberCancelModel implements Serializable {
    /**
     * An unset state reads 0, so a check for 1 treats a missing value as failure.
     */
    private int state;
    private String failReason;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
