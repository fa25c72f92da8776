/*
 * Closes the password-change screen when the toolbar's back image is tapped, by finishing the
 * activity it was built with.
 */
package com.jalleza.wpsc.ui.login.change;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    ChangeActivity activity;

    BackClickListener(ChangeActivity changeActivity){
        activity = changeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
