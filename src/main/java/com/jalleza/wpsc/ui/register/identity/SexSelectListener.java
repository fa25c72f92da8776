/*
 * Receives the sex picked in SexDialog, shows it in identitySexTv and closes the dialog. For users
 * without a cloud account, getData later copies that text into mRegisterData.
 */
package com.jalleza.wpsc.ui.register.identity;

import com.jalleza.wpsc.widget.dialog.SexDialog;

/**
 * 性别选择后的响应
 */

class SexSelectListener implements SexDialog.SexCheckListener {
    final IdentityActivity activity;

    SexSelectListener(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSexCheck(String sex) {
        activity.identitySexTv.setText(sex);
        activity.dismissSexDialog();
    }
}
