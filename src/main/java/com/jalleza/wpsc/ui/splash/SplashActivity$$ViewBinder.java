/*
 * Binds the four splash views for SplashActivity. bind looks up each id in the source, where
 * findRequiredView fails on a missing view, then casts the view to the field's type and stores it
 * on the target. unbind nulls the same four fields. The @Bind fields in SplashActivity must
 * therefore not be private.
 */
package com.jalleza.wpsc.ui.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.radiobutton.CircleIndicator;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcom_img, "field 'welcomImg'");
    target.welcomImg = finder.castView(view, R.id.welcom_img, "field 'welcomImg'");
    view = finder.findRequiredView(source, R.id.welcome_image_pager, "field 'welcomeImagePager'");
    target.welcomeImagePager = finder.castView(view, R.id.welcome_image_pager, "field 'welcomeImagePager'");
    view = finder.findRequiredView(source, R.id.splash_time_tv, "field 'splashTimeTv'");
    target.splashTimeTv = finder.castView(view, R.id.splash_time_tv, "field 'splashTimeTv'");
    view = finder.findRequiredView(source, R.id.splash_indicator, "field 'splashIndicator'");
    target.splashIndicator = finder.castView(view, R.id.splash_indicator, "field 'splashIndicator'");
  }

  @Override public void unbind(T target) {
    target.welcomImg = null;
    target.welcomeImagePager = null;
    target.splashTimeTv = null;
    target.splashIndicator = null;
  }
}
