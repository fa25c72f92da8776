package cn.com.oblenex.venvy.net;

import android.os.Handler;

import cn.com.oblenex.venvy.domain.dg.VideoSDKDgBean;
import cn.com.oblenex.venvy.domain.news.VideoSDKNewBean;
import cn.com.oblenex.venvy.domain.parse.VideoSDKParseBean;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagBean;
import cn.com.oblenex.venvy.log.Logger;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the SDK's server. Each call identifies the app by its key, page (bundle) name and the
 * Base64 key. Replies come back on the caller's handler as a message whose obj is the parsed bean:
 * 100 a new video, 200 tags, 300 a parsed page, 400 a tag's detail, 500 a direct URL; the three
 * video posts send 501 when the server cannot be reached or refuses. Reports expect no reply.
 * The system property venvy.server, when set, names the scheme, host and port every request goes to.
 */
public class ReportUtil {

	static final String HOST = "https://api.video-sdk.example/v1/";

	private static OkHttpClient sClient;

	static synchronized OkHttpClient client() {
		if (sClient == null) {
			sClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					Request request = chain.request();
					String server = System.getProperty("venvy.server");
					if (server != null && server.length() > 0) {
						HttpUrl to = HttpUrl.get(server);
						request = request.newBuilder().url(request.url().newBuilder()
								.scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
					}
					return chain.proceed(request);
				}
			}).build();
		}
		return sClient;
	}

	private static FormBody.Builder form(String appKey, String bundleId, String base64Key) {
		return new FormBody.Builder().add("appKey", appKey == null ? "" : appKey)
				.add("bundleId", bundleId == null ? "" : bundleId)
				.add("key", base64Key == null ? "" : base64Key);
	}

	/**
	 * Posts the form to path and hands the parsed reply to handler as message what; a failure sends
	 * failWhat, or nothing when failWhat is 0.
	 */
	private static void post(String path, FormBody body, final Class<?> type, final int what,
							 final int failWhat, final Handler handler) {
		Request request = new Request.Builder().url(HOST + path).post(body).build();
		client().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Logger.logError("request failed", e);
				if (handler != null && failWhat != 0) {
					handler.sendEmptyMessage(failWhat);
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Object bean = null;
				try {
					if (response.isSuccessful() && type != null) {
						bean = new Gson().fromJson(response.body().string(), type);
					}
				} catch (RuntimeException e) {
					Logger.logError("bad reply", e);
				} finally {
					response.close();
				}
				if (handler == null) {
					return;
				}
				if (bean != null) {
					handler.obtainMessage(what, bean).sendToTarget();
				} else if (failWhat != 0) {
					handler.sendEmptyMessage(failWhat);
				}
			}
		});
	}

	/**
	 * Registers a direct video URL; the reply (500) carries the video id and the URL to play.
	 */
	public static void postVideoUrl(String appKey, String bundleId, String base64Key, String url, Handler handler) {
		post("video/local", form(appKey, bundleId, base64Key).add("url", url).build(), VideoSDKNewBean.class, 500, 501, handler);
	}

	/**
	 * Registers a site page; the reply (100) carries the video id and its sources.
	 */
	public static void postNewVideo(String appKey, String bundleId, String base64Key, String url, Handler handler) {
		post("video/new", form(appKey, bundleId, base64Key).add("url", url).build(), VideoSDKNewBean.class, 100, 501, handler);
	}

	/**
	 * Asks for the quality lists of a site page (300).
	 */
	public static void parseVideo(String appKey, String bundleId, String base64Key, String link, Handler handler) {
		post("video/parse", form(appKey, bundleId, base64Key).add("link", link).build(), VideoSDKParseBean.class, 300, 501, handler);
	}

	/**
	 * Asks for the tags of a video (200).
	 */
	public static void getVideoTags(String appKey, String bundleId, String base64Key, String videoId, Handler handler) {
		post("video/tags", form(appKey, bundleId, base64Key).add("id", videoId).build(), VideoSDKTagBean.class, 200, 0, handler);
	}

	/**
	 * Asks for the detail and links a tag opens (400).
	 */
	public static void getTagInfo(String appKey, String bundleId, String base64Key, String tagId, Handler handler) {
		post("tag/info", form(appKey, bundleId, base64Key).add("id", tagId).build(), VideoSDKDgBean.class, 400, 0, handler);
	}

	public static void reportVideo(String appKey, String bundleId, String base64Key, String videoId) {
		report(appKey, bundleId, base64Key, "video", videoId);
	}

	public static void reportTagShow(String appKey, String bundleId, String base64Key, String tagId) {
		report(appKey, bundleId, base64Key, "tagshow", tagId);
	}

	public static void reportTagClick(String appKey, String bundleId, String base64Key, String tag) {
		report(appKey, bundleId, base64Key, "tagclick", tag);
	}

	/**
	 * A click on a link of a tag's detail.
	 */
	public static void reportClick(String appKey, String bundleId, String base64Key, String dgId) {
		report(appKey, bundleId, base64Key, "linkclick", dgId);
	}

	private static void report(String appKey, String bundleId, String base64Key, String type, String id) {
		post("report", form(appKey, bundleId, base64Key).add("type", type).add("id", id == null ? "" : id).build(),
				null, 0, 0, null);
	}
}
