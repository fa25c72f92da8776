/*
 * Pairs view and presenter contracts for scan login and password change; both views get M_Base
 * results through BaseViewI.
 */
package com.jalleza.wpsc.ui.login;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.M_Base;

public interface LoginInterface {

    interface ScanView extends BaseViewI<M_Base> {
    }

    interface ScanPresenter {
        void scanConfirm(String QRCodeID, String token);

        void scanConfirmLogin(String QRCodeID, String token, String type);
    }

    interface ChangeView extends BaseViewI<M_Base> {
    }

    interface ChangePresenter {
        /**
         * ChangeActivity checks that both new entries match before calling this.
         */
        void changePwd(String cloudId, String oldpwd, String newpwd, String renewpwd, String token);
    }
}
