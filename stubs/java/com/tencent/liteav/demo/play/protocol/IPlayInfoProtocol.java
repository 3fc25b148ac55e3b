// Stand-in for the Tencent LiteAV super player's IPlayInfoProtocol
// (com.tencent.liteav.demo.play.protocol): a play-info request and its answer.
package com.tencent.liteav.demo.play.protocol;

public interface IPlayInfoProtocol {

    void sendRequest(IPlayInfoRequestCallback callback);

    void cancelRequest();

    /** The URL to play, after a successful request. */
    String getUrl();

    String getName();
}
