// Stand-in for the Tencent LiteAV super player's TCPlayInfoProtocolV2
// (com.tencent.liteav.demo.play.protocol): asks the VOD play-info service (v2) which URL plays a
// file id, handing the request on to OkHttp. The service address is a setting: the system property
// "liteav.playinfo.url"; unset, there is no service and every request fails (nothing is fetched
// from outside this machine).
package com.tencent.liteav.demo.play.protocol;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TCPlayInfoProtocolV2 implements IPlayInfoProtocol {

    private static final OkHttpClient sClient = new OkHttpClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TCPlayInfoParams mParams;
    private Call mCall;
    private String mUrl;
    private String mName;

    public TCPlayInfoProtocolV2(TCPlayInfoParams params) {
        mParams = params;
    }

    @Override
    public void sendRequest(final IPlayInfoRequestCallback callback) {
        String service = System.getProperty("liteav.playinfo.url");
        HttpUrl base = service == null ? null : HttpUrl.parse(service);
        if (base == null || mParams.fileId == null) {
            deliverError(callback, -1, service == null ? "no play-info service" : "bad play-info request");
            return;
        }
        HttpUrl.Builder url = base.newBuilder()
                .addPathSegment(String.valueOf(mParams.appId))
                .addPathSegment(mParams.fileId);
        if (mParams.timeout != null) {
            url.addQueryParameter("t", mParams.timeout);
        }
        if (mParams.us != null) {
            url.addQueryParameter("us", mParams.us);
        }
        if (mParams.sign != null) {
            url.addQueryParameter("sign", mParams.sign);
        }
        if (mParams.exper >= 0) {
            url.addQueryParameter("exper", String.valueOf(mParams.exper));
        }
        mCall = sClient.newCall(new Request.Builder().url(url.build()).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(callback, -1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        deliverError(callback, -1, "HTTP " + response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.optInt("code", -1);
                    if (code != 0) {
                        deliverError(callback, code, json.optString("message"));
                        return;
                    }
                    parse(json);
                    if (mUrl == null || mUrl.isEmpty()) {
                        deliverError(callback, -1, "no play url");
                        return;
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(TCPlayInfoProtocolV2.this, mParams);
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, -1, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The adaptive list first, then the first transcode, then the source file. */
    private void parse(JSONObject json) {
        // Only the name and one play URL are kept here, while the super player's protocol also
        // reads the resolution list, the sprite image and the key-frame descriptions from this
        // answer.
        JSONObject videoInfo = json.optJSONObject("videoInfo");
        if (videoInfo == null) {
            return;
        }
        JSONObject basicInfo = videoInfo.optJSONObject("basicInfo");
        mName = basicInfo == null ? null : basicInfo.optString("name", null);
        JSONObject master = videoInfo.optJSONObject("masterPlayList");
        JSONArray transcodes = videoInfo.optJSONArray("transcodeList");
        JSONObject source = videoInfo.optJSONObject("sourceVideo");
        if (master != null && !master.optString("url").isEmpty()) {
            mUrl = master.optString("url");
        } else if (transcodes != null && transcodes.length() > 0 && transcodes.optJSONObject(0) != null) {
            mUrl = transcodes.optJSONObject(0).optString("url");
        } else if (source != null) {
            mUrl = source.optString("url");
        }
    }

    private void deliverError(final IPlayInfoRequestCallback callback, final int code, final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, message);
            }
        });
    }

    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getName() {
        return mName;
    }
}
