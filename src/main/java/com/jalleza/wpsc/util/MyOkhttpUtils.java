package com.jalleza.wpsc.util;

import com.jalleza.wpsc.http.Http;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * GET downloads through okhttputils on the app's own OkHttpClient (Http), so they follow the same
 * server setting as the REST calls. The callback's methods run on the main thread.
 */
public class MyOkhttpUtils {

    public static void dowmHttp(String url, Map<String, String> params, Callback callback) {
        OkHttpUtils.initClient(Http.getInstance().getOkHttpClient());
        OkHttpUtils.get().url(url).params(params).build().execute(callback);
    }
}
