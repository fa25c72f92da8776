/*
 * Lets LoginPresenter read the two login inputs from the view and move focus to the field that
 * failed validation.
 */
package com.jalleza.wpsc.ui.login.login;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.UserInfoBean;

public interface LoginContract {
    interface View extends BaseViewI<UserInfoBean> {
        String getClouldId();

        String getPassword();

        void setClouldFocus(int position);

        void setPasswordFocus(int position);
    }

    interface Presenter {
        void wpscLogin();
    }
}
