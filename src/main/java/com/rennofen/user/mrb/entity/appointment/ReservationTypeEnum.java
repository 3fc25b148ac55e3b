/*
 * Maps each reservation service mode to an int code and a display title; both are final and fixed
 * by the constructor, so they cannot change at run time.
 */
package com.rennofen.user.mrb.entity.appointment;

/**
 * 预约的服务方式：到店或上门。type 是发给服务端的 reservationType。
 */
public enum ReservationTypeEnum {
    GO_STORE(1, "到店服务"),
    GO_HOME(2, "上门服务");

    private final int type;
    private final String title;

    ReservationTypeEnum(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
