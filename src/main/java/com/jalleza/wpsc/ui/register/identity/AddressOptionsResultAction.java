/*
 * Forwards the value from AddressOptionsOnSubscribe, cast to Integer, to onAddressOptionsResult.
 * That handler is empty, so the value goes unused.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.functions.Action1;

final class AddressOptionsResultAction implements Action1 {
  private final IdentityActivity activity;

  private AddressOptionsResultAction(IdentityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    activity.onAddressOptionsResult((Integer) result);
  }

  public static Action1 create(IdentityActivity activity) {
    return new AddressOptionsResultAction(activity);
  }
}
