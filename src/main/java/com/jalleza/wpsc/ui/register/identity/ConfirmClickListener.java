/*
 * Runs on the toolbar's 完成 button. getData validates the form and fills mRegisterData, and the
 * presenter's server check starts only when getData returns true.
 */
package com.jalleza.wpsc.ui.register.identity;

import android.view.View;

/**
 * 完成点击事件
 */

class ConfirmClickListener implements View.OnClickListener {
    final IdentityActivity activity;

    ConfirmClickListener(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getData())
            activity.mPresenter.checkIdentityInfo(activity.mRegisterData, activity.mIsHaveCloulds);
    }
}
