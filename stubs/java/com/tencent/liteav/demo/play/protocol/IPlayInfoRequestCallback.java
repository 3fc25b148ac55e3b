// Stand-in for the Tencent LiteAV super player's IPlayInfoRequestCallback
// (com.tencent.liteav.demo.play.protocol).
package com.tencent.liteav.demo.play.protocol;

public interface IPlayInfoRequestCallback {

    void onSuccess(IPlayInfoProtocol protocol, TCPlayInfoParams param);

    void onError(int errCode, String message);
}
