/*
 * Adapts IdentityActivity.onAddressOptionsCompleted to an RxJava Action0, so completion of the
 * address-picker Observable reaches the activity; instances come only from create.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.functions.Action0;

final class AddressOptionsCompletedAction implements Action0 {
  private final IdentityActivity activity;

  private AddressOptionsCompletedAction(IdentityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    activity.onAddressOptionsCompleted();
  }

  public static Action0 create(IdentityActivity activity) {
    return new AddressOptionsCompletedAction(activity);
  }
}
