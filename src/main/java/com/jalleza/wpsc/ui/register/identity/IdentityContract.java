/*
 * Declares the two sides of the identity screen. The view, whose base type is parameterised with
 * the area list, is told through checkInfoSuccess when a check passes. The presenter loads areas
 * and submits identity data for checking.
 */
package com.jalleza.wpsc.ui.register.identity;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.RegisterDateBean;

import java.util.List;

/**
 * 身份认证
 */

public interface IdentityContract {

    interface View extends BaseViewI<List<AreaBean>> {

        /**
         * 检验信息成功
         */
        void checkInfoSuccess();
    }

    interface Presenter{

        /**
         * 获取地址
         */
        void getAddress();

        /**
         * 检查验证信息
         */
        void checkIdentityInfo(RegisterDateBean registerDateBean, boolean isHaveClouds);
    }
}
