/*
 * Adapts onAddressOptionsError to an RxJava Action1: the error is cast to Throwable and passed on,
 * and that activity handler is empty.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.functions.Action1;

final class AddressOptionsErrorAction implements Action1 {
  private final IdentityActivity activity;

  private AddressOptionsErrorAction(IdentityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object e) {
    activity.onAddressOptionsError((Throwable) e);
  }

  public static Action1 create(IdentityActivity activity) {
    return new AddressOptionsErrorAction(activity);
  }
}
