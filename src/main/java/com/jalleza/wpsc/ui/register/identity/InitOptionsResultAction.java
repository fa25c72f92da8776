/*
 * Forwards the value emitted by InitOptionsOnSubscribe, cast to Integer, to onInitOptionsResult,
 * which ignores it.
 */
package com.jalleza.wpsc.ui.register.identity;

import rx.functions.Action1;

final class InitOptionsResultAction implements Action1 {
  private final IdentityActivity activity;

  private InitOptionsResultAction(IdentityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    activity.onInitOptionsResult((Integer) result);
  }

  public static Action1 create(IdentityActivity activity) {
    return new InitOptionsResultAction(activity);
  }
}
