// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient (no registry serves the SDK); the
// WebView stand-in calls it from the system web view's client.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
