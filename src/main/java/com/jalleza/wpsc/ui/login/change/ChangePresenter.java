/*
 * Packs the password-change inputs into the token parameter map and sends them through LoginModel,
 * leaving the reply to ChangePwdSubscriber.
 */
package com.jalleza.wpsc.ui.login.change;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.ui.login.LoginInterface;
import com.jalleza.wpsc.ui.login.LoginModel;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;

import java.util.Map;

public class ChangePresenter extends BasePresenter<LoginInterface.ChangeView> implements
        LoginInterface.ChangePresenter {
    private LoginModel mModel;

    public ChangePresenter() {
        mModel = new LoginModel();
    }

    @Override
    public void changePwd(String cloudId, String oldpwd, String newpwd, String renewpwd, String token) {
        // The map from getTokenMap must be mutable, since the four form values are added to it
        // under fixed keys.
        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("cloudId", cloudId);
        map.put("oldPwd", oldpwd);
        map.put("newPwd", newpwd);
        map.put("renewPwd", renewpwd);
        MLog.i("devlog", "http://api.example/api/sourceAndroidApp/v1.0.1/ScanQRCodeLogin");
        // The subscriber receives the result on the main thread.
        mModel.changePwd(map).subscribe(new ChangePwdSubscriber(this));
    }
}
