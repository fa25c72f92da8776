/*
 * Loads a clicked link's URL into a new WebView built on the player view's context. JavaScript and
 * zoom are off, the layout is single column and the default font size is 18.
 * OutsideLinkClickListener posts this with a 500 ms delay.
 */
package cn.com.oblenex.venvy.player;

import android.webkit.WebSettings;
import android.webkit.WebView;

final class LoadUrlRunnable implements Runnable {
    private final String url;
    final OutsideLinkClickListener listener;

    LoadUrlRunnable(OutsideLinkClickListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    // loads the link in a WebView that is never attached to a window
    @Override
    public final void run() {
        WebView webView = new WebView(this.listener.owner.mContext);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultFontSize(18);
        webView.loadUrl(this.url);
    }
}
