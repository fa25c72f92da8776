/*
 * Fetches a source URL through the ReportUtil client, parses the JSON body with Gson and posts the
 * bean to the handler as message 600. A failed request, a non-success status, a parse error or a
 * bean without URLs posts an empty 501 instead.
 */
package cn.com.oblenex.venvy.net;

import android.os.Handler;

import cn.com.oblenex.venvy.domain.netsource.VideoSDKNetRourceBean;
import cn.com.oblenex.venvy.log.Logger;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a JSON video source and hands it to the handler (600), or 501 when it cannot be had.
 */
public final class SourceLoader {

	public static void loadSource(String url, final Handler handler) {
		ReportUtil.client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Logger.logError("source failed", e);
				handler.sendEmptyMessage(501);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				VideoSDKNetRourceBean bean = null;
				try {
					if (response.isSuccessful()) {
						bean = new Gson().fromJson(response.body().string(), VideoSDKNetRourceBean.class);
					}
				} catch (RuntimeException e) {
					Logger.logError("bad source", e);
				} finally {
					// Closing in finally releases the response even when reading or parsing
					// throws.
					response.close();
				}
				// Gson leaves absent fields null, and the 600 receiver iterates getUrls.
				if (bean != null && bean.getUrls() != null) {
					handler.obtainMessage(600, bean).sendToTarget();
				} else {
					handler.sendEmptyMessage(501);
				}
			}
		});
	}
}
