/*
 * Holds the user's invitation code together with two QR code strings, miniProQrCode and
 * toBInviteQrCode. The three values are independent of each other.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 我的邀请码和两种邀请二维码
 */
public class InvitationCodeModel implements Serializable {
    private String invitationCode;
    /**
     * Both QR fields are plain strings. Whether they hold an image URL or encoded content is not
     * fixed by this class.
     */
    private String miniProQrCode;
    private String toBInviteQrCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getMiniProQrCode() {
        return miniProQrCode;
    }

    public void setMiniProQrCode(String miniProQrCode) {
        this.miniProQrCode = miniProQrCode;
    }

    public String getToBInviteQrCode() {
        return toBInviteQrCode;
    }

    public void setToBInviteQrCode(String toBInviteQrCode) {
        this.toBInviteQrCode = toBInviteQrCode;
    }
}
