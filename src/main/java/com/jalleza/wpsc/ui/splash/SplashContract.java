/*
 * Splash contract: the view receives a SplashBean, and the presenter requests the image for given
 * dimensions.
 */
package com.jalleza.wpsc.ui.splash;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.SplashBean;

public interface SplashContract {
    interface View extends BaseViewI<SplashBean> {

    }

    interface Presenter{
        void getSplashImg(int width, int height);
    }
}
