package com.jalleza.wpsc.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client and the Retrofit service built on it (base URL_HEAD, Gson, RxJava).
 * When the system property "wpsc.server" is set (e.g. http://127.0.0.1:40123), every request of
 * this client goes to that scheme, host and port, keeping its path and query; this covers the
 * absolute URLs in WPSCService and the downloads made through MyOkhttpUtils as well.
 */
public class Http {
    private static final String SERVER_PROPERTY = "wpsc.server";

    private static Http instance;

    private final OkHttpClient okHttpClient;
    private final WPSCService wpscService;

    private Http() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantValues.URL_HEAD + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        wpscService = retrofit.create(WPSCService.class);
    }

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    public WPSCService getWpscService() {
        return wpscService;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Reads the setting on every request, so a server started later (or on another port) is used
     * by the same client.
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
