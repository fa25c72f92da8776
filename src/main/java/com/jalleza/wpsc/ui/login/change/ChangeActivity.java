/*
 * Shows a form for changing the account password and checks it locally before handing it to
 * ChangePresenter. The cloud ID and login token are read from WPSCConfig in initData and sent with
 * each request. The presenter reports back through showDataSuccess, which stores the new password
 * and closes the screen, or through showDataError, which shows a prompt or the server's message.
 */
package com.jalleza.wpsc.ui.login.change;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.ui.login.LoginInterface;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.view.MyToolbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeActivity extends BaseActivity<ChangePresenter, M_Base> implements View.OnClickListener,
        LoginInterface.ChangeView {

    @Bind(R.id.change_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.change_confirm)
    Button change_confirm;
    @Bind(R.id.change_old_pwd)
    TextView change_old_pwd;
    @Bind(R.id.change_new_pwd)
    TextView change_new_pwd;
    @Bind(R.id.change_renew_pwd)
    TextView change_renew_pwd;
    /**
     * Both stay null until initData runs, and are passed unchanged to every change request.
     */
    private String mCloundId;
    private String mToken;

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("修改密码").setLeftImg(R.mipmap.back).setLeftImgListerner(new BackClickListener(this));
    }

    @Override
    protected void initView() {
        // Created here rather than supplied elsewhere, then attached so its callbacks can reach
        // this view.
        mPresenter = new ChangePresenter();
        change_confirm.setOnClickListener(this);
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData() {
        mCloundId = WPSCConfig.getInstance(getApplicationContext()).getCloudId();
        mToken = WPSCConfig.getInstance(this).getNewLoginToken();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.change_confirm:
                // All three entries are trimmed, so surrounding spaces are never checked or sent.
                String mOldPwd = change_old_pwd.getEditableText().toString().trim();
                String mNewPwd = change_new_pwd.getEditableText().toString().trim();
                String mReNewPwd = change_renew_pwd.getEditableText().toString().trim();
                // Only the first empty field gets a toast and focus, checked in the order old,
                // new, repeated; e.g. old filled and both new fields empty focuses the
                // new-password field.
                if (GeneralUtil.isEmpty(mOldPwd) || GeneralUtil.isEmpty(mNewPwd) ||
                        GeneralUtil.isEmpty(mReNewPwd)) {
                    if (GeneralUtil.isEmpty(mOldPwd)) {
                        ToastShow.getInstance(getApplicationContext()).toastShow("请输入原密码。", ToastShow.INFO_FLAG);
                        change_old_pwd.setFocusable(true);
                        change_old_pwd.requestFocus();
                    } else if (GeneralUtil.isEmpty(mNewPwd)) {
                        ToastShow.getInstance(getApplicationContext()).toastShow("请输入新密码。", ToastShow.INFO_FLAG);
                        change_new_pwd.setFocusable(true);
                        change_new_pwd.requestFocus();

                    } else if (GeneralUtil.isEmpty(mReNewPwd)) {
                        ToastShow.getInstance(getApplicationContext()).toastShow("请重复输入新密码。", ToastShow.INFO_FLAG);
                        change_renew_pwd.setFocusable(true);
                        change_renew_pwd.requestFocus();
                    }
                } else if (!mNewPwd.equals(mReNewPwd)) {
                    ToastShow.getInstance(getApplicationContext()).toastShow("请重复输入新密码。", ToastShow.INFO_FLAG);
                    change_renew_pwd.setFocusable(true);
                    change_renew_pwd.requestFocus();
                } else {
                    // Reached only when all three fields are filled and both new entries match;
                    // the repeated entry is still sent alongside the new one.
                    mPresenter.changePwd(mCloundId, mOldPwd, mNewPwd, mReNewPwd, mToken);
                }
                break;
        }
    }

    //  字符串中只能包含数字和字母
    private static boolean isZhengZe(String pwd) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9]*$");
        Matcher m = p.matcher(pwd);
        return m.find();
    }

    @Override
    public void showDataSuccess(M_Base datas) {
        super.showDataSuccess(datas);
        ToastShow.getInstance(this).toastShow("修改成功。", ToastShow.INFO_FLAG);
        // The stored password is read again from the new-password field at response time, trimmed
        // as on submit.
        WPSCConfig.getInstance(getApplicationContext()).updatePassword(change_new_pwd.getEditableText().toString().trim());
        this.finish();
    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        super.showDataError(errorMessage, tag);
        // A failure status of 8 gets a fixed prompt to re-enter the old password; any other tag,
        // including 0 from a failed request, shows the given message.
        if (tag == 8) {
            ToastShow.getInstance(this).toastShow("请输入正确的原密码。", ToastShow.INFO_FLAG);
            change_old_pwd.setFocusable(true);
            change_old_pwd.requestFocus();
        } else {
            ToastShow.getInstance(this).toastShow(errorMessage, ToastShow.INFO_FLAG);
        }
    }
}
