/*
 * Collects what a user fills in to request a refund or after-sales service, as plain fields with
 * getters and setters that are sent together as one request. Nothing is checked here, so the
 * quantity, reason and images reach the receiver exactly as they were set.
 */
package com.rennofen.user.mrb.entity.request;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退款/售后申请
 */
public class RefundApplyReq implements Serializable {
    private int itemId;
    private String reservationNo;
    /**
     * Quantity to refund; an int that reads 0 if never set.
     */
    private int num;
    // 1 仅退款 2 退款退货等
    private int selectRefundType;
    private String refundReason;
    private String refundDescr;
    /**
     * The setter stores the caller's list and the getter returns that same list, so later changes
     * made through either reference show up in this request.
     */
    private ArrayList<String> imageUrls;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSelectRefundType() {
        return selectRefundType;
    }

    public void setSelectRefundType(int selectRefundType) {
        this.selectRefundType = selectRefundType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDescr() {
        return refundDescr;
    }

    public void setRefundDescr(String refundDescr) {
        this.refundDescr = refundDescr;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
