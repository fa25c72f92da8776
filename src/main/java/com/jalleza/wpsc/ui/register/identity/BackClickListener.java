/*
 * Finishes the identity page when the toolbar title is clicked; no result is set, so the caller
 * gets the default cancelled result.
 */
package com.jalleza.wpsc.ui.register.identity;

import android.view.View;

/**
 * 返回按钮点击事件
 */
class BackClickListener implements View.OnClickListener {
    final IdentityActivity activity;

    BackClickListener(IdentityActivity identityActivity) {
        this.activity = identityActivity;
    }

    @Override
    public void onClick(View v) {
        //退出本页面
        activity.finish();
    }
}
