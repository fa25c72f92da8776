// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (no registry serves the SDK); the
// WebView stand-in calls it from the system web view's chrome client.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
