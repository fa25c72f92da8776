/*
 * Camera screen that hosts a zxing CaptureFragment, checks each decoded text for a login QR link,
 * and sends the extracted Guid with the stored login token to ScanPresenter.scanConfirm. The
 * presenter answers through showDataSuccess or showDataError. Success forwards the Guid to
 * ScanLoginActivity, and errors show a toast and may force a re-login or post a VersionEvent.
 * Every outcome, including a rejected or failed decode, ends by finishing this activity.
 */
package com.jalleza.wpsc.ui.login.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.jalleza.wpsc.MyApplication;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.event.VersionEvent;
import com.jalleza.wpsc.ui.login.LoginInterface;
import com.jalleza.wpsc.ui.login.login.LoginActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import de.greenrobot.event.EventBus;

/**
 * 扫描二维码，Activity
 */
public class McaptureActivity extends CaptureActivity implements LoginInterface.ScanView {

    private CaptureFragment captureFragment;
    private ScanPresenter scanPresenter;
    /**
     * Set just before scanConfirm and read again in showDataSuccess, so the Guid forwarded is the
     * one that was sent.
     */
    private String guid;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera);
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        // The token is read once per activity instance and reused for the request.
        token = WPSCConfig.getInstance(this).getNewLoginToken();
        scanPresenter = new ScanPresenter(this);
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // editResult is only reached after checkResult passes, which guarantees that '=' and
            // '&' both exist with 36 characters between them, so substring cannot throw.
            if (checkResult(result)) {
                guid = editResult(result);
                scanPresenter.scanConfirm(guid, token);
            } else {

                ToastShow.getInstance(getApplicationContext()).toastShow("请扫描微屏数乘登录维码", ToastShow.INFO_FLAG);
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            finish();
            ToastShow.getInstance(getApplicationContext()).toastShow("维码识别失败，请重新扫描。", ToastShow.INFO_FLAG);
        }

        @Override
        public void onScanTip() {
            startActivity(new Intent(McaptureActivity.this, FindQRCode.class));
        }
    };

    /**
     * The loading and view-state callbacks from ScanView are no-ops here, and only showDataError
     * and showDataSuccess drive this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showLoadErrorView(String errorMessage, int iconRes) {

    }

    @Override
    public void showNetErrorView() {

    }

    @Override
    public void showEmptyView(String errorMessage, int iconRes) {

    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        // The tag checks are independent: tag 31 replaces the server text with a fixed toast, and
        // tags 5 and 30 add actions on top of any toast. For example, the presenter's onError
        // passes tag 0 with a fixed message, which shows an error toast and then finishes.
        if (tag == 31) {
            ToastShow.getInstance(getApplicationContext()).toastShow("维码已过期，请刷新网站上的维码。", ToastShow.INFO_FLAG);
        } else if (!GeneralUtil.isEmpty(errorMessage)) {
            ToastShow.getInstance(getApplicationContext()).toastShow(errorMessage, ToastShow.ERROR_FLAG);
        }
        if (tag == 5) { //重新登录
            // Stores an empty UserInfoBean, calls exitNoMain, and opens LoginActivity before this
            // screen finishes.
            WPSCConfig.getInstance(getApplicationContext()).setUserInfo(new UserInfoBean(), false);
            MyApplication.getInstance().exitNoMain();
            startActivity(new Intent(this, LoginActivity.class));
        }
        if (tag == 30) {
            EventBus.getDefault().post(new VersionEvent());
        }
        finish();
    }

    @Override
    public void showDataSuccess(M_Base datas) {
        Intent resultIntent = new Intent(this, ScanLoginActivity.class);
        Bundle bundle = new Bundle();
        // ScanLoginActivity reads only result_string from these extras.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", guid);
        resultIntent.putExtras(bundle);
        this.startActivity(resultIntent);
        finish();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showContent() {

    }

    /**
     * 编辑解析出来的result字符串，取出"="与"&"之间的Guid
     */
    private String editResult(String result_string) {
        // Both indexes are the first occurrences in the whole string, so the input must have an
        // '&' after its first '='. Otherwise indexOf yields -1 and substring throws.
        int start = result_string.indexOf("=") + 1;
        int end = result_string.indexOf("&");
        return result_string.substring(start, end);
    }

    /**
     * 检查解析出来的result字符串
     */
    private boolean checkResult(String result_string) {
        boolean flag = false;
        if (result_string.contains("=") && result_string.contains("&")) {
            int start = result_string.indexOf("=") + 1;
            int end = result_string.indexOf("&");
            MLog.i("turan", (end - start));
            if (result_string.startsWith("http:") && result_string.contains("Guid=") && ((end - start) == 36)) {
                flag = true;
            }
        }
        return flag;
    }
}
