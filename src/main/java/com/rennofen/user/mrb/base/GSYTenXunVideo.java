package com.rennofen.user.mrb.base;

import com.blankj.utilcode.util.Utils;
import com.rennofen.user.mrb.R;
import com.tencent.liteav.demo.play.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.play.protocol.IPlayInfoRequestCallback;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoParams;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoProtocolV2;

import java.util.HashMap;
import java.util.Map;

/**
 * 腾讯云点播视频在 GSY 播放器中播放：视频以文件 ID 保存，播放前向点播服务换取播放地址
 */
public class GSYTenXunVideo {

    private GSYTenXunVideo() {
    }

    /**
     * Asks the VOD play-info service for the URL of a file id (the app id is the integer resource
     * tencent_vod_app_id). One request per file id is kept; a new one for the same id replaces it.
     */
    public static class TencentPlayInfoManager {

        private static TencentPlayInfoManager instance;

        private final Map<String, IPlayInfoProtocol> mRequests = new HashMap<>();

        private TencentPlayInfoManager() {
        }

        public static synchronized TencentPlayInfoManager getInstance() {
            if (instance == null) {
                instance = new TencentPlayInfoManager();
            }
            return instance;
        }

        /**
         * The callback runs on the main thread with the params that carry the file id.
         */
        public void requestPlayInfo(final String fileId, final IPlayInfoRequestCallback callback) {
            if (fileId == null || callback == null) {
                return;
            }
            TCPlayInfoParams params = new TCPlayInfoParams();
            params.appId = Utils.getApp().getResources().getInteger(R.integer.tencent_vod_app_id);
            params.fileId = fileId;
            IPlayInfoProtocol previous = mRequests.remove(fileId);
            if (previous != null) {
                previous.cancelRequest();
            }
            final IPlayInfoProtocol protocol = new TCPlayInfoProtocolV2(params);
            mRequests.put(fileId, protocol);
            protocol.sendRequest(new IPlayInfoRequestCallback() {
                @Override
                public void onSuccess(IPlayInfoProtocol playInfo, TCPlayInfoParams param) {
                    finish(fileId, protocol);
                    callback.onSuccess(playInfo, param);
                }

                @Override
                public void onError(int errCode, String message) {
                    finish(fileId, protocol);
                    callback.onError(errCode, message);
                }
            });
        }

        private void finish(String fileId, IPlayInfoProtocol protocol) {
            if (mRequests.get(fileId) == protocol) {
                mRequests.remove(fileId);
            }
        }

        /**
         * Cancels the pending requests and drops the singleton; the next getInstance makes a new
         * one.
         */
        public void release() {
            for (IPlayInfoProtocol protocol : mRequests.values()) {
                protocol.cancelRequest();
            }
            mRequests.clear();
            synchronized (TencentPlayInfoManager.class) {
                if (instance == this) {
                    instance = null;
                }
            }
        }
    }
}
