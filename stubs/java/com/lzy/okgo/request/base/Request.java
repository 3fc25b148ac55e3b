// Stand-in for OkGo's Request (com.lzy.okgo.request.base.Request): builds an OkHttp request,
// runs it and hands the result to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    private Call mRawCall;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    protected abstract okhttp3.Request generateRequest();

    /** Runs the request asynchronously; every callback method is called on the main thread. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                try {
                    mRawCall = okGo.getOkHttpClient().newCall(generateRequest());
                } catch (IllegalArgumentException e) {
                    deliver(callback, Response.<T>error(e, null));
                    return;
                }
                mRawCall.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(callback, Response.<T>error(e, null));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response rawResponse) {
                        try {
                            // Every non-2xx status becomes an error here, while OkGo fails only
                            // 404 and codes from 500 up and hands other statuses to
                            // convertResponse.
                            if (!rawResponse.isSuccessful()) {
                                throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
                            }
                            T body = callback.convertResponse(rawResponse);
                            deliver(callback, Response.success(body, rawResponse));
                        } catch (Throwable e) {
                            deliver(callback, Response.<T>error(e, rawResponse));
                        } finally {
                            rawResponse.close();
                        }
                    }
                });
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    public Call getRawCall() {
        return mRawCall;
    }
}
