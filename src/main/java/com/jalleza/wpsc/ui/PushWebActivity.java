/*
 * Shows a web page passed in the launching intent with its title, and lets the user share that
 * page. The toolbar setup reads the title and url that initData later loads, so initToolbar must
 * run before initData. initView reads the isSplash flag, which decides whether leaving goes back
 * to MainActivity. The share dialog calls back into this activity, and those callbacks share the
 * page parameters stored in sharemap.
 */
package com.jalleza.wpsc.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import cn.sharesdk.framework.ShareSDK;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.ui.main.MainActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.NetUtil;
import com.jalleza.wpsc.util.ShareUtils;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.widget.dialog.ShareDialog;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class PushWebActivity extends BaseActivity implements ShareDialog.ShareClickLinstener {

    @Bind(R.id.wv_tech_content)
    WebView wvTechContent;
    String url;
    String title;
    /**
     * Filled by showShareDialog and read by the share callbacks, so a callback sends whatever
     * title and url the last showShareDialog call stored.
     */
    Map<String, Object> sharemap = new HashMap<>();//分享参数集合
    @Bind(R.id.push_toolbar)
    MyToolbar mMyToolbar;
    MyToolbar.Builder mBuilder;
    private ShareDialog shareDialog;
    /**
     * True when the page was opened with the isSplash intent extra; leaving then starts
     * MainActivity before finishing.
     */
    private boolean isSplash = false;

    @Override
    public int getLayoutId() {
        return R.layout.push_activity_layout;
    }

    @Override
    protected void initToolbar() {
        // Both extras may be absent: a missing title falls back to the app name, while a missing
        // url just means initData loads nothing.
        title = this.getIntent().getStringExtra("title");
        url = this.getIntent().getStringExtra("url");
        if (GeneralUtil.isEmpty(title)) {
            title = getResources().getString(R.string.app_name);
        }
        mBuilder = new MyToolbar.Builder(mMyToolbar);
        // The back arrow mirrors the hardware back key when there is no web history: with isSplash
        // set it opens MainActivity, then always finishes.
        mBuilder.setTitle(title).setLeftImg(R.mipmap.back).setLeftImgListerner((View v) -> {
            if (isSplash) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }).setRightImg(R.mipmap.share_black).setRightImgListener(v -> {
            showShareDialog();
        });
    }

    @Override
    protected void initView() {
        isSplash = this.getIntent().getBooleanExtra("isSplash", false);
        ShareSDK.initSDK(this);
    }


    @Override
    protected void initData() {
        initEventAndData();
        if (!GeneralUtil.isEmpty(url)) {
            wvTechContent.loadUrl(url);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void initEventAndData() {
        WebSettings settings = wvTechContent.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Network state is checked only once, here; offline the view serves only cached content.
        if (NetUtil.isNetworkAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        wvTechContent.setWebViewClient(new WebViewClient() {
            //覆盖shouldOverrideUrlLoading 方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded into this same view and true is returned, so navigation
                // stays inside the activity and builds the history that onKeyDown walks back
                // through.
                view.loadUrl(url);
                return true;
            }
        });
        wvTechContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Passes the received page title to the Activity's setTitle.
                setTitle(pageTitle);
            }
        });
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history; only when there is none left does the
        // isSplash case or the default handling apply.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTechContent.canGoBack()) {
            wvTechContent.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && isSplash) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showShareDialog() {
        // The parameters are rewritten on every call, so sharing always uses the current title and
        // url; the text is always empty.
        sharemap.put("title", title);
        sharemap.put("text", "");
        sharemap.put("url", url);
        sharemap.put("titleurl", url);
        // The dialog is created once, with this activity as its click listener, and reused on
        // later calls.
        if (shareDialog == null) {
            shareDialog = ShareDialog.createDialog(context).setMessage();
            shareDialog.setShareClickLinstener(this);
        }
        shareDialog.show();
    }

    public void stopShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class teardown runs.
        wvTechContent.destroy();
        super.onDestroy();
    }


    @Override
    public void onShareQQ() {
        // Shares on the "qq" channel only if the app with that package name is installed,
        // otherwise shows an error toast; the dialog is dismissed in both cases.
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mobileqq")) {
            ShareUtils.getInstance(context).share("qq", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装QQ。", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }

    @Override
    public void onShareWX() {
        // Same check and dismissal as onShareQQ, using the "wx" channel.
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mm")) {
            ShareUtils.getInstance(context).share("wx", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装微信。", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }

    @Override
    public void onShareWXPY() {
        // Uses the same installed-app check as onShareWX but shares on the "wxpy" channel.
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mm")) {
            ShareUtils.getInstance(context).share("wxpy", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装微信。", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }
}
