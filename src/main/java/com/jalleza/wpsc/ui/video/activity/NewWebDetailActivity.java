/*
 * Shows one news item. The intent supplies a news bean and a title, which fill the toolbar and
 * header text. The presenter is then asked for the full item by id. When the full item arrives it
 * is kept in myBean, and its HTML is loaded into the web view as a data string, with cache
 * settings chosen by current network state. The toolbar's right icon opens a share dialog built
 * from myBean and the title; each share choice checks that the target app is installed, shares
 * sharemap and dismisses the dialog. Load results, failures, network errors and reloads drive the
 * base activity's loading, error and content views.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.ShareSDK;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.MediaNewsBean;
import com.jalleza.wpsc.bean.NewsDetailBean;
import com.jalleza.wpsc.ui.video.presenter.NewsDetailPresneter;
import com.jalleza.wpsc.ui.video.presenter.contract.NewsDetailContract;
import com.jalleza.wpsc.util.DateUtil;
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

public class NewWebDetailActivity extends BaseActivity<NewsDetailPresneter, NewsDetailBean>
        implements NewsDetailContract.View, ShareDialog.ShareClickLinstener {

    @Bind(R.id.wv_tech_content)
    WebView wvTechContent;
    @Bind(R.id.news_web_fram)
    LinearLayout frameLayout;
    @Bind(R.id.mytoolbar)
    MyToolbar mMyToolbar;
    MyToolbar.Builder mBuilder;

    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.news_data)
    TextView newsData;
    /**
     * Full item from the presenter; it stays null until showDataSuccess, so sharing and the link
     * handler do nothing before then.
     */
    private NewsDetailBean myBean;
    /**
     * Summary item passed in the intent under "news"; its id is what the presenter is asked for.
     */
    private MediaNewsBean bean;
    private String title;
    private ShareDialog shareDialog;
    /**
     * Share payload, refilled on each showShareDialog call and read by the three share handlers;
     * keys are overwritten, never cleared.
     */
    Map<String, Object> sharemap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void initToolbar() {
        // initToolbar runs before initView, so the title is read here.
        title = getIntent().getStringExtra("title");
        mBuilder = new MyToolbar.Builder(mMyToolbar);
        // The left icon closes the activity; the right icon opens the share dialog, which does
        // nothing until the full item has loaded.
        mBuilder.setLeftImg(R.mipmap.back).setLeftImgListerner(v -> finish())
                .setRightImg(R.mipmap.share_black).setRightImgListener(v -> showShareDialog());
        // Falls back to the app name when the intent has no title or an empty one.
        if (!GeneralUtil.isEmpty(title)) {
            mBuilder.setTitle(title);
        } else {
            mBuilder.setTitle(getResources().getString(R.string.app_name));
        }
    }

    @Override
    protected void initView() {
        bean = (MediaNewsBean) getIntent().getSerializableExtra("news");
        title = getIntent().getStringExtra("title");
        // Attaches this activity as the presenter's view so the presenter can report back through
        // the contract methods below.
        mPresenter.attachView(NewWebDetailActivity.this, this);
        ShareSDK.initSDK(this);
        // Header text is only set when a news item was passed; the date goes through
        // DateUtil.formatDateY.
        if (bean != null) {
            newsTitle.setText(bean.getName());
            newsData.setText(DateUtil.formatDateY(bean.getDateTime()));
        }
    }


    @Override
    protected void initData() {
        // The loading view is shown even without a presenter or item; in that case no request
        // follows and the loading view stays up.
        showLoadingView();
        if (mPresenter != null && bean != null) {
            mPresenter.getNewsById(bean.getId());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs on every successful load, so settings and both clients are re-applied each time before
     * the HTML is loaded.
     */
    protected void initEventAndData() {
        //对webview的一些配置,
        WebSettings settings = wvTechContent.getSettings();
        //设置缓存
        settings.setAppCacheEnabled(true);
        //开启DOM  storage API
        settings.setDomStorageEnabled(true);
        //开启 DatabaseStorage API(开启 Database storage API 功能)
        settings.setDatabaseEnabled(true);
        //setCacheMode，设置缓冲的模式
        if (NetUtil.isNetworkAvailable()) {
            //默认值，根据cacheControl确定是否从网络上取数据
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //不使用网络，只读取本地缓存数据
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //支持缩放
        settings.setSupportZoom(true);

        // 为 webview 对象设置 Client 类
        //网页加载状态
        wvTechContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the web view never navigates to a clicked URL itself;
                // when content is present it reloads that same HTML instead, otherwise the click
                // is simply dropped.
                if (myBean == null || GeneralUtil.isEmpty(myBean.getContent())) {

                } else {
                    view.loadDataWithBaseURL(null, myBean.getContent(), "text/html", "utf-8", null);
                }
                return true;
            }
        });

        // 为 webview 对象设置 WebChromeClient 类
        //网页加载中
        wvTechContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            /**
             * 设置当前活动的标题
             * @param webView
             * @param pageTitle
             */
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                // The page's own title becomes the activity title.
                setTitle(pageTitle);
            }
        });

        // The HTML is loaded as a UTF-8 data string with a null base URL; nothing is loaded when
        // the content is empty.
        if (myBean != null && !GeneralUtil.isEmpty(myBean.getContent())) {
            wvTechContent.loadDataWithBaseURL(null, myBean.getContent(), "text/html", "utf-8", null);
        }


    }

    /**
     * 设置返回退出，如果可以返回则返回webview的上一个页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first; only when it has none does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvTechContent.canGoBack()) {
            wvTechContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showShareDialog() {
        // Nothing happens before the full item has loaded, since the share text comes from
        // myBean's name.
        if (myBean != null) {
            if (!GeneralUtil.isEmpty(title)) {
                sharemap.put("title", title);
            } else {
                sharemap.put("title", getResources().getString(R.string.app_name));
            }
            sharemap.put("text", myBean.getName());
            sharemap.put("url", "http://www.newsapp.example/Process/Placeorder");
            sharemap.put("titleurl", "http://www.newsapp.example/Process/Placeorder");
            sharemap.put("imageurl", "http://static.newsapp.example/images/androidsharelogo.png");
            // The dialog is created once and then reused, with this activity as its click
            // listener.
            if (shareDialog == null) {
                shareDialog = ShareDialog.createDialog(context).setMessage();
                shareDialog.setShareClickLinstener(this);
            }
            shareDialog.show();
        }

    }

    public void stopShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {

        // The web view is destroyed before the base teardown runs.
        wvTechContent.destroy();
        super.onDestroy();
    }

    @Override
    public void showDataSuccess(NewsDetailBean datas) {
        super.showDataSuccess(datas);
        // A null result leaves the loading view showing; otherwise content is shown, the item
        // stored, and the web view configured and loaded.
        if (datas != null) {

            showContent();
            myBean = datas;
            initEventAndData();
        }
    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        super.showDataError(errorMessage, tag);
        // Tag 7 closes the screen; any other tag shows the load-error view with its error image.
        if (tag == 7) {
            finish();
        } else {
            showLoadErrorView("加载失败", R.mipmap.msg_load_error);
        }
    }

    @Override
    public void onNetworkError() {
        super.onNetworkError();
        showNetErrorView();
    }

    @Override
    public void onReload() {
        // Reloading repeats the fetch, including showing the loading view again.
        initData();
    }

    @Override
    public NewsDetailPresneter getPresenter() {
        // Returns a fresh presenter on every call.
        return new NewsDetailPresneter();
    }

    @Override
    public View getLoadingTargetView() {
        // The bound linear layout is what the base class receives as the loading target view.
        return frameLayout;
    }

    @Override
    public void onShareQQ() {
        // Each share handler checks that the app package is installed, then either shares sharemap
        // under its own channel key ("qq", "wx" or "wxpy") or shows an error toast, and dismisses
        // the dialog either way.
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mobileqq")) {
            ShareUtils.getInstance(context).share("qq", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装QQ。", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }

    @Override
    public void onShareWX() {
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mm")) {
            ShareUtils.getInstance(context).share("wx", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装微信。", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }

    @Override
    public void onShareWXPY() {
        // Same package check as onShareWX, but shares under the "wxpy" channel key.
        if (GeneralUtil.checkAppIsInstall(getApplicationContext(), "com.tencent.mm")) {
            ShareUtils.getInstance(context).share("wxpy", sharemap);
        } else {
            ToastShow.getInstance(context).toastShow("您还没有安装微信。", ToastShow.ERROR_FLAG);
        }
        stopShareDialog();
    }
}
