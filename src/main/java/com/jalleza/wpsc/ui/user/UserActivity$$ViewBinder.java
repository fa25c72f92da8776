/*
 * Binds the views of UserActivity's layout into its annotated fields and clears them again. bind
 * looks up each of ten view ids in source through the finder, casts the view to the field's type
 * and assigns it to target. unbind sets the same ten fields to null, so the activity no longer
 * holds its views.
 */
package com.jalleza.wpsc.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, and the string passed with an id names the field in the finder's
     * error if the view is absent or has the wrong type. The order of the ten pairs does not
     * matter, because each pair only reads source and writes one field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.user_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.user_head_icon, "field 'userHeadIcon'");
        target.userHeadIcon = finder.castView(view, R.id.user_head_icon, "field 'userHeadIcon'");
        view = finder.findRequiredView(source, R.id.user_clouldid_tv, "field 'userClouldidTv'");
        target.userClouldidTv = finder.castView(view, R.id.user_clouldid_tv, "field 'userClouldidTv'");
        view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
        target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
        view = finder.findRequiredView(source, R.id.user_update_pwd_tv, "field 'userUpdatePwdTv'");
        target.userUpdatePwdTv = finder.castView(view, R.id.user_update_pwd_tv, "field 'userUpdatePwdTv'");
        view = finder.findRequiredView(source, R.id.user_encourage_view, "field 'userEncourageView'");
        target.userEncourageView = finder.castView(view, R.id.user_encourage_view, "field 'userEncourageView'");
        view = finder.findRequiredView(source, R.id.user_feedback_view, "field 'userFeedbackView'");
        target.userFeedbackView = finder.castView(view, R.id.user_feedback_view, "field 'userFeedbackView'");
        view = finder.findRequiredView(source, R.id.user_service_view, "field 'userServiceView'");
        target.userServiceView = finder.castView(view, R.id.user_service_view, "field 'userServiceView'");
        view = finder.findRequiredView(source, R.id.user_order_view, "field 'userOrderView'");
        target.userOrderView = finder.castView(view, R.id.user_order_view, "field 'userOrderView'");
        view = finder.findRequiredView(source, R.id.user_logout_tv, "field 'userLogoutTv'");
        target.userLogoutTv = finder.castView(view, R.id.user_logout_tv, "field 'userLogoutTv'");
    }

    /**
     * Resets exactly the fields set in bind, so a field added to one method must be added to the
     * other.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.userHeadIcon = null;
        target.userClouldidTv = null;
        target.userNameTv = null;
        target.userUpdatePwdTv = null;
        target.userEncourageView = null;
        target.userFeedbackView = null;
        target.userServiceView = null;
        target.userOrderView = null;
        target.userLogoutTv = null;
    }
}
