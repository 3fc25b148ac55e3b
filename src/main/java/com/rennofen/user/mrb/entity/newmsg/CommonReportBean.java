/*
 * Serializable summary of two message channels, system notices and customer service, holding for
 * each an unread count, the last message text and the last message time.
 */
package com.rennofen.user.mrb.entity.newmsg;

import java.io.Serializable;

public class CommonReportBean implements Serializable {
    /**
     * Both counts are 0 until set.
     */
    private int systemMsgCount;//系统消息未读数
    private int serverMsgCount;//客户服务未读数
    private String lastSystemMsg;
    private String lastServerMsg;
    private String lastSystemMsgTime;
    private String lastServerMsgTime;

    public int getSystemMsgCount() {
        return systemMsgCount;
    }

    public void setSystemMsgCount(int systemMsgCount) {
        this.systemMsgCount = systemMsgCount;
    }

    public int getServerMsgCount() {
        return serverMsgCount;
    }

    public void setServerMsgCount(int serverMsgCount) {
        this.serverMsgCount = serverMsgCount;
    }

    public String getLastSystemMsg() {
        return lastSystemMsg;
    }

    public void setLastSystemMsg(String lastSystemMsg) {
        this.lastSystemMsg = lastSystemMsg;
    }

    public String getLastServerMsg() {
        return lastServerMsg;
    }

    public void setLastServerMsg(String lastServerMsg) {
        this.lastServerMsg = lastServerMsg;
    }

    /**
     * Returns "" when no time was set, so callers never receive null here; getLastSystemMsg and
     * getLastServerMsg have no such default and can return null.
     */
    public String getLastSystemMsgTime() {
        return lastSystemMsgTime==null?"":lastSystemMsgTime;
    }

    public void setLastSystemMsgTime(String lastSystemMsgTime) {
        this.lastSystemMsgTime = lastSystemMsgTime;
    }

    /**
     * Same null-to-empty rule as getLastSystemMsgTime.
     */
    public String getLastServerMsgTime() {
        return lastServerMsgTime==null?"":lastServerMsgTime;
    }

    public void setLastServerMsgTime(String lastServerMsgTime) {
        this.lastServerMsgTime = lastServerMsgTime;
    }
}
