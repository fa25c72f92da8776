/*
 * Collects a cloud ID and password for sign-in and leaves validation and the request to
 * LoginPresenter, which reads and focuses the inputs through the LoginContract.View methods. On
 * success it saves the returned user info, registers the device for XG push under the cloud ID,
 * and closes; failures are left to BaseActivity's showDataError.
 */
package com.jalleza.wpsc.ui.login.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class LoginActivity extends BaseActivity<LoginPresenter, UserInfoBean> implements LoginContract.View {

    @Bind(R.id.login_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.login_clouldid_et)
    ClearEditText loginClouldidEt;
    @Bind(R.id.login_pwd_et)
    ClearEditText loginPwdEt;
    @Bind(R.id.login_tv)
    TextView loginTv;

    @Override
    protected void initView() {
        // mPresenter is used here without being created, so it must already be set when initView
        // runs; the click handler also checks it for null.
        mPresenter.attachView(this, this);
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) mPresenter.wpscLogin();
            }
        });
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar)
                .setTitle("登录")
                .setLeftImg(R.mipmap.back).setLeftImgListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {


    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    public String getClouldId() {
        // The cloud ID is trimmed but the password is not, so spaces in a password are kept and
        // included in its hash.
        return loginClouldidEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return loginPwdEt.getText().toString();
    }

    @Override
    public void setClouldFocus(int position) {
        // The position argument is ignored; the field just takes focus and shows its drawable.
        loginClouldidEt.setFocusAndShowDrawble();
    }

    @Override
    public void setPasswordFocus(int position) {
        loginPwdEt.setFocusAndShowDrawble();
    }

    @Override
    public void showDataSuccess(UserInfoBean datas) {
        super.showDataSuccess(datas);
        // A null result skips saving and push registration but still closes the screen.
        if (datas != null) {
            WPSCConfig.getInstance(getApplicationContext()).setUserInfo(datas, true);
            initXg(datas.getCloudID());
        }
        finish();
    }

    public void initXg(String username) {

        // 开启logcat输出，方便debug，发布时请关闭
        XGPushConfig.enableDebug(this, true);

        Context context = getApplicationContext();
        // Registers under the cloud ID as the account name; both callbacks only log, so a failed
        // registration does not stop login from completing.
        XGPushManager.registerPush(context, username, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                MLog.i("mus", "注册成功，设备token为：" + data.toString());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                MLog.i("mus", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }
}
