/*
 * Loads a URL into a new WebView made on the fragment's activity, with JavaScript and zoom off, a
 * single-column layout and a default font size of 18.
 */
package cn.com.oblenex.venvy.controller;

import android.webkit.WebSettings;
import android.webkit.WebView;

final class UrlLoader implements Runnable {
	final LinkClickHandler handler;
	private final String url;
	
	UrlLoader(LinkClickHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	public final void run() {
		// Runs on the thread of the handler that posts it; LinkClickHandler posts it on the
		// fragment's handler after a 500 ms delay.
		WebView webView = new WebView(handler.fragment.mActivity);
		webView.getSettings().setJavaScriptEnabled(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setDefaultFontSize(18);
		webView.loadUrl(url);
	}
}
