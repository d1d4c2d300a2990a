/*
 * Replacement for OkGo 2 (com.lzy.okgo), which no registry serves: only the members this app calls,
 * written on okhttp3. Requests run on okhttp's threads; every callback is delivered on the main
 * looper, in the order onBefore, onSuccess or onError, onAfter. Common params go on every request,
 * and a non-2xx answer is an error.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo instance = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final HttpParams commonParams = new HttpParams();

    public static OkGo getInstance() {
        return instance;
    }

    /**
     * get and post return a bare BaseRequest here, unlike OkGo 2, which returns GetRequest and
     * PostRequest.
     */
    public static BaseRequest get(String url) {
        return new BaseRequest("GET", url);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest("POST", url);
    }

    public OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
