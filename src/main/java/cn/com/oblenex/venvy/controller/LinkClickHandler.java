/*
 * Handles a clicked link. It first reports the click with the fragment's keys and the bean message
 * id. It then either hands the link to the fragment's outside listener or, after 500 ms, loads it
 * with UrlLoader on the fragment's handler.
 */
package cn.com.oblenex.venvy.controller;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.oblenex.venvy.domain.dg.VideoSDKDgBean;
import cn.com.oblenex.venvy.listener.LinkClickListener;
import cn.com.oblenex.venvy.net.ReportUtil;

/**
 * 
 * @Title: LinkClickHandler.java<br>
 * @Description: 链接的点击事件<br>
 */
final class LinkClickHandler implements LinkClickListener {
	final VideoPlayerFragment fragment;
	
	private final VideoSDKDgBean bean;
	
	LinkClickHandler(VideoPlayerFragment fragment, VideoSDKDgBean bean) {
		this.fragment = fragment;
		this.bean = bean;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public final void onLinkClick(String url) {
		ReportUtil.reportClick(fragment.mAppKey, fragment.mBundleID, fragment.mBase64AppKey, bean.getMsg().getId());
		Uri uri = Uri.parse(url);
		// Lower-casing lets TOMYAPP and tomyapp match alike; a URL with no scheme gives null,
		// which the next check sends to UrlLoader.
		String scheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase();
		if (fragment.mOutsideLinkClickListener == null || TextUtils.isEmpty(scheme) || !(scheme.equals("tomyapp") || scheme.equals("tomyapps"))) {
			fragment.mPlayerHandler.postDelayed(new UrlLoader(this, url), 500);
			return;
		}
		if (scheme.equals("tomyapp")) {
			fragment.mOutsideLinkClickListener.onJjOutsideLinkClick("http:" + uri.getEncodedSchemeSpecificPart());
		} else {
			fragment.mOutsideLinkClickListener.onJjOutsideLinkClick("https:" + uri.getEncodedSchemeSpecificPart());
		}
	}

}
