/*
 * Binds FeedBackActivity's toolbar, feedback text field and submit view into its annotated fields,
 * and nulls them again on unbind.
 */
package com.jalleza.wpsc.ui.user.feedback;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required; the field-name string identifies the field if its view is missing or
     * has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.feedback_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.feedback_info_tv, "field 'feedbackInfoTv'");
        target.feedbackInfoTv = finder.castView(view, R.id.feedback_info_tv, "field 'feedbackInfoTv'");
        view = finder.findRequiredView(source, R.id.feedback_submit_tv, "field 'feedbackSubmitTv'");
        target.feedbackSubmitTv = finder.castView(view, R.id.feedback_submit_tv, "field 'feedbackSubmitTv'");
    }

    /**
     * Clears the three fields that bind sets.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.feedbackInfoTv = null;
        target.feedbackSubmitTv = null;
    }
}
