/*
 * Shows the platform's service agreement page in a web view under a toolbar whose left icon closes
 * the screen. It overrides BaseActivity's layout, toolbar and view hooks. initView starts the page
 * load, while onCreate and initData add nothing of their own.
 */
package com.jalleza.wpsc.ui.register;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class DealActivity extends BaseActivity {

    @Bind(R.id.deal_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.deal_webview)
    WebView deal_webview;

    /**
     * Fixed address of the agreement page, the only page this screen starts on.
     */
    private String baseUrl = "http://www.service.example/H5/Agreement";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deal;
    }
    @Override
    protected void initToolbar() {
        // The builder sets the title, back icon and click handler on the bound toolbar, so
        // mToolbar must already be bound here.
        new MyToolbar.Builder(mToolbar)
                .setTitle("示例平台技术服务协议")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        loadAgreement();
    }

    @Override
    protected void initData() {

    }
    private void loadAgreement() {
        // JavaScript, plugins and DOM storage are switched on before any URL is loaded, so the
        // first page load already uses them.
        deal_webview.getSettings().setJavaScriptEnabled(true);//允许js代码
        deal_webview.getSettings().setPluginState(WebSettings.PluginState.ON);  //启用或禁用插件
         deal_webview.getSettings().setDomStorageEnabled (true);//启用或禁用DOM缓存
        // 链接在本 WebView 内打开
        deal_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this web view
                // instead of handing the URL to another app.
                view.loadUrl(url); // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });
        // A chrome client with no overrides, so chrome events get default handling.
        deal_webview.setWebChromeClient(new WebChromeClient() {});
        // Loading starts only after both clients are attached, so the first page and every link it
        // opens go through the client above.
        deal_webview.loadUrl(baseUrl);
    }
}
