/*
 * Pairs the feedback view, which supplies the entered text, with a presenter that submits it using
 * a token.
 */
package com.jalleza.wpsc.ui.user.feedback;

import com.jalleza.wpsc.base.BaseViewI;

/**
 * 用户反馈的契约类
 */

public interface FeedbackContract {
    interface View extends BaseViewI<String> {
        String getTsukkomiContent();
    }

    interface Presenter  {
        void feedBack(String token);
    }
}
