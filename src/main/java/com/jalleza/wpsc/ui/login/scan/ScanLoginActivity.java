/*
 * Confirmation screen shown after a successful scan: it receives the Guid in the result_string
 * extra, shows the user's avatar, and lets the user confirm or cancel. Confirm calls the
 * presenter's scanConfirmLogin with the Guid and the stored login token. Results come back through
 * showDataSuccess or showDataError, and both delegate to BaseActivity and then finish.
 */
package com.jalleza.wpsc.ui.login.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.ui.login.LoginInterface;
import com.jalleza.wpsc.util.BitmapGlideUtils;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.view.MyToolbar;

/**
 * 扫描二维码登录界面
 */

public class ScanLoginActivity extends BaseActivity<ScanPresenter, M_Base> implements View.OnClickListener, LoginInterface.ScanView {

    @Bind(R.id.scan_login_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.user_head_icon)
    ImageView userHeadIcon;
    @Bind(R.id.confirm_login_tv)
    TextView confirmLoginTv;
    @Bind(R.id.cancle_tv)
    TextView cancleTv;

    private String guid = null;
    private String token = null;

    @Override
    protected void initData() {
        // getExtras() must be non-null, so this activity has to be started with extras such as the
        // bundle McaptureActivity builds.
        guid = getIntent().getExtras().getString("result_string");
        token = WPSCConfig.getInstance(this).getNewLoginToken();
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_login_layout;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("扫码登录").setLeftImg(R.mipmap.back).setLeftImgListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Attaching here gives the presenter the mView it needs, because scanConfirmLogin reports
        // its result only through that view.
        mPresenter.attachView(this, this);
        userHeadIcon.setOnClickListener(this);
        // The head_defalt_img resource is shown while the avatar loads and also when the load
        // fails.
        Glide.with(getApplicationContext())
                .load(WPSCConfig.getInstance(this).getUserIconUrl())
                .asBitmap()
                .placeholder(R.mipmap.head_defalt_img)
                .error(R.mipmap.head_defalt_img)
                .transform(new BitmapGlideUtils(getApplicationContext(), 50))
                .into(userHeadIcon);
        confirmLoginTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    @Override
    public ScanPresenter getPresenter() {
        // The no-argument constructor leaves the presenter's scan view unset, so this screen may
        // call scanConfirmLogin but not scanConfirm.
        return new ScanPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_login_tv:
                // finish() runs right after the request is subscribed, without waiting for its
                // response.
                mPresenter.scanConfirmLogin(guid, token, "SureLogin");
                finish();
                break;
            case R.id.cancle_tv:
                finish();
                break;
        }
    }

    @Override
    public void showDataSuccess(M_Base datas) {
        super.showDataSuccess(datas);
        ToastShow.getInstance(getApplicationContext()).toastShow("扫码登录成功！", ToastShow.SUCCESS_FLAG);
        finish();
    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        super.showDataError(errorMessage, tag);
        finish();
    }
}
