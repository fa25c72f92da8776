// Stand-in for okhttputils' com.zhy.http.okhttp.request.RequestCall: runs the request on the
// OkHttpClient of OkHttpUtils and hands the outcome to the Callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;
    private final String badUrl;
    /**
     * Always 0 in this stub, where okhttputils hands callbacks the id set on the builder.
     */
    private final int id = 0;

    public RequestCall(Request request, String badUrl) {
        this.request = request;
        this.badUrl = badUrl;
    }

    /**
     * A null callback fails with a NullPointerException on the main thread here, where okhttputils
     * falls back to an empty default callback.
     */
    public <T> void execute(final Callback<T> callback) {
        if (request == null) {
            final IOException e = new IOException(badUrl);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, code " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void fail(final Callback<T> callback, final Call call, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
