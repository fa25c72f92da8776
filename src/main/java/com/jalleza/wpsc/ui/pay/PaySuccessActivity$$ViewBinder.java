package com.jalleza.wpsc.ui.pay;

import a.does.not.Exists2;

import android.os.Build;

import butterknife.ButterKnife;

import com.ali.fixHelper;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{309, 310, 311, 312, 313});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  public PaySuccessActivity$$ViewBinder() {
  }

  public native void bind(ButterKnife.Finder finder, T target, Object source);

  public native void unbind(T target);

  @Override
  public native void bind(ButterKnife.Finder finder, Object target, Object source);

  @Override
  public native void unbind(Object target);
}
