// Stand-in for the Tencent LiteAV super player's TCPlayInfoParams
// (com.tencent.liteav.demo.play.protocol): which VOD file to ask the play-info service for.
package com.tencent.liteav.demo.play.protocol;

public class TCPlayInfoParams {
    public int appId;
    public String fileId;
    /** Expiry of a signed request (hex Unix time), or null. */
    public String timeout;
    /** Trial seconds, -1 for none. */
    public int exper = -1;
    public String us;
    public String sign;
}
